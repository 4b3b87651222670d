/*
 * Adapter for member search results shown inside MemberSearchFragment, with UserProfile items.
 * getView fills a row with the registration number, a Picasso-loaded photo, an HTML name with the
 * native city and a mobile label. It then shows or hides the call, SMS and message buttons
 * depending on whether a real number exists. All seven clickable views share one
 * MemberSearchRowClickListener, which reaches the fragment for launches and tracking and reaches
 * the context for toasts and other launches.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.app.model.UserProfile;
import com.squareup.picasso.Picasso;

/**
 * Rows of member search results. Each row gets its own click listener bound to that row's member.
 */
class MemberSearchResultAdapter extends ArrayAdapter {
	/**
	 * The fragment the row listener uses to start activities and to reach its tracker.
	 */
	final MemberSearchFragment fragment;
	/**
	 * Used to get the inflater and for Picasso; the listener also uses it for toasts and for the
	 * contact and profile launches.
	 */
	Context context;
	/**
	 * The same list passed to ArrayAdapter, so positions here match getCount.
	 */
	final List members;
	/**
	 * These fields hold only the buttons of the most recently built row, because each getView call
	 * overwrites them.
	 */
	ImageButton messageButton;
	Button callButton, smsButton, saveButton;

	public MemberSearchResultAdapter(MemberSearchFragment _fragment, Context _context, List objects) {
		super(_context, R.layout.ly_member_search_item, objects);
		fragment = _fragment;
		context = _context;
		members = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no state from a
		// recycled row needs resetting.
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 1. Create inflater
		// 2. Get rowView from inflater
		View rowView = inflater.inflate(R.layout.ly_member_search_item, parent,
				false);

		// Any failure while filling the row is logged, and the partly filled row is still returned
		// so the list keeps drawing.
		try {

			ImageView image_profile = (ImageView) rowView
					.findViewById(R.id.imgMemPic);

			TextView txtName = (TextView) rowView.findViewById(R.id.txtMemName);

			messageButton = (ImageButton) rowView
					.findViewById(R.id.btnMessage);
			callButton = (Button) rowView.findViewById(R.id.btnCall);
			smsButton = (Button) rowView.findViewById(R.id.btnSMS);
			saveButton = (Button) rowView.findViewById(R.id.btnSave);

			// An item that is not a UserProfile fails this cast, and the row stays unfilled.
			UserProfile member = ((UserProfile) members.get(position));

			TextView txtRegNo = (TextView) rowView.findViewById(R.id.txtMemRegNo);

			txtRegNo.setText("RN. " + member.getRegNo());
			// The photo loads asynchronously, and default_profile is shown when loading fails.
			Picasso.with(context).load(member.getProfilePic())
					.error(R.drawable.default_profile)
					.placeholder(R.drawable.progress_animation).into(image_profile);

			// Concatenation turns a null part into the text null. The values are not escaped, so
			// any markup in them is rendered.
			String fullName = member.getLname() + " " + member.getFname() + " "
					+ member.getMname() + " <font color='#7AA9FF'><i>("
					+ member.getNativeCity() + ")</i></font>";

			txtName.setText(Html.fromHtml(fullName));

			// The rule matches the profile screen: a blank number or "NULL" hides the call, SMS
			// and message buttons and clears the number text.
			String mobile = member.getMobile1().trim();
			if (mobile.equals("") || mobile.equals("NULL")) {
				callButton.setVisibility(View.INVISIBLE);
				smsButton.setVisibility(View.INVISIBLE);
				messageButton.setVisibility(View.INVISIBLE);

				TextView txtMobile = (TextView) rowView
						.findViewById(R.id.txtMemMobile);

				txtMobile.setText("");
			} else {
				callButton.setVisibility(View.VISIBLE);
				smsButton.setVisibility(View.VISIBLE);
				messageButton.setVisibility(View.VISIBLE);
				TextView txtMobile = (TextView) rowView
						.findViewById(R.id.txtMemMobile);
				// The label shows the untrimmed number.
				txtMobile.setText("Mo. " + member.getMobile1());
			}

			// The listener carries this row's member, so every button acts on the right entry
			// whatever the position.
			MemberSearchRowClickListener itemClickListener = new MemberSearchRowClickListener(this, member);

			callButton.setOnClickListener(itemClickListener);
			smsButton.setOnClickListener(itemClickListener);
			messageButton.setOnClickListener(itemClickListener);
			saveButton.setOnClickListener(itemClickListener);
			image_profile.setOnClickListener(itemClickListener);
			txtName.setOnClickListener(itemClickListener);
			
			((RelativeLayout) rowView.findViewById(R.id.relMember)).setOnClickListener(itemClickListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rowView;
	}

}
