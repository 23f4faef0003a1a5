/*
 * Flips the help dialog between two pages on each press, judging the current page by whether the
 * pays view is visible. The pays view and the five button notes always take opposite visibilities.
 * The choice is kept in Main.helpPay, which the dialog reopens on and which survives a restart.
 * The main screen's help button is relabeled to match.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Switches the help between its button notes and its pays page.
 */
public final class HelpNextListener implements View.OnClickListener {
    public final Main game;
    public final String language;
    public final Dialog help;

    public HelpNextListener(Main game, String language, Dialog help, Button next) {
        this.game = game;
        this.language = language;
        this.help = help;
    }

    @Override
    public void onClick(View v) {
        if (game.soundOn) Main.soundPool.play(game.soundIds[0], 1, 1, 0, 0, 1);
        final View pays = help.findViewById(R.id.help_pays);
        game.helpPay = pays.getVisibility() != View.VISIBLE;
        final int notes = game.helpPay ? View.GONE : View.VISIBLE;
        pays.setVisibility(game.helpPay ? View.VISIBLE : View.GONE);
        help.findViewById(R.id.help_select).setVisibility(notes);
        help.findViewById(R.id.help_betsPer).setVisibility(notes);
        help.findViewById(R.id.help_betMax).setVisibility(notes);
        help.findViewById(R.id.help_deal).setVisibility(notes);
        help.findViewById(R.id.help_draw).setVisibility(notes);
        // The main screen's help button follows, with the text scales that onCreate gives it.
        final TextView helpButton = game.findViewById(R.id.button_help);
        if (game.helpPay) {
            helpButton.setText(game.getString(R.string.help_pay));
            // Spanish and French get a narrower scale of 0.65 and other languages 0.95. Only the
            // exact codes "es" and "fr" match.
            helpButton.setTextScaleX((language.equals("es") || language.equals("fr")) ? 0.65f : 0.95f);
        } else {
            helpButton.setText(game.getString(R.string.help));
            helpButton.setTextScaleX(1.2f);
        }
    }
}
