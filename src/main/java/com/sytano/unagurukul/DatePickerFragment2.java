package com.sytano.unagurukul;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment2 extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		Button b = (Button) getActivity().findViewById(R.id.btnDOB);
		String value = b.getText().toString();
		if (!value.equals("Select")) {
			String[] parts = value.split("-");
			day = Integer.parseInt(parts[0]);
			month = Integer.parseInt(parts[1]) - 1;
			year = Integer.parseInt(parts[2]);
		}

		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		String dobValue = day + "-" + (month + 1) + "-" + year;
		Button b = (Button) getActivity().findViewById(R.id.btnDOB);
		b.setText(dobValue);
	}
}
