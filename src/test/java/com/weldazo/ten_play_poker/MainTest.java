/*
 * Checks that a fresh start shows Jacks or Better with its payout table, 2000 credits under the
 * CREDIT label and a bet of 10, all read from the main screen's text views.
 */
package com.weldazo.ten_play_poker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainTest extends GameTestBase {
    @Test
    public void startShowsTheSavedGameAndTheStartingCredits() {
        assertEquals("Jacks or Better", text(R.id.game_name));
        assertEquals("Royal Flush", text(R.id.pay1_name));
        assertEquals("250", text(R.id.pay1_win));
        assertEquals("Jacks or Better", text(R.id.payR5_name));
        assertEquals("1", text(R.id.payR5_win));
        assertEquals("2000", text(R.id.credits));
        assertEquals("CREDIT", text(R.id.credit_txt));
        assertEquals("10", text(R.id.bet_amount));
    }
}
