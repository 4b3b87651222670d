package com.sytano.unagurukul;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current date as the default date in the picker
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		String dob = ((Button) getActivity().findViewById(R.id.btnDOB))
				.getText().toString();
		if (!dob.equals("Select")) {
			String[] _dob = dob.split("-");
			day = Integer.parseInt(_dob[0]);
			month = Integer.parseInt(_dob[1]) - 1;
			year = Integer.parseInt(_dob[2]);
		}
		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Show the chosen date on the button
		String dob = day + "-" + (month + 1) + "-" + year;
		((Button) getActivity().findViewById(R.id.btnDOB)).setText(dob);
	}
}
