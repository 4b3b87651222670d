// Stand-in for ContextCompat.getDrawable (obfuscated name android.support.v4.b.a_2), which support-v4 19.1.0 lacks.
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class a_2 {
    public static Drawable a(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 21) {
            return context.getDrawable(id);
        }
        return context.getResources().getDrawable(id);
    }
}
