/*
 * Checks each game's evaluator by filling hand 1 with fixed cards, running the evaluator that game
 * uses and reading the rank back from the name on its win box. Each case row is the expected rank
 * followed by five cards, and rank 0 means no win box appeared. Later tests check the pays and
 * that wins from different games count in shared handsWon slots.
 */
package com.weldazo.ten_play_poker;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The evaluators' ranks for each game, read back from the win box that the hand shows. Cards are
 * suit * 100 + value; 500 is the joker.
 */
public class RulesTest extends GameTestBase {
    /** Evaluates hand 1 of the given game and returns the rank its win box names, 0 for none. */
    private int rank(int game, int... cards) {
        main.gameType = game;
        // Labels are loaded first so the names are this game's. The win box is hidden so a box
        // left from an earlier case can't count.
        main.setupPayoutLabels();
        view("win_hand1").setVisibility(View.GONE);
        for (int c = 1; c <= 5; ++c) main.handCards[1][c] = cards[c - 1];
        if (game == 2 || game == 6) main.evaluateDrawHand(1); else main.evaluateHand(1);
        if (view("win_hand1").getVisibility() != View.VISIBLE) return 0;
        String name = text(view("win_hand1_txt").getId());
        // The four-aces-with-2,3,4 line has its own string outside handNames, so it maps to 13
        // here; any other name is its index in handNames.
        if (name.equals(main.getString(R.string.fourA234_line))) return 13;
        return Arrays.asList(main.handNames).indexOf(name);
    }

    private void check(int game, int[][] cases) {
        for (int[] c : cases) {
            assertEquals("game " + game + " " + Arrays.toString(c), c[0], rank(game, c[1], c[2], c[3], c[4], c[5]));
        }
    }

    @Test
    public void jacksOrBetter() {
        // Ranks rise with the hand: a pair of tens scores 0 and a pair of jacks 1. Aces play high
        // or low in straights, but Q-K-A-2-3 is no straight.
        check(0, new int[][] {
            {0, 110, 210, 305, 407, 109}, {1, 111, 211, 305, 407, 109}, {1, 101, 201, 305, 407, 109},
            {2, 105, 205, 309, 409, 113}, {3, 105, 205, 305, 409, 113}, {4, 101, 202, 303, 404, 105},
            {4, 110, 211, 312, 413, 101}, {0, 112, 213, 301, 402, 103}, {5, 102, 105, 107, 109, 113},
            {6, 105, 205, 305, 409, 109}, {7, 105, 205, 305, 405, 113}, {8, 105, 106, 107, 108, 109},
            {9, 101, 113, 112, 111, 110},
        });
    }

    @Test
    public void fourOfAKindByValue() {
        // Game 1 ranks four of a kind by value: aces 11, threes 10, nines 7.
        check(1, new int[][] {
            {11, 101, 201, 301, 401, 105}, {10, 103, 203, 303, 403, 101}, {7, 109, 209, 309, 409, 102},
            {1, 111, 211, 305, 407, 109}, {8, 209, 210, 211, 212, 213},
        });
    }

    @Test
    public void fourOfAKindWithKickers() {
        // Kickers also count: four aces with a 3 give 13 and with a 9 give 11; four 4s with a 3
        // give 12 and with a king give 10.
        int[][] cases = {
            {13, 101, 201, 301, 401, 103}, {11, 101, 201, 301, 401, 109}, {12, 102, 202, 302, 402, 101},
            {12, 104, 204, 304, 404, 103}, {10, 104, 204, 304, 404, 113}, {7, 108, 208, 308, 408, 102},
        };
        check(3, cases);
        check(5, cases);
    }

    @Test
    public void jokerWild() {
        // The joker fills in for any card, and a natural royal (9) ranks apart from a joker royal
        // (11).
        check(4, new int[][] {
            {1, 113, 213, 305, 407, 109}, {0, 112, 212, 305, 407, 109}, {1, 500, 213, 305, 407, 109},
            {0, 500, 203, 305, 407, 109}, {3, 500, 206, 306, 407, 109}, {6, 500, 206, 306, 407, 107},
            {7, 500, 206, 306, 406, 109}, {8, 500, 206, 306, 406, 106}, {4, 500, 205, 306, 407, 109},
            {5, 500, 103, 106, 109, 112}, {10, 500, 105, 106, 107, 109}, {11, 500, 101, 113, 112, 110},
            {9, 301, 313, 312, 311, 310}, {10, 305, 306, 307, 308, 309},
        });
    }

    @Test
    public void deucesWild() {
        check(2, new int[][] {
            {0, 105, 205, 307, 409, 111}, {1, 105, 205, 305, 409, 111}, {1, 202, 205, 305, 409, 111},
            {2, 104, 205, 306, 407, 108}, {2, 202, 105, 306, 407, 108}, {3, 103, 105, 107, 109, 113},
            {3, 202, 105, 107, 109, 113}, {4, 105, 205, 305, 409, 109}, {4, 202, 105, 205, 409, 109},
            {5, 105, 205, 305, 405, 109}, {5, 102, 202, 305, 405, 109}, {6, 105, 106, 107, 108, 109},
            {6, 302, 105, 106, 107, 109}, {7, 202, 105, 205, 305, 405}, {7, 102, 202, 302, 409, 109},
            {8, 202, 101, 113, 112, 110}, {8, 102, 202, 302, 413, 401}, {9, 102, 202, 302, 402, 109},
            {10, 101, 113, 112, 111, 110},
        });
    }

    @Test
    public void bonusDeucesWild() {
        check(6, new int[][] {
            {13, 102, 202, 302, 402, 101}, {9, 102, 202, 302, 402, 113}, {11, 102, 202, 303, 403, 103},
            {12, 102, 202, 301, 401, 101}, {7, 102, 202, 307, 407, 107}, {1, 102, 205, 305, 409, 111},
        });
    }

    @Test
    public void paysAreTheTableTimesTheBetsAndTheTopHandPays4000AtFiveBets() {
        // A full house pays 9 a bet, so 3 bets give 27. A royal at 5 bets pays 4000, not 5 times
        // the table's 250.
        main.betsPerHand = 3;
        rank(0, 105, 205, 305, 409, 109);
        assertEquals(27, main.handPayouts[1]);
        main.betsPerHand = 5;
        rank(0, 101, 113, 112, 111, 110);
        assertEquals(4000, main.handPayouts[1]);
        rank(2, 101, 113, 112, 111, 110);
        assertEquals(4000, main.handPayouts[1]);
        // A wild royal pays its table value times 5, which is 125.
        rank(2, 202, 101, 113, 112, 110);
        assertEquals(125, main.handPayouts[1]);
        rank(5, 101, 201, 301, 401, 103);
        assertEquals(4000, main.handPayouts[1]);
        rank(3, 101, 201, 301, 401, 103);
        assertEquals(2000, main.handPayouts[1]);
    }

    @Test
    public void winsOfEveryGameFillTheSharedStatsSlots() {
        // Five of a kind made with a deuce in game 2 and with the joker in game 4 both land in
        // slot 16, so it reads 2.
        rank(2, 202, 105, 205, 305, 405);
        rank(4, 500, 206, 306, 406, 106);
        assertEquals(2, main.handsWon[16]);
        rank(6, 102, 202, 302, 402, 101);
        assertEquals(1, main.handsWon[20]);
        rank(4, 500, 101, 113, 112, 110);
        assertEquals(1, main.handsWon[17]);
        rank(3, 101, 201, 301, 401, 103);
        assertEquals(1, main.handsWon[13]);
    }
}
