/*
 * Routes clicks from buttons inside the help, games, options, stats and reset-confirm dialogs back
 * to the shared Main activity, choosing the behaviour by the action code fixed at construction.
 * MenuClickListener creates instances for the help return (0), games return (1), options rebuy (2)
 * and options stats (3) buttons, and the stats branch in turn creates instances with codes 5 and 6
 * for its own reset and OK buttons. Every branch first plays the click sound from soundIds[0] when
 * game.soundOn is set, then dismisses, cancels or builds a dialog. The state read here lives on
 * Main: the sound flag, play counters, money totals and handsWon.
 */
package app.ui.handlers;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Handles the buttons of the help, games, options and stats dialogs.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {
    /**
     * Activity whose views and game fields each branch reads; the same instance is passed on to
     * the listeners created in the stats and reset branches.
     */
    public final Main game;
    /**
     * Dialog that holds the clicked button; codes 1 to 4 dismiss it, the default branch cancels
     * it, and code 0 leaves it alone and hands this listener to a delayed task.
     */
    public final android.app.Dialog dialog;
    /**
     * Selects the switch branch in onClick; codes 0 to 5 have their own branch, and any other
     * value, such as 6 for the stats OK button, falls to default.
     */
    public final int action;


    public DialogClickListener(Main g, final android.app.Dialog d, final int a) {
        this.action = a;
        this.game = g;
        this.dialog = d;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final android.app.Dialog dialog = this.dialog;
        final Main game = this.game;
        switch (this.action) {
            // Help return button: the help button on the main screen gets its usual label and a
            // 1.2 text scale back before the deferred step runs.
            case 0: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // restore the help button label
                final android.widget.TextView button_help = (android.widget.TextView) game.findViewById(R.id.button_help);
                button_help.setText(game.getString(R.string.help));
                button_help.setTextScaleX(1.2f);
                // The delayed task receives this listener and the code 1; what it does when it
                // fires is decided in that task, not here.
                final tasks.DelayedTask dialog_action = new tasks.DelayedTask(this, 1);
                // delay
                new android.os.Handler().postDelayed(dialog_action, 5);
                break;
            }
            // Games dialog return button: close the dialog with no other change.
            case 1: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                dialog.dismiss();
                break;
            }
            // Options rebuy button: the options dialog is dismissed before showRebuyDialog is
            // called, so the two do not stack on screen.
            case 2: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                dialog.dismiss();
                game.showRebuyDialog();
                break;
            }
            // Options stats button: replaces the options dialog with a full-screen, untitled stats
            // dialog whose reset and OK buttons get codes 5 and 6.
            case 3: {
                // sound
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // end dialog
                dialog.dismiss();
                // stats dialog
                final android.app.Dialog stats = new android.app.Dialog(game);
                // requestFeature has to run before setContentView; Android throws if a window
                // feature is requested after content has been added.
                stats.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
                stats.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                stats.setContentView(R.layout.stats);
                // Not cancelable, so the back key does not close it; the OK button, code 6, closes
                // it through the default branch.
                stats.setCancelable(false);
                stats.show();
                // button definitions
                final android.widget.Button reset = (android.widget.Button) stats.findViewById(R.id.stats_reset);
                // reset
                reset.setOnClickListener(new DialogClickListener(game, stats, 5));
                // ok
                final android.widget.Button ok = (android.widget.Button) stats.findViewById(R.id.stats_ok);
                ok.setOnClickListener(new DialogClickListener(game, stats, 6));
                // activity
                final android.widget.TextView games = (android.widget.TextView) stats.findViewById(R.id.stats_games);
                games.setText("" + game.gamesPlayed);
                final android.widget.TextView hands = (android.widget.TextView) stats.findViewById(R.id.stats_hands);
                hands.setText("" + game.handsPlayed);
                // computation
                final android.widget.TextView money = (android.widget.TextView) stats.findViewById(R.id.stats_moneyPlayed);
                money.setText("" + Main.cashFormat.format(game.totalPlayed));
                final android.widget.TextView moneywon = (android.widget.TextView) stats.findViewById(R.id.stats_moneyWon);
                moneywon.setText("" + Main.cashFormat.format(game.totalWon));
                // The shown value is total won minus total played, kept at 0 while no hands have
                // been played; for example totalWon 120 and totalPlayed 150 give -30.
                float percent = 0;
                if (game.handsPlayed != 0) {
                    percent = game.totalWon - game.totalPlayed;
                }
                final android.widget.TextView percentage = (android.widget.TextView) stats.findViewById(R.id.stats_percent);
                percentage.setText("" + Main.cashFormat.format(percent));
                // Sized 21 so the loop index t is used directly for both the stats_t view and
                // handsWon[t], with no offset.
                final android.widget.TextView[] poker_hands = new android.widget.TextView[21];
                // Fills stats_1 to stats_20 from handsWon[1..20], skipping 14; entries 0 and 14
                // stay null, and handsWon needs at least 21 entries.
                for (int t = 1; t <= 20; t++) {
                    if (t == 14) {
                        // Setting t to 15 inside the body makes this pass handle 15, and the loop
                        // update then moves on to 16.
                        t = 15;    // omit 14
                    }
                    // The view id is resolved by name at run time, so this depends on a stats_N id
                    // existing in the package for N from 1 to 13 and 15 to 20.
                    poker_hands[t] = (android.widget.TextView) stats.findViewById(game.getResources().getIdentifier(util.ResourceNameHelper.concat("stats_", t), "id", game.getPackageName()));
                    poker_hands[t].setText("" + game.handsWon[t]);
                }
                break;
            }
            // Plain dismiss with the click sound, the same effect as code 1.
            case 4: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                dialog.dismiss();
                break;
            }
            // Stats reset button: opens a non-cancelable confirmation prompt on top of the stats
            // dialog, which stays open underneath.
            case 5: {
                // sound
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                final android.app.Dialog prompt = new android.app.Dialog(game);
                prompt.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
                prompt.setContentView(R.layout.prompt);
                prompt.setCancelable(false);
                prompt.show();
                final android.widget.TextView title = (android.widget.TextView) prompt.findViewById(R.id.prompt_txt);
                title.setText("" + game.getString(R.string.stats_reset_confirm));
                final android.widget.Button cancel = (android.widget.Button) prompt.findViewById(R.id.prompt_cancel);
                // Cancel (0) and OK (1) go to ResetDialogListener, which receives this listener
                // and so can reach both the game and the stats dialog through its public fields.
                cancel.setOnClickListener(new ResetDialogListener(this, prompt, 0));
                final android.widget.Button ok = (android.widget.Button) prompt.findViewById(R.id.prompt_ok);
                ok.setOnClickListener(new ResetDialogListener(this, prompt, 1));
                break;
            }
            // Code 6, the stats OK button, and any other unlisted code: cancel rather than
            // dismiss, which also fires an OnCancelListener if one is set on the dialog.
            default: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                dialog.cancel();
                break;
            }
        }
    }
}
