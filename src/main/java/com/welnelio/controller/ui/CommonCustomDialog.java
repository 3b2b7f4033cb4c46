/*
 * Builder only stores the title, the bold flag, the button texts and the listeners. create reads
 * them once to inflate a fresh dialog, hide the buttons that have no text and attach the click
 * handlers. Setter calls made after create do not change a dialog already built, and each call to
 * create returns a new dialog.
 */
package com.welnelio.controller.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welnelio.controller.R;

/**
 * The app's confirm dialog: a title and up to two buttons (negative left, positive right), built
 * with Builder. A button runs its listener with this dialog and DialogInterface.BUTTON_NEGATIVE or
 * BUTTON_POSITIVE; the dialog does not close by itself, the listeners dismiss it.
 */
public class CommonCustomDialog extends Dialog {

    public CommonCustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Used only by create, as the dialog's context.
         */
        private Context context;
        private String title;
        /**
         * Stays false unless setTitleBold sets it; setTitle leaves it as it is.
         */
        private boolean titleBold;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Also replaces the title, so calling setTitleBold after setTitle overrides the earlier
         * text.
         */
        public Builder setTitleBold(String title, boolean bold) {
            this.title = title;
            this.titleBold = bold;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CommonCustomDialog create() {
            // Final so the click handlers can pass this same dialog to the listeners as their
            // DialogInterface.
            final CommonCustomDialog dialog = new CommonCustomDialog(context);
            // Requested before setContentView, which Android needs for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ui_common_custom_dialog);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView titleTV = dialog.findViewById(R.id.ui_custom_title);
            titleTV.setText(title);
            // Passing false keeps whatever typeface the layout gives the title.
            if (titleBold) {
                titleTV.setTypeface(Typeface.DEFAULT_BOLD);
            }
            TextView negativeTV = dialog.findViewById(R.id.ui_custom_negative);
            TextView positiveTV = dialog.findViewById(R.id.ui_custom_positive);
            // The divider sits between the two buttons, so it is hidden whenever either one is
            // missing; with neither text set, only the title is shown.
            if (negativeText == null || positiveText == null) {
                dialog.findViewById(R.id.ui_custom_divider).setVisibility(View.GONE);
            }
            if (negativeText == null) {
                negativeTV.setVisibility(View.GONE);
            } else {
                negativeTV.setText(negativeText);
                // A button with text but a null listener still shows and does nothing when tapped;
                // the dialog stays open.
                negativeTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            }
            if (positiveText == null) {
                positiveTV.setVisibility(View.GONE);
            } else {
                positiveTV.setText(positiveText);
                // Same pattern as the negative button, reporting BUTTON_POSITIVE.
                positiveTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
