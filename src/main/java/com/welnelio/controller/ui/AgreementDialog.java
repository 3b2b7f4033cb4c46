/*
 * Builder collects the title, the message, any number of spanned parts and the two buttons, and
 * create() turns them into a new dialog each time it is called. The message view gets the plain
 * message followed by every spanned part, and link movement is enabled so clickable spans get
 * touches. Closing the dialog is left to the given listeners.
 */
package com.welnelio.controller.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welnelio.controller.R;

/**
 * Agreement / permission dialog: optional title, a message made of plain text followed by the
 * spanned parts added with setMessageSpanner (their clickable spans work), and two buttons
 * (negative left, positive right) whose View.OnClickListener runs on a click. The listeners
 * dismiss the dialog.
 */
public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Builds up over the Builder's whole life. Calling create() twice shows every part added
         * so far, and parts added after the first create() also show in the second dialog.
         */
        private SpannableStringBuilder spanners = new SpannableStringBuilder();
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Appends the spanned text (text is its plain content) after the message, in call order.
         */
        public Builder setMessageSpanner(String text, SpannableStringBuilder spanner) {
            // A null spanner falls back to the plain text, so the part still shows without spans.
            // Each call appends, so setMessageSpanner("A", s1) then ("B", null) shows s1's text
            // then B.
            spanners.append(spanner != null ? spanner : text);
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Nothing here dismisses the dialog, so each button listener has to dismiss it.
         */
        public AgreementDialog create() {
            AgreementDialog dialog = new AgreementDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ui_agreement_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView titleTV = dialog.findViewById(R.id.ui_agreement_title);
            // Only null hides the title; an empty string keeps the view visible but blank.
            if (title == null) {
                titleTV.setVisibility(View.GONE);
            } else {
                titleTV.setText(title);
            }
            TextView messageTV = dialog.findViewById(R.id.ui_agreement_message);
            // A null message becomes an empty string, so only the spanned parts show.
            SpannableStringBuilder text = new SpannableStringBuilder(message != null ? message : "");
            text.append(spanners);
            messageTV.setText(text);
            // Without LinkMovementMethod, clickable spans in the message do not react to touch.
            // The transparent highlight keeps a pressed span from showing a colored block.
            messageTV.setMovementMethod(LinkMovementMethod.getInstance());
            messageTV.setHighlightColor(Color.TRANSPARENT);

            TextView negativeTV = dialog.findViewById(R.id.ui_agreement_negative);
            // With null text the layout's own label stays, but the listener is still set from the
            // builder, which may be null.
            if (negativeText != null) {
                negativeTV.setText(negativeText);
            }
            negativeTV.setOnClickListener(negativeListener);
            TextView positiveTV = dialog.findViewById(R.id.ui_agreement_positive);
            if (positiveText != null) {
                positiveTV.setText(positiveText);
            }
            positiveTV.setOnClickListener(positiveListener);
            return dialog;
        }
    }
}
