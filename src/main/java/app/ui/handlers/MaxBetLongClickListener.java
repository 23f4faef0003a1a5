/*
 * Sets the number of hands to the largest count from 1 to 10 that the credits cover at the current
 * betsPerHand and unit, then clears the holds, refreshes the views, sets dealPhase to 1 and
 * disables the games and units buttons. Zero credits instead count toward the rebuy dialog, and a
 * count of 0 leaves one hand and switches the display to cash.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.ten_play_poker.CustomButtonThree;
import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Long-click listener that sets the bet level to the highest level (up to 10) the credits allow.
 * If no bet is possible, switches to the cash display instead and refreshes it.
 */
public final class MaxBetLongClickListener implements View.OnLongClickListener {
    public final Main game;
    public final Button gamesButton;
    public final CustomButtonThree unitsButton;
    public MaxBetLongClickListener(Main game, Button gamesButton, CustomButtonThree unitsButton) {
        this.game = game;
        this.gamesButton = gamesButton;
        this.unitsButton = unitsButton;
    }
    @Override
    public boolean onLongClick(View v) {
        // Checked before the phase, so a long press with zero credits counts toward the rebuy even
        // when dealPhase is above 1.
        if (game.cash == 0) {
            game.rebuyCount++;
            if (game.rebuyCount > 2) {
                game.showRebuyDialog();
            } else {
                Toast.makeText(game, R.string.msg_broke, Toast.LENGTH_SHORT).show();
            }
            // Returning false leaves the long press unconsumed, so the view's ordinary click can
            // still follow on release.
            return false;
        }
        if (game.dealPhase > 1) return false;
        // Fast path. Example: betsPerHand 5 and unit 0.25 need 12.5 for ten hands.
        if ((game.betsPerHand * 10 * Main.unitValues[game.unitsIndex]) <= game.cash)  {
            game.selectHands = 10;
        } else  {
            // Level search in credit units. Example: 17 credits and betsPerHand 5 gives levels 1, 2
            // and 3 (15); 4 would cost 20, so j is 3.
            int maxLevel = (int) (game.cash * Main.creditMultipliers[game.unitsIndex]);
            int i = 1;
            int j = 0;
            for ( ; i <= 10 && (i * game.betsPerHand) <= maxLevel; i++ ) { j = i; }
            game.selectHands = j;
        }
        // Example: 4 credits with betsPerHand 5 leave j at 0, so one hand is set, the cash view is
        // shown and nothing else changes.
        if (game.betsPerHand == 0 || game.selectHands == 0) {
            if (game.selectHands == 0)  game.selectHands = 1;
            game.showCash = true;
            game.updateHud();
            return false;
        }
        game.held1 = false;
        game.held2 = false;
        game.held3 = false;
        game.held4 = false;
        game.held5 = false;
        if (game.soundOn)  {
                Main.soundPool.play(game.soundIds[13], 1, 1, 0, 0, 1);
                if (game.betsPerHand == 5 && game.selectHands == 10) Main.soundPool.play(game.soundIds[3], 1, 1, 1, 0, 1);
        }
        game.setupCardViews();
        game.updateGameOver(0);
        game.updateHud();
        // Set after the refresh calls, so they still see the phase the press found, 0 or 1.
        game.dealPhase = 1;
        gamesButton.setEnabled(false);
        unitsButton.setEnabled(false);
        // True consumes the long press.
        return true;
    }
}
