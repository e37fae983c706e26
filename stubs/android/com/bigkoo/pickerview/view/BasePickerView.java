package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
