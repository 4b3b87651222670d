/*
 * Handles the Yes and No buttons of the delete-member dialog built by MemberLongClickListener.
 * Both buttons log an analytics event on the family fragment's tracker. Yes also posts two values
 * to the member delete URL through WebServiceTask, and the reply goes to DeleteMemberCallback: the
 * logged-in member's uid as parent_uid and the chosen row's uid as uid. When offline, Yes shows a
 * toast and sends nothing.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;
import common.AppConstants;
import common.Callback;
import common.WebServiceTask;

class DeleteMemberDialogListener implements DialogInterface.OnClickListener{
	final MemberLongClickListener parent;
	DeleteMemberDialogListener(MemberLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	/**
	 * Row index from the long click, used to pick the member from the fragment's members list when
	 * Yes is pressed.
	 */
	private final int position;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			parent.parent.screenTracker.send(
					new HitBuilders.EventBuilder()
						.setCategory("UX")
						.setAction("click")
						.setLabel("Delete Member")
						.build());
			try {
				Callback callback = new DeleteMemberCallback(this);
				List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair> ();
				nameValuePairs.add(new BasicNameValuePair("parent_uid", HomeActivity.loggedInMember.getUid().toString()));
				nameValuePairs.add(new BasicNameValuePair("uid", ((UserProfile)parent.parent.members.get(position)).getUid().toString()));
				// The connectivity check comes after the parameters are built, so a bad row or uid
				// fails before anything is sent.
				if(parent.parent.networkChecker.isConnected()){
					WebServiceTask task = new WebServiceTask(callback, nameValuePairs, parent.parent.context);

					Log.i("Executing webservice... ",AppConstants.memberDeleteUrl);
					Log.i(AppConstants.TAG, "Parameters: "+nameValuePairs.toString());
					task.execute(new String[] { AppConstants.memberDeleteUrl });
				}else{
					Toast.makeText(parent.parent.context, "Network error. Couldn't delete member.", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// Failures while building or starting the request are only printed to the log, and
				// the dialog shows no feedback.
				e.printStackTrace();
			}
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			//No button clicked
			parent.parent.screenTracker.send(
					new HitBuilders.EventBuilder()
						.setCategory("UX")
						.setAction("click")
						.setLabel("Cancel Delete Member")
						.build());
			break;
		}
	}
}
