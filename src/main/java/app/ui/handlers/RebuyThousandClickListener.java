/*
 * Adds 1000 to the cash for each press of the rebuy dialog's $1000 button, with the rebuy sound
 * and a HUD refresh; unlike the $100 button, it starts no animation.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.weldazo.ten_play_poker.Main;

/**
 * The rebuy dialog's $1000 button.
 */
public final class RebuyThousandClickListener implements View.OnClickListener {
    public final Main game;

    public RebuyThousandClickListener(Main game, Button rebuy100, Button rebuy1K, Button cancel, Button cashout, Dialog dialog) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.cash += 1000;
        if (game.soundOn) Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
        game.updateHud();
    }
}
