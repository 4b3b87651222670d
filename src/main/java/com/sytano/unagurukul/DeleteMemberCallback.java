/*
 * Handles the server's reply to a member delete request sent by DeleteMemberDialogListener. It
 * parses the reply as JSON and shows the success or error text as a toast, using the family
 * fragment it reaches through parent.parent.parent. On success it also calls the fragment's
 * onResume so the member list is reloaded.
 */
package com.sytano.unagurukul;

import android.widget.Toast;

import org.json.JSONObject;

import common.AppConstants;
import common.Callback;

class DeleteMemberCallback implements Callback{
	final DeleteMemberDialogListener parent;
	DeleteMemberCallback(DeleteMemberDialogListener parent){
		this.parent= parent;
	}
	@Override
	public void onResult(Object response) {
		// A non-String result throws ClassCastException here, outside the try block.
		handleResponse((String) response);
	}

	public void handleResponse (String response){
		try {
			JSONObject data = new JSONObject(response);
			// A non-null KEY_DATA field means success. Otherwise the "error" field holds the
			// message.
			if(!data.isNull(AppConstants.KEY_DATA)){
				Toast.makeText(parent.parent.parent.context, data.getString("success"), Toast.LENGTH_SHORT).show();
				parent.parent.parent.onResume();
			}else{
				Toast.makeText(parent.parent.parent.context, data.getString("error"), Toast.LENGTH_SHORT).show();
			}


		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
