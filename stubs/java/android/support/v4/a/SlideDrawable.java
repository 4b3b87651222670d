// Stand-in for the drawer toggle's sliding drawer glyph (obfuscated name android.support.v4.a.i).
package android.support.v4.a;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

class SlideDrawable extends InsetDrawable {
    private final a_2 toggle;
    private final Rect tmpRect = new Rect();
    private float position;
    private float offset;

    SlideDrawable(a_2 toggle, Drawable glyph) {
        super(glyph, 0);
        this.toggle = toggle;
    }

    /** Position: 0 closed, 1 open. */
    float getPosition() {
        return position;
    }

    void setPosition(float position) {
        this.position = position;
        invalidateSelf();
    }

    /** Share of the width the glyph moves at position 1. */
    void setOffset(float offset) {
        this.offset = offset;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        copyBounds(tmpRect);
        boolean rtl = toggle.activity.getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        canvas.save();
        canvas.translate(-offset * tmpRect.width() * position * (rtl ? -1 : 1), 0);
        super.draw(canvas);
        canvas.restore();
    }
}
