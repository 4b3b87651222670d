package android.support.v4.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

@Deprecated
public class a_2 implements DrawerLayout.DrawerListener {
    private static c a;
    private final int j;
    final Activity b;
    private final g c;
    private final DrawerLayout d;
    private boolean e = true;
    private final int i;
    private Drawable g;
    private final int k;
    private Object l;
    private i h;
    private Drawable f;

    // platform-specific implementation chosen by API level
    static {
        if (Build.VERSION.SDK_INT >= 18) {
            a = new f();
        } else if (Build.VERSION.SDK_INT >= 11) {
            a = new e();
        } else {
            a = new d();
        }
    }

    /**
     * animate is true unless both the app's targetSdkVersion and the device are at API 21 or
     * higher.
     */
    public a_2(Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int closedDescRes, int openedDescRes) {
        this(activity, drawerLayout, !a(activity), drawerImageRes, closedDescRes, openedDescRes);
    }

    public a_2(Activity activity, DrawerLayout drawerLayout, boolean animate, int drawerImageRes, int closedDescRes, int openedDescRes) {
        this.b = activity;
        if (activity instanceof h) {
            this.c = ((h) activity).a();
        } else {
            this.c = null;
        }
        this.d = drawerLayout;
        this.i = drawerImageRes;
        this.j = closedDescRes;
        this.k = openedDescRes;
        this.f = a();
        this.g = android.support.v4.b.a_2.a(activity, drawerImageRes);
        this.h = new i(this, this.g);
        // With animate, h starts at offset 0.33333334. Without it, h starts at 0.
        this.h.b(animate ? 0.33333334f : 0.0f);
    }

    private static boolean a(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= 21 && Build.VERSION.SDK_INT >= 21;
    }

    Drawable a() {
        return this.c != null ? this.c.a() : a.a(this.b);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        this.h.a(1.0f);
        if (this.e) {
            b(this.k);
        }
    }

    /**
     * The glyph offset only moves forward past the halfway point and only moves back before it.
     * For example, slideOffset 0.75 gives at least 0.5, and slideOffset 0.3 caps it at 0.6.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        float glyphOffset = this.h.a();
        if (slideOffset > 0.5f) {
            glyphOffset = Math.max(glyphOffset, Math.max(0.0f, slideOffset - 0.5f) * 2.0f);
        } else {
            glyphOffset = Math.min(glyphOffset, slideOffset * 2.0f);
        }
        this.h.a(glyphOffset);
    }

    /**
     * Returns false, leaving the item to the caller, when it is null, is not the home item, or e
     * is false. Otherwise it toggles the drawer using the same gravity value for the check and the
     * action.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home || !this.e) {
            return false;
        }
        if (this.d.isDrawerVisible(8388611)) {
            this.d.closeDrawer(8388611);
        } else {
            this.d.openDrawer(8388611);
        }
        return true;
    }

    /**
     * Without c, the object returned by a is kept in l and passed back in on the next call.
     */
    void b(int contentDescRes) {
        if (this.c != null) {
            this.c.a(contentDescRes);
        } else {
            this.l = a.a(this.l, this.b, contentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.h.a(0.0f);
        if (this.e) {
            b(this.j);
        }
    }
}
