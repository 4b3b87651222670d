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

import com.app.model.UserProfile;
import com.squareup.picasso.Picasso;
import common.AppConstants;

import java.util.List;

class MemberListAdapter4 extends ArrayAdapter {

	Context context;
	int showRelation = 1;
	final List members;

	public MemberListAdapter4(Context c, List list, int showRelation) {
		super(c, R.layout.ly_member_item, list);
		this.context = c;
		this.members = list;
		this.showRelation = showRelation;
	}

	public UserProfile getMember(int pos) {
		return (UserProfile) members.get(pos);
	}

	@Override
	public Object getItem(int pos) {
		return getMember(pos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.ly_member_item, parent, false);
		TextView txtMemName;
		ImageView imgMemPic;
		TextView txtMemRelation;
		try {
			imgMemPic = (ImageView) rowView.findViewById(R.id.imgMemPic);
			txtMemName = (TextView) rowView.findViewById(R.id.txtMemName);
			txtMemRelation = (TextView) rowView.findViewById(R.id.txtMemRelation);
			
			UserProfile m = (UserProfile) members.get(position);

			Picasso.with(context).load(m.getProfilePic()).error(R.drawable.error_pic).placeholder(R.drawable.progress_animation).into(imgMemPic);
			txtMemName.setText(m.getLname() + " " + m.getFname() + " " + m.getMname());
			txtMemRelation.setText(Html.fromHtml("<b>Relation:</b> " + m.getRelationship()));
			TextView txtMemRegNo = (TextView) rowView.findViewById(R.id.txtMemRegNo);
			txtMemRegNo.setText(Html.fromHtml("<b>Reg. No.:</b> " + m.getRegNo()));
			
			if (showRelation == 1) {
				txtMemRelation.setVisibility(View.VISIBLE);
			} else {
				txtMemRelation.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			Log.e(AppConstants.TAG, e.getMessage());
		}

		return rowView;
	}

}
