package app.ui.handlers;

import android.widget.TextView;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Runnable that increments the on-screen win counter and updates the credit display
 * to include the amount counted so far.
 */
public final class WinDisplayRunnable implements Runnable {
    public final Main game;
    public final float amount;
    public WinDisplayRunnable(Main game, float amount) {
        this.game = game;
        this.amount = amount;
    }
    @Override
    public void run() {
        // Each run adds one to the counter, so a win is counted up one run at a time.
        game.roundWin++;
        TextView textWinAmount = game.findViewById(R.id.win_amount);
        textWinAmount.setText(game.roundWin + "");
        // Shown credits are the credits without amount, plus the count so far. Example: unit 0.25,
        // roundWin 3, cash 10, amount 0.75 gives 0.75 + 9.25 = 10.00. The result is rounded to
        // cents.
        double exactCash = (double) Main.unitValues[game.unitsIndex] * game.roundWin + (game.cash - amount);
        double shownCash = Math.round(exactCash * 100) / 100.0;
        TextView credits = game.findViewById(R.id.credits);
        if (game.showCash) { credits.setText(Main.cashFormat.format(shownCash) + ""); }
        else { credits.setText((int) (Main.creditMultipliers[game.unitsIndex] * shownCash) + ""); }
        // Deal is enabled again once the count reaches 250.
        if (game.roundWin >= 250) { game.findViewById(R.id.button_deal).setEnabled(true); }
    }
}
