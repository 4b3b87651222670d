/*
 * Fills one thumbnail cell for each gallery item. An item with item_type 0 loads item_path
 * directly as an image. Any other type is treated as a video: its YouTube thumbnail is loaded and
 * the video icon is shown over it.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

import common.AppConstants;

class GalleryThumbAdapter extends ArrayAdapter<Object> {
	Context context;
	final List items;
	final GalleryThumbActivity activity;

	public GalleryThumbAdapter(GalleryThumbActivity activity, Context context,
			List items) {
		super(context, R.layout.ly_gallery_item, items);

		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This blank view is returned if inflation throws; an error after inflation returns the
		// partly filled row and only logs the message.
		View rowView = new View(context);
		try {
			// get view element
			rowView = inflater.inflate(R.layout.ly_gallery_item, parent, false);
			ImageView galItem = (ImageView) rowView
					.findViewById(R.id.imgGalItem);
			// get image
			JSONObject item = (JSONObject) items.get(position);
			if (item.getInt("item_type") == 0) { // Image object
				Picasso.with(context).load(item.getString("item_path"))
						.error(R.drawable.gallery_default).placeholder(R.drawable.progress_animation)
						.into(galItem);
			} else { // Video
				// load video thumb
				String[] videoIdPart = item.getString("item_path").split("/");
				// The video id is the last path segment, so an item_path of a/b/XYZ gives XYZ; a
				// path ending in / yields the segment before that slash, because split drops
				// trailing empty strings.
				String videoId = videoIdPart[videoIdPart.length - 1];
				String thumbUrl = "http://img.youtube.com/vi/" + videoId
						+ "/default.jpg";
				Picasso.with(context).load(thumbUrl)
						.error(R.drawable.gallery_default).placeholder(R.drawable.progress_animation)
						.into(galItem);
				// make video icon visible
				ImageView imgVideoIcon = (ImageView) rowView
						.findViewById(R.id.imgVideo);
				// The icon is only ever made visible here, and each call inflates a new row rather
				// than reusing convertView, so image cells never show it.
				imgVideoIcon.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			Log.e(AppConstants.TAG, e.getMessage());
		}
		return rowView;
	}

}
