/*
 * Turns the marital status spinner choice into the value stored on RegisterActivity1. It stores
 * the item's text first, then replaces it with a digit string from "0" to "5" for the six known
 * labels.
 */
package com.sytano.unagurukul;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class MaritalStatusSelectedListener implements OnItemSelectedListener { 
    final RegisterActivity1 activity;

    MaritalStatusSelectedListener(RegisterActivity1 activity) {
        this.activity=activity;
    }
    
        @Override 
        public void onItemSelected(AdapterView parent, View view, int pos, long id) { 
            // The raw label is stored first, so "All" or any other unmatched label stays as its
            // own text. For example, "All" gives "All" while "Married" gives "2".
            activity.maritalStatus = parent.getItemAtPosition(pos).toString();
            // These checks read the spinner's current selection, not the item at pos. The two
            // agree when this listener is attached to maritalSpinner.
            if ( activity.maritalSpinner.getSelectedItem().toString().equals("All")) {
                                
            } else if ( activity.maritalSpinner.getSelectedItem().toString().equals("Unmarried")) {
                activity.maritalStatus = "0";
            } else if (activity.maritalSpinner.getSelectedItem().toString().equals("Engaged")) {
                activity.maritalStatus = "1";
            } else if (activity.maritalSpinner.getSelectedItem().toString().equals("Married")) {
                activity.maritalStatus = "2";
            } else if (activity.maritalSpinner.getSelectedItem().toString().equals("Divorced")) {
                activity.maritalStatus = "3";
            } else if (activity.maritalSpinner.getSelectedItem().toString().equals("Widow")) {
                activity.maritalStatus = "4";
            } else if (activity.maritalSpinner.getSelectedItem().toString().equals("Widower")) {
                activity.maritalStatus = "5";
            }
        } 
        
        @Override 
        public void onNothingSelected(AdapterView parent) { 
          // Do nothing.
        }
    }
