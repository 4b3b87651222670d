// Stand-in for the drawer toggle's DelegateProvider (obfuscated name android.support.v4.a.h), implemented by activities.
package android.support.v4.a;

public interface DrawerToggleDelegateProvider {
    DrawerToggleDelegate getDrawerToggleDelegate();
}
