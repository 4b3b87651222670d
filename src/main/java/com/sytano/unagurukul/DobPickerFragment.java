/*
 * Dialog fragment that opens a date picker on today's date or on the date already shown by its
 * host activity's btnDOB button, then writes the picked date back onto that button. The button
 * text is the only state: onCreateDialog parses it and onDateSet overwrites it, so any other code
 * that sets this text must use the same format.
 */
package com.sytano.unagurukul;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker for the btnDOB button, which holds the chosen date as text in day-month-year order.
 */
public class DobPickerFragment extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Today's date is the default while the button still shows its placeholder.
		Calendar cal = Calendar.getInstance();

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		Button dobBtn = (Button) getActivity().findViewById(R.id.btnDOB);

		String currentDate = dobBtn.getText().toString();
		
		// Any text other than "Select" must be "d-m-yyyy". Months are 1-based on the button and
		// 0-based in Calendar, so "5-3-1990" opens on 5 March 1990.
		if (!currentDate.equals("Select")) {
			// Text with fewer than three parts, or with non-numeric parts, throws here, and the
			// dialog is not created.
			String[] date = currentDate.split("-");			
			day = Integer.parseInt(date[0]);
			month = Integer.parseInt(date[1]) - 1;
			year = Integer.parseInt(date[2]);
		}
		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// There is no zero padding: 5 March 1990 is written as "5-3-1990".
		String date = day + "-" + (month+1) + "-" + year;
		Button dobBtn = (Button) getActivity().findViewById(R.id.btnDOB);
		dobBtn.setText(date);
	}
}
