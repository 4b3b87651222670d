// Stand-in for FragmentStatePagerAdapter (obfuscated name android.support.v4.a.as): hands on to support-v4's; a new adapter makes new pages.
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class as extends FragmentStatePagerAdapter {
    public as(ai fm) {
        super(fm.a);
    }

    /** getItem under its obfuscated name. */
    public abstract y a(int position);

    /** getCount under its obfuscated name. */
    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
