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
 *   <li>{@code 0} — BET LEVEL: cycles the {@code betLevel} multiplier (1–10)</li>
 *   <li>any other value — BET UNIT: cycles {@code betUnit} (1–5)</li>
 * </ul>
 * A value that the credits cannot cover falls back to 1.
 */
public final class BetButtonListener implements View.OnClickListener {
    /** Selects the action: 0 = betLevel, any other value = betUnit. */
    public final int mode;
    public final Main game;
    public final Button actionButton;
    public final CustomButtonThree betButton;
    public BetButtonListener(Main game, Button actionButton, CustomButtonThree betButton, int mode) {
        this.mode = mode;
        this.game = game;
        this.actionButton = actionButton;
        this.betButton = betButton;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Changes are ignored after the deal, once phase is above 1.
                if (game.phase > 1)  break;
                if (game.credits == 0) {
                    // brokeCount grows on every press with zero credits; the third such press
                    // calls onBroke, and earlier ones only show a toast.
                    game.brokeCount++;
                    if (game.brokeCount > 2) { game.onBroke(); }else { Toast.makeText(game, R.string.msg_broke, Toast.LENGTH_SHORT).show(); }
                }else  {
                    float betForOneUnit = Main.unitCashValues[game.currencyIndex];
                    // If even one unit cannot be covered, nothing changes.
                    if (betForOneUnit > game.credits) {
                        break;
                    }
                    game.betLevel++;
                    // Cycles 1 to 10. A level the credits cannot cover falls back to 1. Example:
                    // unit 0.25, betUnit 5, credits 10: level 8 costs 10 and is kept, level 9
                    // costs 11.25 and becomes 1.
                    if (game.betLevel > 10) { game.betLevel = 1; }
                    if ((game.betLevel * game.betUnit * betForOneUnit) > game.credits) { game.betLevel = 1; }
                    // Playback rate rises with the level, from 1.0 at level 1 to 1.9 at level 10.
                    if (game.soundOn) Main.soundPool.play(game.soundIds[7], 1, 1, 0, 0, 1 + ((game.betLevel - 1) / 10f));
                game.hold1 = false;
                game.hold2 = false;
                game.hold3 = false;
                game.hold4 = false;
                game.hold5 = false;
                game.resetHold();
                game.setDealState(0);
                game.refreshDisplay();
                // Any change of bet clears all holds and returns to phase 1.
                game.phase = 1;
                actionButton.setEnabled(false);
                betButton.setEnabled(false);
                }
                break;
            default:
                if (game.phase > 1)  break;
                if (game.credits == 0) {
                    game.brokeCount++;
                    if (game.brokeCount > 2) { game.onBroke(); }else { Toast.makeText(game, R.string.msg_broke, Toast.LENGTH_SHORT).show(); }
                }
                else  {
                    float betForOneUnit = Main.unitCashValues[game.currencyIndex];
                    if (betForOneUnit > game.credits) {
                        break;
                    }
                    game.betUnit++;
                    // Cycles 1 to 5, falling back to 1 when the total bet exceeds the credits.
                    if (game.betUnit > 5) { game.betUnit = 1; }
                    if ((game.betLevel * game.betUnit * betForOneUnit) > game.credits)  { game.betUnit = 1; }
                    // Each unit has its own sound, at soundIds[8] to soundIds[12], so soundIds
                    // needs at least 13 entries.
                    if (game.soundOn) Main.soundPool.play(game.soundIds[game.betUnit + 7], 1, 1, 0, 0, 1);
                game.hold1 = false;
                game.hold2 = false;
                game.hold3 = false;
                game.hold4 = false;
                game.hold5 = false;
                game.resetHold();
                game.setDealState(0);
                game.refreshDisplay();
                game.phase = 1;
                // Only a unit change starts the bet animation.
                game.startBetAnimation();
                actionButton.setEnabled(false);
                betButton.setEnabled(false);
                }
                break;
        }
    }
}
