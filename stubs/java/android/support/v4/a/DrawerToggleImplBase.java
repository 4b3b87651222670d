// Stand-in for the drawer toggle's platform part before API 11 (obfuscated name android.support.v4.a.d): no action bar.
package android.support.v4.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;

class DrawerToggleImplBase implements DrawerToggleImpl {
    @Override
    public Drawable getThemeUpIndicator(Activity activity) {
        return null;
    }

    @Override
    public Object setActionBarDescription(Object info, Activity activity, int contentDescRes) {
        return info;
    }
}
