// Stand-in for the support FragmentManager (obfuscated name android.support.v4.a.ai): holds support-v4's FragmentManager.
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class ai {
    final FragmentManager a;

    public ai(FragmentManager manager) {
        this.a = manager;
    }
}
