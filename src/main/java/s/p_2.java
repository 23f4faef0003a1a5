package s;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Looks up drawables by resource id.
 */
public final class p_2 {
    private p_2() {
    }

    public static Drawable b(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
