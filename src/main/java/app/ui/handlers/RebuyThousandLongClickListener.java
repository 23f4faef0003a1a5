/*
 * Adds 10000 to the cash on a long press of the $1000 rebuy button, plays the rebuy sound and
 * refreshes the HUD.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.weldazo.ten_play_poker.Main;

/**
 * A long press on the rebuy dialog's $1000 button buys ten times as much.
 */
public final class RebuyThousandLongClickListener implements View.OnLongClickListener {
    public final Main game;

    public RebuyThousandLongClickListener(Main game, Button rebuy1K, Button rebuy100, Button cancel, Button cashout, Dialog dialog) {
        this.game = game;
    }

    @Override
    public boolean onLongClick(View v) {
        game.cash += 10000;
        if (game.soundOn) Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
        game.updateHud();
        // True consumes the long press, so the short click's 1000 is not added as well.
        return true;
    }
}
