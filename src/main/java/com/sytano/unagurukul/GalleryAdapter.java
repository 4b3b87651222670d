/*
 * Supplies the gallery grid cells. Each position holds a JSONObject whose gal_name fills the
 * caption. Its gal_cover address is loaded into the cover image by Picasso unless it names the
 * default cover file.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

import common.AppConstants;

class GalleryAdapter extends ArrayAdapter {
	final GalleryFragment fragment;
	Context context;
	final List items;

	public GalleryAdapter(GalleryFragment fragment, Context context, List items) {
		super(context, R.layout.ly_gallery, items);
		this.fragment = fragment;
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Placeholder that is returned only if inflation itself throws; otherwise it is replaced
		// by the inflated row.
		View rowView = new View(context);
		try {
			rowView = inflater.inflate(R.layout.ly_gallery, parent, false);
			TextView txtGalName = (TextView) rowView
					.findViewById(R.id.txtGalName);
			ImageView galCoverImg = (ImageView) rowView
					.findViewById(R.id.imgGalCover);
			JSONObject gal = (JSONObject) items.get(position);

			txtGalName.setText(gal.getString("gal_name"));

			// A cover containing "gallery-default.jpg" is not loaded, so the image view keeps
			// whatever the layout gives it.
			if (!gal.getString("gal_cover").contains("gallery-default.jpg")) {
				Picasso.with(context).load(gal.getString("gal_cover")).into(galCoverImg);
			}

		} catch (Exception e) {
			// A missing key or an item that isn't a JSONObject ends setup early; the row is still
			// returned, possibly without caption or image.
			Log.e(AppConstants.TAG, e.getMessage());
		}
		return rowView;
	}
}
