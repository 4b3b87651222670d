// Stand-in for the drawer toggle's sliding drawer glyph (obfuscated name android.support.v4.a.i).
package android.support.v4.a;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

class i extends InsetDrawable {
    private final a_2 a;
    private final Rect b = new Rect();
    private float c;
    private float d;

    i(a_2 toggle, Drawable glyph) {
        super(glyph, 0);
        this.a = toggle;
    }

    /** Position: 0 closed, 1 open. */
    float a() {
        return c;
    }

    void a(float position) {
        c = position;
        invalidateSelf();
    }

    /** Share of the width the glyph moves at position 1. */
    void b(float offset) {
        d = offset;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        copyBounds(b);
        boolean rtl = a.b.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        canvas.save();
        canvas.translate(-d * b.width() * c * (rtl ? -1 : 1), 0);
        super.draw(canvas);
        canvas.restore();
    }
}
