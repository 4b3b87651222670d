/*
 * Builds the rows of the navigation drawer list. Row 0 is a header inflated from ly_drawer_first
 * that shows the logged-in member's greeting and profile picture. Every other row uses
 * ly_drawer_item, takes its label from items and gets a fixed icon chosen by position. Clicking
 * the header picture hands off to DrawerHeaderClickListener, which reaches back through this
 * adapter's activity field. The row whose position is checked in activity.drawerList gets the
 * selected background, so the check state must be set before the list redraws.
 */
package com.sytano.unagurukul;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class DrawerAdapter extends ArrayAdapter<Object> {
	Context context;
	/**
	 * Label source indexed by row position; each entry is cast to CharSequence, so it must hold
	 * text.
	 */
	ArrayList items;
	final HomeActivity activity;

	public DrawerAdapter(HomeActivity activity, Context context,
			ArrayList drawerItems) {
		super(context, R.layout.ly_drawer_item, drawerItems);

		this.activity = activity;
		this.context = context;
		this.items = drawerItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// These placeholders keep both image variables non-null: for row 0 drawerImg stays this
		// detached view, and for other rows profPicImg does.
		ImageView drawerImg = new ImageView(context);
		View rowView = null;
		ImageView profPicImg = new ImageView(context);
		switch (position) {
		case 0:
			rowView = inflater.inflate(R.layout.ly_drawer_first, parent,
					false);
			profPicImg = (ImageView) rowView
					.findViewById(R.id.imgProfilePic);
			profPicImg.setOnClickListener(new DrawerHeaderClickListener(this));
			break;
		default:
			rowView = inflater.inflate(R.layout.ly_drawer_item, parent, false);
			drawerImg = (ImageView) rowView.findViewById(R.id.imgNavItem);
			break;
		}
		RelativeLayout drawerItem = (RelativeLayout) rowView
				.findViewById(R.id.lyDrawerItem);
		TextView drawerItemText = (TextView) rowView
				.findViewById(R.id.txtNavItem);
		// Row 0 still needs an entry in items, because this get runs before the greeting
		// overwrites the text.
		drawerItemText.setText((CharSequence) items.get(position));
		// Icons are tied to positions 1 to 7; a row at position 8 or beyond keeps whatever
		// imgNavItem shows in the layout.
		switch (position) {
		case 0:
			drawerItemText.setText("Hi, "
					+ HomeActivity.loggedInMember.getFname());
			Picasso
					.with(context)
					.load(HomeActivity.loggedInMember.getProfilePic())
					.error(R.drawable.error_pic)
					.placeholder(R.drawable.progress_animation)
					.into(profPicImg);
			break;
		case 1:
			drawerImg.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.ic_home));
			break;
		case 2:
			drawerImg.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.ic_profile));
			break;
		case 3:
			drawerImg.setImageDrawable(activity
					.getResources().getDrawable(R.drawable.ic_family));
			break;
		case 4:
			drawerImg.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.ic_login));
			break;
		case 5:
			drawerImg.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.ic_star));
			break;
		case 6:
			drawerImg.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.ic_fb_nav));
			break;
		case 7:
			drawerImg.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.ic_lock));
			break;
		}
		if (activity.drawerList.isItemChecked(position)
				&& drawerItem != null) {
			drawerItem.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.nav_drawer_item_bg_selected));
		}
		return rowView;
	}
}
