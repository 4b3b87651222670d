// Stand-in for the support Fragment (obfuscated name android.support.v4.a.y): hands on to support-v4 19.1.0's Fragment.
package android.support.v4.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class y extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView under its obfuscated name. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** getActivity. */
    public FragmentActivity c() {
        return getActivity();
    }

    /** getArguments. */
    public Bundle b() {
        return getArguments();
    }

    /** setArguments. */
    public void b(Bundle args) {
        setArguments(args);
    }
}
