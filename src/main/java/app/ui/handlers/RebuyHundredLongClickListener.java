/*
 * On a long press of the rebuy dialog's $100 button, adds 1000 to the cash, plays the rebuy sound,
 * runs the same animation the short press starts on that button and refreshes the HUD.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.weldazo.ten_play_poker.Main;

/**
 * A long press on the rebuy dialog's $100 button buys ten times as much.
 */
public final class RebuyHundredLongClickListener implements View.OnLongClickListener {
    public final Main game;
    public final Button rebuy100;
    public final Animation animation;

    public RebuyHundredLongClickListener(Main game, Button rebuy1K, Button rebuy100, Button cancel, Button cashout, Animation animation, Dialog dialog) {
        this.game = game;
        this.rebuy100 = rebuy100;
        this.animation = animation;
    }

    @Override
    public boolean onLongClick(View v) {
        game.cash += 1000;
        if (game.soundOn) Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
        rebuy100.startAnimation(animation);
        game.updateHud();
        // Returning true consumes the press, so the button's short click does not also add 100.
        return true;
    }
}
