package app.ui.handlers;

import android.widget.RelativeLayout;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Runnable for scheduled jackpot-related actions. In two modes:
 * <ul>
 *   <li>{@code mode=0}: clears {@code jackpotWon}, sets the deal state to 1, stops the
 *       jackpot sound and plays {@code soundIds[16]}, and clears the animation of the
 *       {@code JP_hand} layout.</li>
 *   <li>any other mode: calls {@code updateAdVisibility()}.</li>
 * </ul>
 */
public final class JackpotStopRunnable implements Runnable {
    /** Selects the action: 0 = stop the jackpot display, any other value = finish the jackpot. */
    public final int mode;
    public final Main game;
    public JackpotStopRunnable(Main game, int mode) {
        this.mode = mode;
        this.game = game;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Cleared first so that a later bet in DrawButtonListener does not run its
                // jackpot-interrupt path again.
                game.jackpotWon = false;
                game.updateGameOver(1);
                if (game.soundOn) {
                    // The jackpot stream is stopped before soundIds[16] is played (priority 1), so
                    // the two do not overlap.
                    Main.soundPool.stop(game.rollStreamId);
                    Main.soundPool.play(game.soundIds[16], 1, 1, 1, 0, 1);
                }
                ((RelativeLayout) game.findViewById(R.id.JP_hand)).clearAnimation();
                break;
            default:
                // Any mode other than 0 ends here.
                game.updateAdVisibility();
                break;
        }
    }
}
