/*
 * Validates the RegisterActivity1 form on click. If it is valid, a non-cancellable dialog asks
 * whether to register with the entered mobile number. "Yes" runs ConfirmRegisterListener, and "No"
 * closes the dialog.
 */
package com.sytano.unagurukul;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class RegisterConfirmListener implements OnClickListener {
    final RegisterActivity1 activity;

    RegisterConfirmListener(RegisterActivity1 activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.validateForm()) {
            Toast.makeText(activity.context, "Enter all valid fields",
                    Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("Verification");
            // setCancelable(false) stops the back key from dismissing the dialog, so a button must
            // be chosen.
            builder.setMessage("Are you sure you want to register with "+activity.mobile1Field.getText().toString()+" number")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new ConfirmRegisterListener(this))
                    .setNegativeButton("No", new CancelDialogListener(this));
            builder.create().show();
        }
    }

}
