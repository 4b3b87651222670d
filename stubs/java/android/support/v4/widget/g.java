// Stand-in for DrawerLayout.DrawerListener under its obfuscated name (android.support.v4.widget.g): bridges to support-v4's.
package android.support.v4.widget;

import android.view.View;

public interface g extends DrawerLayout.DrawerListener {
    /** State changed. */
    void a(int newState);

    /** Opened. */
    void a(View drawerView);

    /** Slide. */
    void a(View drawerView, float slideOffset);

    /** Closed. */
    void b(View drawerView);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        a(drawerView, slideOffset);
    }

    @Override
    default void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        b(drawerView);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
        a(newState);
    }
}
