/*
 * Pages a list of images in a ViewPager, inflating one full-screen zoomable page per position and
 * loading its image with Picasso. Each page's close button finishes the host activity through
 * FinishClickListener. The page root view is itself the key returned by instantiateItem, and
 * isViewFromObject and destroyItem rely on that.
 */
package lib;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.sytano.unagurukul.R;

import java.util.ArrayList;

import lib.touchview.ImageViewTouch;

public class FullscreenImagePagerAdapter extends PagerAdapter {

	/**
	 * Elements are cast to String when loaded, so the list must hold only strings that Picasso can
	 * load.
	 */
	private ArrayList images;
	private LayoutInflater inflater;
	Activity activity;
	Context context;

	public FullscreenImagePagerAdapter(Activity activity,
			ArrayList imagePaths, Context context) {
		this.activity = activity;
		this.images = imagePaths;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because the key is the page view; the cast requires the layout
		// root to be a RelativeLayout.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageViewTouch imgDisplay;
		Button btnClose;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
				container, false);

		imgDisplay = (ImageViewTouch) viewLayout.findViewById(R.id.imgDisplay);
		btnClose = (Button) viewLayout.findViewById(R.id.btnClose);
		Picasso loader1 = Picasso.with(context);
		// Shows the placeholder while loading and the error picture if the load fails.
		loader1.load((String) images.get(position))
				.error(R.drawable.error_pic)
				.placeholder(R.drawable.progress_animation)
				.into(imgDisplay);

		btnClose.setOnClickListener(new FinishClickListener(this));

		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

}
