package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Replacement for Android-PickerView (not served by the registries here): a picker shown in a
 * dialog whose content sits in a container layout.
 */
public class BasePickerView {
    protected final Context context;
    protected final FrameLayout dialogContainer;
    private final Dialog dialog;

    protected BasePickerView(Context context, boolean cancelable) {
        this.context = context;
        dialogContainer = new FrameLayout(context);
        dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(dialogContainer);
    }

    /** 取消 and 确定: cancel closes the picker, confirm closes it and runs onConfirm. */
    protected LinearLayout buttons(View.OnClickListener onConfirm) {
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            onConfirm.onClick(v);
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        return buttons;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainer;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
