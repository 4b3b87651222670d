// Stand-in for the support SearchView: the framework SearchView, its search button given the app's id R.id.search_button.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.sytano.unagurukul.R;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        a();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    private void a() {
        // Gives the platform's search button the app's id, which appcompat's own search layout
        // already carries.
        View button = findViewById(Resources.getSystem().getIdentifier("search_button", "id", "android"));
        if (button != null) {
            button.setId(R.id.search_button);
        }
    }

    /** The query listener, over the framework's. */
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }
}
