/*
 * Click handler for a fragment-hosted member row; it branches on the clicked view's id to message,
 * call, SMS, save as a contact or open the profile. Every action reads the UserProfile fixed at
 * construction. Message, call and SMS launch through adapter.fragment, while save and profile
 * launch through adapter.context. Each action sends a UX click event to the fragment's tracker.
 */
package com.sytano.unagurukul;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Handles every clickable view in a member row, dispatching on view id. The member is fixed when
 * the row is built.
 */
class MemberSearchRowClickListener implements View.OnClickListener {
	/**
	 * Supplies the fragment, its tracker and the context that every branch uses.
	 */
	final MemberSearchResultAdapter adapter; 
	
	private final UserProfile member;

	MemberSearchRowClickListener(MemberSearchResultAdapter _adapter, UserProfile _member) {
		adapter = _adapter;
		member = _member;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnMessage:
			// Any exception here is reported as the app not being installed. The tracking event is
			// sent only after startActivity returns.
			try {
				// Trimming happens first, so a null mobile throws before any intent exists and
				// leads to the same toast.
				Uri uri = Uri.parse("smsto:" + member.getMobile1().trim());
				Intent i = new Intent(Intent.ACTION_SENDTO, uri);
				// Limiting the package means no other app can take this SENDTO intent.
				i.setPackage("com.whatsapp");
				// createChooser wraps it in a system chooser with an empty title.
				adapter.fragment.startActivity(Intent.createChooser(i, ""));
				adapter.fragment.tracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click").setLabel("Whatsapp Button")
						.build());

			} catch (Exception e) {
				Toast.makeText(adapter.context, "Whatsapp not installed",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btnCall:
			// The number is trimmed before it is placed in the tel: URI. Without the CALL_PHONE
			// permission, or with no phone app, the start throws and a toast says so.
			try {
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + member.getMobile1().trim()));
				adapter.fragment.startActivity(intent);
				adapter.fragment.tracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click").setLabel("Call Button").build());
			} catch (Exception e) {
				Toast.makeText(adapter.context, "Calling not available",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btnSMS:
			try {
				// Failures to open the SMS app are silently ignored.
				Uri uri = Uri.parse("smsto:" + member.getMobile1().trim());
				Intent i = new Intent(Intent.ACTION_SENDTO, uri);
				// The event is sent only after the composer has opened.
				adapter.fragment.startActivity(i);
				adapter.fragment.tracker.send(new HitBuilders.EventBuilder()
						.setCategory("UX").setAction("click").setLabel("SMS Button").build());
			} catch (Exception e) {
			}

			break;

		case R.id.btnSave:
			// Tracking comes first here, so the event is sent even if the contact screen cannot
			// open.
			adapter.fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("Save Cotact")
					.build());

			// Opens the system insert-contact screen prefilled. The name uses surname-first order
			// like the row, and the notes carry the registration number.
			Intent contactIntent = new Intent(Intent.ACTION_INSERT);
			contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			contactIntent.putExtra(ContactsContract.Intents.Insert.NAME,
					member.getLname() + " "
							+ member.getFname() + " " + member.getMname());

			// Phone, email and job title are passed exactly as the getters return them.
			contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
					member.getMobile1());
			contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL,
					member.getEmail());

			contactIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE,
					member.getProfession());

			contactIntent.putExtra(ContactsContract.Intents.Insert.NOTES,
					"Example-Society Member ID " + member.getRegNo());

			// This launch sits outside any try block, so an exception from it propagates out of
			// onClick.
			adapter.context.startActivity(contactIntent);
			break;

		// The name, the photo and the row background all open the profile screen. The member goes
		// under "member", the key ViewMemberProfile reads.
		case R.id.txtMemName:
		case R.id.imgMemPic:
		case R.id.relMember:
			Intent i = new Intent(adapter.context,
					ViewMemberProfile.class);

			// The member object itself is the extra, and no reload flag is added on this path.
			i.putExtra("member", member);

			adapter.context.startActivity(i);
			// Here tracking follows the launch.
			adapter.fragment.tracker.send(new HitBuilders.EventBuilder()
					.setCategory("UX").setAction("click").setLabel("View Profile")
					.build());

			break;

		default:
			break;
		}
	}
}
