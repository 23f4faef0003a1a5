/*
 * Switches Main to the chosen game when it differs from the game that was current when the dialog
 * was built, and always closes the dialog. A switch hides every hand's win box, loads the new
 * game's payout labels and values, and redraws the hand faces. gameType is set first so that the
 * label setup loads the new game's table.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldazo.ten_play_poker.Main;

/**
 * A game button of the games dialog: switches to that game and closes the dialog.
 */
public final class GameSelectListener implements View.OnClickListener {
    public final Main game;
    public final int current;
    public final RelativeLayout[] handFilters;
    public final Dialog games;
    public final int index;

    public GameSelectListener(Main game, int current, RelativeLayout[] handFilters, Dialog games, int index) {
        this.game = game;
        this.current = current;
        this.handFilters = handFilters;
        this.games = games;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (game.soundOn) Main.soundPool.play(game.soundIds[0], 1, 1, 0, 0, 1);
        if (index != current) {
            game.gameType = index;
            // The old game's win boxes and jackpot banner are hidden.
            for (RelativeLayout filter : handFilters) filter.setVisibility(View.GONE);
            game.setupPayoutLabels();
            game.updatePayoutLabels();
            game.showAllHandFaces();
        }
        games.dismiss();
    }
}
