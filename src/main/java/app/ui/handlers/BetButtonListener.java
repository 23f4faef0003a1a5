package app.ui.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.ten_play_poker.CustomButtonThree;
import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Shared click listener for BET increment buttons.
 * <p>The {@code mode} parameter selects which button action to perform:</p>
 * <ul>
 *   <li>{@code 0} — BET LEVEL: cycles {@code selectHands} (1–10)</li>
 *   <li>any other value — BET UNIT: cycles {@code betsPerHand} (1–5)</li>
 * </ul>
 * A value that the credits cannot cover falls back to 1.
 */
public final class BetButtonListener implements View.OnClickListener {
    /** Selects the action: 0 = selectHands, any other value = betsPerHand. */
    public final int mode;
    public final Main game;
    public final Button gamesButton;
    public final CustomButtonThree unitsButton;
    public BetButtonListener(Main game, Button gamesButton, CustomButtonThree unitsButton, int mode) {
        this.mode = mode;
        this.game = game;
        this.gamesButton = gamesButton;
        this.unitsButton = unitsButton;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Changes are ignored after the deal, once phase is above 1.
                if (game.dealPhase > 1)  break;
                if (game.cash == 0) {
                    // rebuyCount grows on every press with zero credits; the third such press
                    // calls showRebuyDialog, and earlier ones only show a toast.
                    game.rebuyCount++;
                    if (game.rebuyCount > 2) { game.showRebuyDialog(); }else { Toast.makeText(game, R.string.msg_broke, Toast.LENGTH_SHORT).show(); }
                }else  {
                    float betForOneUnit = Main.unitValues[game.unitsIndex];
                    // If even one unit cannot be covered, nothing changes.
                    if (betForOneUnit > game.cash) {
                        break;
                    }
                    game.selectHands++;
                    // Cycles 1 to 10. A level the credits cannot cover falls back to 1. Example:
                    // unit 0.25, betsPerHand 5, cash 10: level 8 costs 10 and is kept, level 9
                    // costs 11.25 and becomes 1.
                    if (game.selectHands > 10) { game.selectHands = 1; }
                    if ((game.selectHands * game.betsPerHand * betForOneUnit) > game.cash) { game.selectHands = 1; }
                    // Playback rate rises with the level, from 1.0 at level 1 to 1.9 at level 10.
                    if (game.soundOn) Main.soundPool.play(game.soundIds[7], 1, 1, 0, 0, 1 + ((game.selectHands - 1) / 10f));
                game.held1 = false;
                game.held2 = false;
                game.held3 = false;
                game.held4 = false;
                game.held5 = false;
                game.setupCardViews();
                game.updateGameOver(0);
                game.updateHud();
                // Any change of bet clears all holds and returns to phase 1.
                game.dealPhase = 1;
                gamesButton.setEnabled(false);
                unitsButton.setEnabled(false);
                }
                break;
            default:
                if (game.dealPhase > 1)  break;
                if (game.cash == 0) {
                    game.rebuyCount++;
                    if (game.rebuyCount > 2) { game.showRebuyDialog(); }else { Toast.makeText(game, R.string.msg_broke, Toast.LENGTH_SHORT).show(); }
                }
                else  {
                    float betForOneUnit = Main.unitValues[game.unitsIndex];
                    if (betForOneUnit > game.cash) {
                        break;
                    }
                    game.betsPerHand++;
                    // Cycles 1 to 5, falling back to 1 when the total bet exceeds the credits.
                    if (game.betsPerHand > 5) { game.betsPerHand = 1; }
                    if ((game.selectHands * game.betsPerHand * betForOneUnit) > game.cash)  { game.betsPerHand = 1; }
                    // Each unit has its own sound, at soundIds[8] to soundIds[12], so soundIds
                    // needs at least 13 entries.
                    if (game.soundOn) Main.soundPool.play(game.soundIds[game.betsPerHand + 7], 1, 1, 0, 0, 1);
                game.held1 = false;
                game.held2 = false;
                game.held3 = false;
                game.held4 = false;
                game.held5 = false;
                game.setupCardViews();
                game.updateGameOver(0);
                game.updateHud();
                game.dealPhase = 1;
                // Only a unit change starts the bet animation.
                game.updatePayoutLabels();
                gamesButton.setEnabled(false);
                unitsButton.setEnabled(false);
                }
                break;
        }
    }
}
