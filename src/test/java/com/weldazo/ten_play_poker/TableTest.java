/*
 * Robolectric tests that drive the ten-hand poker table through clicks and long presses on its
 * views, and through fields of the activity `main` that they set directly beforehand. They check
 * the text shown, the cash arithmetic and the round's phases. The assertions imply a starting
 * state of $500 cash, ten hands, one bet a hand and $0.25 credits. A round runs in order: deal,
 * idle until the reveal reaches phase 2, hold cards, draw, then idle through the count-up until
 * the phase returns to 0. Timed steps advance only when `idle` is called.
 */
package com.weldazo.ten_play_poker;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import app.ui.handlers.CardRevealRunnable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each test starts from the base class's fresh table, so tests that change `cash`, `selectHands`
 * or `betsPerHand` affect only themselves.
 */
public class TableTest extends GameTestBase {
    /**
     * Card codes keep the rank in the last two digits, which index `cardLabels`, and the suit in
     * the hundreds. These five are ace, king, queen, jack and ten of one suit.
     */
    private static final int[] ROYAL = {101, 113, 112, 111, 110};

    @Test
    public void creditsToggleBetweenCreditsAndCash() {
        click(R.id.credits);
        // 2000 credits shown as $500.00 means one credit is worth $0.25.
        assertEquals("500.00", text(R.id.credits));
        assertEquals("CASH", text(R.id.credit_txt));
        click(R.id.credits);
        assertEquals("2000", text(R.id.credits));
        assertEquals("CREDIT", text(R.id.credit_txt));
    }

    @Test
    public void selectCyclesTheHands() {
        // The table starts at ten hands, so the first click wraps to 1.
        click(R.id.button_select);
        assertEquals("1", text(R.id.selectHands));
        click(R.id.button_select);
        assertEquals("2", text(R.id.selectHands));
        // The bet shown is two hands times one bet a hand.
        assertEquals("2", text(R.id.bet_amount));
    }

    @Test
    public void selectFallsBackToOneHandWhenTheBetIsNotCovered() {
        main.cash = 1;
        main.selectHands = 4;
        // $1 covers 4 credits, so the fifth hand is not covered and the count drops to one.
        click(R.id.button_select);
        assertEquals(1, main.selectHands);
    }

    @Test
    public void selectWithNoCreditsWarnsTwiceThenOpensTheRebuy() {
        main.cash = 0;
        // The first click only toasts; the dialog holding `rebuy100` appears on the third click.
        click(R.id.button_select);
        assertEquals("Out of credits", ShadowToast.getTextOfLatestToast());
        click(R.id.button_select);
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.button_select);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rebuy100));
    }

    @Test
    public void longPressOnSelectTakesTheMostHandsTheCreditsCover() {
        main.cash = 2;
        // $2 buys 8 credits at $0.25, enough for eight one-credit hands.
        main.findViewById(R.id.button_select).performLongClick();
        assertEquals("8", text(R.id.selectHands));
    }

    @Test
    public void longPressOnSelectShowsTheCashWhenNoHandIsCovered() {
        main.cash = 0.2f;
        // $0.20 is below one $0.25 credit, so the cash is shown instead and the hand count is
        // reset to one.
        main.findViewById(R.id.button_select).performLongClick();
        assertEquals("0.20", text(R.id.credits));
        assertEquals(1, main.selectHands);
    }

    @Test
    public void betsPerCyclesAndThePayTableFollows() {
        click(R.id.button_betsPer);
        assertEquals("2", text(R.id.betsPerHand));
        assertEquals("500", text(R.id.pay1_win));
        assertEquals("18", text(R.id.pay4_win));
        click(R.id.button_betsPer);
        click(R.id.button_betsPer);
        click(R.id.button_betsPer);
        assertEquals("4000", text(R.id.pay1_win));
        assertEquals("45", text(R.id.pay4_win));
        click(R.id.button_betsPer);
        assertEquals(1, main.betsPerHand);
    }

    @Test
    public void betsPerFallsBackToOneWhenNotCovered() {
        // $5 is 20 credits: ten hands at two bets need 20, but at three bets they need 30, so the
        // next click falls back to one bet.
        main.cash = 5;
        click(R.id.button_betsPer);
        assertEquals(2, main.betsPerHand);
        click(R.id.button_betsPer);
        assertEquals(1, main.betsPerHand);
    }

    @Test
    public void unitsCycleAndTheCreditsFollow() {
        click(R.id.button_units);
        // The unit steps from $0.25 to $0.50, $1, $5 and back, so $500 shows as 1000, 500, 100 and
        // then 2000 credits.
        assertEquals("1000", text(R.id.credits));
        click(R.id.button_units);
        assertEquals("500", text(R.id.credits));
        click(R.id.button_units);
        assertEquals("100", text(R.id.credits));
        click(R.id.button_units);
        assertEquals("2000", text(R.id.credits));
    }

    @Test
    public void unitsAreIgnoredDuringPlay() {
        click(R.id.button_deal);
        // After the reveal the round is in play, and the units click must leave the index at 0.
        idle(1000);
        click(R.id.button_units);
        assertEquals(0, main.unitsIndex);
    }

    @Test
    public void dealTakesTheBetAndShowsTheFirstFive() {
        click(R.id.button_deal);
        // Ten hands at one $0.25 credit take $2.50.
        assertEquals(497.5f, main.cash, 0.001f);
        assertEquals(1, main.gamesPlayed);
        assertEquals(10, main.handsPlayed);
        assertEquals(2.5f, main.totalPlayed, 0.001f);
        // DEAL stays disabled until the timed reveal ends in phase 2.
        assertFalse(main.findViewById(R.id.button_deal).isEnabled());
        idle(1000);
        assertEquals(2, main.dealPhase);
        assertEquals("DRAW", text(R.id.button_deal));
        assertTrue(main.findViewById(R.id.button_deal).isEnabled());
        for (int c = 1; c <= 5; ++c) {
            // Slot indices run from 1 to 5. Hand 9's cards stay hidden until a card is held.
            int value = main.handCards[0][c] % 100;
            assertEquals(main.cardLabels[value], text(view("card0_" + c + "value").getId()));
            assertEquals(View.INVISIBLE, view("card9_" + c + "value").getVisibility());
        }
        // A dealt win shows its box, and only then.
        assertEquals(main.handPayouts[0] > 0, view("win_hand0").getVisibility() == View.VISIBLE);
    }

    @Test
    public void dealtWinIsShownAndNotRecordedAgain() {
        int[] dealt = null;
        // Deal until the first five win; a jacks-or-better win is dealt about one time in five.
        for (int round = 0; round < 60 && dealt == null; ++round) {
            click(R.id.button_deal);
            idle(1000);
            if (main.handPayouts[0] > 0) {
                // The hand is cloned because the array is overwritten below.
                dealt = main.handCards[0].clone();
            } else {
                draw();
                idle(200000);
            }
        }
        assertNotNull(dealt);
        assertEquals(View.VISIBLE, view("win_hand0").getVisibility());
        int wins = 0;
        for (int count : main.handsWon) wins += count;
        // Every hand holds a losing five: the dealt win must not be counted at the round's end.
        int[] losing = {102, 205, 309, 411, 113};
        for (int c = 1; c <= 5; ++c) {
            main.handCards[0][c] = losing[c - 1];
            // Clicking each slot holds it, so every hand keeps this losing five through the draw.
            view("card0_" + c).performClick();
        }
        draw();
        int after = 0;
        for (int count : main.handsWon) after += count;
        assertEquals(wins, after);
        assertEquals(0, main.dealPhase);
    }

    @Test
    public void holdMarksTheCardAndCopiesItToTheOtherHands() {
        click(R.id.button_deal);
        idle(1000);
        view("card0_2").performClick();
        assertTrue(main.held2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.held2).getVisibility());
        String label = main.cardLabels[main.handCards[0][2] % 100];
        assertEquals(label, text(view("card9_2value").getId()));
        // Holding copies the card code itself into the other hands, not just its label.
        assertEquals(main.handCards[0][2], main.handCards[9][2]);
        view("card0_2").performClick();
        assertFalse(main.held2);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.held2).getVisibility());
        assertEquals(View.INVISIBLE, view("card9_2value").getVisibility());
    }

    @Test
    public void jokerDealtToTheFirstHandAnimates() {
        main.gameType = 4;
        main.dealPhase = 1;
        // Runs one reveal step synchronously after setting the joker game and phase 1 by hand, so
        // no idling is needed.
        new CardRevealRunnable(main, 5, 0, 0, 5, 2).run();
        assertTrue(((AnimationDrawable) ((ImageView) main.findViewById(R.id.card0_3)).getDrawable()).isRunning());
    }

    @Test
    public void holdIsIgnoredBeforeTheDeal() {
        view("card0_1").performClick();
        assertFalse(main.held1);
    }

    @Test
    public void drawReplacesEachUnheldCardFromItsHandsOwnDeckAndPays() {
        click(R.id.button_deal);
        idle(1000);
        view("card0_1").performClick();
        float cashBefore = main.cash;
        draw();
        // Slot 1 is held. Hand 0 fills slot c from its deck at c + 5, because positions 1 to 5
        // were dealt, so deck position 6 is skipped.
        assertEquals(main.deckCards[0][7], main.handCards[0][2]);
        assertEquals(main.deckCards[0][10], main.handCards[0][5]);
        int paid = 0;
        int winners = 0;
        for (int h = 0; h < 10; ++h) {
            assertEquals(main.handCards[0][1], main.handCards[h][1]);
            // The other hands fill slot c from their own decks at position c.
            if (h > 0) assertEquals(main.deckCards[h][2], main.handCards[h][2]);
            paid += main.handPayouts[h];
            if (main.handPayouts[h] > 0) winners++;
        }
        // Payouts are in credits and are added to the cash at $0.25 each as soon as the draw ends.
        assertEquals(cashBefore + paid * 0.25f, main.cash, 0.001f);
        int recorded = 0;
        for (int count : main.handsWon) recorded += count;
        assertEquals(winners, recorded);
        // The count-up takes 45 ms a credit, and the extra second covers the rest of the round's
        // end.
        idle(paid * 45 + 1000);
        assertEquals(0, main.dealPhase);
        assertEquals(View.VISIBLE, main.findViewById(R.id.game_over).getVisibility());
        assertEquals("DEAL", text(R.id.button_deal));
        assertTrue(main.findViewById(R.id.button_select).isEnabled());
        assertTrue(main.findViewById(R.id.button_units).isEnabled());
    }

    @Test
    public void winIsAddedToTheCashAndCountedUp() {
        dealAndHold(ROYAL);
        draw();
        // Ten royal flushes at one bet pay 2500 credits, $625.
        assertEquals(497.5f + 625, main.cash, 0.001f);
        // All ten royal flushes are counted under index 9 of `handsWon`.
        assertEquals(10, main.handsWon[9]);
        assertEquals("Royal Flush", text(view("win_hand4_txt").getId()));
        assertEquals("250", text(view("win_hand4_pay").getId()));
        // The count-up has begun, one credit each 45 ms, and DEAL waits for 250.
        assertTrue(Integer.parseInt(text(R.id.win_amount)) < 250);
        assertFalse(main.findViewById(R.id.button_deal).isEnabled());
        idle(45 * 2500);
        assertEquals("2500", text(R.id.win_amount));
        // $1122.50 at $0.25 a credit is 4490 credits.
        assertEquals("4490", text(R.id.credits));
        idle(1000);
        assertEquals(0, main.dealPhase);
        assertTrue(main.findViewById(R.id.button_deal).isEnabled());
    }

    @Test
    public void topHandAtFiveBetsIsAJackpot() {
        main.betsPerHand = 5;
        main.selectHands = 1;
        dealAndHold(ROYAL);
        draw();
        // One hand at five bets pays 4000 credits, which is $1000 at $0.25.
        assertEquals(4000, main.handPayouts[0]);
        assertEquals(View.VISIBLE, main.findViewById(R.id.JP_hand).getVisibility());
        assertEquals("JACKPOT $1000.00", text(R.id.JP_hand_txt));
    }

    @Test
    public void roundOverTwoThousandDollarsShowsTheJackpotBanner() {
        main.gameType = 1;
        main.setupPayoutLabels();
        // Index 3 is the $5 unit, following the unit cycle above.
        main.unitsIndex = 3;
        main.selectHands = 2;
        dealAndHold(101, 201, 301, 401, 102);
        draw();
        // Two hands of four aces at $5 a bet pay 2 x 160 x $5 = $1600: no banner.
        assertEquals(View.GONE, main.findViewById(R.id.JP_hand).getVisibility());
        // Finishes the first round so that the next deal is accepted.
        idle(200000);
        main.selectHands = 3;
        dealAndHold(101, 201, 301, 401, 102);
        draw();
        // Three of them pay $2400.
        assertEquals(View.VISIBLE, main.findViewById(R.id.JP_hand).getVisibility());
        assertEquals("JACKPOT $2400.00", text(R.id.JP_hand_txt));
    }

    @Test
    public void betMaxBetsFiveAHandAndDeals() {
        click(R.id.button_betMax);
        assertEquals(5, main.betsPerHand);
        // Five bets on ten hands is 50 credits, $12.50.
        assertEquals(487.5f, main.cash, 0.001f);
        assertEquals("4000", text(R.id.pay1_win));
        idle(1000);
        assertEquals(2, main.dealPhase);
    }

    @Test
    public void betMaxBetsWhatTheCashCovers() {
        main.cash = 5;
        click(R.id.button_betMax);
        // $5 is 20 credits, which covers two bets on each of ten hands and leaves nothing.
        assertEquals(2, main.betsPerHand);
        assertEquals(0, main.cash, 0.001f);
    }

    @Test
    public void betMaxShowsTheCashWhenNotEvenOneBetIsCovered() {
        main.cash = 1;
        click(R.id.button_betMax);
        // $1 is 4 credits, fewer than the 10 that one bet on ten hands needs, so no game starts.
        assertEquals(0, main.gamesPlayed);
        assertEquals("1.00", text(R.id.credits));
    }

    @Test
    public void betMaxIsIgnoredAfterTheDeal() {
        click(R.id.button_deal);
        idle(1000);
        click(R.id.button_betMax);
        assertEquals(1, main.betsPerHand);
    }

    @Test
    public void dealWithTooLittleCashBetsWhatItCovers() {
        main.cash = 2.5f;
        main.betsPerHand = 3;
        click(R.id.button_deal);
        // $2.50 covers 10 credits: three bets a hand would need 30, so it drops to one.
        assertEquals(1, main.betsPerHand);
        assertEquals(1, main.gamesPlayed);
    }

    @Test
    public void newDealStopsALongCountUpAndStartsTheNextRound() {
        dealAndHold(ROYAL);
        draw();
        // The count passes 250 credits, which re-enables DEAL while 2500 are still being counted.
        idle(45 * 260);
        assertTrue(main.findViewById(R.id.button_deal).isEnabled());
        click(R.id.button_deal);
        assertFalse(main.jackpotWon);
        assertEquals(2, main.gamesPlayed);
        // The new deal takes its $2.50 from a cash balance that already holds the whole $625 win.
        assertEquals(497.5f + 625 - 2.5f, main.cash, 0.001f);
        String counted = text(R.id.win_amount);
        idle(45 * 2500);
        // The count shown is frozen, so the stopped count-up never resumes.
        assertEquals(counted, text(R.id.win_amount));
        assertEquals(2, main.dealPhase);
    }
}
