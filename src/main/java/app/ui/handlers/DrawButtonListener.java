package app.ui.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldazo.ten_play_poker.CustomButtonThree;
import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Main action button listener — behaviour changes by {@code dealPhase}:
 * <ul>
 *   <li><b>Phase &lt; 2</b>: Places a bet. If credits are insufficient, delegates to
 *       {@code betMaxButton.performClick()}. Otherwise stops a pending jackpot display,
 *       deducts the bet from credits, updates the session statistics, resets all hold flags,
 *       sets phase 1 and switches the action button to DRAW.</li>
 *   <li><b>Phase 2</b>: Draws replacement cards from the dealt decks for every unheld
 *       position of each played hand, disables the five HOLD views and the action button,
 *       and starts the round with mode 0.</li>
 * </ul>
 */
public final class DrawButtonListener implements View.OnClickListener {
    public final Main game;
    public final Button betMaxButton;
    public final Button actionButton;
    public final Button gamesButton;
    public final Button selectButton;
    public final Button betsPerButton;
    public final CustomButtonThree unitsButton;
    public final View holdView1;
    public final View holdView2;
    public final View holdView3;
    public final View holdView4;
    public final View holdView5;
    public DrawButtonListener(Main game, Button betMaxButton, Button actionButton, Button gamesButton, Button selectButton, Button betsPerButton, CustomButtonThree unitsButton, View holdView1, View holdView2, View holdView3, View holdView4, View holdView5) {
        this.game = game;
        this.betMaxButton = betMaxButton;
        this.actionButton = actionButton;
        this.gamesButton = gamesButton;
        this.selectButton = selectButton;
        this.betsPerButton = betsPerButton;
        this.unitsButton = unitsButton;
        this.holdView1 = holdView1;
        this.holdView2 = holdView2;
        this.holdView3 = holdView3;
        this.holdView4 = holdView4;
        this.holdView5 = holdView5;
    }
    @Override
    public void onClick(View v) {
        float fbetLevelSum;
        // The broke path applies only before the draw; in phase 2 a draw goes ahead even with zero
        // credits.
        if (game.cash == 0 && game.dealPhase < 2) {
            game.rebuyCount++;
            if (game.rebuyCount > 2) {
                game.showRebuyDialog();
            } else {
                Toast.makeText(game, R.string.msg_broke,  Toast.LENGTH_SHORT).show();
            }
        }else  {
            if (game.dealPhase < 2) {
                float fbet = game.betsPerHand * Main.unitValues[game.unitsIndex];
                fbetLevelSum = game.selectHands * fbet;
                // A bet the credits cannot cover is handed to betMaxButton instead of being placed.
                if (fbetLevelSum > game.cash)  { betMaxButton.performClick(); }else  {
                    if (game.jackpotWon) {
                        game.updateGameOver(1);
                        // Pending callbacks on both handlers are removed so nothing scheduled for
                        // the jackpot runs after this new bet.
                        game.stopHandler.removeCallbacksAndMessages(null);
                        game.winHandler.removeCallbacksAndMessages(null);
                        ((RelativeLayout) game.findViewById(R.id.JP_hand)).clearAnimation();
                        if (game.soundOn) {
                            Main.soundPool.stop(game.rollStreamId);
                            Main.soundPool.play(game.soundIds[16], 1, 1, 1, 0, 1);
                        }
                        game.jackpotWon = false;
                    }
                    if (game.soundOn) Main.soundPool.play(game.soundIds[13], 1, 1, 0, 0, 1);
                    game.held1 = false;
                    game.held2 = false;
                    game.held3 = false;
                    game.held4 = false;
                    game.held5 = false;
                    // The bet is betsPerHand × unit value × selectHands, computed in double and
                    // rounded to cents. E.g. cash 10, unit 0.25, betsPerHand 5, 3 hands: 10 − 3.75
                    // = 6.25.
                    double placeBet = (game.cash - (double) (game.betsPerHand * Main.unitValues[game.unitsIndex] * game.selectHands));
                    game.cash = (float) (Math.round(placeBet * 100) / 100.0);
                    game.totalPlayed += game.betsPerHand * Main.unitValues[game.unitsIndex] * game.selectHands;
                    // handsPlayed counts hands, not cash.
                    game.handsPlayed += game.selectHands;
                    game.gamesPlayed++;
                    game.adCounter++;
                    game.updateHud();
                    game.setupCardViews();
                    game.updateGameOver(0);
                    game.dealPhase = 1;
                    game.shuffleDeck();
                    actionButton.setText(R.string.draw);
                    gamesButton.setEnabled(false);
                    selectButton.setEnabled(false);
                    betsPerButton.setEnabled(false);
                    betMaxButton.setEnabled(false);
                    actionButton.setEnabled(false);
                    unitsButton.setEnabled(false);
                }
            }else  {
                // Phases above 2 do nothing here.
                if (game.dealPhase == 2)    {
                    if (game.soundOn) Main.soundPool.play(game.soundIds[0], 1, 1, 0, 0, 1);
                    actionButton.setEnabled(false);
                    holdView1.setEnabled(false);
                    holdView2.setEnabled(false);
                    holdView3.setEnabled(false);
                    holdView4.setEnabled(false);
                    holdView5.setEnabled(false);
                    game.setupCardViews();
                    game.flopped = true;
                    // Next deck position to draw from, per hand
                    int[] supply = {7, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                    // Example: with holds 1 and 3 set, positions 2, 4 and 5 of hand 0 take
                    // deckCards[0][7], [8] and [9].
                    if (!game.held1) { game.handCards[0][1] = game.deckCards[0][supply[0]]; supply[0]++; }
                    if (!game.held2) { game.handCards[0][2] = game.deckCards[0][supply[0]]; supply[0]++; }
                    if (!game.held3) { game.handCards[0][3] = game.deckCards[0][supply[0]]; supply[0]++; }
                    if (!game.held4) { game.handCards[0][4] = game.deckCards[0][supply[0]]; supply[0]++; }
                    // No increment here: position 5 is the last one drawn for this hand.
                    if (!game.held5) { game.handCards[0][5] = game.deckCards[0][supply[0]]; }
                    game.currentHand = 0;
                    // Hands 1 to selectHands − 1 are drawn here. supply has 10 entries, matching
                    // the level limit of 10.
                    if (game.dealPhase == 2 && game.selectHands > 1) {
                        for (int i = 1; i <= game.selectHands - 1; i++) {
                            if (!game.held1) { game.handCards[i][1] = game.deckCards[i][supply[i]]; supply[i]++; }
                            if (!game.held2) { game.handCards[i][2] = game.deckCards[i][supply[i]]; supply[i]++; }
                            if (!game.held3) { game.handCards[i][3] = game.deckCards[i][supply[i]]; supply[i]++; }
                            if (!game.held4) { game.handCards[i][4] = game.deckCards[i][supply[i]]; supply[i]++; }
                            if (!game.held5) { game.handCards[i][5] = game.deckCards[i][supply[i]]; supply[i]++; }
                        }
                    }
                    // firstHandRank is reset before scheduleDeal(0).
                    game.firstHandRank = 0;
                    game.scheduleDeal(0);
                }
            }
        }
    }
}
