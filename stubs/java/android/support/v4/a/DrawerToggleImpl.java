// Stand-in for the drawer toggle's platform part (obfuscated name android.support.v4.a.c), used by a_2.
package android.support.v4.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;

interface DrawerToggleImpl {
    /** The theme's up indicator. */
    Drawable getThemeUpIndicator(Activity activity);

    /** Sets the home button's description; returns what the next call gets back as info. */
    Object setActionBarDescription(Object info, Activity activity, int contentDescRes);
}
