/*
 * Shows a one-button alert dialog built from a custom layout, with a transparent window background
 * and a bounce animation. Both methods build the same dialog and differ only in what OK does: the
 * plain variant just closes it, while the non-cancelable variant also finishes the host activity,
 * so the stored context must be an Activity on that path.
 */
package lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sytano.unagurukul.R;

public class AlertHelper {
	Context context;

	public AlertHelper(Context context) {
		this.context = context;
	}

	public void showAlert(String title, String detail) {
		Dialog dialog = new Dialog(context, R.style.DialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.bounceDialogAnimation;
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dg_alert);
		TextView tvTitle = (TextView) dialog.findViewById(R.id.alert_tvTitle);
		TextView tvDetail = (TextView) dialog.findViewById(R.id.alert_tvDetail);
		// String concatenation turns a null title or detail into the text "null" rather than
		// throwing.
		tvTitle.setText("" + title);
		tvDetail.setText("" + detail);
		Button btnOk = (Button) dialog.findViewById(R.id.alert_btnOk);
		btnOk.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
	}

	public void showAlertNonCancelable(String title, String detail) {
		Dialog dialog = new Dialog(context, R.style.DialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.bounceDialogAnimation;
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dg_alert);
		TextView tvTitle = (TextView) dialog.findViewById(R.id.alert_tvTitle);
		TextView tvDetail = (TextView) dialog.findViewById(R.id.alert_tvDetail);
		tvTitle.setText("" + title);
		tvDetail.setText("" + detail);
		Button btnOk = (Button) dialog.findViewById(R.id.alert_btnOk);
		// The back key and outside taps no longer dismiss it, so OK, which also finishes the
		// activity, is the only way out.
		dialog.setCancelable(false);

		btnOk.setOnClickListener(new DismissAndFinishListener(this, dialog));
		dialog.show();
	}




}
