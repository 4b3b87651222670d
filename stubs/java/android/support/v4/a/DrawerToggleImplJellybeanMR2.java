// Stand-in for the drawer toggle's platform part from API 18 (obfuscated name android.support.v4.a.f).
package android.support.v4.a;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;

class DrawerToggleImplJellybeanMR2 implements DrawerToggleImpl {
    /** The up indicator from the action bar's themed context, else from the activity's theme. */
    @Override
    public Drawable getThemeUpIndicator(Activity activity) {
        ActionBar bar = activity.getActionBar();
        return DrawerToggleImplHC.readHomeAsUpIndicator(bar != null ? bar.getThemedContext() : activity);
    }

    @Override
    public Object setActionBarDescription(Object info, Activity activity, int contentDescRes) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(contentDescRes);
        }
        return info;
    }
}
