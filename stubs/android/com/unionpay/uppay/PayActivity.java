package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay control's pay screen: nobody can pay here, so it answers "cancel",
 * unless a test has called {@link #payNextForTest()}.
 */
public class PayActivity extends Activity {
    private static boolean payNext;

    /** For a test only: the next payment succeeds. */
    public static void payNextForTest() {
        payNext = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payNext ? "success" : "cancel"));
        payNext = false;
        finish();
    }
}
