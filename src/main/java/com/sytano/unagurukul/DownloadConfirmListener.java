/*
 * Handles the confirm button of the download dialog. It logs an analytics click, maps the two
 * spinner labels to the type and order tokens of a PDF file name, and opens that URL with an
 * ACTION_VIEW intent.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;

import common.AppConstants;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final MemberSearchFragment fragment;
	
	DownloadConfirmListener (MemberSearchFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		fragment.tracker.send(new HitBuilders.EventBuilder()
		.setCategory("UX").setAction("click")
		.setLabel("Download List").build());
		String type = fragment.downloadSpinner.getSelectedItem().toString();
		String order = fragment.downloadResultSpinner.getSelectedItem()
				.toString();

		// A label that matches none of these cases is passed through unchanged as its display
		// text, spaces included, into the URL.
		if (type.equals("Members List")) {
			type = "list";
		} else if (type.equals("Members Profile")) {
			type = "profile";
		} else if (type.equals("Postal Address")) {
			type = "postal";
		}

		if (order.equals("Reg. No.")) {
			order = "reg_no";
		} else if (order.equals("Surname wise")) {
			order = "lname";
		} else if (order.equals("Name wise")) {
			order = "fname";
		} else if (order.equals("Office Landmark wise")) {
			order = "office_landmark";
		} else if (order.equals("Residence Landmark wise")) {
			order = "res_landmark";
		} else if (order.equals("Native Place wise")) {
			order = "native_city";
		}
		
		// For example, "Members List" with "Surname wise" gives pdfDownloadUrl +
		// "type-list-order-lname.pdf".
		String url = AppConstants.pdfDownloadUrl + "type-" + type + "-order-" + order + ".pdf";
		
		// ACTION_VIEW hands the URL to whichever installed app handles it; if no app does,
		// startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, 
			    Uri.parse(url));
		
		fragment.startActivity(intent);
	}
}
