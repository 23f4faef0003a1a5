/*
 * Sets a button's three lamps in order; each setter invalidates the button, so the next draw shows
 * all three.
 */
package widgets;

import com.weldazo.ten_play_poker.CustomButtonThree;

/**
 * Sets the three lamps of a button face at once.
 */
public final class ButtonFaceUtil {
    private ButtonFaceUtil() {
    }

    public static void setStates(CustomButtonThree button, boolean one, boolean two, boolean three) {
        button.setOne(one);
        button.setTwo(two);
        button.setThree(three);
    }
}
