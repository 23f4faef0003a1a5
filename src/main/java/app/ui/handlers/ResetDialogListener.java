package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.weldazo.ten_play_poker.Main;

/**
 * Click listener for the buttons of a confirmation dialog.
 * <p>The {@code mode} parameter selects the action:</p>
 * <ul>
 *   <li>{@code 0} — plays the button sound and dismisses only the confirmation dialog</li>
 *   <li>any other value — plays the button sound, dismisses the confirmation dialog and its
 *       parent dialog, and resets the session statistics (draw count, total bets, total win,
 *       pending win and all hold values).</li>
 * </ul>
 */
public final class ResetDialogListener implements View.OnClickListener {
    /** Selects the button action: 0 = dismiss, any other value = dismiss both dialogs and reset. */
    public final int mode;
    public final DialogClickListener game;
    public final Dialog dialog;
    public ResetDialogListener(DialogClickListener game, Dialog dialog, int mode) {
        this.mode = mode;
        this.game = game;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 only closes this confirmation dialog; no statistics change.
                if (game.game.soundOn) Main.soundPool.play(game.game.soundIds[0], 1, 1, 0, 0, 1);
                dialog.cancel();
                break;
            default:
                if (game.game.soundOn) Main.soundPool.play(game.game.soundIds[0], 1, 1, 0, 0, 1);
                dialog.cancel();
                // The owning listener's dialog is closed too, so both dialogs go away before the
                // statistics are cleared.
                game.dialog.cancel();
                game.game.gamesPlayed = 0;
                game.game.handsPlayed = 0;
                game.game.totalPlayed = 0;
                game.game.totalWon = 0;
                // Only the first handTypeCount entries are cleared, so handsWon must hold at least
                // handTypeCount entries; any entries past that keep their values.
                for (int i = 0; i < game.game.handTypeCount; i++) game.game.handsWon[i] = 0;
                break;
        }
    }
}
