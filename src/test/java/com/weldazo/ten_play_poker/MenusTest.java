/*
 * Drives Main's menus and dialogs through real clicks and checks the fields and views each one
 * changes. It covers game selection, sound and speed cycling, stats and their reset, rebuys and
 * cash out, help pages, about links, ad banner timing, and save and restore across a restart.
 * Dialogs are found through ShadowDialog.getLatestDialog, so each helper opens one and returns the
 * newest. Play is advanced by idling the main looper.
 */
package com.weldazo.ten_play_poker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenusTest extends GameTestBase {
    private Dialog open(int button) {
        click(button);
        return ShadowDialog.getLatestDialog();
    }

    private Dialog openOption(int option) {
        // Option buttons live inside the options dialog, so that dialog is opened first, and the
        // option's own dialog is the newest one afterwards.
        open(R.id.button_options).findViewById(option).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Deals, waits for DRAW, draws, then idles a long simulated time so the count-up and the end
     * of the round run before the next round.
     */
    private void playRound() {
        click(R.id.button_deal);
        idle(1000);
        draw();
        idle(200000);
    }

    @Test
    public void selectGameSwitchesTheTableAndClosesTheDialog() {
        // The win box is shown first so the test can see the switch hide it.
        view("win_hand3").setVisibility(View.VISIBLE);
        Dialog games = open(R.id.button_games);
        games.findViewById(R.id.button_game4).performClick();
        assertEquals(4, main.gameType);
        assertEquals("Joker Poker", text(R.id.game_name));
        assertEquals("Kings or Better", text(R.id.payR6_name));
        assertEquals("200", text(R.id.pay2_win));
        assertEquals(R.drawable.box_12, shadowOf(main.findViewById(R.id.payout2).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, view("win_hand3").getVisibility());
        assertFalse(games.isShowing());
    }

    @Test
    public void returnClosesTheGamesUnchanged() {
        Dialog games = open(R.id.button_games);
        games.findViewById(R.id.button_return).performClick();
        assertEquals(0, main.gameType);
        assertFalse(games.isShowing());
    }

    @Test
    public void gamesDoNotOpenDuringPlay() {
        click(R.id.button_deal);
        idle(1000);
        // Mid-round, the games button opens no dialog; since none opened earlier in this test, the
        // latest is null.
        assertNull(open(R.id.button_games));
    }

    @Test
    public void soundCyclesItsLevelsAndTheMusicVolumeFollows() {
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        View sound = open(R.id.button_options).findViewById(R.id.btn_menu_sound);
        sound.performClick();
        assertEquals(4, main.volume);
        // The music stream follows at 20% of its maximum per level: with a maximum of 15, level 4
        // sets 12.
        assertEquals((int) (4 * 0.2f * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Two more clicks step to 5 and then wrap to 0, which also turns the sound off; the next
        // click turns it back on.
        sound.performClick();
        sound.performClick();
        assertEquals(0, main.volume);
        assertFalse(main.soundOn);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        sound.performClick();
        assertTrue(main.soundOn);
    }

    @Test
    public void longPressOnSoundMutesOrGoesToFull() {
        View sound = open(R.id.button_options).findViewById(R.id.btn_menu_sound);
        // From a level above 0, the first long press mutes and the second goes to full, which is
        // 5.
        assertTrue(sound.performLongClick());
        assertEquals(0, main.volume);
        assertFalse(main.soundOn);
        sound.performLongClick();
        assertEquals(5, main.volume);
        assertTrue(main.soundOn);
    }

    @Test
    public void speedCyclesAndTheRevealDelayFollows() {
        View speed = open(R.id.button_options).findViewById(R.id.btn_menu_speed);
        // The speed button steps the reveal delay through these values in this order from the
        // starting speed.
        int[] delays = {20, 5, 80, 40};
        for (int delay : delays) {
            speed.performClick();
            assertEquals(delay, main.speedDelay);
        }
    }

    @Test
    public void statsShowTheCountsAndTheNet() {
        // Totals are set directly. The net under stats_percent is won minus played, 10.00 - 7.50 =
        // 2.50, and money shows with two decimals.
        main.gamesPlayed = 3;
        main.handsPlayed = 30;
        main.totalPlayed = 7.5f;
        main.totalWon = 10;
        main.handsWon[7] = 2;
        Dialog stats = openOption(R.id.btn_menu_stats);
        View root = stats.getWindow().getDecorView();
        assertEquals("3", text(root, R.id.stats_games));
        assertEquals("30", text(root, R.id.stats_hands));
        assertEquals("7.50", text(root, R.id.stats_moneyPlayed));
        assertEquals("10.00", text(root, R.id.stats_moneyWon));
        assertEquals("2.50", text(root, R.id.stats_percent));
        assertEquals("2", text(root, R.id.stats_7));
        assertEquals("0", text(root, R.id.stats_20));
    }

    @Test
    public void statsResetAsksFirst() {
        main.gamesPlayed = 3;
        main.handsWon[7] = 2;
        Dialog stats = openOption(R.id.btn_menu_stats);
        stats.findViewById(R.id.stats_reset).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelling the prompt leaves the counts and keeps the stats dialog open; OK then zeroes
        // every count and closes the dialog.
        prompt.findViewById(R.id.prompt_cancel).performClick();
        assertEquals(3, main.gamesPlayed);
        assertTrue(stats.isShowing());
        stats.findViewById(R.id.stats_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok).performClick();
        assertEquals(0, main.gamesPlayed);
        assertEquals(0, main.handsWon[7]);
        assertFalse(stats.isShowing());
    }

    @Test
    public void rebuyAddsCashAtOnce() {
        Dialog rebuy = openOption(R.id.btn_menu_rebuy);
        rebuy.findViewById(R.id.rebuy100).performClick();
        // Cash starts at 500, shown as 2000 credits. Adding $100 makes 600, shown as 2400, so each
        // credit is a quarter of cash here.
        assertEquals("2400", text(R.id.credits));
        rebuy.findViewById(R.id.rebuy1K).performClick();
        assertEquals(1600f, main.cash, 0.001f);
        assertTrue(rebuy.findViewById(R.id.rebuy100).performLongClick());
        assertTrue(rebuy.findViewById(R.id.rebuy1K).performLongClick());
        // The long presses add 1000 and 10000: 1600 + 1000 + 10000 = 12600.
        assertEquals(12600f, main.cash, 0.001f);
        rebuy.findViewById(R.id.rebuyCancel).performClick();
        assertFalse(rebuy.isShowing());
    }

    @Test
    public void cashOutAsksFirst() {
        Dialog rebuy = openOption(R.id.btn_menu_rebuy);
        rebuy.findViewById(R.id.rebuyCashout).performClick();
        // Cancelling keeps the 500; confirming empties the cash, and the credits show 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_cancel).performClick();
        assertEquals(500f, main.cash, 0.001f);
        rebuy.findViewById(R.id.rebuyCashout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok).performClick();
        assertEquals(0f, main.cash, 0.001f);
        assertEquals("0", text(R.id.credits));
    }

    @Test
    public void helpSwitchesPagesAndReturnCloses() {
        Dialog help = open(R.id.button_help);
        View next = help.findViewById(R.id.button_helpNext);
        next.performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_pays).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.help_deal).getVisibility());
        assertEquals("PAYS", text(R.id.button_help));
        next.performClick();
        assertEquals(View.GONE, help.findViewById(R.id.help_pays).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_deal).getVisibility());
        assertEquals("HELP", text(R.id.button_help));
        next.performClick();
        // After a third Next back to the pays page, Return resets the label to HELP at once. The
        // dialog closes only after the looper runs on for 10 ms.
        help.findViewById(R.id.button_helpReturn).performClick();
        assertEquals("HELP", text(R.id.button_help));
        assertTrue(help.isShowing());
        idle(10);
        assertFalse(help.isShowing());
    }

    @Test
    public void helpOpensOnThePaysPageWhenItWasLeftThere() {
        main.helpPay = true;
        Dialog help = open(R.id.button_help);
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_pays).getVisibility());
    }

    @Test
    public void aboutShowsTheMailLinkAndOpensTheStore() {
        Dialog about = openOption(R.id.btn_menu_about);
        assertEquals("E-mail us", text(about.getWindow().getDecorView(), R.id.aboutEmail));
        // By default Robolectric records any started activity, so the intents carry the store
        // links.
        about.findViewById(R.id.about_rate).performClick();
        assertEquals(Uri.parse(main.getString(R.string.appMarketLink)), shadowOf(main).getNextStartedActivity().getData());
        about.findViewById(R.id.about_other).performClick();
        assertEquals(Uri.parse(main.getString(R.string.devMarketLink)), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void aboutFallsBackToTheWebLinkWhenNothingHandlesTheStore() {
        // With activity checking on, Robolectric throws when nothing resolves an intent. Only the
        // web link gets a browser, so the rate button has to fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Uri web = Uri.parse(main.getString(R.string.appWebLink));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        openOption(R.id.btn_menu_about).findViewById(R.id.about_rate).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void adShowsAfterNinetyRoundsAndHidesThirtyLater() {
        View ad = main.findViewById(R.id.adView);
        View cards = main.findViewById(R.id.card_set);
        // From 89, the next round makes 90 and shows the banner, and the cards move up by half the
        // banner's height.
        main.adCounter = 89;
        playRound();
        assertEquals(View.VISIBLE, ad.getVisibility());
        int half = AdSize.BANNER.getHeightInPixels(main) / 2;
        assertEquals(-half, ((ViewGroup.MarginLayoutParams) cards.getLayoutParams()).topMargin);
        // 29 more rounds keep the banner up; the 30th hides it and puts the cards' margin back to
        // 0.
        for (int round = 0; round < 29; ++round) playRound();
        assertEquals(View.VISIBLE, ad.getVisibility());
        playRound();
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) cards.getLayoutParams()).topMargin);
    }

    @Test
    public void leavingSavesTheStateAndStartingRestoresIt() {
        main.gameType = 5;
        main.betsPerHand = 3;
        main.selectHands = 4;
        main.unitsIndex = 2;
        main.cash = 123.5f;
        main.showCash = true;
        main.volume = 1;
        main.speedLevel = 3;
        main.gamesPlayed = 7;
        main.totalWon = 9.5f;
        main.handsWon[12] = 2;
        main.handCards[3][5] = 410;
        main.helpPay = true;
        // Pausing, stopping and destroying the activity saves the state, and a newly built Main
        // reads it back.
        controller.pause().stop().destroy();
        Main again = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(5, again.gameType);
        assertEquals(3, again.betsPerHand);
        assertEquals(4, again.selectHands);
        assertEquals(2, again.unitsIndex);
        assertEquals(123.5f, again.cash, 0.001f);
        assertTrue(again.showCash);
        assertEquals(1, again.volume);
        // speedLevel is what is kept: level 3 comes back as a delay of 5.
        assertEquals(5, again.speedDelay);
        assertEquals(7, again.gamesPlayed);
        assertEquals(9.5f, again.totalWon, 0.001f);
        assertEquals(2, again.handsWon[12]);
        assertEquals(410, again.handCards[3][5]);
        assertTrue(again.helpPay);
        // The restored state also shows on screen, with the cash as 123.50 because showCash is
        // set.
        assertEquals("PAYS", ((android.widget.TextView) again.findViewById(R.id.button_help)).getText().toString());
        assertEquals("Triple Double Bonus", ((android.widget.TextView) again.findViewById(R.id.game_name)).getText().toString());
        assertEquals("123.50", ((android.widget.TextView) again.findViewById(R.id.credits)).getText().toString());
    }
}
