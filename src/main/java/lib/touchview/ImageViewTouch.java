/*
 * An ImageView that adds no behaviour of its own; its two constructors let it be built in code or
 * inflated from XML with attributes.
 */
package lib.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-screen image view of the image pager (layout layout_fullscreen_image).
 */
public class ImageViewTouch extends ImageView {

	public ImageViewTouch(Context context) {
		super(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
