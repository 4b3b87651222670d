/*
 * Adapter that turns JSON member records into search result rows and attaches a
 * MemberListRowClickListener to each. getView reads reg_no, mobile1, profile_pic, lname, fname,
 * mname and native_city from the row's JSONObject. It fills in the registration number, mobile
 * label, photo and HTML name, and it shows the call, SMS and message buttons only for a real
 * number. The listener gets the trimmed number and the record, and it reaches back through this
 * adapter for the activity, its tracker and the context.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

/**
 * Row adapter for member search. Each item is a JSONObject from the list given to the constructor.
 */
class MemberListRowAdapter extends ArrayAdapter {
	/**
	 * Read by the row listener to start intents and send tracking events.
	 */
	final MemberListActivity activity;
	Context context;
	/**
	 * Must hold JSONObject items. Any other type fails the cast in getView, and only the inflated
	 * layout is returned.
	 */
	final List members;
	/**
	 * These button fields are overwritten for each row built, so they hold only the last row's
	 * views.
	 */
	ImageButton btnMessage;
	Button callButton;
	Button smsButton;
	Button btnSave;

	/**
	 * Creates a new ArrayAdapter.
	 */
	public MemberListRowAdapter(MemberListActivity activity, Context context,
			List objects) {
		super(context, R.layout.ly_member_search_item, objects);
		this.activity = activity;
		this.context = context;
		this.members = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater comes from the context given to the constructor.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is never reused.
		View rowView = inflater.inflate(R.layout.ly_member_search_item, parent,
				false);
		try {
			ImageView memberImage = (ImageView) rowView.findViewById(R.id.imgMemPic);
			TextView nameView = (TextView) rowView.findViewById(R.id.txtMemName);
			btnMessage = (ImageButton) rowView.findViewById(R.id.btnMessage);
			callButton = (Button) rowView.findViewById(R.id.btnCall);
			smsButton = (Button) rowView.findViewById(R.id.btnSMS);
			btnSave = (Button) rowView.findViewById(R.id.btnSave);
			// A missing JSON key throws into the catch below. The partly filled row is still
			// returned.
			JSONObject currentMember = (JSONObject) members.get(position);
			TextView regNoView = (TextView) rowView.findViewById(R.id.txtMemRegNo);
			regNoView.setText("RN. " + currentMember.getString("reg_no"));
			// The same rule as the buttons below: a blank number or the literal "NULL" gets no label.
			if (!currentMember.getString("mobile1").trim().isEmpty()
					&& !currentMember.getString("mobile1").trim().equals("NULL")) {
				TextView mobNumber = (TextView) rowView
						.findViewById(R.id.txtMemMobile);
				// The label shows the raw value, while the test above used the trimmed one.
				mobNumber.setText("Mo. " + currentMember.getString("mobile1"));
			} else {
				TextView mobNumber = (TextView) rowView
						.findViewById(R.id.txtMemMobile);
				mobNumber.setText("");
			}
			
			
			// Picasso loads the URL asynchronously; default_profile replaces it on error, and the
			// animation shows meanwhile.
			Picasso
			.with(context)
			.load(currentMember.getString("profile_pic"))
			.error(R.drawable.default_profile) 
			.placeholder(R.drawable.progress_animation) 
			.into(memberImage);
			
			String lname = currentMember.getString("lname");
			// Here fname holds the first and middle names joined by a space.
			String fname = currentMember.getString("fname") + " "
					+ currentMember.getString("mname");
			// The name is built as HTML and the field values are not escaped. E.g. lname A, fname
			// B, mname C and city D give "A B C (D)", with D in colored italics.
			String native_place = " <font color='#7AA9FF'><i>("
					+ currentMember.getString("native_city") + ")</i></font>";
			// The empty string adds nothing: fname already ends with the middle name, and
			// native_place begins with a space.
			String fullstringname = lname + " " + fname + "" + native_place;
			nameView.setText(Html.fromHtml(fullstringname));
			// This trimmed value is what the listener puts into the smsto: and tel: URIs.
			final String mobileNo = currentMember.getString("mobile1").trim();
			// An empty number or the literal text "NULL" hides the call, SMS and message buttons.
			// Both tests use the trimmed value.
			if (mobileNo.equals("") || mobileNo.equals("NULL")) {
				callButton.setVisibility(View.INVISIBLE);
				smsButton.setVisibility(View.INVISIBLE);
				btnMessage.setVisibility(View.INVISIBLE);
			} else {
				callButton.setVisibility(View.VISIBLE);
				smsButton.setVisibility(View.VISIBLE);
				btnMessage.setVisibility(View.VISIBLE);
			}

			// One listener per row serves all its views. It gets the trimmed number and the row's
			// JSON.
			MemberListRowClickListener mListener = new MemberListRowClickListener(this,
					mobileNo, currentMember);
			callButton.setOnClickListener(mListener);
			smsButton.setOnClickListener(mListener);
			btnMessage.setOnClickListener(mListener);
			btnSave.setOnClickListener(mListener);
			memberImage.setOnClickListener(mListener);
			nameView.setOnClickListener(mListener);
			// The row container gets the listener too, so a tap anywhere outside the buttons opens
			// the profile.
			RelativeLayout memberRow = (RelativeLayout) rowView.findViewById(R.id.relMember);
			memberRow.setOnClickListener(mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rowView;
	}
}
