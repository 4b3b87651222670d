// Stand-in for the drawer toggle's platform part before API 11 (obfuscated name android.support.v4.a.d): no action bar.
package android.support.v4.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;

class d implements c {
    @Override
    public Drawable a(Activity activity) {
        return null;
    }

    @Override
    public Object a(Object info, Activity activity, int contentDescRes) {
        return info;
    }
}
