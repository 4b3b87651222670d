/*
 * Opens a PDF report chosen in the download dialog. It maps the two spinner labels to the short
 * type and order codes used in the report file name, then starts a view intent for that URL.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import common.AppConstants;

class ReportOpenListener implements DialogInterface.OnClickListener {
	final MemberSearchActivity activity;

	ReportOpenListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Both spinners need a selection, because a null getSelectedItem() would throw here.
		String type = activity.downloadSpinner.getSelectedItem().toString();
		String order = activity.downloadResultSpinner.getSelectedItem().toString();
		// A label not listed below passes into the URL unchanged, for both type and order.
		if (type.equals("Members List"))
			type = "list";
		else if (type.equals("Members Profile"))
			type = "profile";
		else if (type.equals("Postal Address"))
			type = "postal";
		if (order.equals("Reg. No."))
			order = "reg_no";
		else if (order.equals("Surname wise"))
			order = "lname";
		else if (order.equals("Name wise"))
			order = "fname";
		else if (order.equals("Office Landmark wise"))
			order = "office_landmark";
		else if (order.equals("Residence Landmark wise"))
			order = "res_landmark";
		else if (order.equals("Native Place wise"))
			order = "native_city";
		// Example: "Members List" with "Surname wise" gives pdfDownloadUrl +
		// "type-list-order-lname.pdf", opened by any app that handles ACTION_VIEW.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.pdfDownloadUrl + "type-" + type + "-order-" + order + ".pdf"));
		activity.startActivity(browserIntent);
	}
}
