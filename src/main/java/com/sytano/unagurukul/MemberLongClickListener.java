/*
 * On a long tap of a family row, shows a Yes/No "Delete Member?" dialog. Both buttons go to one
 * DeleteMemberDialogListener that holds the row position.
 */
package com.sytano.unagurukul;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

class MemberLongClickListener implements AdapterView.OnItemLongClickListener{
	
	final FamilyFragment parent;
	MemberLongClickListener(FamilyFragment parent){
		this.parent = parent;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		DialogInterface.OnClickListener deleteDialog = new DeleteMemberDialogListener(this, position);
		AlertDialog.Builder builder = new AlertDialog.Builder(parent.context);
		builder.setMessage("Delete Member?")
		    .setPositiveButton("Yes", deleteDialog)
		    .setNegativeButton("No", deleteDialog)
		    .show();
		// Returning true consumes the long click, so the tap-to-edit listener does not also fire.
		return true;
	}
}
