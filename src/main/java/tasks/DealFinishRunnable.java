/*
 * Evaluates one hand once its cards are shown, using the wild-deuce evaluator for those games.
 * After the initial deal, it moves Main from phase 1 to phase 2 and re-enables the deal button so
 * the player can hold and draw.
 */
package tasks;

import android.widget.TextView;

import com.weldazo.ten_play_poker.Main;

/**
 * Runs after the last card of a hand is shown and evaluates that hand. After the first five are
 * dealt it opens the hold and draw step.
 */
public final class DealFinishRunnable implements Runnable {
    private final Main game;
    private final int hand;
    private final TextView dealButton;

    public DealFinishRunnable(Main game, int callSequence, int hand, TextView dealButton) {
        this.game = game;
        this.hand = hand;
        this.dealButton = dealButton;
    }

    @Override
    public void run() {
        // Games 2 and 6 are deuces wild. In the draw the evaluators go on to the next hand and
        // close the round themselves.
        if((game.gameType == 2) || (game.gameType == 6)) game.evaluateDrawHand(hand); else game.evaluateHand(hand);

        if(game.dealPhase == 1) {
            game.dealPhase = 2;
            dealButton.setEnabled(true);
        }
    }
}
