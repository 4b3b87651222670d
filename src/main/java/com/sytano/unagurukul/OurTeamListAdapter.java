/*
 * Shows each team member JSONObject as a freshly inflated ly_team_item row with a Picasso-loaded
 * picture, an HTML name line, a bold mobile label and the designation. getMemberAt and getItem
 * give click listeners the raw JSONObject for a list index. A missing key stops binding at that
 * point; the message is logged and the row is returned with only the views filled so far.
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

import org.json.JSONObject;

import com.squareup.picasso.Picasso;

import common.AppConstants;

/**
 * Row adapter whose items are team members as raw JSONObject values.
 */
class OurTeamListAdapter extends ArrayAdapter {
	final OurTeamActivity activity;
	Context context;
	final List items;

	public OurTeamListAdapter(OurTeamActivity activity, Context context,
			List items) {
		super(context, R.layout.ly_team_item, items);
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	/**
	 * Casts without a check: an index outside the list throws IndexOutOfBoundsException, and a
	 * non-JSONObject item throws ClassCastException, both left to the caller.
	 */
	public JSONObject getMemberAt(int position) {
		return (JSONObject) items.get(position);
	}

	/**
	 * getItem returns the same JSONObject as getMemberAt, so callers can use either.
	 */
	@Override
	public Object getItem(int position) {
		return getMemberAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call; convertView is not reused.
		View rowItem = inflater.inflate(R.layout.ly_team_item, parent, false);

		try {
			ImageView imgMemPic = (ImageView) rowItem
					.findViewById(R.id.imgMemPic);
			TextView txtMemName = (TextView) rowItem
					.findViewById(R.id.txtMemName);
			TextView txtMemMobile = (TextView) rowItem
					.findViewById(R.id.txtMemMobile);
			TextView txtMemDesignation = (TextView) rowItem
					.findViewById(R.id.txtMemDesignation);

			// The picture starts loading before any text is set. A missing name key therefore
			// still shows the picture, with empty name, mobile and designation.
			JSONObject member = (JSONObject) items.get(position);

			// One drawable is shown while the profile picture loads and another if loading fails.
			Picasso.with(context).load(member.getString("profile_pic"))
					.error(R.drawable.error_pic)
					.placeholder(R.drawable.progress_animation).into(imgMemPic);
			// The name is shown as last, first, middle, with native_city in blue italics. All
			// values go into the HTML as they are, so markup in them is rendered.
			txtMemName.setText(Html.fromHtml(member.getString("lname") + " "
					+ member.getString("fname") + " "
					+ member.getString("mname") + " <font color='#7AA9FF'><i>("
					+ member.getString("native_city") + ")</i></font>"));
			// Only the label is bold; the number follows it as plain text.
			txtMemMobile.setText(Html.fromHtml("<b>Mobile:</b> "
					+ member.getString("mobile")));
			// Designation is also parsed as HTML.
			txtMemDesignation.setText(Html.fromHtml(member.getString("designation")));
		} catch (Exception e) {
			Log.e(AppConstants.TAG, e.getMessage());
		}
		return rowItem;
	}
}
