/*
 * Spinner listener that writes the selected item's text into a field of the registration activity,
 * so the latest choice is there whenever the form is read later.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * Stores the chosen blood group label in bloodGroup.
 */
class BloodGroupSelectedListener implements OnItemSelectedListener { 
    /**
     * The activity whose bloodGroup field this listener writes; it is held for the listener's
     * whole lifetime.
     */
    final RegisterActivity1 activity;

    BloodGroupSelectedListener(RegisterActivity1 activity) {
        this.activity=activity;
    }
    
        @Override 
        public void onItemSelected(AdapterView parent, View view, int pos, long id) { 
            // The label text is stored as it is. ConfirmRegisterListener sends it URL-encoded as
            // blood_group.
            activity.bloodGroup = parent.getItemAtPosition(pos).toString();
        } 
        
        /**
         * bloodGroup keeps its previous value here, so a cleared selection does not reset it.
         */
        @Override 
        public void onNothingSelected(AdapterView parent) { 
          // Do nothing.
        }
    }
