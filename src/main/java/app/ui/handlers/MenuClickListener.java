/*
 * Dispatches clicks on the main screen and menu buttons to the shared Main activity, choosing the
 * work by an action code fixed at construction. Codes 1 to 5 toggle the hold flag of one card
 * while a hand waits for the draw, code 0 switches the credit counter between cash and credits,
 * and 6, 7, 8, 9 and the default branch open the help, about, cash-out, game-selection and options
 * dialogs. Codes 10 and 11 open market links with a web fallback. The dialogs built here wire
 * their buttons to DialogClickListener, HelpNextListener, CashoutPromptListener,
 * GameSelectListener, SettingsCycleListener, SoundLongClickListener and further instances of this
 * class, so one click can start a chain of listeners that reach the same Main instance.
 */
package app.ui.handlers;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Handles the main screen and menu buttons.
 */
public final class MenuClickListener implements android.view.View.OnClickListener {
    /**
     * Activity whose views are looked up and whose game fields are read and changed by the
     * branches below.
     */
    public final Main game;
    /**
     * Branch selector for onClick; 0 to 11 have their own branch, and any other value opens the
     * options dialog through default.
     */
    public final int action;

    public MenuClickListener(Main g, final int a) {
        this.action = a;
        this.game = g;
    }

    @Override
    public final void onClick(final android.view.View v) {
        final Main game = this.game;
        switch (this.action) {
            // Credit display toggle: showCash is flipped first, so the text below is drawn for the
            // new mode.
            case 0: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                game.showCash = !game.showCash;
                final android.widget.TextView credits = (android.widget.TextView) game.findViewById(R.id.credits);
                final android.widget.TextView credit_txt = (android.widget.TextView) game.findViewById(R.id.credit_txt);
                if (game.showCash) {
                    // Cash mode shows the amount through the shared cashFormat and labels it with
                    // the cash string.
                    credits.setText("" + Main.cashFormat.format(game.cash));
                    credit_txt.setText(game.getString(R.string.cash));
                }
                // A second independent check on the just-flipped flag, so exactly one of the two
                // blocks runs per click.
                if (!(game.showCash)) {
                    // Credits are cash times the multiplier for the current units, truncated
                    // toward zero by the int cast; for example cash 2.6 with a multiplier of 4
                    // gives 10.4 and shows 10.
                    credits.setText("" + (int) (game.cash * Main.creditMultipliers[game.unitsIndex]));
                    credit_txt.setText(game.getString(R.string.credit));
                }
                break;
            }
            // HOLD CARDS
            case 1: {
                // Holds change only in dealPhase 2; in any other state the click does nothing.
                if (game.dealPhase == 2) {
                    // The hold sound, soundIds[2], is inside the phase check, so it plays only
                    // when a hold actually changes.
                    if (game.soundOn) {
                        Main.soundPool.play(game.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // hide win dialog
                    ((android.widget.RelativeLayout) game.findViewById(R.id.win_hand0)).setVisibility(android.view.View.GONE);
                    // update
                    if (!(game.held1)) {
                        // Holding calls showHandFaces with this card's position, 1 for the first
                        // card.
                        game.held1 = true;
                        game.showHandFaces(1);
                    } else {
                        game.held1 = false;
                        // Releasing redraws this card's back only when selectHands is above 1;
                        // with a single hand the flag is cleared and nothing is redrawn here.
                        if (game.selectHands > 1) {
                            game.showCardBacks(1);
                        }
                    }
                    // updateHud runs after the flag changes, so the display reads the new
                    // state.
                    game.updateHud();
                }
                break;
            }
            // hold cards pt2
            case 2: {
                // Same toggle as case 1 for the second card, using held2 and position 2.
                if (game.dealPhase == 2) {
                    if (game.soundOn) {
                        Main.soundPool.play(game.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // hide win dialog
                    ((android.widget.RelativeLayout) game.findViewById(R.id.win_hand0)).setVisibility(android.view.View.GONE);
                    // update
                    if (!(game.held2)) {
                        game.held2 = true;
                        game.showHandFaces(2);
                    } else {
                        game.held2 = false;
                        if (game.selectHands > 1) {
                            game.showCardBacks(2);
                        }
                    }
                    game.updateHud();
                }
                break;
            }
            // hold cards pt3
            case 3: {
                // Same toggle as case 1 for the third card, using held3 and position 3.
                if (game.dealPhase == 2) {
                    if (game.soundOn) {
                        Main.soundPool.play(game.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // hide win dialog
                    ((android.widget.RelativeLayout) game.findViewById(R.id.win_hand0)).setVisibility(android.view.View.GONE);
                    // update
                    if (!(game.held3)) {
                        game.held3 = true;
                        game.showHandFaces(3);
                    } else {
                        game.held3 = false;
                        if (game.selectHands > 1) {
                            game.showCardBacks(3);
                        }
                    }
                    game.updateHud();
                }
                break;
            }
            // hold cards pt4
            case 4: {
                // Same toggle as case 1 for the fourth card, using held4 and position 4.
                if (game.dealPhase == 2) {
                    if (game.soundOn) {
                        Main.soundPool.play(game.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // hide win dialog
                    ((android.widget.RelativeLayout) game.findViewById(R.id.win_hand0)).setVisibility(android.view.View.GONE);
                    // update
                    if (!(game.held4)) {
                        game.held4 = true;
                        game.showHandFaces(4);
                    } else {
                        game.held4 = false;
                        if (game.selectHands > 1) {
                            game.showCardBacks(4);
                        }
                    }
                    game.updateHud();
                }
                break;
            }
            case 5: {
                // Same toggle as case 1 for the fifth card, using held5 and position 5; it also
                // calls updateHud only after the flag changes.
                if (game.dealPhase == 2) {
                    if (game.soundOn) {
                        Main.soundPool.play(game.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // hide win dialog
                    ((android.widget.RelativeLayout) game.findViewById(R.id.win_hand0)).setVisibility(android.view.View.GONE);
                    // update
                    if (!(game.held5)) {
                        game.held5 = true;
                        game.showHandFaces(5);
                    } else {
                        game.held5 = false;
                        if (game.selectHands > 1) {
                            game.showCardBacks(5);
                        }
                    }
                    game.updateHud();
                }
                break;
            }
            case 6: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                /*
                 * Help button
                 */
                final android.app.Dialog help = new android.app.Dialog(game, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                help.setContentView(R.layout.help);
                // The dialog is shown before its layout is scaled and its buttons are wired below.
                help.show();
                // adjust layout for x compatability
                if (game.widthScale != 1.0f) {
                    ((android.widget.RelativeLayout) help.findViewById(R.id.help_screen)).setScaleX(game.widthScale);
                }
                // Looked up ahead of the language checks because both translations and the
                // listener setup below work on this button.
                final android.widget.Button next = (android.widget.Button) help.findViewById(R.id.button_helpNext);
                // Only the language part of the default locale is compared, so es and fr match
                // whatever the region; any other language keeps the layout's text scales.
                final String language = java.util.Locale.getDefault().getLanguage();
                // translation
                if (language.equals("es")) {
                    final android.widget.TextView deal = (android.widget.TextView) help.findViewById(R.id.help_deal);
                    final android.widget.TextView draw = (android.widget.TextView) help.findViewById(R.id.help_draw);
                    final android.widget.TextView max = (android.widget.TextView) help.findViewById(R.id.help_betMax);
                    final android.widget.TextView select = (android.widget.TextView) help.findViewById(R.id.help_select);
                    final android.widget.TextView per = (android.widget.TextView) help.findViewById(R.id.help_betsPer);
                    select.setTextScaleX(1.2f);
                    per.setTextScaleX(1.0f);
                    max.setTextScaleX(.75f);
                    deal.setTextScaleX(1.0f);
                    draw.setTextScaleX(1.0f);
                    // The next button is narrowed only when helpPay is false; with helpPay set it
                    // keeps the layout's scale and is clicked straight away below.
                    if (!(game.helpPay)) {
                        next.setTextScaleX(.65f);
                    }
                }
                if (language.equals("fr")) {
                    final android.widget.TextView select = (android.widget.TextView) help.findViewById(R.id.help_select);
                    final android.widget.TextView per = (android.widget.TextView) help.findViewById(R.id.help_betsPer);
                    final android.widget.TextView deal = (android.widget.TextView) help.findViewById(R.id.help_deal);
                    final android.widget.TextView draw = (android.widget.TextView) help.findViewById(R.id.help_draw);
                    select.setTextScaleX(1.2f);
                    per.setTextScaleX(1.2f);
                    deal.setTextScaleX(.85f);
                    draw.setTextScaleX(.85f);
                    if (!(game.helpPay)) {
                        next.setTextScaleX(.65f);
                    }
                }
                // exit
                final android.widget.Button button_helpReturn = (android.widget.Button) help.findViewById(R.id.button_helpReturn);
                // The view's system click sound is turned off; the return listener plays its own
                // sound from soundPool when soundOn is set.
                button_helpReturn.setSoundEffectsEnabled(false);
                button_helpReturn.setOnClickListener(new DialogClickListener(game, help, 0));
                next.setSoundEffectsEnabled(false);
                // HelpNextListener receives the language string and this button as well as the
                // dialog.
                next.setOnClickListener(new HelpNextListener(game, language, help, next));
                // callOnClick runs the listener just attached; it has to follow
                // setOnClickListener, since with no listener set the call does nothing.
                if (game.helpPay) {
                    next.callOnClick();
                }
                break;
            }
            case 7: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // The about screen is an AlertDialog whose content view comes from the about
                // layout rather than a message and buttons.
                @SuppressWarnings("deprecation") final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(game);
                final android.view.ViewGroup aboutRoot = (android.view.ViewGroup) game.findViewById(R.id.about);
                final android.view.LayoutInflater inflater = android.view.LayoutInflater.from(game);
                final android.view.View aboutlayout = inflater.inflate(R.layout.about, aboutRoot);
                builder.setView(aboutlayout);
                builder.show();
                // The email link and rate buttons are found in the inflated about view after the
                // dialog is shown.
                final android.widget.TextView txt = (android.widget.TextView) aboutlayout.findViewById(R.id.aboutEmail);
                // The address and prompt text come from string resources and are wrapped in a
                // mailto anchor with a fixed subject.
                txt.setText(android.text.Html.fromHtml("<a href=\"mailto:" + game.getString(R.string.email) + "?subject=Ten Play Poker\">" + game.getString(R.string.email_prompt) + "</a>"));
                // LinkMovementMethod is what makes the anchor respond to taps; without it the link
                // text is shown but does nothing.
                txt.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
                final android.widget.Button rateButton = (android.widget.Button) aboutlayout.findViewById(R.id.about_rate);
                // Rate and other-apps buttons reuse this class with codes 10 and 11, handled
                // below.
                rateButton.setOnClickListener(new MenuClickListener(game, 10));
                final android.widget.Button otherAppsButton = (android.widget.Button) aboutlayout.findViewById(R.id.about_other);
                otherAppsButton.setOnClickListener(new MenuClickListener(game, 11));
                break;
            }
            // Cash-out builds an untitled confirmation prompt; cancel (0) and OK (1) go to
            // CashoutPromptListener, which receives this listener rather than the game.
            case 8: {// cash out
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                final android.app.Dialog prompt = new android.app.Dialog(game);
                prompt.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
                prompt.setContentView(R.layout.prompt);
                prompt.show();
                final android.widget.TextView title = (android.widget.TextView) prompt.findViewById(R.id.prompt_txt);
                title.setText("" + game.getString(R.string.cashout_confirm));
                final android.widget.Button cancel = (android.widget.Button) prompt.findViewById(R.id.prompt_cancel);
                cancel.setOnClickListener(new CashoutPromptListener(this, prompt, 0));
                final android.widget.Button ok = (android.widget.Button) prompt.findViewById(R.id.prompt_ok);
                ok.setOnClickListener(new CashoutPromptListener(this, prompt, 1));
                break;
            }
            case 9: {
                /*
                 * Select mini game
                 */
                if (game.dealPhase > 0) {
                    break;
                }
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // layout list
                final android.widget.RelativeLayout[] hand_filters = new android.widget.RelativeLayout[11];
                for (int t = 0; t < 10; t++) {
                    // Each id is resolved at run time from the name built by
                    // ResourceNameHelper.concat with the index t.
                    hand_filters[t] = (android.widget.RelativeLayout) game.findViewById(game.getResources().getIdentifier(util.ResourceNameHelper.concat("win_hand", t), "id", game.getPackageName()));
                }
                hand_filters[10] = (android.widget.RelativeLayout) game.findViewById(R.id.JP_hand);
                // display
                final int current = game.gameType;
                final android.app.Dialog games = new android.app.Dialog(game, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                games.setContentView(R.layout.games);
                // adjust layout for x compatability
                if (game.widthScale != 1.0f) {
                    ((android.widget.RelativeLayout) games.findViewById(R.id.more_games)).setScaleX(game.widthScale);
                }
                // exit
                final android.view.View ret = games.findViewById(R.id.button_return);
                ret.setSoundEffectsEnabled(false);
                // Return uses DialogClickListener code 1, which only dismisses this dialog.
                ret.setOnClickListener(new DialogClickListener(game, games, 1));
                // select game
                final android.view.View game0 = games.findViewById(R.id.button_game0);
                game0.setSoundEffectsEnabled(false);
                // The seven game buttons differ only in the last argument to GameSelectListener, 0
                // to 6, and share the same hand_filters array and dialog.
                game0.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 0));
                //
                final android.view.View game1 = games.findViewById(R.id.button_game1);
                game1.setSoundEffectsEnabled(false);
                game1.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 1));
                //
                final android.view.View game2 = games.findViewById(R.id.button_game2);
                game2.setSoundEffectsEnabled(false);
                game2.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 2));
                //
                final android.view.View game3 = games.findViewById(R.id.button_game3);
                game3.setSoundEffectsEnabled(false);
                game3.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 3));
                //
                final android.view.View game4 = games.findViewById(R.id.button_game4);
                game4.setSoundEffectsEnabled(false);
                game4.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 4));
                //
                final android.view.View game5 = games.findViewById(R.id.button_game5);
                game5.setSoundEffectsEnabled(false);
                game5.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 5));
                //
                final android.view.View game6 = games.findViewById(R.id.button_game6);
                game6.setSoundEffectsEnabled(false);
                game6.setOnClickListener(new GameSelectListener(game, current, hand_filters, games, 6));
                //
                games.show();
                break;
            }
            case 10: {
                // rate app
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Both links are read from string resources before the attempt, so the fallback
                // needs no second lookup.
                final String link = game.getString(R.string.appMarketLink);
                final String link_www = game.getString(R.string.appWebLink);
                try {
                    // If no installed activity can handle the market URI, startActivity throws
                    // ActivityNotFoundException and the web link is opened instead.
                    game.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    game.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link_www)));
                }
                break;
            }
            case 11: {
                // other apps
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Same market-then-web fallback as code 10, using the developer links.
                final String link = game.getString(R.string.devMarketLink);
                final String link_www = game.getString(R.string.devWebLink);
                try {
                    game.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    game.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link_www)));
                }
                break;
            }
            // Any code not listed above builds the options dialog, which can also be closed by
            // touching outside it.
            default: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                /* options */
                final android.app.Dialog settings = new android.app.Dialog(game);
                settings.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
                settings.setContentView(R.layout.options);
                settings.setCanceledOnTouchOutside(true);
                settings.show();
                // sound
                final com.weldazo.ten_play_poker.CustomButtonThree button1 = (com.weldazo.ten_play_poker.CustomButtonThree) settings.findViewById(R.id.btn_menu_sound);
                // display
                if (game.volume == 0) {
                    widgets.ButtonFaceUtil.setStates(button1, false, false, false);
                }
                if (game.volume == 1) {
                    widgets.ButtonFaceUtil.setStates(button1, true, false, false);
                }
                if (game.volume == 2) {
                    widgets.ButtonFaceUtil.setStates(button1, false, true, false);
                }
                if (game.volume == 3) {
                    widgets.ButtonFaceUtil.setStates(button1, true, true, false);
                }
                if (game.volume == 4) {
                    widgets.ButtonFaceUtil.setStates(button1, true, false, true);
                }
                if (game.volume == 5) {
                    widgets.ButtonFaceUtil.setStates(button1, true, true, true);
                }
                // speed
                final com.weldazo.ten_play_poker.CustomButtonThree btn_menu_speed = (com.weldazo.ten_play_poker.CustomButtonThree) settings.findViewById(R.id.btn_menu_speed);
                // display
                if (game.speedLevel == 0) {
                    btn_menu_speed.setOne(false);
                    btn_menu_speed.setTwo(false);
                }
                if (game.speedLevel == 1) {
                    btn_menu_speed.setOne(true);
                    btn_menu_speed.setTwo(false);
                }
                if (game.speedLevel == 2) {
                    btn_menu_speed.setOne(false);
                    btn_menu_speed.setTwo(true);
                }
                if (game.speedLevel == 3) {
                    btn_menu_speed.setOne(true);
                    btn_menu_speed.setTwo(true);
                }
                final android.widget.Button button2 = (android.widget.Button) settings.findViewById(R.id.btn_menu_rebuy);
                // translation
                final String language = java.util.Locale.getDefault().getLanguage();
                if (language.equals("es")) {
                    btn_menu_speed.setTextScaleX(.65f);
                    button2.setTextScaleX(1.0f);
                }
                if (language.equals("fr")) {
                    btn_menu_speed.setTextScaleX(.80f);
                    button2.setTextScaleX(1.0f);
                }
                // sound
                button1.setSoundEffectsEnabled(false);
                // A click cycles the volume through SettingsCycleListener code 1, and a long click
                // has its own handler.
                button1.setOnClickListener(new SettingsCycleListener(game, button1, 1));
                button1.setOnLongClickListener(new SoundLongClickListener(game, button1));
                // speed
                btn_menu_speed.setSoundEffectsEnabled(false);
                // Code 2 has no case of its own in SettingsCycleListener, so it runs that class's
                // default, speed, branch.
                btn_menu_speed.setOnClickListener(new SettingsCycleListener(game, btn_menu_speed, 2));
                // rebuy
                button2.setSoundEffectsEnabled(false);
                // Rebuy and stats use DialogClickListener codes 2 and 3, both of which dismiss
                // this options dialog first.
                button2.setOnClickListener(new DialogClickListener(game, settings, 2));
                // stats
                final android.widget.Button stats = (android.widget.Button) settings.findViewById(R.id.btn_menu_stats);
                stats.setSoundEffectsEnabled(false);
                stats.setOnClickListener(new DialogClickListener(game, settings, 3));
                // about
                final android.widget.Button about = (android.widget.Button) settings.findViewById(R.id.btn_menu_about);
                about.setSoundEffectsEnabled(false);
                // About reuses this class with code 7; the options dialog is not dismissed and
                // stays open beneath it.
                about.setOnClickListener(new MenuClickListener(game, 7));
                break;
            }
        }
    }
}
