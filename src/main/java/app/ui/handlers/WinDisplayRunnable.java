package app.ui.handlers;

import android.widget.Button;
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
        TextView textWinAmount = (TextView) game.findViewById(R.id.win_amount);
        textWinAmount.setText(game.roundWin + "");
        // Shown credits are the credits without amount, plus the count so far. Example: unit 0.25,
        // winAmount 3, credits 10, amount 0.75 gives 0.75 + 9.25 = 10.00. The result is rounded to
        // cents.
        double d4 = (double) Main.unitValues[game.unitsIndex] * game.roundWin + (game.cash - amount);
        double d5 = Math.round(d4 * 100);
        double f4 = d5 / 100;
        TextView textView7 = (TextView) game.findViewById(R.id.credits);
        if (game.showCash) { textView7.setText(Main.cashFormat.format(f4) + ""); }
        else { textView7.setText((int) (Main.creditMultipliers[game.unitsIndex] * f4) + ""); }
        // Deal is enabled again once the count reaches 250.
        if (game.roundWin >= 250) { ((Button) game.findViewById(R.id.button_deal)).setEnabled(true); }
    }
}
