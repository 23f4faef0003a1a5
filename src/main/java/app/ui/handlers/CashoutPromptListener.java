/*
 * Answers the cash out prompt. Both buttons play a sound and close the prompt. Only the confirming
 * one then sets Main's cash to 0 and refreshes the HUD, so the credits read 0. The game is reached
 * through the menu listener that opened the prompt.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.weldazo.ten_play_poker.Main;

/**
 * The buttons of the cash out prompt: 0 cancels, any other value empties the cash.
 */
public final class CashoutPromptListener implements View.OnClickListener {
    public final int mode;
    public final MenuClickListener menu;
    public final Dialog dialog;

    public CashoutPromptListener(MenuClickListener menu, Dialog dialog, int mode) {
        this.mode = mode;
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Main game = menu.game;
        switch (mode) {
            case 0:
                if (game.soundOn) Main.soundPool.play(game.soundIds[0], 1, 1, 0, 0, 1);
                dialog.cancel();
                break;
            default:
                if (game.soundOn) Main.soundPool.play(game.soundIds[4], 1, 1, 0, 0, 1);
                dialog.cancel();
                game.cash = 0;
                game.updateHud();
                break;
        }
    }
}
