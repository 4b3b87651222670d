/*
 * Click handler for one JSON-backed member row that picks its action from the clicked view's id.
 * SMS, call and message use the phone string the adapter already trimmed, while the profile and
 * save actions read the stored JSONObject. Opening the profile converts the JSON into a
 * UserProfile, which is passed to ViewMemberProfile with a reload flag. Activity launches and
 * tracking go through the adapter's activity; toasts, the profile screen and the contact insert
 * screen use the adapter's context.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

import org.json.JSONObject;

/**
 * Handles every clickable view of one member row by dispatching on view id. The phone value is
 * trimmed before it is used for SMS, call or WhatsApp.
 */
class MemberListRowClickListener implements View.OnClickListener {
	final MemberListRowAdapter adapter;
	/**
	 * Expected to be non-blank, since the adapter hides the action buttons for a blank or NULL
	 * number.
	 */
	private final String phone;
	/**
	 * The full record, used for the profile conversion and for the save-contact fields.
	 */
	private final JSONObject member;

	MemberListRowClickListener(MemberListRowAdapter adapter, String phone, JSONObject member) {
		this.adapter = adapter;
		this.phone = phone;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		Uri uri;
		Intent sendIntent;
		switch (v.getId()) {
			case R.id.btnSMS:
				try {
					// An smsto: URI with ACTION_SENDTO opens a composer addressed to the number. A
					// null phone throws here and the catch swallows it.
					uri = Uri.parse("smsto:" + phone.trim());
					Intent i = new Intent(android.content.Intent.ACTION_SENDTO, uri);
					adapter.activity.startActivity(i);
					adapter.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("SMS Button").build());
				} catch (Exception e) {
					// No app available to send SMS; ignore.
				}
				break;
			case R.id.btnCall:

				// ACTION_CALL places the call without a dialer confirmation step and needs the
				// CALL_PHONE permission. Without it, or with no phone app, a toast says so.
				try {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + phone.trim()));
					// The tracking event is sent only if startActivity returns without throwing.
					adapter.activity.startActivity(callIntent);
					adapter.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Call Button").build());
				} catch (Exception e) {
					Toast.makeText(adapter.context, "Calling not available", Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.btnMessage:
				try {
					Uri uri2 = Uri.parse("smsto:" + phone.trim());
					Intent i2 = new Intent(android.content.Intent.ACTION_SENDTO, uri2);
					// Restricting the package sends the smsto intent to WhatsApp only. Any
					// exception while starting it is reported as WhatsApp being missing.
					i2.setPackage("com.whatsapp");
					// createChooser wraps the intent in a system chooser with an empty title.
					adapter.activity.startActivity(Intent.createChooser(i2, ""));
					adapter.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Whatsapp Button").build());
				} catch (Exception e) {
					Toast.makeText(adapter.context, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
				}

				break;
			// These three views share the open-profile action.
			case R.id.txtMemName:
			case R.id.relMember:
			case R.id.imgMemPic:

				// This branch tracks before building the intent, so the event is sent even if the
				// conversion or the launch fails.
				adapter.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("View Profile Button").build());
				// A UserProfile is built from the JSON record, so the profile screen gets the same
				// extra type as from the other member lists.
				UserProfile u = new UserProfile(member);
				Intent j = new Intent(adapter.context, ViewMemberProfile.class);
				j.putExtra("member", u);
				// This path passes reload "1"; OfflineMemberProfileHandler does not.
				j.putExtra("reload", "1");
				adapter.context.startActivity(j);

				break;
			case R.id.btnSave:
				adapter.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("Save Contact").build());
				// Insert.ACTION together with the Contacts content type opens the add-contact
				// screen.
				sendIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
				sendIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				try {
					// The name is built surname first. If a key is missing, getString throws and
					// the later extras are skipped, but the insert screen still opens.
					sendIntent.putExtra(ContactsContract.Intents.Insert.NAME, member.getString("lname") + " " + member.getString("fname") + " " + member.getString("mname"));
					// The untrimmed mobile1 value goes into the phone field.
					sendIntent.putExtra(ContactsContract.Intents.Insert.PHONE, member.getString("mobile1"));
					sendIntent.putExtra(ContactsContract.Intents.Insert.NOTES, "Sample Society Member ID " + member.getString("reg_no"));
				} catch (Exception e) {

					e.printStackTrace();
				}
				adapter.context.startActivity(sendIntent);
				break;
			default:
				break;
		}
	}
}
