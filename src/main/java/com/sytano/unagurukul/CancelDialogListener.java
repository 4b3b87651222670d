/*
 * Closes the registration confirmation dialog when its "No" button is pressed, so nothing is sent.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RegisterConfirmListener parent;

    CancelDialogListener(RegisterConfirmListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
