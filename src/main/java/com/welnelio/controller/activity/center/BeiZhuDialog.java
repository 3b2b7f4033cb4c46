/*
 * A bottom-sheet dialog that inflates its own layout with a main input (inputET), a second field
 * (edit_danhao), optional sections switched by the show* methods, and buttons whose taps go to
 * listeners the caller registers. Views are looked up only in onCreate, which Dialog runs on the
 * first show() or create(), so every setter and show* method that touches a view must come after
 * that. Confirm hands inputET's text to the ClickListener, the bohui button hands it to the
 * BohuiClickListener, and tapping layout_saoma calls SaoMaIntf. The close button always dismisses,
 * while confirm and bohui dismiss only in the cases checked in their handlers.
 */
package com.welnelio.controller.activity.center;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.yabei.bottomnavigation.utils.Utils;

/*
 *
 * 输入系统对话框
 */

public class BeiZhuDialog extends Dialog {

    private TextView titleTV;

    /**
     * Sections switched by the show* methods; GONE takes them out of the layout instead of leaving
     * blank space.
     */
    private ConstraintLayout laytou_subtitle, layout_factory_input, layout_saoma, layout_beizhu;
    private EditText inputET;
    private EditText edit_danhao;
    private ClickListener clickListener;
    private DoubleInputClickListener doubleInputClickListener;
    private BohuiClickListener bohuiClickListener;
    private Button bohuiBtn;
    private TextView tv_bz;
    private SaoMaIntf saoMaIntf;

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument lands in titleTV
     * inside the layout rather than in the window title.
     */
    public void setTitle(String val) {
        titleTV.setText(val);
    }

    public void showSubtile(boolean value) {
        if (value) {
            laytou_subtitle.setVisibility(View.VISIBLE);
        } else {
            laytou_subtitle.setVisibility(View.GONE);
        }
    }

    public void showFactoryInputDanhao(boolean value) {
        if (value) {
            layout_factory_input.setVisibility(View.VISIBLE);
        } else {
            layout_factory_input.setVisibility(View.GONE);
        }
    }

    public void showSamoma(boolean value) {
        if (value) {
            layout_saoma.setVisibility(View.VISIBLE);
        } else {
            layout_saoma.setVisibility(View.GONE);
        }
    }

    /**
     * The section and its tv_bz label are switched together, so the label does not show without
     * its section.
     */
    public void showBeizhu(boolean value) {
        if (value) {
            layout_beizhu.setVisibility(View.VISIBLE);
            tv_bz.setVisibility(View.VISIBLE);
        } else {
            layout_beizhu.setVisibility(View.GONE);
            tv_bz.setVisibility(View.GONE);
        }
    }

    public void showBohuiButton(boolean value) {

        if (value) {
            bohuiBtn.setVisibility(View.VISIBLE);
        } else {
            bohuiBtn.setVisibility(View.GONE);
        }
    }

    /**
     * setEditHint and setEditText write to inputET, whose text the listeners receive, while
     * setHint and setText below write to edit_danhao.
     */
    public void setEditHint(String s) {
        inputET.setHint(s);
    }

    public void setEditText(String s) {
        inputET.setText(s);
    }

    public void setHint(String s) {
        edit_danhao.setHint(s);
    }

    public void setText(String s) {
        edit_danhao.setText(s);
    }

    private Context context;

    /**
     * Uses the ActionSheetDialogStyle theme unless a theme is passed to the second constructor.
     */
    public BeiZhuDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    public BeiZhuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BeiZhuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.beizhu_dialog, null);
        inputET = view.findViewById(R.id.inputET);
        titleTV = view.findViewById(R.id.titleTV);
        laytou_subtitle = view.findViewById(R.id.laytou_subtitle);
        final TextView countTV = view.findViewById(R.id.curCountTV);

        Button closeBtn = view.findViewById(R.id.closeBtn);
        Button ensureBtn = view.findViewById(R.id.ensureBtn);
        edit_danhao = view.findViewById(R.id.edit_danhao);
        bohuiBtn = view.findViewById(R.id.bohuiBtn);
        layout_saoma = view.findViewById(R.id.layout_saoma);
        tv_bz = view.findViewById(R.id.tv_bz);
        bohuiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when inputET has text, but the listener is called either
                // way with the current text, which may be an empty string.
                if (!TextUtils.isEmpty(inputET.getText())) {
                    dismiss();
                }
                bohuiClickListener.bohui(inputET.getText().toString());

            }
        });
        layout_saoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no SaoMaIntf registered the tap does nothing.
                if (saoMaIntf != null) {
                    saoMaIntf.saoma();
                }
            }
        });
        layout_factory_input = view.findViewById(R.id.layout_factory_input);
        layout_beizhu = view.findViewById(R.id.layout_beizhu);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For this one role ID, edit_danhao is required: an empty value shows a toast
                // asking for the shipping order number and returns before the listener runs or the
                // dialog can close.
                if(ControllerConfig.roleID.equals("700000")){
                    if(TextUtils.isEmpty(edit_danhao.getText())){
                        Toast.makeText(context,"请输入发货单号",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The listener gets inputET's text, not edit_danhao's; edit_danhao is read through
                // getInputTxt.
                if (clickListener != null) {
                    clickListener.ensure(inputET.getText().toString());
                }

                // Confirm does not close the dialog by itself: it closes here only when the text
                // contains both fixed phrases (finance confirmed payment, and cleared to ship);
                // any other text leaves it open after the listener has run.
                if(inputET.getText().toString().contains("商务财务核实收到货款") && inputET.getText().toString().contains("可以发货")){
                    dismiss();
                }


            }
        });

        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length followed by a slash, e.g. 12 typed characters give
                // "12/", and its colour switches between black_28 when empty and black_title
                // otherwise.
                if (TextUtils.isEmpty(s)) {
                    countTV.setText("0/");
                    countTV.setTextColor(context.getResources().getColor(R.color.black_28));
                } else {
                    countTV.setText(s.length() + "/");
                    countTV.setTextColor(context.getResources().getColor(R.color.black_title));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pins the window to the bottom at full screen width and a fixed 500dp height, with the
        // decor view's padding cleared so the content reaches the screen edges.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = Utils.dp2px(context, 500.0f);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        setContentView(view);
    }

    public void addClickListener(BeiZhuDialog.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void addDoubleInputClickListener(BeiZhuDialog.DoubleInputClickListener doubleInputClickListener) {
        this.doubleInputClickListener = doubleInputClickListener;
    }

    public void addBohuiClickListener(BeiZhuDialog.BohuiClickListener clickListener) {
        this.bohuiClickListener = clickListener;
    }

    public void setSaoMaListener(SaoMaIntf clickListener) {
        this.saoMaIntf = clickListener;
    }

    /**
     * Returns edit_danhao's live Editable, not inputET's text, so later edits show through it.
     */
    public Editable getInputTxt() {
        return edit_danhao.getText();
    }

    /**
     * Receives inputET's text once confirm gets past the role check.
     */
    public interface ClickListener {
        void ensure(String value);
    }

    public interface DoubleInputClickListener {
        void sure(String value1, String value2);
    }

    /**
     * Receives inputET's text when the bohui button is tapped.
     */
    public interface BohuiClickListener {
        void bohui(String value);
    }

    /**
     * Called with no arguments when layout_saoma is tapped.
     */
    public interface SaoMaIntf {
        void saoma();
    }

}
