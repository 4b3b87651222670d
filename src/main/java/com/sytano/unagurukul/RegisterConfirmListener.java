package com.sytano.unagurukul;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Validates the form, then asks the user to confirm the mobile number before registering.
 */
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
            android.support.v7.a.p builder = new android.support.v7.a.p(activity.context);
            builder.a("Verification");
            // The text shown is read from mobile1Field at click time.
            builder.b("Are you sure you want to register with "+activity.mobile1Field.getText().toString()+" number")
                    .a(false)
                    .a("Yes",
                            new ConfirmRegisterListener(this))
                    .b("No", new CancelDialogListener(this));
            builder.b().show();
        }
    }

}
