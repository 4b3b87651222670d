/*
 * Click handler shared by every clickable view of one guest search row; it picks the action from
 * the clicked view's id. SMS, call and message build intents from the member's trimmed mobile
 * number, and save opens the system insert-contact screen prefilled from the profile. The name,
 * the photo and the row open ViewMemberProfile with the member as an extra. Activity launches and
 * tracker events go through the adapter's activity, while toasts and the contact and profile
 * launches use the adapter's context. Each action sends one UX click event labelled with its
 * button.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Handles the action buttons and the row taps for one member in the member list. Every action
 * reads from the UserProfile given to the constructor.
 */
class GuestSearchRowClickListener implements OnClickListener {
    /**
     * Source of the activity, its tracker and the context that every branch uses.
     */
    final GuestSearchResultAdapter adapter;
	/**
	 * Fixed at construction, so each row's listener acts only on its own member.
	 */
	private final UserProfile member;

	GuestSearchRowClickListener(GuestSearchResultAdapter adapter, UserProfile member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		// The three view ids near the end share one branch, so the name, the photo and the whole
		// row all open the profile.
		switch (v.getId()) {
		case R.id.btnSMS:
			try {
				// trim() is called on getMobile1(), so a null mobile throws here. The catch below
				// swallows it silently, and the tracking call is skipped.
				Uri smsUri = Uri.parse("smsto:" + member.getMobile1().trim());
				// ACTION_SENDTO with an smsto: URI opens a message composer addressed to the
				// number; nothing is sent automatically.
				Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
				adapter.activity.startActivity(smsIntent);

				adapter.activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("SMS Button").build());
			} catch (Exception e) {
			}
			break;

		case R.id.btnCall:
			// ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it, or with no
			// phone app, the start throws and a toast says so.
			try {
				Intent intent = new Intent(Intent.ACTION_CALL);
				// Trimming keeps surrounding spaces out of the tel: URI.
				intent.setData(Uri.parse("tel:" + member.getMobile1().trim()));
				adapter.activity.startActivity(intent);

				adapter.activity.tracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click").setLabel("Call Button")
						.build());
			} catch (Exception e) {
				Toast.makeText(adapter.context, "Calling not available",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btnSave:
			// This is the only branch that tracks before it launches, so the event is logged even
			// if startActivity throws.
			adapter.activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Save Contact")
					.build());
			Intent contactIntent = new Intent(Intent.ACTION_INSERT);
			contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			// The name is built as last, first, middle. A null part is added as the text "null".
			contactIntent
					.putExtra(
							ContactsContract.Intents.Insert.NAME,
							member.getLname() + " " + member.getFname() + " "
									+ member.getMname());
			// Phone, email and job title are passed exactly as the getters return them, without
			// trimming.
			contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
					member.getMobile1());

			contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL,
					member.getEmail());

			contactIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE,
					member.getProfession());
			
			contactIntent.putExtra(ContactsContract.Intents.Insert.NOTES,
					"Example Society Member ID " + member.getRegNo());

			// This launch sits outside any try block, so an exception from it propagates out of
			// onClick.
			adapter.context.startActivity(contactIntent);
			break;
		case R.id.btnMessage:
			try {
				Uri uri = Uri.parse("smsto:" + member.getMobile1().trim());
				Intent i = new Intent(Intent.ACTION_SENDTO, uri);
				// setPackage limits the SENDTO intent to the com.whatsapp package. Any exception
				// in this block shows the "not installed" toast.
				i.setPackage("com.whatsapp");
				// createChooser wraps the package-limited intent in a system chooser with an empty
				// title.
				adapter.activity.startActivity(Intent.createChooser(i, ""));
				adapter.activity.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Whatsapp Button").build());
			} catch (Exception ex) {
				Toast.makeText(adapter.context, "Whatsapp not installed",
						Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.txtMemName:
		case R.id.imgMemPic:
		case R.id.relMember:
			Intent profileIntent = new Intent(adapter.context,
					ViewMemberProfile.class);
			// To be passed as an extra, UserProfile has to be Serializable or Parcelable.
			profileIntent.putExtra("member", member);
			adapter.context.startActivity(profileIntent);

			// Here the event is sent after the profile screen has been started.
			adapter.activity.tracker.send(new HitBuilders.EventBuilder()
			.setCategory("UX").setAction("click").setLabel("View Profile Button")
			.build());
			break;
		}
	}
}
