/*
 * Binds each UserProfile in the family list to a ly_member_item row. Each row shows a photo loaded
 * by Picasso with a progress placeholder and an error image, the full name, the relation and the
 * registration number. The list given to the ArrayAdapter base is the same object kept in members,
 * so the base count and getView read the same items.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.app.model.UserProfile;
import com.squareup.picasso.Picasso;
import common.AppConstants;

class MemberAdapter extends ArrayAdapter {  
	final FamilyFragment parent;
	Context context; 
	final List members;
	public MemberAdapter(FamilyFragment parent, Context context, List items) { 
		super(context, R.layout.ly_member_item, items);
		
		this.parent = parent;
		this.context = context; 
		this.members = items;
	}  

	@Override
	public View getView(int position, View convertView, ViewGroup parent){  
		LayoutInflater inflater = (LayoutInflater) context  
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		// Each call inflates a fresh row; convertView is not used.
		View view = inflater.inflate(R.layout.ly_member_item, parent, false);
		try{
			ImageView memPic = (ImageView)view.findViewById(R.id.imgMemPic);
			TextView txtMemName = (TextView)view.findViewById(R.id.txtMemName);
			TextView txtMemRelation = (TextView)view.findViewById(R.id.txtMemRelation);
			
			UserProfile member = (UserProfile)members.get(position);
			
			Picasso.with(context)
				.load(member.getProfilePic())
				.error(R.drawable.error_pic)
				.placeholder(R.drawable.progress_animation)
				.into(memPic);
	
			// The name is built as last, first, middle, separated by single spaces; a null part
			// appends the text "null".
			StringBuilder memName = new StringBuilder();
			memName.append(member.getLname());
			memName.append(" ");
			memName.append(member.getFname());
			memName.append(" ");
			memName.append(member.getMname());
			
			txtMemName.setText(memName.toString());
			// Html.fromHtml renders the bold label, and the relationship value is inserted into
			// the markup as is.
			txtMemRelation.setText(Html.fromHtml("<b>Relation:</b> "+member.getRelationship()));
			
			((TextView)view.findViewById(R.id.txtMemRegNo)).setText(Html.fromHtml("<b>Reg. No.:</b> "+member.getRegNo()));
		}catch(Exception e){
			// Any failure while binding is logged, and the partly filled row is still returned.
			Log.e(AppConstants.TAG, e.getMessage());
		}

		return view;  
	}  
}
