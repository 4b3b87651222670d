// Stand-in for appcompat-v7's ActionBar (served only as an AAR): wraps android.app.ActionBar; does nothing without one.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void setTitle(CharSequence title) {
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    public void show() {
        if (bar != null) {
            bar.show();
        }
    }

    public void hide() {
        if (bar != null) {
            bar.hide();
        }
    }
}
