// Stand-in for SearchView.OnQueryTextListener (obfuscated name android.support.v7.widget.bm): bridges to the framework's.
package android.support.v7.widget;

public interface bm extends android.widget.SearchView.OnQueryTextListener {
    /** onQueryTextSubmit. */
    boolean a(String query);

    /** onQueryTextChange. */
    boolean b(String newText);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return a(query);
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        return b(newText);
    }
}
