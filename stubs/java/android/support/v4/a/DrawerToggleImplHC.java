// Stand-in for the drawer toggle's platform part at API 11-17 (obfuscated name android.support.v4.a.e).
package android.support.v4.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

class DrawerToggleImplHC implements DrawerToggleImpl {
    /** Reads homeAsUpIndicator from the given context's theme. */
    static Drawable readHomeAsUpIndicator(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
        Drawable indicator = values.getDrawable(0);
        values.recycle();
        return indicator;
    }

    @Override
    public Drawable getThemeUpIndicator(Activity activity) {
        return readHomeAsUpIndicator(activity);
    }

    /** No ActionBar call for this before API 18: the description goes on the home view's parent. */
    @Override
    public Object setActionBarDescription(Object info, Activity activity, int contentDescRes) {
        View home = activity.findViewById(android.R.id.home);
        if (home != null && home.getParent() instanceof View) {
            ((View) home.getParent()).setContentDescription(activity.getString(contentDescRes));
        }
        return info;
    }
}
