/*
 * Handles two buttons, picked by a mode number fixed when the listener is built. Mode 0 adds 100
 * to the cash, plays the rebuy sound, animates the button and refreshes the HUD. Any other mode
 * sets the bets per hand from the cash and then clicks the deal button, so the deal itself runs
 * through that button's own listener. Both paths write Main's shared fields directly and call
 * updateHud so the screen matches.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.weldazo.ten_play_poker.CustomButtonThree;
import com.weldazo.ten_play_poker.Main;

/**
 * Mode 0 is the rebuy dialog's $100 button; mode 1 is BET MAX, which bets 5 a hand, or the most
 * the cash covers, and deals.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Main game;
    public final Button button;
    public final Animation animation;

    public ActionClickListener(Main game, Button rebuy1K, Button rebuy100, Button cancel, Button cashout, Animation animation, Dialog dialog, int mode) {
        this.mode = mode;
        this.game = game;
        this.button = rebuy100;
        this.animation = animation;
    }

    /**
     * The animation stays null here; only mode 0 starts it, and the BET MAX path never reads it.
     */
    public ActionClickListener(Main game, Button deal, Button games, Button select, Button betsPer, Button betMax, CustomButtonThree units, int mode) {
        this.mode = mode;
        this.game = game;
        this.button = deal;
        this.animation = null;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                game.cash += 100;
                if (game.soundOn) Main.soundPool.play(game.soundIds[5], 1, 1, 0, 0, 1);
                button.startAnimation(animation);
                game.updateHud();
                break;
            default:
                // Phases above 1 ignore the press; phase 2 is the one DealFinishRunnable sets when
                // the hold and draw step opens.
                if (game.dealPhase > 1) break;
                // Example: 10 hands at a unit of 0.25 cost 2.50 per bet level. Cash of 9 then
                // gives 3 bets a hand, and cash of 2 gives 0.
                float handCost = game.selectHands * Main.unitValues[game.unitsIndex];
                // The most bets a hand, from 5 down to 1, that the cash covers.
                game.betsPerHand = Math.min(5, (int) (game.cash / handCost));
                if (game.betsPerHand == 0) {
                    // Not even one bet a hand: show the cash instead, as the long press on SELECT
                    // does.
                    game.betsPerHand = 1;
                    game.showCash = true;
                    game.updateHud();
                    break;
                }
                game.updateHud();
                game.updatePayoutLabels();
                // The deal button's own click starts the deal with the bets just set.
                button.performClick();
                break;
        }
    }
}
