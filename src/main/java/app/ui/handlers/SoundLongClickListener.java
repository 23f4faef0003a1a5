/*
 * Handles a long press on the sound button by setting the volume one step before the wanted level.
 * It then runs the button's normal click, so the cycle's own code applies the level and the sound
 * flag.
 */
package app.ui.handlers;

import android.view.View;

import com.weldazo.ten_play_poker.CustomButtonThree;
import com.weldazo.ten_play_poker.Main;

/**
 * A long press on the sound button mutes, or goes to full volume when already muted.
 */
public final class SoundLongClickListener implements View.OnLongClickListener {
    public final Main game;
    public final CustomButtonThree button;

    public SoundLongClickListener(Main game, CustomButtonThree button) {
        this.game = game;
        this.button = button;
    }

    @Override
    public boolean onLongClick(View v) {
        // One step short of the target, so the click's cycle sets the level and all that follows
        // it: 5 wraps to 0, and 4 steps to 5.
        game.volume = (game.volume > 0) ? 5 : 4;
        new SettingsCycleListener(game, button, 1).onClick(v);
        // True keeps the short click from cycling the level once more.
        return true;
    }
}
