/*
 * Helper activity that opens the system image picker as soon as it is created, resolves the picked
 * content URI to a file path through the MediaStore DATA column, and finishes with that path in a
 * "picturePath" extra. The caller gets RESULT_OK with the path, or RESULT_CANCELED when the user
 * backs out or the lookup fails.
 */
package lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class GalleryUtil extends Activity {

	File imageFile = null;

	@Override
	protected void onActivityResult(int rcode, int rResult, Intent intent) {
		super.onActivityResult(rcode, rResult, intent);

		switch (rcode) {
		// Matches the request code used in onCreate; results for other codes are ignored and the
		// activity stays open.
		case 100:

			if (rResult == Activity.RESULT_OK && intent != null
					&& intent.getData() != null) {
				Cursor cursor = null;
				try {
					/**
					 * Select Image from Gallery.
					 */
					Uri selectedImage = intent.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// Reads only the first row; an empty or null cursor raises an exception, which
					// the catch below turns into a cancelled result.
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					cursor.close();

					Intent intent2 = new Intent();
					intent2.putExtra("picturePath", picturePath);

					setResult(Activity.RESULT_OK, intent2);
					finish();

				} catch (Exception e) {
					e.printStackTrace();
					if (cursor != null) cursor.close();
					setResult(Activity.RESULT_CANCELED, new Intent());
					finish();
				}

			} else {

				Log.i("GalleryUtil", "RESULT_CANCELED");
				setResult(Activity.RESULT_CANCELED, new Intent());
				finish();

			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 100);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
