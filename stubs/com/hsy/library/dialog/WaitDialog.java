/*
 * Stand-in for com.hsy.library.dialog.WaitDialog, which no registry here serves: a small dialog
 * with a spinning progress indicator. The app shows, dismisses and sets it non-cancelable through
 * android.app.Dialog's own methods.
 */
package com.hsy.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
