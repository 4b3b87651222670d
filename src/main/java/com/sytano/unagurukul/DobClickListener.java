/*
 * Hides the soft keyboard and opens a DobPickerFragment dialog when the profile screen's
 * date-of-birth button is clicked.
 */
package com.sytano.unagurukul;

import android.app.DialogFragment;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DobClickListener implements View.OnClickListener{

    final ProfileFragment owner;
    DobClickListener(ProfileFragment owner){this.owner=owner;}
    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(owner.getActivity().getWindow().getDecorView().
                getRootView().getWindowToken(), 0);

        // A new picker is built on each click and shown through the owning fragment's manager
        // under the "datePicker" tag.
        DialogFragment newFragment = new DobPickerFragment();
        newFragment.show(owner.getFragmentManager(), "datePicker");
    }
}
