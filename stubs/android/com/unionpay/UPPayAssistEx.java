package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * Stand-in for the UnionPay payment control (a billing service that cannot be had here): it opens
 * its pay screen for the order's transaction number, which answers unpaid.
 */
public class UPPayAssistEx {
    /** The request code the control's result comes back with. */
    public static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("tn", orderInfo), REQUEST_CODE);
        return 0;
    }
}
