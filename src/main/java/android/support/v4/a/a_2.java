/*
 * Keeps the action bar's home button in step with a DrawerLayout. It listens for drawer events,
 * moves a SlideDrawable glyph to follow how far the drawer is open, and switches the button's
 * content description between the opened and closed resources. A tap on the home item opens or
 * closes the start drawer. Theme and description calls go to the activity's DrawerToggleDelegate
 * when the activity provides one, and otherwise to the IMPL picked once by API level.
 */
package android.support.v4.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

@Deprecated
public class a_2 implements DrawerLayout.DrawerListener {
    /**
     * Shared by all instances and assigned only in the static block below.
     */
    private static DrawerToggleImpl IMPL;
    private final int closedDescRes;
    final Activity activity;
    private final DrawerToggleDelegate delegate;
    private final DrawerLayout drawerLayout;
    /**
     * When false, drawer open and close events leave the description alone and home taps are not
     * handled.
     */
    private boolean drawerIndicatorEnabled = true;
    private final int drawerImageRes;
    private Drawable drawerImage;
    private final int openedDescRes;
    private Object setIndicatorInfo;
    private SlideDrawable slider;
    private Drawable homeAsUpIndicator;

    // platform-specific implementation chosen by API level
    static {
        if (Build.VERSION.SDK_INT >= 18) {
            IMPL = new DrawerToggleImplJellybeanMR2();
        } else if (Build.VERSION.SDK_INT >= 11) {
            IMPL = new DrawerToggleImplHC();
        } else {
            IMPL = new DrawerToggleImplBase();
        }
    }

    public a_2(Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int closedDescRes, int openedDescRes) {
        // animate is the inverse of assumeMaterial, so when both the app's target and the device
        // are at API 21 or higher the slider starts at 0.
        this(activity, drawerLayout, !assumeMaterial(activity), drawerImageRes, closedDescRes, openedDescRes);
    }

    public a_2(Activity activity, DrawerLayout drawerLayout, boolean animate, int drawerImageRes, int closedDescRes, int openedDescRes) {
        this.activity = activity;
        // The delegate is fixed here; an activity that does not implement
        // DrawerToggleDelegateProvider falls back to IMPL for every theme and description call.
        if (activity instanceof DrawerToggleDelegateProvider) {
            this.delegate = ((DrawerToggleDelegateProvider) activity).getDrawerToggleDelegate();
        } else {
            this.delegate = null;
        }
        this.drawerLayout = drawerLayout;
        this.drawerImageRes = drawerImageRes;
        this.closedDescRes = closedDescRes;
        this.openedDescRes = openedDescRes;
        // getThemeUpIndicator reads delegate, so delegate has to be assigned before this line.
        this.homeAsUpIndicator = getThemeUpIndicator();
        this.drawerImage = android.support.v4.b.a_2.a(activity, drawerImageRes);
        this.slider = new SlideDrawable(this, this.drawerImage);
        // With animate, slider starts at offset 0.33333334. Without it, slider starts at 0.
        this.slider.setOffset(animate ? 0.33333334f : 0.0f);
    }

    private static boolean assumeMaterial(Context context) {
        // Both checks must hold: a target of 21 on an older device, or an older target on a newer
        // device, returns false.
        return context.getApplicationInfo().targetSdkVersion >= 21 && Build.VERSION.SDK_INT >= 21;
    }

    Drawable getThemeUpIndicator() {
        return this.delegate != null ? this.delegate.getThemeUpIndicator() : IMPL.getThemeUpIndicator(this.activity);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Sets the glyph fully open, whatever position the last slide left it at.
        this.slider.setPosition(1.0f);
        if (this.drawerIndicatorEnabled) {
            setActionBarDescription(this.openedDescRes);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Above half open the position can only grow, and at or below half it can only shrink, so
        // reversing a drag does not snap the glyph back. Example: slideOffset 0.75 with position
        // 0.2 gives max(0.2, 0.5) = 0.5; slideOffset 0.3 with position 0.8 gives min(0.8, 0.6) =
        // 0.6.
        float glyphOffset = this.slider.getPosition();
        if (slideOffset > 0.5f) {
            glyphOffset = Math.max(glyphOffset, Math.max(0.0f, slideOffset - 0.5f) * 2.0f);
        } else {
            glyphOffset = Math.min(glyphOffset, slideOffset * 2.0f);
        }
        this.slider.setPosition(glyphOffset);
    }

    /**
     * Returns false, leaving the item to the caller, when it is null, is not the home item, or
     * drawerIndicatorEnabled is false. Otherwise it toggles the drawer using the same gravity
     * value for the check and the action.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home || !this.drawerIndicatorEnabled) {
            return false;
        }
        // isDrawerVisible is true while the drawer is even partly on screen, so a tap during a
        // slide closes it.
        if (this.drawerLayout.isDrawerVisible(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            this.drawerLayout.openDrawer(GravityCompat.START);
        }
        return true;
    }

    /**
     * Without a delegate, the object returned by IMPL is kept in setIndicatorInfo and passed back in
     * on the next call.
     */
    void setActionBarDescription(int contentDescRes) {
        if (this.delegate != null) {
            this.delegate.setActionBarDescription(contentDescRes);
        } else {
            this.setIndicatorInfo = IMPL.setActionBarDescription(this.setIndicatorInfo, this.activity, contentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Sets the glyph back to 0 and, if the indicator is enabled, shows the closed description.
        this.slider.setPosition(0.0f);
        if (this.drawerIndicatorEnabled) {
            setActionBarDescription(this.closedDescRes);
        }
    }
}
