/*
 * Adapter for guest member search results holding UserProfile items. For each position it builds a
 * row with the registration number, a photo loaded by Picasso, an HTML name with the native city
 * and the mobile number. It shows the call, SMS and message buttons only when a number is present.
 * It then creates one GuestSearchRowClickListener for the row's member, which reaches back into
 * this adapter for the activity and context it needs to start intents and send tracking events.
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

import com.app.model.UserProfile;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds the search result rows. Every getView inflates a fresh row, so no view state carries
 * between positions.
 */
class GuestSearchResultAdapter extends ArrayAdapter {

	final List members;
	/**
	 * Used for inflation and Picasso, and by the row listener for toasts and for the contact and
	 * profile launches.
	 */
	Context context;
	/**
	 * These button fields are overwritten on every getView, so they hold only the most recently
	 * bound row's buttons.
	 */
	ImageButton messageButton;
	Button callButton;
	Button smsButton;
	Button saveButton;
	/**
	 * Read by the row listener for startActivity and for its tracker field.
	 */
	final MemberSearchActivity activity;

	public GuestSearchResultAdapter(MemberSearchActivity activity, Context context, List members) {
		super(context, R.layout.ly_member_search_item, members);
		this.activity = activity;
		this.context = context;
		this.members = members;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.ly_member_search_item, parent, false);
		try {
			ImageView memImage = (ImageView) rowView.findViewById(R.id.imgMemPic);
			TextView textView = (TextView) rowView.findViewById(R.id.txtMemName);

			messageButton = (ImageButton) rowView.findViewById(R.id.btnMessage);
			callButton = (Button) rowView.findViewById(R.id.btnCall);
			smsButton = (Button) rowView.findViewById(R.id.btnSMS);
			saveButton = (Button) rowView.findViewById(R.id.btnSave);
			// The member comes from the list given to the constructor, which is the same list
			// ArrayAdapter holds.
			UserProfile member = (UserProfile) members.get(position);
			TextView regnoView = (TextView) rowView.findViewById(R.id.txtMemRegNo);
			regnoView.setText("RN. " + member.getRegNo());
			// The error drawable replaces the photo when loading fails, and the placeholder shows
			// while it loads.
			Picasso.with(context).load(member.getProfilePic()).error(R.drawable.default_profile).placeholder(R.drawable.progress_animation).into(memImage);
			// The city follows the name in colored italics, and a null name part or city shows as
			// the text null.
			textView.setText(Html.fromHtml(member.getLname() + " " + member.getFname() + " " + member.getMname() + " <font color='#7AA9FF'><i>(" + member.getNativeCity() + ")</i></font>"));
			// A null mobile throws here. The catch then returns the row with only the views set so
			// far.
			String phone = member.getMobile1().trim();

			TextView mobView = (TextView) rowView.findViewById(R.id.txtMemMobile);
			// An empty value and the literal "NULL" both count as no number. INVISIBLE keeps the
			// row's layout size, and the save button stays visible either way.
			if (!phone.equals("") && !phone.equals("NULL")) {
				callButton.setVisibility(View.VISIBLE);
				smsButton.setVisibility(View.VISIBLE);
				messageButton.setVisibility(View.VISIBLE);
				// The untrimmed value is shown, so any spaces around the number stay in the label.
				mobView.setText("Mo. " + member.getMobile1());
			} else {
				callButton.setVisibility(View.INVISIBLE);
				smsButton.setVisibility(View.INVISIBLE);
				messageButton.setVisibility(View.INVISIBLE);
				mobView.setText("");
			}
			// One listener instance serves all seven clickable views of the row.
			GuestSearchRowClickListener mcl = new GuestSearchRowClickListener(this, member);
			callButton.setOnClickListener(mcl);
			smsButton.setOnClickListener(mcl);
			messageButton.setOnClickListener(mcl);
			saveButton.setOnClickListener(mcl);
			memImage.setOnClickListener(mcl);
			textView.setOnClickListener(mcl);
			// The whole row container is clickable as well, so a tap outside the buttons also
			// opens the profile.
			RelativeLayout relMember = (RelativeLayout) rowView.findViewById(R.id.relMember);
			relMember.setOnClickListener(mcl);
		} catch (Exception e) {

			// Any failure is only logged, and the partly bound row is still returned.
			e.printStackTrace();
		}

		return rowView;
	}
}
