/*
 * Fills one gallery grid cell for each JSON object in items, showing its gal_name and loading its
 * gal_cover image with Picasso; the progress animation shows while loading and gallery_default
 * shows on failure.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

class GalleryListAdapter extends ArrayAdapter<Object> {
	Context context;
	final List items;
	final GalleryAllActivity activity;

	public GalleryListAdapter(GalleryAllActivity activity, Context context,
			List items) {
		super(context, R.layout.ly_gallery, items);

		this.activity = activity;
		this.context = context;
		this.items = items;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This blank view is returned if inflation throws; an exception later in the try returns
		// the inflated row with only the fields set before it.
		View rowView = new View(context);
		try {
			rowView = inflater.inflate(R.layout.ly_gallery, parent, false);
			TextView galName = (TextView) rowView
					.findViewById(R.id.txtGalName);
			ImageView galCover = (ImageView) rowView
					.findViewById(R.id.imgGalCover);
			JSONObject galObj = (JSONObject) items.get(position);
			galName.setText(galObj.getString("gal_name"));
			// Covers whose path contains gallery-default.jpg are not loaded, so the cell keeps the
			// image its layout defines; for example, a cover ending in /gallery-default.jpg makes
			// no network request.
			if(!galObj.getString("gal_cover").contains("gallery-default.jpg")){
			Picasso
					.with(context)
					.load(galObj.getString("gal_cover"))
					.error(R.drawable.gallery_default)
					.placeholder(R.drawable.progress_animation)
					.into(galCover);
			}

		} catch (Exception e) { 
			e.printStackTrace();
		}
		return rowView;
	}

}
