/*
 * Saves the picture currently drawn in an ImageView as a JPEG in an app-named folder on external
 * storage when its dialog button is clicked. It also sends an analytics event and reports the full
 * path by toast.
 */
package com.sytano.unagurukul;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import common.AppConstants;

class ProfileImageSaver implements DialogInterface.OnClickListener {
	final ViewMemberProfile profile;
	private final ImageView photoView;

	ProfileImageSaver(ViewMemberProfile profile, ImageView view) {
		this.profile = profile;
		photoView = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not read, so any dialog button wired to this listener saves the
		// photo.
		profile.screenTracker.send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("Save Member Photo").build());
		String path = Environment.getExternalStorageDirectory().toString();
		File folder = new File(path + "/" + AppConstants.APP_NAME);
		// The result of mkdirs is not checked; a folder that already exists is left as it is.
		folder.mkdirs();

		// The name comes from a random number from 0 to 9999, for example "Image-4821.jpg"; a file
		// with the same name is deleted and replaced.
		String filename = "Image-" + new Random().nextInt(10000) + ".jpg";
		File file = new File(folder, filename);
		if (file.exists()) {
			file.delete();
		}
		try {
			// The drawing cache holds the view as drawn on screen, at the view's own size, not the
			// source image.
			photoView.buildDrawingCache();
			Bitmap bm = photoView.getDrawingCache();
			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			Toast.makeText(profile.context,
					"Photo saved to " + path + "/" + AppConstants.APP_NAME + "/" + filename,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Any failure, such as a null cache or a write error, is only printed, and no toast
			// appears.
			e.printStackTrace();
		}
	}
}
