/*
 * Runs a multi-hand video poker table: up to ten hands share the same five dealt cards, and each
 * extra hand gets its own reshuffle of the 47 or 48 cards left over. shuffleDeck builds the decks
 * and posts the first reveal through scheduleDeal. evaluateHand or evaluateDrawHand then rank one
 * hand and call showWinningHand to store its payout in handPayouts. While dealPhase is 2 they
 * start the next hand through scheduleDeal; after the last one they total roundWin and call payWin
 * or updateGameOver. The card codes, gameType, betsPerHand, selectHands and the held flags are
 * public fields that the handler and runnable classes also change. onCreate sizes the layout,
 * loads the sounds and restores the "ten_play" preferences, which onPause and payWin write back,
 * and updateAdVisibility resizes the card area as the ad comes and goes.
 */
package com.weldazo.ten_play_poker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import widgets.ButtonFaceUtil;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

import tasks.DealFinishRunnable;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.AdsInitListener;
import app.ui.handlers.DialogClickListener;
import app.ui.handlers.JackpotStopRunnable;
import app.ui.handlers.MaxBetLongClickListener;
import app.ui.handlers.MenuClickListener;
import app.ui.handlers.RebuyHundredLongClickListener;
import app.ui.handlers.RebuyThousandClickListener;
import app.ui.handlers.RebuyThousandLongClickListener;
import app.ui.handlers.SettingsCycleListener;
import app.ui.handlers.BetButtonListener;
import app.ui.handlers.CardRevealRunnable;
import app.ui.handlers.WinDisplayRunnable;
import app.ui.handlers.DrawButtonListener;

/**
 * Keeps all game state in public fields so the listener and runnable classes, which all receive
 * this activity as their first constructor argument, can read and change it. Card positions are
 * 1-based throughout: handCards[h][1..5] and deckCards[h][1..deckSize], with slot 0 left unused.
 */
public class Main extends Activity {
    /**
     * Loaded once per process in onCreate and kept static, so later activity instances reuse it;
     * showAllHandFaces applies it to the value label of every card view.
     */
    public static Typeface cardTypeface;
    /**
     * Static and shared across activity instances, which is why onCreate releases the pool held
     * from an earlier instance before building a new one; soundIds holds the ids that this pool's
     * load calls return.
     */
    public static SoundPool soundPool;

    /**
     * Dollar value of one credit for each unitsIndex. payWin multiplies roundWin by it, e.g. a 40
     * credit win at index 0 adds 40 * 0.25 = $10.00 to cash.
     */
    public static final float[] unitValues       = { 0.25f, 0.5f, 1f, 5f, 10f, 25f};
    /**
     * The reciprocal of unitValues at the same index, so cash times this gives credits: updateHud
     * shows $12.30 at index 1 as 12.30 * 2 = 24.6, cut to 24.
     */
    public static final float[] creditMultipliers = { 4f, 2f, 1f, 0.2f, 0.1f, 0.04f};

    /**
     * Always prints two decimals, so a cash of 10 shows as 10.00 on the credit counter and in the
     * jackpot message.
     */
    public static final DecimalFormat cashFormat = new DecimalFormat("0.00");
    public static final DecimalFormat wholeFormat = new DecimalFormat("#");

    /**
     * Payout tables indexed by the rank the evaluators return, in credits per bet: showWinningHand
     * multiplies the entry by betsPerHand, and updatePayoutLabels prints the same products. Slot 0
     * is the no-win rank, so each table starts with 0, and a table must be as long as the highest
     * rank its game can score, e.g. rank 13 in games 3, 5 and 6 needs fourteen entries.
     */
    public static final int payoutsGame0[] = { 0, 1, 2,   3,   4,   5,   9, 25, 50, 250 };
    public static final int payoutsGame1[] = { 0, 1, 1,   3,   5,   7,  10, 50, 50, 250, 80, 160 };
    public static final int payoutsGame2[] = { 0, 1, 2,   2,   3,   5,   9, 15, 25, 200, 250 };
    public static final int payoutsGame3[] = { 0, 1, 1,   3,   4,   6,   9, 50, 50, 250,  80, 160, 160, 400 };
    public static final int payoutsGame4[] = { 0, 1, 1,   2,   3,   5,   7, 20, 200, 250, 50, 100 };
    public static final int payoutsGame5[] = { 0, 1, 1,   2,   4,   6,   9, 50,  50, 400, 80, 160, 400, 400 };
    public static final int payoutsGame6[] = { 0, 1, 1,   3,   4,   4,  10, 20,  25, 200, 400,  40,  80, 400 };

    public int winPayWillBe;
    public boolean helpPay;
    /**
     * Rank of hand 0 from its latest scoring. Extra hands are counted in handsWon the moment they
     * win, but this rank is only counted once the last hand of a phase 2 round has been scored.
     */
    public int firstHandRank;
    /**
     * Stream id that SoundPool.play returned for the looping roll sound started in payWin;
     * SoundPool returns 0 when playing fails.
     */
    public int rollStreamId;
    /**
     * Volume step kept in preferences; onCreate sets the music stream to volume * 20% of its
     * maximum, and a step of 0 also turns soundOn off.
     */
    public int volume;
    /**
     * Screen height in pixels minus the bottom controls, set in onCreate; updateAdVisibility fits
     * the card set into this height less the ad.
     */
    public int availableHeight;
    public AdView adView;
    /**
     * Ad counter saved as "adc" in onPause and restored in onCreate, so its progress toward
     * showing the ad survives a restart.
     */
    public int adCounter;
    /**
     * True while the banner is meant to be on screen; updateAdVisibility compares it with the
     * counter and only rescales when the wanted state changes.
     */
    public boolean adShown;

    /**
     * Size of the deck being shuffled: 52, or 53 with the joker in game 4. After shuffleDeck
     * builds the extra hands it holds 47 or 48, the cards left after the first five.
     */
    public int deckSize;
    public int gameType;
    /**
     * Round state read by both evaluators: at 2 they chain hand after hand through scheduleDeal
     * and total the round after the last hand; the end of the round and updateGameOver both set it
     * back to 0.
     */
    public int dealPhase;
    /**
     * Chooses the win sound in showWinningHand: while false every win plays the single slot 14,
     * when true each rank picks its own slot. updateGameOver(1) clears it.
     */
    public boolean flopped;

    /**
     * Display names indexed by rank for the current game, filled by setupPayoutLabels.
     * showWinningHand reads it, so setupPayoutLabels has to run before any hand is scored.
     */
    public String[] handNames;

    /**
     * Hold flags for the five card columns. Held columns keep their faces in setupCardViews and
     * are skipped when scheduleDeal posts reveals.
     */
    public boolean held1, held2, held3, held4, held5;

    /**
     * Total credits staked per round, recomputed by updateHud as selectHands * betsPerHand, e.g.
     * 10 hands at 5 bets is 50.
     */
    public int  betAmount;
    public int  selectHands;
    public int  currentHand;
    public int  betsPerHand;
    public int  roundWin;
    /**
     * Index into unitValues and creditMultipliers, so it must stay between 0 and 5.
     */
    public int  unitsIndex;
    public float cash;

    public int speedLevel;
    /**
     * Milliseconds between card reveals in scheduleDeal; onCreate sets it from speedLevel 0 to 3
     * as 80, 40, 20 or 5.
     */
    public int speedDelay;

    /**
     * Label drawn over the card image, indexed by card value, so value 1 shows "A" and 13 shows
     * "K"; showHandFaces and showAllHandFaces set it on the value text view.
     */
    public final String[] cardLabels =
            { null,   "A","2","3","4","5","6","7","8","9","=","J","Q","K", " " };

    /**
     * One deck per hand, with slots 1 to 53 used. Row 0 is the full deck whose first five cards go
     * to every hand; rows 1 to 9 are rebuilt by shuffleDeck from row 0's remaining cards.
     */
    public final int[][] deckCards = new int[10] [54];
    public boolean showCash = false;
    /**
     * Five cards per hand in slots 1 to 5, e.g. 413 is suit 4, value 13, and 500 is the joker.
     * onPause saves all fifty codes and onCreate restores them, so the last hands reappear after a
     * restart.
     */
    public final int[][] handCards = new int[10] [6];

    /**
     * Credits won by each hand this round. shuffleDeck zeroes all ten, showWinningHand fills the
     * entry of a winning hand, and the evaluators sum all ten into roundWin, so hands with no win
     * add 0.
     */
    public final int[] handPayouts = new int[10];
    public int rebuyCount = 0;

    public int handsPlayed = 0;
    public int gamesPlayed = 0;
    public float totalPlayed = 0;
    public float totalWon = 0;

    public final int handTypeCount = 21;
    /**
     * Win counts by shared statistics index 1 to 20; doRecordHit maps each game's rank onto these
     * indices, and payWin and onPause save entries 1 to 20 under "handsWon1" onward.
     */
    public final int[] handsWon = new int[handTypeCount];

    public Boolean soundOn = true;
    /**
     * SoundPool ids by slot as loaded in onCreate; showWinningHand picks slots 14 and 21 to 32 and
     * payWin slots 17, 18 and 29, and any slot used must stay below 33.
     */
    public final int[] soundIds = new int[33];

    /**
     * Both handlers are bound to the looper of the thread that creates the activity. onPause
     * clears both, which drops any pending count-up and stop tasks that payWin posted.
     */
    public final Handler winHandler = new Handler();
    public final Handler stopHandler = new Handler();

    /**
     * Set by payWin when a round pays; updateGameOver skips the game over blink while it is true.
     */
    public boolean jackpotWon = false;

    /**
     * Horizontal stretch of the whole layout, computed in onCreate; it stays 1 when the screen is
     * no wider than the design width.
     */
    public float widthScale  = 1f;
    /**
     * 0 when the card set needs no vertical stretch, 1 when it was stretched and still fits
     * together with the ad, 2 when the stretched set and the ad do not fit together;
     * updateAdVisibility rescales the cards only outside mode 1.
     */
    public int layoutMode = 0;
    public float heightScale = 1f;
    /**
     * Top margin that undoes the upward half of the vertical stretch, set in onCreate;
     * updateAdVisibility restores it in mode 2 when the ad is hidden.
     */
    public int topOffset = 0;
    /**
     * Pixels lifted off the card top in mode 2 when heightScale is 1.3 or more; onCreate sets it
     * per layout size and leaves it 0 for "std".
     */
    public int extraOffset = 0;

    /**
     * True only on the "sw800" layout, where every ad height calculation uses the leaderboard size
     * instead of the banner.
     */
    public boolean largeAd = false;

    /**
     * With these values the ad is wanted from count 90 to 119, and at 120 updateAdVisibility
     * resets the counter to 0 and hides it.
     */
    public final int adIntervalCount = 90;
    public final int adHoldTime = 30;

    /**
     * Rounds half up to the given number of decimals, e.g. roundTo(1.2345f, 2): factor 100, 123.45
     * rounds to 123, giving 1.23. A negative count throws IllegalArgumentException.
     */
    public static float roundTo(float value, int decimals) {
        if(decimals < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, decimals);
        return (float) Math.round(value * factor) / factor;
    }

    // Joker wild evaluation (game 4; the joker card has suit 5 and value 0), also used by the
    // games with no wild card (0, 1, 3 and 5)
    public final void evaluateHand(int h) {
        // Ranks set here index handNames, the payout table and the win box art: 0 no win, 1 pair
        // of kings or better, 2 two pair, 3 trips, 4 straight, 5 flush, 6 full house, 7 quads, 8
        // five of a kind, 9 royal, 10 straight flush, 11 royal with the joker. Games 0, 1, 3 and 5
        // pay jacks or better as 1 and rank a straight flush 8; games 1, 3 and 5 rank four 5s to
        // Ks 7, four 2s to 4s 10 and four aces 11; games 3 and 5 rank four 2s to 4s with an ace to
        // four 12 and four aces with a two to four 13. Card IDs are suit * 100 + value.
        int cardID;

        int cardSuit;
        int cardValue;

        int pRank = 0;

        int c1, c2, c3, c4, c5;
        int v1, v2, v3, v4, v5;

        // Counts per value and per suit; value 0 is the joker's slot. The suit array only has
        // slots 0 to 4, so the joker's suit 5 must never be counted in it.
        int handValues[] = new int[14];
        int handSuits[] = new int[5];

        // Each code is split by integer division, e.g. 312 gives suit 3 and value 12, and the
        // joker 500 gives suit 5 and value 0.
        cardID = handCards[h][1];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c1 = cardSuit;
        v1 = cardValue;

        cardID = handCards[h][2];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c2 = cardSuit;
        v2 = cardValue;

        cardID = handCards[h][3];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c3 = cardSuit;
        v3 = cardValue;

        cardID = handCards[h][4];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c4 = cardSuit;
        v4 = cardValue;

        cardID = handCards[h][5];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c5 = cardSuit;
        v5 = cardValue;

        // The joker (card ID 500) is the only card with suit 5, so any suit 5 here means the hand
        // holds the joker. The flag switches on all the wild-card upgrades below.
        Boolean hasJoker = (c1 == 5) || (c2 == 5) || (c3 == 5) || (c4 == 5) || (c5 == 5);

        handValues[v1]++;
        handValues[v2]++;
        handValues[v3]++;
        handValues[v4]++;
        handValues[v5]++;

        // Leaving the joker out of the suit counts also keeps its suit 5 from indexing past the
        // end of the five-slot array.
        if(v1 != 0) handSuits[c1]++;
        if(v2 != 0) handSuits[c2]++;
        if(v3 != 0) handSuits[c3]++;
        if(v4 != 0) handSuits[c4]++;
        if(v5 != 0) handSuits[c5]++;

        Boolean pair = false;
        Boolean highPair = false;
        Boolean twoPair = false;
        Boolean trips = false;
        Boolean quads = false;

        // The loop starts at 1, so the joker's value 0 never forms a pair; a second pair sets
        // twoPair and leaves highPair as the first pair set it.
        for(int cv = 1; cv <= 13; ++cv) {
            if(handValues[cv] == 2) {
                if(pair) {
                    twoPair = true;
                } else {
                    // Only kings (13) or aces (1) make the paying pair in game 4, jacks (11) or
                    // better in the others. A lower pair leaves the rank at 0.
                    if((cv >= ((gameType == 4) ? 13 : 11)) || (cv == 1)) highPair = true;
                    pair = true;
                }
            }

            if(handValues[cv] == 3) trips = true;

            if(handValues[cv] == 4) quads = true;
        }

        // Each later line overrides the earlier ones, so the strongest pattern wins: a pair plus
        // trips is 6, and quads is 7 whatever else was found.
        pRank = highPair ? 1 : 0;
        if(twoPair) pRank = 2;
        if(trips) pRank = 3;
        if(pair && trips) pRank = 6;
        if(quads) pRank = 7;

        // Games 1, 3 and 5 rank four of a kind by its value, and 3 and 5 also by the fifth card.
        for(int cv = 1; (gameType != 0) && (gameType != 4) && (cv <= 13); ++cv) {
            if(handValues[cv] != 4) continue;
            // The four matching cards sum to 4 * cv, so the rest of the sum is the fifth card.
            // E.g. four 3s with an ace sum 13, the kicker is 13 - 12 = 1, which scores 12 in games
            // 3 and 5 and 10 in game 1.
            int kicker = v1 + v2 + v3 + v4 + v5 - (4 * cv);
            if(cv == 1) pRank = ((gameType != 1) && (kicker >= 2) && (kicker <= 4)) ? 13 : 11;
            if((cv >= 2) && (cv <= 4)) pRank = ((gameType != 1) && (kicker <= 4)) ? 12 : 10;
        }

        // With the joker each pattern moves up one step: a king or an ace on its own pays as the
        // high pair, a pair becomes trips, two pair a full house, trips quads and quads five of a
        // kind. The pattern lines come last, so a low pair with a king ends as trips, not as the
        // high pair.
        if(hasJoker) {
            if((v1 >= 13) || (v2 >= 13) || (v3 >= 13) || (v4 >= 13) || (v5 >= 13)) pRank = 1;

            if((v1 == 1) || (v2 == 1) || (v3 == 1) || (v4 == 1) || (v5 == 1)) pRank = 1;

            if(pair) pRank = 3;
            if(twoPair) pRank = 6;
            if(trips) pRank = 7;
            if(quads) pRank = 8;
        }

        // *****************   Straights  *******************
        Boolean straights[] = new Boolean[15];

        // Slots 1 to 14 mark which values are present; the joker marks slot 0, which no window
        // reads, and an ace also marks 14 so that 10-J-Q-K-A can be tested.
        for(int cv = 0; cv < 15; ++cv) straights[cv] = false;

        straights[v1] = true;
        straights[v2] = true;
        straights[v3] = true;
        straights[v4] = true;
        straights[v5] = true;

        if(straights[1]) straights[14] = true;

        int pStraight = 0;

        // Ten windows of five consecutive values, from ace low (A-2-3-4-5) to ace high
        // (10-J-Q-K-A); any match sets pStraight, whose value 4 is also the straight rank.
        if(straights[1] && straights[2] && straights[3] && straights[4] && straights[5]) pStraight = 4;
        if(straights[2] && straights[3] && straights[4] && straights[5] && straights[6]) pStraight = 4;
        if(straights[3] && straights[4] && straights[5] && straights[6] && straights[7]) pStraight = 4;
        if(straights[4] && straights[5] && straights[6] && straights[7] && straights[8]) pStraight = 4;
        if(straights[5] && straights[6] && straights[7] && straights[8] && straights[9]) pStraight = 4;
        if(straights[6] && straights[7] && straights[8] && straights[9] && straights[10]) pStraight = 4;
        if(straights[7] && straights[8] && straights[9] && straights[10] && straights[11]) pStraight = 4;
        if(straights[8] && straights[9] && straights[10] && straights[11] && straights[12]) pStraight = 4;
        if(straights[9] && straights[10] && straights[11] && straights[12] && straights[13]) pStraight = 4;
        if(straights[10] && straights[11] && straights[12] && straights[13] && straights[14]) pStraight = 4;

        if(hasJoker) {
            // With the joker, four distinct values inside any five-value window make a straight.
            // Each window lists only the four-card sets a lower window did not already cover, e.g.
            // 5-6-7-9 is the 5 to 9 window with the joker standing in as 8.
            if(straights[1] && straights[2] && straights[3] && straights[4]) pStraight = 4;
            if(straights[1] && straights[2] && straights[3] && straights[5]) pStraight = 4;
            if(straights[1] && straights[2] && straights[4] && straights[5]) pStraight = 4;
            if(straights[1] && straights[3] && straights[4] && straights[5]) pStraight = 4;
            if(straights[2] && straights[3] && straights[4] && straights[5]) pStraight = 4;

            if(straights[2] && straights[3] && straights[4] && straights[6]) pStraight = 4;
            if(straights[2] && straights[3] && straights[5] && straights[6]) pStraight = 4;
            if(straights[2] && straights[4] && straights[5] && straights[6]) pStraight = 4;
            if(straights[3] && straights[4] && straights[5] && straights[6]) pStraight = 4;

            if(straights[3] && straights[4] && straights[5] && straights[7]) pStraight = 4;
            if(straights[3] && straights[4] && straights[6] && straights[7]) pStraight = 4;
            if(straights[3] && straights[5] && straights[6] && straights[7]) pStraight = 4;
            if(straights[4] && straights[5] && straights[6] && straights[7]) pStraight = 4;

            if(straights[4] && straights[5] && straights[6] && straights[8]) pStraight = 4;
            if(straights[4] && straights[5] && straights[7] && straights[8]) pStraight = 4;
            if(straights[4] && straights[6] && straights[7] && straights[8]) pStraight = 4;
            if(straights[5] && straights[6] && straights[7] && straights[8]) pStraight = 4;

            if(straights[5] && straights[6] && straights[7] && straights[9]) pStraight = 4;
            if(straights[5] && straights[6] && straights[8] && straights[9]) pStraight = 4;
            if(straights[5] && straights[7] && straights[8] && straights[9]) pStraight = 4;
            if(straights[6] && straights[7] && straights[8] && straights[9]) pStraight = 4;

            if(straights[6] && straights[7] && straights[8] && straights[10]) pStraight = 4;
            if(straights[6] && straights[7] && straights[9] && straights[10]) pStraight = 4;
            if(straights[6] && straights[8] && straights[9] && straights[10]) pStraight = 4;
            if(straights[7] && straights[8] && straights[9] && straights[10]) pStraight = 4;

            if(straights[7] && straights[8] && straights[9] && straights[11]) pStraight = 4;
            if(straights[7] && straights[8] && straights[10] && straights[11]) pStraight = 4;
            if(straights[7] && straights[9] && straights[10] && straights[11]) pStraight = 4;
            if(straights[8] && straights[9] && straights[10] && straights[11]) pStraight = 4;

            if(straights[8] && straights[9] && straights[10] && straights[12]) pStraight = 4;
            if(straights[8] && straights[9] && straights[11] && straights[12]) pStraight = 4;
            if(straights[8] && straights[10] && straights[11] && straights[12]) pStraight = 4;
            if(straights[9] && straights[10] && straights[11] && straights[12]) pStraight = 4;

            if(straights[9] && straights[10] && straights[11] && straights[13]) pStraight = 4;
            if(straights[9] && straights[10] && straights[12] && straights[13]) pStraight = 4;
            if(straights[9] && straights[11] && straights[12] && straights[13]) pStraight = 4;
            if(straights[10] && straights[11] && straights[12] && straights[13]) pStraight = 4;

            if(straights[10] && straights[11] && straights[12] && straights[14]) pStraight = 4;
            if(straights[10] && straights[11] && straights[13] && straights[14]) pStraight = 4;
            if(straights[10] && straights[12] && straights[13] && straights[14]) pStraight = 4;
            if(straights[11] && straights[12] && straights[13] && straights[14]) pStraight = 4;
        }

//   *******************    Flush   ****************

        if(pRank < 4) if(pStraight == 4) pRank = 4;

        // A flush is five cards of one suit, or four plus the joker. It only lifts a rank below a
        // straight, and a straight that is also a flush is settled in the block below.
        int pFlush = 0;

        if((handSuits[1] == 5) || (handSuits[2] == 5) || (handSuits[3] == 5) || (handSuits[4] == 5)) {
            pFlush = 1;
            if(pRank < 4) pRank = 5;
        }

        if(hasJoker && ((handSuits[1] == 4) || (handSuits[2] == 4) || (handSuits[3] == 4) || (handSuits[4] == 4))) {
            pFlush = 1;
            if(pRank < 4) pRank = 5;
        }

        Boolean royal = false;

        // Here the hand is a straight flush. With the joker, any four of 10, J, Q, K and A in one
        // suit is the wild royal (11); any other joker straight flush is 10.
        if((pStraight == 4) && (pFlush == 1)) {
            if(hasJoker) {
                if(straights[14] && straights[13] && straights[12] && straights[11]) royal = true;
                pRank = (royal) ? 11 : 10;
                if(straights[14] && straights[13] && straights[12] && straights[10]) pRank = 11;
                if(straights[14] && straights[13] && straights[11] && straights[10]) pRank = 11;
                if(straights[14] && straights[12] && straights[11] && straights[10]) pRank = 11;
                if(straights[13] && straights[12] && straights[11] && straights[10]) pRank = 11;

            } else pRank = 10;

            // Without the joker, all of A, K, Q, J and 10 present make the natural royal, 9.
            // Otherwise every game but 4 moves the straight flush from 10 down to 8, its slot in
            // those tables, e.g. 9-10-J-Q-K suited in game 0 scores 8 and pays payoutsGame0[8] =
            // 50 per bet.
            if(pRank == 10) if(straights[1] && straights[13] && straights[12] && straights[11] && straights[10]) pRank = 9;
            if((pRank == 10) && (gameType != 4)) pRank = 8;
        }

        // Only hand 0's entry is cleared before it is scored again; the other hands rely on
        // shuffleDeck having zeroed theirs.
        if(h == 0) handPayouts[h] = 0;

        if(pRank > 0) {
            // Hand 0's win is not counted here; its rank is kept and counted once when the round
            // is totalled below.
            if(h == 0) firstHandRank = pRank;

            if(h > 0) doRecordHit(pRank);

            showWinningHand(h, pRank);
        }

        // During the draw (phase 2) each scoring moves currentHand on and starts that hand's
        // reveal, so the hands are scored one after another through the posted tasks rather than
        // in a loop.
        if(dealPhase == 2)
            if(currentHand < (selectHands - 1)) {
                currentHand++;
                scheduleDeal(currentHand);
                return;
            }

        // Check if complete hand and if so, show winnings to user
        if((dealPhase == 2))
            if(currentHand == (selectHands - 1)) {
                // After the last selected hand the round ends: the payouts are summed, hand 0's
                // kept rank is counted, and payWin counts up the win or updateGameOver shows the
                // loss.
                dealPhase = 0;
                // Summing all ten slots works because hands that did not win still hold the zeros
                // shuffleDeck wrote, e.g. three winning hands of 5, 10 and 25 credits make
                // roundWin 40.
                roundWin = handPayouts[0] + handPayouts[1] + handPayouts[2] + handPayouts[3] + handPayouts[4] + handPayouts[5] + handPayouts[6] + handPayouts[7] + handPayouts[8] + handPayouts[9];
                if(firstHandRank != 0) doRecordHit(firstHandRank);

                if(roundWin > 0) payWin(); else updateGameOver(1);
            }
    }

    // Deuces wild evaluation
    public final void evaluateDrawHand(int h) {
        // Deuces wild scoring, using the rank numbers of handNamesGame2 and handNamesGame6: 1
        // trips, 2 straight, 3 flush, 4 full house, 5 quads, 6 straight flush, 7 five of a kind, 8
        // wild royal, 9 four deuces, 10 natural royal, and in game 6 also 11 five 3s to 5s, 12
        // five aces and 13 four deuces with an ace. The round handling at the end matches
        // evaluateHand.
        int cardID;

        int cardSuit;
        int cardValue;

        int pRank = 0;

        int c1, c2, c3, c4, c5;
        int v1, v2, v3, v4, v5;

        Boolean twoPair = false;
        Boolean pair = false;
        Boolean trips = false;
        Boolean quads = false;

        int handValues[] = new int[14];
        int handSuits[] = new int[5];

        cardID = handCards[h][1];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c1 = cardSuit;
        v1 = cardValue;

        cardID = handCards[h][2];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c2 = cardSuit;
        v2 = cardValue;

        cardID = handCards[h][3];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c3 = cardSuit;
        v3 = cardValue;

        cardID = handCards[h][4];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c4 = cardSuit;
        v4 = cardValue;

        cardID = handCards[h][5];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        c5 = cardSuit;
        v5 = cardValue;

        // handValues[2] ends up as the number of deuces and selects the wild-card branches below;
        // deuces are kept out of the suit counts so that only natural cards make up a flush.
        handValues[v1]++;
        handValues[v2]++;
        handValues[v3]++;
        handValues[v4]++;
        handValues[v5]++;

        if(v1 != 2) handSuits[c1]++;
        if(v2 != 2) handSuits[c2]++;
        if(v3 != 2) handSuits[c3]++;
        if(v4 != 2) handSuits[c4]++;
        if(v5 != 2) handSuits[c5]++;

        // Value of the natural group most recently found by the loop; only game 6's five-of-a-kind
        // ranks read it.
        int keepCard = 0;

        // Deuces are skipped, so pairs, trips and quads here are made only of natural cards.
        for(int cv = 1; cv <= 13; ++cv) {
            if(handValues[cv] == 2 && cv != 2) {
                if(pair) {
                    twoPair = true;
                } else {
                    pair = true;
                    keepCard = cv;
                }
            }

            if(handValues[cv] == 3 && cv != 2) {
                trips = true;
                keepCard = cv;
            }

            if(handValues[cv] == 4 && cv != 2) {
                quads = true;
                keepCard = cv;
            }
        }

        // With no deuces, trips is 1, a full house 4 and quads 5; a lone natural pair scores
        // nothing in this game.
        pRank = trips ? 1 : 0;

        if(pair && trips) pRank = 4;
        if(quads) pRank = 5;

        // Each deuce adds one matching card: with one deuce a pair becomes trips, two pair a full
        // house, trips quads and quads five of a kind, e.g. 2-7-7-9-J scores 1.
        if(handValues[2] == 1) {
            if(pair) pRank = 1;
            if(twoPair) pRank = 4;
            if(trips) pRank = 5;
            if(quads) pRank = 7;
        }

        // With two deuces any single card makes trips, a pair makes quads and trips makes five of
        // a kind; with three deuces a pair makes five of a kind and two odd cards make quads.
        if(handValues[2] == 2) {
            pRank = pair ? 5 : 1;
            if(trips) pRank = 7;
        }

        if(handValues[2] == 3) {
            pRank = pair ? 7 : 5;
        }

        // *****************   Straights  *******************
        Boolean straights[] = new Boolean[15];

        for(int cv = 0; cv < 15; ++cv) straights[cv] = false;

        straights[v1] = true;
        straights[v2] = true;
        straights[v3] = true;
        straights[v4] = true;
        straights[v5] = true;

        // The deuce marks slot 2 itself, so natural windows that contain a 2 also count it as a
        // real two.
        if(straights[1]) straights[14] = true;

        int pStraight = 0;

        if(straights[1] && straights[2] && straights[3] && straights[4] && straights[5]) pStraight = 2;
        if(straights[2] && straights[3] && straights[4] && straights[5] && straights[6]) pStraight = 2;
        if(straights[3] && straights[4] && straights[5] && straights[6] && straights[7]) pStraight = 2;
        if(straights[4] && straights[5] && straights[6] && straights[7] && straights[8]) pStraight = 2;
        if(straights[5] && straights[6] && straights[7] && straights[8] && straights[9]) pStraight = 2;
        if(straights[6] && straights[7] && straights[8] && straights[9] && straights[10]) pStraight = 2;
        if(straights[7] && straights[8] && straights[9] && straights[10] && straights[11]) pStraight = 2;
        if(straights[8] && straights[9] && straights[10] && straights[11] && straights[12]) pStraight = 2;
        if(straights[9] && straights[10] && straights[11] && straights[12] && straights[13]) pStraight = 2;
        if(straights[10] && straights[11] && straights[12] && straights[13] && straights[14]) pStraight = 2;

        // One deuce fills one gap: four distinct natural values inside a five-value window make a
        // straight, e.g. 5-6-8-9 with the deuce as 7.
        if(handValues[2] == 1) {
            if(straights[1] && straights[3] && straights[4] && straights[5]) pStraight = 2;
            if(straights[3] && straights[4] && straights[5] && straights[6]) pStraight = 2;
            if(straights[3] && straights[4] && straights[5] && straights[7]) pStraight = 2;
            if(straights[3] && straights[4] && straights[6] && straights[7]) pStraight = 2;
            if(straights[3] && straights[5] && straights[6] && straights[7]) pStraight = 2;
            if(straights[4] && straights[5] && straights[6] && straights[7]) pStraight = 2;
            if(straights[4] && straights[5] && straights[6] && straights[8]) pStraight = 2;
            if(straights[4] && straights[5] && straights[7] && straights[8]) pStraight = 2;
            if(straights[4] && straights[6] && straights[7] && straights[8]) pStraight = 2;
            if(straights[5] && straights[6] && straights[7] && straights[8]) pStraight = 2;
            if(straights[5] && straights[6] && straights[7] && straights[9]) pStraight = 2;
            if(straights[5] && straights[6] && straights[8] && straights[9]) pStraight = 2;
            if(straights[5] && straights[7] && straights[8] && straights[9]) pStraight = 2;
            if(straights[6] && straights[7] && straights[8] && straights[9]) pStraight = 2;
            if(straights[6] && straights[7] && straights[8] && straights[10]) pStraight = 2;
            if(straights[6] && straights[7] && straights[9] && straights[10]) pStraight = 2;
            if(straights[6] && straights[8] && straights[9] && straights[10]) pStraight = 2;
            if(straights[7] && straights[8] && straights[9] && straights[10]) pStraight = 2;
            if(straights[7] && straights[8] && straights[9] && straights[11]) pStraight = 2;
            if(straights[7] && straights[8] && straights[10] && straights[11]) pStraight = 2;
            if(straights[7] && straights[9] && straights[10] && straights[11]) pStraight = 2;
            if(straights[8] && straights[9] && straights[10] && straights[11]) pStraight = 2;
            if(straights[8] && straights[9] && straights[10] && straights[12]) pStraight = 2;
            if(straights[8] && straights[9] && straights[11] && straights[12]) pStraight = 2;
            if(straights[8] && straights[10] && straights[11] && straights[12]) pStraight = 2;
            if(straights[9] && straights[10] && straights[11] && straights[12]) pStraight = 2;
            if(straights[9] && straights[10] && straights[11] && straights[13]) pStraight = 2;
            if(straights[9] && straights[10] && straights[12] && straights[13]) pStraight = 2;
            if(straights[9] && straights[11] && straights[12] && straights[13]) pStraight = 2;
            if(straights[10] && straights[11] && straights[12] && straights[13]) pStraight = 2;
            if(straights[10] && straights[11] && straights[12] && straights[14]) pStraight = 2;
            if(straights[10] && straights[11] && straights[13] && straights[14]) pStraight = 2;
            if(straights[10] && straights[12] && straights[13] && straights[14]) pStraight = 2;
            if(straights[11] && straights[12] && straights[13] && straights[14]) pStraight = 2;
        }

        // Two deuces fill two gaps: any three distinct natural values inside a five-value window,
        // e.g. 4-6-8 with the deuces as 5 and 7. Three deuces get no straight test, since they
        // already score quads or better.
        if(handValues[2] == 2) {
            if(straights[1] && straights[4] && straights[5]) pStraight = 2;
            if(straights[1] && straights[3] && straights[5]) pStraight = 2;
            if(straights[1] && straights[3] && straights[4]) pStraight = 2;
            if(straights[3] && straights[4] && straights[5]) pStraight = 2;
            if(straights[3] && straights[4] && straights[6]) pStraight = 2;
            if(straights[3] && straights[4] && straights[7]) pStraight = 2;
            if(straights[3] && straights[5] && straights[6]) pStraight = 2;
            if(straights[3] && straights[5] && straights[7]) pStraight = 2;
            if(straights[3] && straights[6] && straights[7]) pStraight = 2;
            if(straights[4] && straights[5] && straights[6]) pStraight = 2;
            if(straights[4] && straights[5] && straights[7]) pStraight = 2;
            if(straights[4] && straights[5] && straights[8]) pStraight = 2;
            if(straights[4] && straights[6] && straights[7]) pStraight = 2;
            if(straights[4] && straights[6] && straights[8]) pStraight = 2;
            if(straights[4] && straights[7] && straights[8]) pStraight = 2;
            if(straights[5] && straights[6] && straights[7]) pStraight = 2;
            if(straights[5] && straights[6] && straights[8]) pStraight = 2;
            if(straights[5] && straights[6] && straights[9]) pStraight = 2;
            if(straights[5] && straights[7] && straights[8]) pStraight = 2;
            if(straights[5] && straights[7] && straights[9]) pStraight = 2;
            if(straights[5] && straights[8] && straights[9]) pStraight = 2;
            if(straights[6] && straights[7] && straights[8]) pStraight = 2;
            if(straights[6] && straights[7] && straights[9]) pStraight = 2;
            if(straights[6] && straights[7] && straights[10]) pStraight = 2;
            if(straights[6] && straights[8] && straights[9]) pStraight = 2;
            if(straights[6] && straights[8] && straights[10]) pStraight = 2;
            if(straights[6] && straights[9] && straights[10]) pStraight = 2;
            if(straights[7] && straights[8] && straights[9]) pStraight = 2;
            if(straights[7] && straights[8] && straights[10]) pStraight = 2;
            if(straights[7] && straights[8] && straights[11]) pStraight = 2;
            if(straights[7] && straights[9] && straights[10]) pStraight = 2;
            if(straights[7] && straights[9] && straights[11]) pStraight = 2;
            if(straights[7] && straights[10] && straights[11]) pStraight = 2;
            if(straights[8] && straights[9] && straights[10]) pStraight = 2;
            if(straights[8] && straights[9] && straights[11]) pStraight = 2;
            if(straights[8] && straights[9] && straights[12]) pStraight = 2;
            if(straights[8] && straights[10] && straights[11]) pStraight = 2;
            if(straights[8] && straights[10] && straights[12]) pStraight = 2;
            if(straights[8] && straights[11] && straights[12]) pStraight = 2;
            if(straights[9] && straights[10] && straights[11]) pStraight = 2;
            if(straights[9] && straights[10] && straights[12]) pStraight = 2;
            if(straights[9] && straights[10] && straights[13]) pStraight = 2;
            if(straights[9] && straights[11] && straights[12]) pStraight = 2;
            if(straights[9] && straights[11] && straights[13]) pStraight = 2;
            if(straights[9] && straights[12] && straights[13]) pStraight = 2;
            if(straights[10] && straights[11] && straights[12]) pStraight = 2;
            if(straights[10] && straights[11] && straights[13]) pStraight = 2;
            if(straights[10] && straights[11] && straights[14]) pStraight = 2;
            if(straights[10] && straights[12] && straights[13]) pStraight = 2;
            if(straights[10] && straights[12] && straights[14]) pStraight = 2;
            if(straights[10] && straights[13] && straights[14]) pStraight = 2;
            if(straights[11] && straights[12] && straights[13]) pStraight = 2;
            if(straights[11] && straights[12] && straights[14]) pStraight = 2;
            if(straights[11] && straights[13] && straights[14]) pStraight = 2;
            if(straights[12] && straights[13] && straights[14]) pStraight = 2;
        }

        // A straight only lifts trips or no win.
        if(pRank < 2 && pStraight == 2) pRank = 2;

//       ************ FLUSHES *******************

        int pFlush = 0;

        // A flush counts only non-deuce cards of one suit: five natural ones, or four, three or
        // two when one, two or three deuces fill the rest. It lifts only ranks below a full house,
        // so quads or better made with deuces stay.
        if((handSuits[1] == 5) || (handSuits[2] == 5) || (handSuits[3] == 5) || ((handSuits[4] == 5) && (handValues[2] == 0))) {
            pFlush = 1;
            if(pRank < 4) pRank = 3;
        }

        if(handValues[2] == 1) {
            if((handSuits[1] == 4) || (handSuits[2] == 4) || (handSuits[3] == 4) || (handSuits[4] == 4)) {
                pFlush = 1;
                if(pRank < 4) pRank = 3;
            }
        }

        if(handValues[2] == 2) {
            if((handSuits[1] == 3) || (handSuits[2] == 3) || (handSuits[3] == 3) || (handSuits[4] == 3)) {
                pFlush = 1;
                if(pRank < 4) pRank = 3;
            }
        }

        if(handValues[2] == 3) {
            if((handSuits[1] == 2) || (handSuits[2] == 2) || (handSuits[3] == 2) || (handSuits[4] == 2)) {
                pFlush = 1;
                if(pRank < 4) pRank = 3;
            }
        }

        // A straight that is also a flush is a straight flush (6); with one or two deuces, suited
        // cards lying wholly inside 10 to A make the wild royal (8).
        if((pStraight == 2) && (pFlush == 1)) {
            if(handValues[2] == 1) {
                pRank = (straights[14] && straights[13] && straights[12] && straights[11]) ? 8 : 6;
                if(straights[14] && straights[13] && straights[12] && straights[10]) pRank = 8;
                if(straights[14] && straights[13] && straights[11] && straights[10]) pRank = 8;
                if(straights[14] && straights[12] && straights[11] && straights[10]) pRank = 8;
                if(straights[13] && straights[12] && straights[11] && straights[10]) pRank = 8;
            } else pRank = 6;

            if(handValues[2] == 2) {
                if(straights[14] && straights[13] && straights[12]) pRank = 8;
                if(straights[14] && straights[13] && straights[11]) pRank = 8;
                if(straights[14] && straights[13] && straights[10]) pRank = 8;
                if(straights[14] && straights[12] && straights[11]) pRank = 8;
                if(straights[14] && straights[12] && straights[10]) pRank = 8;
                if(straights[14] && straights[11] && straights[10]) pRank = 8;
                if(straights[13] && straights[12] && straights[11]) pRank = 8;
                if(straights[13] && straights[12] && straights[10]) pRank = 8;
                if(straights[13] && straights[11] && straights[10]) pRank = 8;
                if(straights[12] && straights[11] && straights[10]) pRank = 8;
            }
        }

        // Three deuces plus two suited cards
        if((handValues[2] == 3) && (pFlush == 1)) {
            // Two suited naturals within one five-value span plus three deuces make a straight
            // flush (6), or the wild royal (8) when both lie in 10 to A; the 8 lines come last so
            // they win. E.g. 9 and K suited give 6, Q and A give 8.
            if(straights[1] && straights[3]) pRank = 6;
            if(straights[1] && straights[4]) pRank = 6;
            if(straights[1] && straights[5]) pRank = 6;
            if(straights[3] && straights[4]) pRank = 6;
            if(straights[3] && straights[5]) pRank = 6;
            if(straights[3] && straights[6]) pRank = 6;
            if(straights[3] && straights[7]) pRank = 6;
            if(straights[4] && straights[5]) pRank = 6;
            if(straights[4] && straights[6]) pRank = 6;
            if(straights[4] && straights[7]) pRank = 6;
            if(straights[4] && straights[8]) pRank = 6;
            if(straights[5] && straights[6]) pRank = 6;
            if(straights[5] && straights[7]) pRank = 6;
            if(straights[5] && straights[8]) pRank = 6;
            if(straights[5] && straights[9]) pRank = 6;
            if(straights[6] && straights[7]) pRank = 6;
            if(straights[6] && straights[8]) pRank = 6;
            if(straights[6] && straights[9]) pRank = 6;
            if(straights[6] && straights[10]) pRank = 6;
            if(straights[7] && straights[8]) pRank = 6;
            if(straights[7] && straights[9]) pRank = 6;
            if(straights[7] && straights[10]) pRank = 6;
            if(straights[7] && straights[11]) pRank = 6;
            if(straights[8] && straights[9]) pRank = 6;
            if(straights[8] && straights[10]) pRank = 6;
            if(straights[8] && straights[11]) pRank = 6;
            if(straights[8] && straights[12]) pRank = 6;
            if(straights[9] && straights[10]) pRank = 6;
            if(straights[9] && straights[11]) pRank = 6;
            if(straights[9] && straights[12]) pRank = 6;
            if(straights[9] && straights[13]) pRank = 6;
            if(straights[10] && straights[11]) pRank = 8;
            if(straights[10] && straights[12]) pRank = 8;
            if(straights[10] && straights[13]) pRank = 8;
            if(straights[10] && straights[14]) pRank = 8;
            if(straights[11] && straights[12]) pRank = 8;
            if(straights[11] && straights[13]) pRank = 8;
            if(straights[11] && straights[14]) pRank = 8;
            if(straights[12] && straights[13]) pRank = 8;
            if(straights[12] && straights[14]) pRank = 8;
            if(straights[14] && straights[13]) pRank = 8;
        }

        // Four deuces outrank everything else here; the fifth card only matters for game 6's rank
        // 13 on the next line.
        if(handValues[2] == 4) pRank = 9;

        if((gameType == 6) && (pRank == 9) && ((v1 == 1) || (v2 == 1) || (v3 == 1) || (v4 == 1) || (v5 == 1))) pRank = 13;

        // A straight flush holding all of A, K, Q, J and 10 can only be natural, since a deuce
        // would take one of the five places, so it becomes the natural royal (10).
        if((pRank == 6) && straights[1] && straights[13] && straights[12] && straights[11] && straights[10]) pRank = 10;

        // Game 6 splits five of a kind by the natural value: 3s, 4s or 5s score 11 and aces 12,
        // e.g. 2-2-5-5-5 has keepCard 5 and scores 11.
        if((gameType == 6) && (pRank == 7)) {
            if((keepCard == 3) || (keepCard == 4) || (keepCard == 5)) pRank = 11;
            if(keepCard == 1) pRank = 12;
        }

        // From here the round handling matches evaluateHand: hand 0's rank waits for the end of
        // the round, and in phase 2 the next hand is started or the round is totalled.
        if(h == 0) handPayouts[h] = 0;

        if(pRank > 0) {
            if(h == 0) firstHandRank = pRank;

            if(h > 0) doRecordHit(pRank);

            showWinningHand(h, pRank);
        }

        if(dealPhase == 2)
            if(currentHand < (selectHands - 1)) {
                currentHand++;
                scheduleDeal(currentHand);
                return;
            }

        if((dealPhase == 2))
            if(currentHand == (selectHands - 1)) {
                dealPhase = 0;
                roundWin = handPayouts[0] + handPayouts[1] + handPayouts[2] + handPayouts[3] + handPayouts[4] + handPayouts[5] + handPayouts[6] + handPayouts[7] + handPayouts[8] + handPayouts[9];

                if(firstHandRank != 0) doRecordHit(firstHandRank);

                if(roundWin > 0) payWin(); else updateGameOver(1);
            }
    }

    /**
     * Resets the table for a new deal: each column that is not held shows card backs with its
     * value label hidden, and every win box and the jackpot box are hidden.
     */
    public final void setupCardViews() {
        ImageView[][] cardViews =   new ImageView[10] [6];
        TextView[][] cardViewVals = new TextView[10] [6];

        int resID;

        for(int h = 0; h <= 9; ++h) {
            for(int c = 1; c <= 5; ++c) {
                // Views are found by generated names, e.g. hand 3 card 2 is "card3_2" with label
                // "card3_2value", so the layout has to hold all fifty pairs.
                resID = getResources().getIdentifier("card" + h + "_" + c, "id", getPackageName());
                cardViews[h][c] = findViewById(resID);
                resID = getResources().getIdentifier("card" + h + "_" + c + "value", "id", getPackageName());
                cardViewVals[h][c] = findViewById(resID);
            }
        }

        //SetUpCardFaces and Initialize Held Cards
        Drawable cardBackZero =  getResources().getDrawable(R.drawable.card_back, null);
        Drawable cardBackNine =  getResources().getDrawable(R.drawable.card_gray, null);

        if(!held1) {
            cardViews[0][1].setImageDrawable(cardBackZero);
            cardViewVals[0][1].setVisibility(TextView.INVISIBLE);

            // Hands below selectHands get the normal back and the unused hands up to 9 the gray
            // back, which shows how many hands are in play before a deal.
            for(int h = 1; h < selectHands; ++h) cardViews[h][1].setImageDrawable(cardBackZero);
            for(int h = selectHands; h <= 9; ++h) cardViews[h][1].setImageDrawable(cardBackNine);

            for(int h = 1; h <= 9; ++h) cardViewVals[h][1].setVisibility(TextView.INVISIBLE);
        }

        if(!held2) {
            cardViews[0][2].setImageDrawable(cardBackZero);
            cardViewVals[0][2].setVisibility(TextView.INVISIBLE);

            for(int h = 1; h < selectHands; ++h) cardViews[h][2].setImageDrawable(cardBackZero);
            for(int h = selectHands; h <= 9; ++h) cardViews[h][2].setImageDrawable(cardBackNine);

            for(int h = 1; h <= 9; ++h) cardViewVals[h][2].setVisibility(TextView.INVISIBLE);
        }

        if(!held3) {
            cardViews[0][3].setImageDrawable(cardBackZero);
            cardViewVals[0][3].setVisibility(TextView.INVISIBLE);

            for(int h = 1; h < selectHands; ++h) cardViews[h][3].setImageDrawable(cardBackZero);
            for(int h = selectHands; h <= 9; ++h) cardViews[h][3].setImageDrawable(cardBackNine);

            for(int h = 1; h <= 9; ++h) cardViewVals[h][3].setVisibility(TextView.INVISIBLE);
        }

        if(!held4) {
            cardViews[0][4].setImageDrawable(cardBackZero);
            cardViewVals[0][4].setVisibility(TextView.INVISIBLE);

            for(int h = 1; h < selectHands; ++h) cardViews[h][4].setImageDrawable(cardBackZero);
            for(int h = selectHands; h <= 9; ++h) cardViews[h][4].setImageDrawable(cardBackNine);

            for(int h = 1; h <= 9; ++h) cardViewVals[h][4].setVisibility(TextView.INVISIBLE);
        }

        if(!held5) {
            cardViews[0][5].setImageDrawable(cardBackZero);
            cardViewVals[0][5].setVisibility(TextView.INVISIBLE);

            for(int h = 1; h < selectHands; ++h) cardViews[h][5].setImageDrawable(cardBackZero);
            for(int h = selectHands; h <= 9; ++h) cardViews[h][5].setImageDrawable(cardBackNine);

            for(int h = 1; h <= 9; ++h) cardViewVals[h][5].setVisibility(TextView.INVISIBLE);
        }

        RelativeLayout[] boxViews = new RelativeLayout[10];

        for(int h = 0; h <= 9; ++h) {
            resID = getResources().getIdentifier("win_hand" + h, "id", getPackageName());
            boxViews[h] = findViewById(resID);
            boxViews[h].setVisibility(RelativeLayout.GONE);
        }

        RelativeLayout jackPotHand = findViewById(R.id.JP_hand);
        jackPotHand.setVisibility(RelativeLayout.GONE);
    }

    /**
     * op 0 only hides the game over text. op 1 shows it, re-enables the controls and hand 0's card
     * views, and posts JackpotStopRunnable(this, 1) after 500 ms. Any call resets dealPhase to 0,
     * whatever op is.
     */
    public final void updateGameOver(int op) {
        dealPhase = 0;
        TextView gameOver = findViewById(R.id.game_over);

        if(op == 0) {       // reset
            gameOver.setVisibility(TextView.INVISIBLE);
        }

        if(op == 1) {
            gameOver.setText(getString(R.string.gameOver));
            gameOver.setVisibility(TextView.VISIBLE);

            Button gamesButton = findViewById(R.id.button_games);
            Button optionsButton = findViewById(R.id.button_options);

            Button selectButton =  findViewById(R.id.button_select);
            Button betsPerButton = findViewById(R.id.button_betsPer);
            Button betMaxButton = findViewById(R.id.button_betMax);
            Button dealButton = findViewById(R.id.button_deal);

            CustomButtonThree unitsButton = findViewById(R.id.button_units);

            gamesButton.setEnabled(true);
            optionsButton.setEnabled(true);

            selectButton.setEnabled(true);
            betsPerButton.setEnabled(true);
            betMaxButton.setEnabled(true);
            dealButton.setEnabled(true);

            unitsButton.setEnabled(true);

            dealButton.setText(R.string.deal);

            View v1,v2,v3,v4,v5;

            v1 = findViewById(R.id.card0_1);
            v2 = findViewById(R.id.card0_2);
            v3 = findViewById(R.id.card0_3);
            v4 = findViewById(R.id.card0_4);
            v5 = findViewById(R.id.card0_5);

            v1.setEnabled(true);
            v2.setEnabled(true);
            v3.setEnabled(true);
            v4.setEnabled(true);
            v5.setEnabled(true);

            Animation winAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
            // The blink is skipped while jackpotWon is true, which payWin sets when a round pays.
            if (!jackpotWon) gameOver.startAnimation(winAnim);
            // Cleared so the next wins use the single sound slot 14 in showWinningHand.
            flopped = false;

            (new Handler()).postDelayed(new JackpotStopRunnable(this, 1), 500);
        }
    }

    // Turns the given card column of the extra hands face down
    public final void showCardBacks(int c) {
        ImageView[][] cardViews =   new ImageView[10] [6];
        TextView[][] cardViewVals = new TextView[10] [6];

        int resID;

        // Inactive hands at selectHands and above keep whatever they show.
        for(int h = 1; h <= selectHands - 1; ++h) {
            resID = getResources().getIdentifier("card" + h + "_" + c, "id", getPackageName());
            cardViews[h][c] = findViewById(resID);
            resID = getResources().getIdentifier("card" + h + "_" + c + "value", "id", getPackageName());
            cardViewVals[h][c] = findViewById(resID);

            cardViews[h][c].setImageResource(R.drawable.card_back);
            cardViewVals[h][c].setVisibility(TextView.INVISIBLE);
        }
    }

    /**
     * Row 0 gets a fresh deck shuffled in seven full passes, and its first five cards become hand
     * 0; each extra hand's copy is then shuffled in nine more passes of its own.
     */
    public final void shuffleDeck() {

        deckSize = 52;

        // Ordered deck in slots 1 to 52: suit 1 is 101 to 113, suit 2 is 201 to 213, suit 3 is 301
        // to 313 and suit 4 is 401 to 413.
        for(int r = 1; r < 14; ++ r) {
            deckCards[0][r] = r + 100;
        }

        for(int r = 14; r < 27; ++ r) {
            deckCards[0][r] = 200 + (r - 14) + 1;
        }

        for(int r = 27; r < 40; ++ r) {
            deckCards[0][r] = 300 + (r - 27) + 1;
        }

        for(int r = 40; r <= 52; ++ r) {
            deckCards[0][r] = 400 + (r - 40) + 1;
        }

        // Game 4 adds the joker as slot 53; deckSize has to be final before the work arrays are
        // sized from it.
        if(gameType == 4) {
            deckSize = 53;
            deckCards[0][53] = 500;
        }

        int tempDeck[] = new int[deckSize+1];
        int holdDeck[] = new int[deckSize+1];

        Random rnd = new Random();
        int rndPick;

        // Each pass draws every card once: pick a random remaining slot 1 to dc, append that card
        // to holdDeck, and shift the cards above it down to close the gap. E.g. with five cards
        // left and pick 2, slots 3 to 5 move to 2 to 4 and dc becomes 4.
        for(int deal = 1; deal <= 7; ++ deal) {

            for(int r = 1; r <= deckSize; ++ r) {
                tempDeck[r] = deckCards[0][r];
            }

            int d = 0;
            int dc = deckSize;

            while (dc > 0) {
                rndPick = rnd.nextInt(dc) + 1;
                d++;
                holdDeck[d] = tempDeck[rndPick];

                int t = rndPick;
                while (t < dc) {
                    tempDeck[t] = tempDeck[t+1];
                    t++;
                }

                dc--;
                // t equals the old dc here, so this clears the top slot that the shift left
                // behind.
                tempDeck[t] = 0;
            }

            for(int r = 1; r <= deckSize; ++r) {
                deckCards[0][r] = holdDeck[r];
            }
        }

        // Every hand shares these five dealt cards; showHandFaces later copies a column of them
        // into the extra hands' rows.
        handCards[0][1] = deckCards[0][1];
        handCards[0][2] = deckCards[0][2];
        handCards[0][3] = deckCards[0][3];
        handCards[0][4] = deckCards[0][4];
        handCards[0][5] = deckCards[0][5];

        // All ten payouts are cleared here; the round total in the evaluators depends on it.
        for(int h = 0; h <= 9; ++h) {
            handPayouts[h] = 0;
        }

        // The reveal tasks are only posted here, with a delay, so the extra hands' decks below are
        // complete before any of them runs on this thread.
        scheduleDeal(0);

        // Each extra hand draws from its own shuffle of the cards left after the first five
        for(int h = 1; h <= selectHands - 1; ++h) {
            // After this loop deckSize stays 47 or 48; it keeps 52 or 53 only when a single hand
            // is selected.
            deckSize = 47;
            if(gameType == 4) deckSize = 48;

            // Copies row 0 from slot 6 on, the cards not dealt to hand 0, into slots 1 onward of
            // this hand's row.
            System.arraycopy(deckCards[0], 6, deckCards[h], 1, deckSize);

            tempDeck = new int[deckSize + 1];
            holdDeck = new int[deckSize + 1];

            rnd = new Random();

            for(int deal = 1; deal <= 9; ++ deal) {

                for(int r = 1; r <= deckSize; ++ r) {
                    tempDeck[r] = deckCards[h][r];
                }

                int d = 0;
                int dc = deckSize;

                while (dc > 0) {
                    rndPick = rnd.nextInt(dc) + 1;
                    d++;
                    holdDeck[d] = tempDeck[rndPick];

                    int t = rndPick;
                    while (t < dc) {
                        tempDeck[t] = tempDeck[t+1];
                        t++;
                    }

                    dc--;
                    tempDeck[t] = 0;
                }

                for(int r = 1; r <= deckSize; ++r) {
                    deckCards[h][r] = holdDeck[r];
                }
            }
        }
    }

    /**
     * Opens the rebuy dialog and wires its four buttons to the handler classes, each of which is
     * given the dialog; since it is not cancelable, back and outside taps do not close it.
     */
    public final void showRebuyDialog() {

        Dialog dialog;

        dialog = new Dialog(this);

        Window w = dialog.getWindow();

        if(w != null) {
            // requestFeature must come before setContentView; the platform throws if a feature is
            // requested after content is set.
            w.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        dialog.setContentView(R.layout.rebuy);

        dialog.setCancelable(false);
        dialog.show();

        Button rebuy1K = dialog.findViewById(R.id.rebuy1K);
        Button rebuy100 = dialog.findViewById(R.id.rebuy100);
        Button rebuyCancel = dialog.findViewById(R.id.rebuyCancel);
        Button rebuyCashout = dialog.findViewById(R.id.rebuyCashout);

        rebuy1K.setSoundEffectsEnabled(false);
        rebuy100.setSoundEffectsEnabled(false);
        rebuyCancel.setSoundEffectsEnabled(false);
        rebuyCashout.setSoundEffectsEnabled(false);

        // Restarted each time the dialog opens, as payWin also does after a win.
        rebuyCount = 0;

        Animation rebuyAnim = AnimationUtils.loadAnimation(this, R.anim.feed_bill);

        rebuy1K.setOnClickListener(new RebuyThousandClickListener(this, rebuy100, rebuy1K, rebuyCancel, rebuyCashout, dialog));

        rebuy100.setOnClickListener(new ActionClickListener(this, rebuy1K, rebuy100, rebuyCancel, rebuyCashout, rebuyAnim, dialog, 0));

        rebuy1K.setOnLongClickListener(new RebuyThousandLongClickListener(this, rebuy1K, rebuy100, rebuyCancel, rebuyCashout, dialog));

        rebuy100.setOnLongClickListener(new RebuyHundredLongClickListener(this, rebuy1K, rebuy100, rebuyCancel, rebuyCashout, rebuyAnim, dialog));

        rebuyCashout.setOnClickListener(new MenuClickListener(this, 8));

        rebuyCancel.setOnClickListener(new DialogClickListener(this, dialog, 4));

        dialog.show();
    }

    /**
     * Shrinks and lifts the payout table inside the card set so the ad fits, or with bScale false
     * restores scale 1 and a zero margin. E.g. card set 600 px, table 550 px, ad 100 px and yScale
     * 0.9: 540 is not above 550, so the table scales to 500 / 550 = 0.91 and its top margin
     * becomes 25 - 50 = -25 px.
     */
    public final void layoutCardSet(float yScale, boolean bScale) {

        RelativeLayout card_set = findViewById(R.id.card_set);
        RelativeLayout payout_set = findViewById(R.id.payout_set);

        // Ad height in pixels for the size in use, computed the same way as in updateAdVisibility.
        int hAd = (largeAd) ? AdSize.LEADERBOARD.getHeightInPixels(this) : AdSize.BANNER.getHeightInPixels(this);

        int hCardSet = card_set.getHeight();
        int hPayoutSet = payout_set.getHeight();

        float payoutScale;
        int newTopPayout, oldTopPayout;

        if(bScale) {
            newTopPayout = hAd / 2;
            oldTopPayout = (hCardSet - hPayoutSet) / 2;

            payoutScale = (float) (hCardSet - hAd) / hPayoutSet;

            // When the scaled card set is still taller than the table, the method returns before
            // changing any view.
            if((hCardSet * yScale) > hPayoutSet) return;
        } else {
            payoutScale = 1;
            newTopPayout = 0;
            oldTopPayout = 0;
        }

        payout_set.setScaleY(payoutScale);

        RelativeLayout.LayoutParams lpCardSet = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpCardSet.setMargins(0, -newTopPayout + oldTopPayout, 0, 0);
        lpCardSet.addRule(RelativeLayout.CENTER_HORIZONTAL);

        payout_set.setLayoutParams(lpCardSet);
    }

    // *********************************************   PAY WIN *****************************************************************************
    public final void payWin() {
        float usdAdd;
        String winMsg;

        // Credits become dollars at the current unit, e.g. 4000 credits at index 2 ($1 each) add
        // $4000.00.
        usdAdd = unitValues[unitsIndex] * roundWin;

        Boolean hasJackpot = false;

        // A payout of exactly 4000 comes only from showWinningHand's five-bet top-hand override,
        // since the largest table entry, 400, times five is 2000.
        for(int h = 0; h < selectHands; ++h) {
            if(handPayouts[h] == 4000) {
                hasJackpot = true;
                break;
            }
        }

        // The jackpot box shows the dollar amount of the whole round, not just of the hand that
        // paid 4000.
        if(hasJackpot) {
            RelativeLayout jackPotHand = findViewById(R.id.JP_hand);
            TextView jackpot_msg = findViewById(R.id.JP_hand_txt);

            jackPotHand.setVisibility(RelativeLayout.VISIBLE);

            winMsg = getString(R.string.jackpot) + " $" + cashFormat.format(usdAdd);
            jackpot_msg.setText(winMsg);

            Animation jackAnim = AnimationUtils.loadAnimation(this, R.anim.blink_long);
            jackPotHand.startAnimation(jackAnim);
            if(soundOn) soundPool.play(soundIds[29], 1, 1, 0, 0, 1);
        }

        // A win above $2000 shows the same box with another sound; when both conditions hold, e.g.
        // a 4000 payout at $1 units, both blocks run.
        if(usdAdd > 2000) {
            RelativeLayout jackPotHand = findViewById(R.id.JP_hand);
            TextView jackpot_msg = findViewById(R.id.JP_hand_txt);

            jackPotHand.setVisibility(RelativeLayout.VISIBLE);

            winMsg = getString(R.string.jackpot) + " $" + cashFormat.format(usdAdd);
            jackpot_msg.setText(winMsg);

            Animation jackAnim = AnimationUtils.loadAnimation(this, R.anim.blink_long);
            jackPotHand.startAnimation(jackAnim);
            if(soundOn) soundPool.play(soundIds[17], 1, 1, 1, 0, 1);
        }

        // Wins of 200 credits or more are also written, with their credit total, into the game
        // over text view.
        if(roundWin >= 200) {
            TextView gameOver = findViewById(R.id.game_over);

            winMsg = getString(R.string.won) + " " + roundWin + " !";
            gameOver.setVisibility(TextView.VISIBLE);
            gameOver.setText(winMsg);
        }

        // Cash and the won total change before any count-up task runs, so the values saved below
        // already include the win.
        cash += usdAdd;
        totalWon += usdAdd;

        // The win is saved at once to the "ten_play" file that onCreate reads and onPause writes.
        SharedPreferences prefs = getSharedPreferences("ten_play", MODE_PRIVATE);
        // Only cash and the statistics go out here; the game settings and cards wait for onPause.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putFloat("cash", cash);
        editor.putInt("stats_hands", handsPlayed);
        editor.putFloat("stats_played", totalPlayed);
        editor.putFloat("stats_won", totalWon);

        for(int h = 1; h < handTypeCount; ++h) {
            editor.putInt("handsWon" + h, handsWon[h]);
        }

        // apply updates the in-memory preferences at once and writes the file in the background.
        editor.apply();

        // Disable the Deal and Units button while the win is counted
        TextView dealButton = findViewById(R.id.button_deal);
        // updateGameOver(1) is the call here that enables the deal and units buttons again.
        dealButton.setEnabled(false);

        CustomButtonThree unitsButton = findViewById(R.id.button_units);
        unitsButton.setEnabled(false);

        // Loops the roll sound without end (loop -1) at rate 1.1 and keeps its stream id in
        // rollStreamId.
        if(soundOn) rollStreamId =
                soundPool.play(soundIds[18], 1, 1, 1, -1, 1.1f);
        jackpotWon = true;

        rebuyCount = 0;

        // One count-up task per credit, 45 ms apart, each given the dollar total, then a stop task
        // 45 ms after the last: a 40 credit win posts tasks from 0 to 1755 ms and the stop at 1845
        // ms.
        for(int m = 0; m < roundWin; ++m) {
            winHandler.postDelayed(new WinDisplayRunnable(this, usdAdd), m * 45);
        }

        stopHandler.postDelayed(new JackpotStopRunnable(this, 0), ((roundWin + 1) * 45));
        // Cleared right after scheduling; the posted tasks were handed usdAdd, not roundWin.
        roundWin = 0;
    }

    /**
     * Gives each payout row the box art that showWinningHand uses for the same hand, e.g. game 2's
     * top row (natural royal, rank 10) gets box_09, as rsGame2[10] is "09". Rows a game hides keep
     * whatever art they had.
     */
    public final void updatePayoutBackgrounds() {
        LinearLayout pay1 = findViewById(R.id.payout1);
        LinearLayout pay2 = findViewById(R.id.payout2);
        LinearLayout pay3 = findViewById(R.id.payout3);
        LinearLayout pay4 = findViewById(R.id.payout4);
        LinearLayout pay5 = findViewById(R.id.payout5);
        LinearLayout pay6 = findViewById(R.id.payout6);

        LinearLayout pay1R = findViewById(R.id.payoutR1);
        LinearLayout pay2R = findViewById(R.id.payoutR2);
        LinearLayout pay3R = findViewById(R.id.payoutR3);
        LinearLayout pay4R = findViewById(R.id.payoutR4);
        LinearLayout pay5R = findViewById(R.id.payoutR5);
        LinearLayout pay6R = findViewById(R.id.payoutR6);
        LinearLayout pay7R = findViewById(R.id.payoutR7);

        if(gameType == 0) {
            pay1.setBackgroundResource(R.drawable.box_09);
            pay2.setBackgroundResource(R.drawable.box_08);
            pay3.setBackgroundResource(R.drawable.box_07);
            pay4.setBackgroundResource(R.drawable.box_06);
            pay1R.setBackgroundResource(R.drawable.box_05);
            pay2R.setBackgroundResource(R.drawable.box_04);
            pay3R.setBackgroundResource(R.drawable.box_03);
            pay4R.setBackgroundResource(R.drawable.box_02);
            pay5R.setBackgroundResource(R.drawable.box_01);
        }

        if(gameType == 1) {
            pay1.setBackgroundResource(R.drawable.box_09);
            pay2.setBackgroundResource(R.drawable.box_08);
            pay3.setBackgroundResource(R.drawable.box_11);
            pay4.setBackgroundResource(R.drawable.box_10);
            pay5.setBackgroundResource(R.drawable.box_07);
            pay1R.setBackgroundResource(R.drawable.box_06);
            pay2R.setBackgroundResource(R.drawable.box_05);
            pay3R.setBackgroundResource(R.drawable.box_04);
            pay4R.setBackgroundResource(R.drawable.box_03);
            pay5R.setBackgroundResource(R.drawable.box_02);
            pay6R.setBackgroundResource(R.drawable.box_01);
        }

        if(gameType == 2) {
            pay1.setBackgroundResource(R.drawable.box_09);
            pay2.setBackgroundResource(R.drawable.box_12);
            pay3.setBackgroundResource(R.drawable.box_13);
            pay4.setBackgroundResource(R.drawable.box_10);
            pay5.setBackgroundResource(R.drawable.box_08);
            pay1R.setBackgroundResource(R.drawable.box_07);
            pay2R.setBackgroundResource(R.drawable.box_06);
            pay3R.setBackgroundResource(R.drawable.box_05);
            pay4R.setBackgroundResource(R.drawable.box_04);
            pay5R.setBackgroundResource(R.drawable.box_03);
        }

        // Games 3 and 5 share one table layout; their names and payout amounts differ elsewhere.
        if((gameType == 3) || (gameType == 5)) {
            pay1.setBackgroundResource(R.drawable.box_09);
            pay2.setBackgroundResource(R.drawable.box_08);
            pay3.setBackgroundResource(R.drawable.box_12);
            pay4.setBackgroundResource(R.drawable.box_13);
            pay5.setBackgroundResource(R.drawable.box_11);
            pay6.setBackgroundResource(R.drawable.box_10);
            pay1R.setBackgroundResource(R.drawable.box_07);
            pay2R.setBackgroundResource(R.drawable.box_06);
            pay3R.setBackgroundResource(R.drawable.box_05);
            pay4R.setBackgroundResource(R.drawable.box_04);
            pay5R.setBackgroundResource(R.drawable.box_03);
            pay6R.setBackgroundResource(R.drawable.box_02);
            pay7R.setBackgroundResource(R.drawable.box_01);
        }

        if(gameType == 4) {
            pay1.setBackgroundResource(R.drawable.box_09);
            pay2.setBackgroundResource(R.drawable.box_12);
            pay3.setBackgroundResource(R.drawable.box_13);
            pay4.setBackgroundResource(R.drawable.box_08);
            pay5.setBackgroundResource(R.drawable.box_07);
            pay1R.setBackgroundResource(R.drawable.box_06);
            pay2R.setBackgroundResource(R.drawable.box_05);
            pay3R.setBackgroundResource(R.drawable.box_04);
            pay4R.setBackgroundResource(R.drawable.box_03);
            pay5R.setBackgroundResource(R.drawable.box_02);
            pay6R.setBackgroundResource(R.drawable.box_01);
        }

        if(gameType == 6) {
            pay1.setBackgroundResource(R.drawable.box_09);
            pay2.setBackgroundResource(R.drawable.box_02);
            pay3.setBackgroundResource(R.drawable.box_12);
            pay4.setBackgroundResource(R.drawable.box_13);
            pay5.setBackgroundResource(R.drawable.box_11);
            pay6.setBackgroundResource(R.drawable.box_01);
            pay1R.setBackgroundResource(R.drawable.box_10);
            pay2R.setBackgroundResource(R.drawable.box_08);
            pay3R.setBackgroundResource(R.drawable.box_07);
            pay4R.setBackgroundResource(R.drawable.box_06);
            pay5R.setBackgroundResource(R.drawable.box_05);
            pay6R.setBackgroundResource(R.drawable.box_04);
            pay7R.setBackgroundResource(R.drawable.box_03);
        }
   }

    /**
     * Sets the game title, the row labels and which payout rows show, and stores the rank-indexed
     * names in handNames. Left rows pay1 to pay6 and right rows payR1 to payR7 list hands from
     * best to worst, and updatePayoutLabels and updatePayoutBackgrounds fill amounts and art in
     * the same order.
     */
    public final void setupPayoutLabels() {
        // Each name array is indexed by the rank its game's evaluator returns, slot 0 being no
        // win; game 5 reuses the game 3 names.
        String[] handNamesGame0 =
                {null, getString(R.string.jacks), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.straightFlush), getString(R.string.royal) };

        String[] handNamesGame1 =
                {null, getString(R.string.jacks), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.four5K), getString(R.string.straightFlush), getString(R.string.royal), getString(R.string.four234s), getString(R.string.fourAces) };

        String[] handNamesGame2 =
                {null, getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.straightFlush), getString(R.string.five), getString(R.string.royal2Wild), getString(R.string.fourDeuces), getString(R.string.royalNo2s) };

        String[] handNamesGame3 =
                {null, getString(R.string.jacks), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.four5K), getString(R.string.straightFlush), getString(R.string.royal), getString(R.string.four234s), getString(R.string.fourAces), getString(R.string.four234s_wA234), getString(R.string.fourA234) };

        String[] handNamesGame4 =
                {null, getString(R.string.kings), getString(R.string.twoPair), getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.five), getString(R.string.royal), getString(R.string.straightFlush), getString(R.string.royalWild) };

        String[] handNamesGame6 =
                {null, getString(R.string.trips), getString(R.string.straight), getString(R.string.flush), getString(R.string.boat), getString(R.string.quads), getString(R.string.straightFlush), getString(R.string.five_6K), getString(R.string.royal2Wild), getString(R.string.fourDeuces), getString(R.string.royalNo2s), getString(R.string.five_345), getString(R.string.five_aces), getString(R.string.fourDeuces_withAce) };

        TextView gameName = findViewById(R.id.game_name);

        TextView pay1Name = findViewById(R.id.pay1_name);
        TextView pay2Name = findViewById(R.id.pay2_name);
        TextView pay3Name = findViewById(R.id.pay3_name);
        TextView pay4Name = findViewById(R.id.pay4_name);
        TextView pay5Name = findViewById(R.id.pay5_name);
        TextView pay6Name = findViewById(R.id.pay6_name);

        TextView payR1Name = findViewById(R.id.payR1_name);
        TextView payR2Name = findViewById(R.id.payR2_name);
        TextView payR3Name = findViewById(R.id.payR3_name);
        TextView payR4Name = findViewById(R.id.payR4_name);
        TextView payR5Name = findViewById(R.id.payR5_name);
        TextView payR6Name = findViewById(R.id.payR6_name);
        TextView payR7Name = findViewById(R.id.payR7_name);

        LinearLayout pay5 = findViewById(R.id.payout5);
        LinearLayout pay6 = findViewById(R.id.payout6);
        LinearLayout pay7 = findViewById(R.id.payout7);
        LinearLayout payR6 = findViewById(R.id.payoutR6);
        LinearLayout payR7 = findViewById(R.id.payoutR7);

        if(gameType == 0){
            gameName.setText(getString(R.string.game0));
            pay1Name.setText(getString(R.string.royal));
            pay2Name.setText(getString(R.string.straightFlush));
            pay3Name.setText(getString(R.string.quads));
            pay4Name.setText(getString(R.string.boat));
            pay5.setVisibility(LinearLayout.GONE);
            pay6.setVisibility(LinearLayout.GONE);
            pay7.setVisibility(LinearLayout.GONE);

            payR1Name.setText(getString(R.string.flush));
            payR2Name.setText(getString(R.string.straight));
            payR3Name.setText(getString(R.string.trips));
            payR4Name.setText(getString(R.string.twoPair));
            payR5Name.setText(getString(R.string.jacks));
            payR6.setVisibility(LinearLayout.GONE);
            payR7.setVisibility(LinearLayout.GONE);

            handNames = handNamesGame0;
            updatePayoutBackgrounds();
        }

        if(gameType == 1){
            gameName.setText(getString(R.string.game1));
            pay1Name.setText(getString(R.string.royal));
            pay2Name.setText(getString(R.string.straightFlush));
            pay3Name.setText(getString(R.string.fourAces));
            pay4Name.setText(getString(R.string.four234s));
            pay5Name.setText(getString(R.string.four5K));
            pay5.setVisibility(LinearLayout.VISIBLE);
            pay6.setVisibility(LinearLayout.GONE);
            pay7.setVisibility(LinearLayout.GONE);

            payR1Name.setText(getString(R.string.boat));
            payR2Name.setText(getString(R.string.flush));
            payR3Name.setText(getString(R.string.straight));
            payR4Name.setText(getString(R.string.trips));
            payR5Name.setText(getString(R.string.twoPair));
            payR6Name.setText(getString(R.string.jacks));
            payR6.setVisibility(LinearLayout.VISIBLE);
            payR7.setVisibility(LinearLayout.GONE);

            handNames = handNamesGame1;
            updatePayoutBackgrounds();
        }

        if(gameType == 2){
            gameName.setText(getString(R.string.game2));
            pay1Name.setText(getString(R.string.royalNo2s));
            pay2Name.setText(getString(R.string.fourDeuces));
            pay3Name.setText(getString(R.string.royal2Wild));
            pay4Name.setText(getString(R.string.five));
            pay5Name.setText(getString(R.string.straightFlush));
            pay5.setVisibility(LinearLayout.VISIBLE);
            pay6.setVisibility(LinearLayout.GONE);
            pay7.setVisibility(LinearLayout.GONE);

            payR1Name.setText(getString(R.string.quads));
            payR2Name.setText(getString(R.string.boat));
            payR3Name.setText(getString(R.string.flush));
            payR4Name.setText(getString(R.string.straight));
            payR5Name.setText(getString(R.string.trips));
            payR6.setVisibility(LinearLayout.GONE);
            payR7.setVisibility(LinearLayout.GONE);

            handNames = handNamesGame2;
            updatePayoutBackgrounds();
        }

        if((gameType == 3) || (gameType == 5)) {
            String game3Name = getString(R.string.game3);

            pay1Name.setText(getString(R.string.royal));
            pay2Name.setText(getString(R.string.straightFlush));
            pay3Name.setText(getString(R.string.fourA234));
            pay4Name.setText(getString(R.string.four234s_wA234));
            pay5Name.setText(getString(R.string.fourAces));
            pay5.setVisibility(LinearLayout.VISIBLE);
            pay6Name.setText(getString(R.string.four234s));
            pay6.setVisibility(LinearLayout.VISIBLE);
            pay7.setVisibility(LinearLayout.GONE);

            payR1Name.setText(getString(R.string.four5K));
            payR2Name.setText(getString(R.string.boat));
            payR3Name.setText(getString(R.string.flush));
            payR4Name.setText(getString(R.string.straight));
            payR5Name.setText(getString(R.string.trips));
            payR6Name.setText(getString(R.string.twoPair));
            payR6.setVisibility(LinearLayout.VISIBLE);
            payR7Name.setText(getString(R.string.jacks));
            payR7.setVisibility(LinearLayout.VISIBLE);

            handNames = handNamesGame3;
            // The title is the only thing that differs between games 3 and 5 in this method.
            gameName.setText((gameType == 5) ? getString(R.string.game5) : game3Name);
            updatePayoutBackgrounds();
        }

        if(gameType == 4){
            gameName.setText(getString(R.string.game4));
            pay1Name.setText(getString(R.string.royal));
            pay2Name.setText(getString(R.string.five));
            pay3Name.setText(getString(R.string.royalWild));
            pay4Name.setText(getString(R.string.straightFlush));
            pay5Name.setText(getString(R.string.quads));
            pay5.setVisibility(LinearLayout.VISIBLE);
            pay6.setVisibility(LinearLayout.GONE);
            pay7.setVisibility(LinearLayout.GONE);

            payR1Name.setText(getString(R.string.boat));
            payR2Name.setText(getString(R.string.flush));
            payR3Name.setText(getString(R.string.straight));
            payR4Name.setText(getString(R.string.trips));
            payR5Name.setText(getString(R.string.twoPair));
            payR6Name.setText(getString(R.string.kings));
            payR6.setVisibility(LinearLayout.VISIBLE);
            payR7.setVisibility(LinearLayout.GONE);

            handNames = handNamesGame4;
            updatePayoutBackgrounds();
        }

        if(gameType == 6){
            gameName.setText(getString(R.string.game6));
            pay1Name.setText(getString(R.string.royalNo2s));
            pay2Name.setText(getString(R.string.fourDeuces_withAce_bk));
            pay3Name.setText(getString(R.string.fourDeuces));
            pay4Name.setText(getString(R.string.royal2Wild));
            pay5Name.setText(getString(R.string.five_aces));
            pay5.setVisibility(LinearLayout.VISIBLE);
            pay6Name.setText(getString(R.string.five_345));
            pay6.setVisibility(LinearLayout.VISIBLE);
            pay7.setVisibility(LinearLayout.GONE);

            payR1Name.setText(getString(R.string.five_6K));
            payR2Name.setText(getString(R.string.straightFlush));
            payR3Name.setText(getString(R.string.quads));
            payR4Name.setText(getString(R.string.boat));
            payR5Name.setText(getString(R.string.flush));
            payR6Name.setText(getString(R.string.straight));
            payR6.setVisibility(LinearLayout.VISIBLE);
            payR7Name.setText(getString(R.string.trips));
            payR7.setVisibility(LinearLayout.VISIBLE);

            handNames = handNamesGame6;
            updatePayoutBackgrounds();
        }
   }

    /**
     * Shows or hides the ad by adCounter and fits the card set into the space left. It acts only
     * on a change: the first call past the threshold shows the ad, the call that passes the hold
     * time resets the counter and hides it, and below the threshold only adShown is cleared.
     */
    public final void updateAdVisibility() {
        if(adCounter > (adIntervalCount - 1)) {
            // doShow is true only when the ad was not yet marked as shown.
            boolean doShow = !adShown;
            adShown = true;

            if(adCounter > ((adIntervalCount - 1) + adHoldTime)) {
                adCounter = 0;
                adShown = false;
                doShow = true;
            }

            if(doShow == false) return;

            float cardScale = 1.0f;

            // adShown is false here only after the reset above, so this branch is the hide path.
            if(adShown == false) {
                adView.setVisibility(View.GONE);
                adView.pause();
                layoutCardSet(1.0f, false);
            }

            RelativeLayout card_set = findViewById(R.id.card_set);

            int hCardSet = card_set.getHeight();
            int hAd = (largeAd) ? AdSize.LEADERBOARD.getHeightInPixels(this) : AdSize.BANNER.getHeightInPixels(this);

            // A card set height of 0 means it has not been laid out yet, as when onCreate calls
            // this; adShown is cleared so a later call tries again.
            if((layoutMode != 1) && (hCardSet == 0)) {
                if(adShown == true) adShown = false;
                return;
            }

            int cardTop;

            if(adShown && (layoutMode != 1)) {

                // Fits the card set under the ad with 1% to spare: 1000 px available, a 100 px ad
                // and a 950 px set give 0.99 * 900 / 950 = 0.938, rounded to 0.94.
                float scaleHeightNeeded = (0.99f * ((float) (availableHeight - hAd))) / hCardSet;
                cardScale = roundTo(scaleHeightNeeded, 2);

                if(layoutMode == 2) {
                    // Centres the scaled set in the shortened space: with the numbers above, (900
                    // * 0.94 - 950 * 0.94) / 2 is about -23 px.
                    cardTop = ((int) ((availableHeight - hAd) * cardScale - (hCardSet * cardScale))) / 2;

                    // On strongly stretched layouts the set is lifted further by the size-specific
                    // extraOffset.
                    if(heightScale >= 1.3) cardTop -= extraOffset;
                } else cardTop = -(hAd / 2);

                // Games 3, 5 and 6, the ones that show the seventh right-hand row, also shrink the
                // payout table; the others restore it.
                if((gameType == 3) || (gameType == 5) || (gameType == 6)) {
                    layoutCardSet(cardScale, true);
                } else layoutCardSet(1, false);
            } else if(layoutMode == 2) {
                // Hiding the ad in mode 2 returns to the stretch and offset that onCreate
                // computed.
                cardScale = heightScale;
                cardTop = topOffset;
            } else {
                cardTop = 0;
            }

            // Mode 1 leaves the card set as onCreate set it, since the stretched set and the ad
            // already fit together there.
            if(layoutMode != 1) {
                card_set.setScaleY(cardScale);

                RelativeLayout.LayoutParams lpCardSet = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lpCardSet.setMargins(0, cardTop, 0, 0);
                lpCardSet.addRule(RelativeLayout.CENTER_HORIZONTAL);
                card_set.setLayoutParams(lpCardSet);
            }

            if(adShown) {
                adView.setVisibility(View.VISIBLE);
                adView.resume();
            }
        } else adShown = false;
    }

    // Copies the given card of the first hand onto all extra hands
    public final void showHandFaces(int c) {
        if(selectHands == 1) return;

        ImageView[][] cardViews =   new ImageView[10] [6];
        TextView[][] cardViewVals = new TextView[10] [6];

        int resID;

        int lastHand = selectHands - 1;
        int cardID = handCards[0][c];
        int cardSuit = cardID / 100;
        int cardValue = cardID - (cardSuit * 100);

        for(int h = 1; h <= lastHand; ++h) {
            resID = getResources().getIdentifier("card" + h + "_" + c, "id", getPackageName());
            cardViews[h][c] = findViewById(resID);
            resID = getResources().getIdentifier("card" + h + "_" + c + "value", "id", getPackageName());
            cardViewVals[h][c] = findViewById(resID);

            // The extra hand's code is overwritten too, so its later scoring sees hand 0's card in
            // this column.
            handCards[h][c] = handCards[0][c];

            // Deuces in games 2 and 6 use the wild face, aces and J, Q, K their own face named
            // suit and value, and 2 to 10 a plain suit card with the value label on top; e.g. 311
            // maps to "card3_11".
            if(((gameType == 2) || (gameType == 6)) && (cardValue == 2)) {
                resID = getResources().getIdentifier("card" + cardSuit + "_wild", "drawable", getPackageName());
            } else if((cardValue == 1) || (cardValue > 10)) {
                resID = getResources().getIdentifier("card" + cardSuit + "_" + cardValue, "drawable", getPackageName());
            } else {
                resID = getResources().getIdentifier("card" + cardSuit, "drawable", getPackageName());
            }
            cardViews[h][c].setImageResource(resID);

            // Suits 1 and 4 get black labels, all other suits red.
            if((cardSuit == 1) || (cardSuit == 4)) {
                cardViewVals[h][c].setTextColor(0xFF000000);
            } else {
                cardViewVals[h][c].setTextColor(0xFFFF0000);
            }

            cardViewVals[h][c].setVisibility(TextView.VISIBLE);
            cardViewVals[h][c].setText(cardLabels[cardValue]);
        }
    }

    /**
     * Posts one delayed reveal per non-held card of hand h, then a finishing task, all on new
     * handlers of the calling thread. Each reveal is given callSequence, the number of cards being
     * revealed, plus the hand, the card's value and suit, and its 0-based column.
     */
    public final void scheduleDeal(int h) {
        int cardID;
        int cardSuit;
        int cardValue;

        cardID = handCards[h][1];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        int c1 = cardSuit;
        int v1 = cardValue;

        cardID = handCards[h][2];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        int c2 = cardSuit;
        int v2 = cardValue;

        cardID = handCards[h][3];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        int c3 = cardSuit;
        int v3 = cardValue;

        cardID = handCards[h][4];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        int c4 = cardSuit;
        int v4 = cardValue;

        cardID = handCards[h][5];
        cardSuit = cardID / 100;
        cardValue = cardID - (cardSuit * 100);

        int c5 = cardSuit;
        int v5 = cardValue;

        // The k-th revealed card waits speedDelay * (k + 1): at speedDelay 40 with cards 2 and 4
        // held, cards 1, 3 and 5 come at 80, 120 and 160 ms. With all five held the finish task
        // comes at 40 ms.
        int delayCount = 0;
        int callSequence = 5;

        if(held1) callSequence--;
        if(held2) callSequence--;
        if(held3) callSequence--;
        if(held4) callSequence--;
        if(held5) callSequence--;

        if(!held1) {
            delayCount++;
            (new Handler()).postDelayed(new CardRevealRunnable(this, callSequence, h, v1, c1, 0), speedDelay * (delayCount + 1));
        }
        if(!held2) {
            delayCount++;
            (new Handler()).postDelayed(new CardRevealRunnable(this, callSequence, h, v2, c2, 1), speedDelay * (delayCount+1));
        }
        if(!held3) {
            delayCount++;
            (new Handler()).postDelayed(new CardRevealRunnable(this, callSequence, h, v3, c3, 2), speedDelay * (delayCount+1));
        }
        if(!held4) {
            delayCount++;
            (new Handler()).postDelayed(new CardRevealRunnable(this, callSequence, h, v4, c4, 3), speedDelay * (delayCount+1));
        }

        if(!held5) {
            delayCount++;
            (new Handler()).postDelayed(new CardRevealRunnable(this, callSequence, h, v5, c5, 4), speedDelay * (delayCount+1));
        }

        // The finish task is posted after the last reveal with the same delay, so it is queued
        // behind it.
        TextView dealButton = findViewById(R.id.button_deal);

        (new Handler()).postDelayed(new DealFinishRunnable(this, callSequence, h, dealButton), speedDelay * (delayCount + 1));
    }

    /**
     * Draws all selected hands from handCards, e.g. after onCreate restores them. The font and
     * subpixel flag go on all fifty value labels, but only hands 0 to selectHands - 1 get images
     * and text.
     */
    public final void showAllHandFaces() {
        int resID;

        ImageView[][] cardViews =   new ImageView[10] [6];
        TextView[][] cardViewVals = new TextView[10] [6];

        for(int h = 0; h <= 9; ++h) {
            for(int c = 1; c <= 5; ++c) {
                resID = getResources().getIdentifier("card" + h + "_" + c, "id", getPackageName());
                cardViews[h][c] = findViewById(resID);
                resID = getResources().getIdentifier("card" + h + "_" + c + "value", "id", getPackageName());
                cardViewVals[h][c] = findViewById(resID);

                cardViewVals[h][c].setTypeface(cardTypeface);
                cardViewVals[h][c].setPaintFlags(cardViewVals[h][c].getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }

        int[][] cardSuit = new int[10] [6];
        int[][] cardValue = new int[10] [6];

        int lastHand = selectHands - 1;

        for(int h = 0; h <= lastHand; ++h) {
            for(int c = 1; c <= 5; ++c) {
                cardSuit[h][c] = handCards[h][c] / 100;
                cardValue[h][c] = handCards[h][c] - (cardSuit[h][c] * 100);

                if((gameType == 2) || (gameType == 6)) {
                    if (cardValue[h][c] == 2) {
                        resID = getResources().getIdentifier("card" + cardSuit[h][c] + "_wild", "drawable", getPackageName());
                        // In the wild games hand 0's deuces use a separate "_wild_s0" image.
                        if(h == 0) resID = getResources().getIdentifier("card" + cardSuit[h][c] + "_wild_s0", "drawable", getPackageName());
                    } else {
                        if ((cardValue[h][c] == 1) || (cardValue[h][c] > 10)) {
                            resID = getResources().getIdentifier("card" + cardSuit[h][c] + "_" + cardValue[h][c], "drawable", getPackageName());
                        } else {
                            resID = getResources().getIdentifier("card" + cardSuit[h][c], "drawable", getPackageName());
                        }
                    }
                } else {
                    if ((cardValue[h][c] == 1) || (cardValue[h][c] > 10)) {
                        resID = getResources().getIdentifier("card" + cardSuit[h][c] + "_" + cardValue[h][c], "drawable", getPackageName());
                    } else {
                        resID = getResources().getIdentifier("card" + cardSuit[h][c], "drawable", getPackageName());
                    }
                }
                cardViews[h][c].setImageResource(resID);

                if((cardSuit[h][c] == 1) || (cardSuit[h][c] == 4)) {
                    cardViewVals[h][c].setTextColor(0xFF000000);
                } else {
                    cardViewVals[h][c].setTextColor(0xFFFF0000);
                }
                cardViewVals[h][c].setVisibility(TextView.VISIBLE);
                cardViewVals[h][c].setText(cardLabels[cardValue[h][c]]);
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: window flags and layout, ads, font and sounds, scale
     * factors for this screen, label widths, the saved state, the views built from that state, and
     * last the listeners. The later steps read view tags and sizes, so setContentView has to come
     * first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both window calls come before setContentView, since requesting a feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);

        // *******************   ADS    ****************
        MobileAds.initialize(this, new AdsInitListener());

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //*******************  END ADS  ****************

        Button helpButton = findViewById(R.id.button_help);
        Button gameButton = findViewById(R.id.button_games);
        Button optionsButton = findViewById(R.id.button_options);
        Button selectButton = findViewById(R.id.button_select);
        Button betsPerButton= findViewById(R.id.button_betsPer);
        Button betMaxButton = findViewById(R.id.button_betMax);
        Button dealButton = findViewById(R.id.button_deal);

        CustomButtonThree unitsButton = findViewById(R.id.button_units);

        TextView credits = findViewById(R.id.credits);

        // Created only once per process; later instances reuse the static typeface.
        if(cardTypeface == null) cardTypeface = Typeface.createFromAsset(getAssets(), "fonts/cardfont.otf");

        // SoundPool.Builder only exists from API 21. Older devices use the constructor.
        // The pool of an earlier instance is released before it is replaced.
        if(soundPool != null) soundPool.release();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder spb = new SoundPool.Builder();
            spb.setMaxStreams(6);
            soundPool = spb.build();

        } else soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // Slot numbers are fixed: showWinningHand plays 14 and 21 to 32 and payWin plays 17, 18
        // and 29, so a sound can move only together with every use of its slot.
        soundIds[0] = soundPool.load(this, R.raw.snd_button, 1);
        soundIds[1] = soundPool.load(this, R.raw.snd_bet, 1);
        soundIds[2] = soundPool.load(this, R.raw.snd_hold, 1);
        soundIds[3] = soundPool.load(this, R.raw.max_bet, 1);
        soundIds[4] = soundPool.load(this, R.raw.snd_cashout, 1);
        soundIds[5] = soundPool.load(this, R.raw.snd_rebuy, 1);
        soundIds[6] = soundPool.load(this, R.raw.card, 1);
        soundIds[7] = soundPool.load(this, R.raw.handsel1, 1);
        soundIds[8] = soundPool.load(this, R.raw.bets_per1, 1);
        soundIds[9] = soundPool.load(this, R.raw.bets_per2, 1);
        soundIds[10] = soundPool.load(this, R.raw.bets_per3, 1);
        soundIds[11] = soundPool.load(this, R.raw.bets_per4, 1);
        soundIds[12] = soundPool.load(this, R.raw.bets_per5, 1);
        soundIds[13] = soundPool.load(this, R.raw.deal, 1);
        soundIds[14] = soundPool.load(this, R.raw.flopped, 1);
        soundIds[15] = soundPool.load(this, R.raw.card_fast, 1);
        soundIds[16] = soundPool.load(this, R.raw.win, 1);
        soundIds[17] = soundPool.load(this, R.raw.call_attn, 1);
        soundIds[18] = soundPool.load(this, R.raw.snd_roll, 1);
        soundIds[19] = soundPool.load(this, R.raw.joker_bells, 1);

// Hand and Royal Sounds
        soundIds[21] = soundPool.load(this, R.raw.hand_01, 1);
        soundIds[22] = soundPool.load(this, R.raw.hand_02, 1);
        soundIds[23] = soundPool.load(this, R.raw.hand_03, 1);
        soundIds[24] = soundPool.load(this, R.raw.hand_04, 1);
        soundIds[25] = soundPool.load(this, R.raw.hand_05, 1);
        soundIds[26] = soundPool.load(this, R.raw.hand_06, 1);
        soundIds[27] = soundPool.load(this, R.raw.hand_07, 1);
        soundIds[28] = soundPool.load(this, R.raw.hand_08, 1);
        soundIds[29] = soundPool.load(this, R.raw.hand_09, 1);

        soundIds[30] = soundPool.load(this, R.raw.hand_07b, 1);
        soundIds[31] = soundPool.load(this, R.raw.hand_07c, 1);
        soundIds[32] = soundPool.load(this, R.raw.hand_09b, 1);

        // The root view's tag names the layout size set in use; "std", "sw360", "sw600" and
        // "sw800" select the dimensions below.
        View layoutMain = findViewById(R.id.mainSize);
        String mSize = layoutMain.getTag().toString();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int wPixel = metrics.widthPixels;
        int hPixel = metrics.heightPixels;

        int layoutWidthDp, controlsHeight, adHeight, cardSetHeight;
        int layoutWidth;

        topOffset = 0;
        layoutMode = 0;
        widthScale = 1;

        heightScale = 1;

        // These are dp values converted to pixels.
        adHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        // layoutWidthDp is the layout width that fits without horizontal scaling
        if(mSize.equals("std")) {
            // E.g. 264 dp at density 2 gives a 528 px card set height.
            cardSetHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 264, getResources().getDisplayMetrics());
            controlsHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
            layoutWidthDp =  533;
        } else {
            cardSetHeight = 0;
            layoutWidthDp = 0;
            controlsHeight = 0;
        }

        if(mSize.equals("sw360")) {
            cardSetHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 301, getResources().getDisplayMetrics());
            controlsHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            extraOffset = 6;
            layoutWidthDp =  580;
        }

        if(mSize.equals("sw600")) {
            cardSetHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 461, getResources().getDisplayMetrics());
            controlsHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            extraOffset = 16;
            layoutWidthDp =  880;
        }

        if(mSize.equals("sw800")) {
            cardSetHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 620, getResources().getDisplayMetrics());
            controlsHeight =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
            // The largest layout switches to the leaderboard ad, and every later ad height
            // calculation reads largeAd.
            largeAd = true;
            adHeight = AdSize.LEADERBOARD.getHeightInPixels(this);
            extraOffset = 135;
            layoutWidthDp =  1280;
        }

        // layoutWidthDp is converted to pixels here. The layout is only stretched horizontally.
        // Example: 533 dp at density 2 is 1066 px, and a 1280 px wide screen gives widthScale
        // 1.20.
        layoutWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutWidthDp, getResources().getDisplayMetrics());

        if(wPixel > layoutWidth) {
            widthScale = roundTo((float) wPixel / layoutWidth, 2);
        }

        // Height left after the bottom controls (controlsHeight).
        availableHeight = hPixel - (controlsHeight);

        // A short card area is stretched vertically. Example at density 2: cardSetHeight 528,
        // availableHeight 610 gives 610 * 0.98 / 528 = 1.13, and topOffset (596 - 528) / 2 = 34.
        if(((float) cardSetHeight / (float) availableHeight) < 0.98f) {
            // sw360 and sw800 fill 99.8% of the height and the others 98%; only sw600 is capped at
            // a stretch of 1.3.
            float scaleHeightNeeded = (mSize.equals("sw360") || mSize.equals("sw800")) ? 0.998f : 0.98f;
            scaleHeightNeeded = roundTo((float) (availableHeight) * scaleHeightNeeded / (float) cardSetHeight, 2);

            if(scaleHeightNeeded >= 1.3) {
                if(mSize.equals("sw600")) scaleHeightNeeded = 1.3f;
            }

            heightScale = scaleHeightNeeded;

            float scaledHeight = cardSetHeight * heightScale;
            // setScaleY stretches about the view's centre by default, so half of the added height
            // would land above the top; this margin moves the set down by that half.
            topOffset = ((int) scaledHeight - cardSetHeight) / 2;

            if((heightScale == 1.3f) && (mSize.equals("sw360"))) {
                topOffset += 2;
            }
            if((heightScale == 1.3f) && (mSize.equals("sw600"))) {
                topOffset += 0;
            }

            // Mode 1 when the stretched set and the ad fit together, mode 2 when they do not, so
            // updateAdVisibility must shrink the cards while the ad shows.
            layoutMode = 1;

            if(scaledHeight + adHeight > availableHeight) {
                layoutMode = 2;
            }
        }

        if(widthScale != 1) {
            layoutMain.setScaleX(widthScale);

            // The ad is scaled back by the inverse so it keeps its own width, e.g. widthScale 1.2
            // gives 0.833.
            if(widthScale > 1) adView.setScaleX(roundTo(1.0f / widthScale, 3));
        }

        if(heightScale != 1) {
            RelativeLayout cardSetHeightScale = findViewById(R.id.card_set);
            cardSetHeightScale.setScaleY(heightScale);

            RelativeLayout.LayoutParams lpCardSet = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpCardSet.setMargins(0, topOffset, 0, 0);
            lpCardSet.addRule(RelativeLayout.CENTER_HORIZONTAL);

            cardSetHeightScale.setLayoutParams(lpCardSet);
        }

        // Help button text, sized to stay on one line
        TextView helpButtonText = findViewById(R.id.button_help);
        // helpPay picks the help label and its squeeze; Spanish and French below squeeze some
        // labels further.
        helpPay = getSharedPreferences("ten_play", MODE_PRIVATE).getBoolean("helpPay", false);

        if(helpPay) {
            helpButtonText.setText(getString(R.string.help_pay));
            helpButtonText.setTextScaleX(0.95f);
        } else {
            helpButtonText.setText(getString(R.string.help));
            helpButtonText.setTextScaleX(1.2f);
        }

        String language = Locale.getDefault().getLanguage();

        if(language.equals("es")) {
            TextView selectTxt =  findViewById(R.id.button_select);
            TextView betsPerTxt = findViewById(R.id.button_betsPer);
            TextView betMaxTxt = findViewById(R.id.button_betMax);
            TextView dealTxt = findViewById(R.id.button_deal);

            selectTxt.setTextScaleX(1.2f);
            betsPerTxt.setTextScaleX(1.0f);
            betMaxTxt.setTextScaleX(.75f);
            dealTxt.setTextScaleX(1.0f);

            if(helpPay) helpButtonText.setTextScaleX(0.65f);

            TextView bettxt = findViewById(R.id.bet_txt);
            bettxt.setTextScaleX(0.75f);
        }

        if(language.equals("fr")) {
            TextView select_txt =  findViewById(R.id.button_select);
            TextView betsPer_txt = findViewById(R.id.button_betsPer);
            TextView deal_txt = findViewById(R.id.button_deal);

            select_txt.setTextScaleX(1.2f);
            betsPer_txt.setTextScaleX(1.2f);
            deal_txt.setTextScaleX(0.85f);

            if(helpPay) helpButtonText.setTextScaleX(0.65f);
        }

        // Retrieve saved last state settings and values
        SharedPreferences stored_state_data = getSharedPreferences("ten_play", MODE_PRIVATE);

        // Defaults on first launch: game 0, one bet per hand, ten hands, $0.25 units, $500 cash,
        // volume 3 and speed 1.
        gameType = stored_state_data.getInt("game", 0);
        betsPerHand = stored_state_data.getInt("betsPer", 1);
        selectHands = stored_state_data.getInt("selectHands",10);
        unitsIndex = stored_state_data.getInt("units", 0);
        cash = stored_state_data.getFloat("cash", 500);
        showCash = stored_state_data.getBoolean("showCash", false);
        volume = stored_state_data.getInt("vol", 3);
        speedLevel = stored_state_data.getInt("speedLevel", 1);

        gamesPlayed = stored_state_data.getInt("stats_games", 0);
        handsPlayed = stored_state_data.getInt("stats_hands", 0);
        totalPlayed = stored_state_data.getFloat("stats_played", 0);
        totalWon =  stored_state_data.getFloat("stats_won", 0);

        for(int i = 1; i < handTypeCount; ++i) {
            handsWon[i] = stored_state_data.getInt("handsWon" + i, 0);
        }

        // Keys join "rnd", the hand and the column, e.g. hand 0 column 1 is "rnd01"; on first
        // launch every hand shows the same five default cards.
        for(int h = 0; h <= 9; ++h) {
            handCards[h][1] = stored_state_data.getInt("rnd" + h +  1, 201);
            handCards[h][2] = stored_state_data.getInt("rnd" + h +  2, 413);
            handCards[h][3] = stored_state_data.getInt("rnd" + h +  3, 112);
            handCards[h][4] = stored_state_data.getInt("rnd" + h +  4, 311);
            handCards[h][5] = stored_state_data.getInt("rnd" + h +  5, 209);
        }

        adCounter = stored_state_data.getInt("adc", 0);

        // Volume 0 is the only step that turns sound off.
        if(volume == 0) soundOn = false; else soundOn = true;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the device's music stream to volume fifths of its maximum, truncated: with a
        // maximum of 15 and volume 3 that is 3 * 0.2 * 15 = 9.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volume * 0.2f * maxVolume), 0);

        // A speedLevel outside 0 to 3 leaves speedDelay at 0.
        if(speedLevel == 0) speedDelay = 80;
        if(speedLevel == 1) speedDelay = 40;
        if(speedLevel == 2) speedDelay = 20;
        if(speedLevel == 3) speedDelay = 5;

        // Order matters: setupPayoutLabels fills handNames, and setupCardViews turns columns to
        // backs before showAllHandFaces draws the saved hands; no column is held in a new
        // instance, so all five columns are reset.
        setupPayoutLabels();
        updatePayoutLabels();
        setupCardViews();
        showAllHandFaces();

        updateHud();

        // When the saved counter is already past the threshold and layoutMode is not 1, the card
        // set has no height yet at this point, so this call leaves adShown false.
        updateAdVisibility();

        // ** SOUND EFFECTS
        View card1 = findViewById(R.id.card0_1);
        View card2 = findViewById(R.id.card0_2);
        View card3 = findViewById(R.id.card0_3);
        View card4 = findViewById(R.id.card0_4);
        View card5 = findViewById(R.id.card0_5);

        // System click sounds are turned off on all these views.
        helpButton.setSoundEffectsEnabled(false);
        gameButton.setSoundEffectsEnabled(false);
        optionsButton.setSoundEffectsEnabled(false);
        selectButton.setSoundEffectsEnabled(false);
        betsPerButton.setSoundEffectsEnabled(false);
        betMaxButton.setSoundEffectsEnabled(false);
        dealButton.setSoundEffectsEnabled(false);
        unitsButton.setSoundEffectsEnabled(false);
        credits.setSoundEffectsEnabled(false);

        card1.setSoundEffectsEnabled(false);
        card2.setSoundEffectsEnabled(false);
        card3.setSoundEffectsEnabled(false);
        card4.setSoundEffectsEnabled(false);
        card5.setSoundEffectsEnabled(false);

        // ** LISTENERS

        helpButton.setOnClickListener(new MenuClickListener(this, 6));

        // MenuClickListener takes a code per control: 0 credits, 1 to 5 the card columns, 6 help,
        // 9 games, 12 options, and 8 for cash out in the rebuy dialog.
        gameButton.setOnClickListener(new MenuClickListener(this, 9));

        optionsButton.setOnClickListener(new MenuClickListener(this, 12));

        selectButton.setOnClickListener(new BetButtonListener(this, gameButton, unitsButton, 0));

        selectButton.setOnLongClickListener(new MaxBetLongClickListener(this, gameButton, unitsButton));

        betsPerButton.setOnClickListener(new BetButtonListener(this, gameButton, unitsButton, 1));

        betMaxButton.setOnClickListener(new ActionClickListener(this, dealButton, gameButton, selectButton, betsPerButton, betMaxButton, unitsButton, 1));

        // The deal listener is given every control it enables or disables, plus hand 0's five card
        // views.
        dealButton.setOnClickListener(new DrawButtonListener(this, betMaxButton, dealButton, gameButton, selectButton, betsPerButton, unitsButton, card1, card2, card3, card4, card5));

        unitsButton.setOnClickListener(new SettingsCycleListener(this, unitsButton, 0));

        credits.setOnClickListener(new MenuClickListener(this, 0));

        card1.setOnClickListener(new MenuClickListener(this, 1));

        card2.setOnClickListener(new MenuClickListener(this, 2));

        card3.setOnClickListener(new MenuClickListener(this, 3));

        card4.setOnClickListener(new MenuClickListener(this, 4));

        card5.setOnClickListener(new MenuClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Releases the ad view before the activity is torn down.
        if (null != adView) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Saves the whole state on every pause, so a later onCreate restores the same game, bets,
     * cards and statistics.
     */
    @Override
    public final void onPause() {
        if(null != adView)    adView.pause();

        super.onPause();

// Save current state values and settings
        SharedPreferences stored_state_data = getSharedPreferences("ten_play", MODE_PRIVATE);
        SharedPreferences.Editor editor = stored_state_data.edit();

        editor.putInt("game", gameType);
        editor.putInt("betsPer", betsPerHand);
        editor.putInt("selectHands", selectHands);
        editor.putInt("units", unitsIndex);
        editor.putFloat("cash", cash);
        editor.putBoolean("showCash", showCash);
        editor.putInt("vol", volume);
        editor.putInt("speedLevel", speedLevel);

        editor.putBoolean("helpPay", helpPay);

        // Keys match the "rnd" keys that onCreate reads, e.g. hand 9 column 5 is "rnd95".
        for(int h = 0; h <= 9; ++h) {
            editor.putInt("rnd" + h +  1, handCards[h][1]);
            editor.putInt("rnd" + h +  2, handCards[h][2]);
            editor.putInt("rnd" + h +  3, handCards[h][3]);
            editor.putInt("rnd" + h +  4, handCards[h][4]);
            editor.putInt("rnd" + h +  5, handCards[h][5]);
        }

        editor.putInt("stats_games", gamesPlayed);
        editor.putInt("stats_hands", handsPlayed);
        editor.putFloat("stats_played", totalPlayed);
        editor.putFloat("stats_won", totalWon);

        for(int i = 1; i < handTypeCount; ++i) {
            editor.putInt("handsWon" + i, handsWon[i]);
        }

        editor.putInt("adc", adCounter);

        editor.apply();

        // Pauses every playing stream of the pool, including a looping roll sound.
        if(soundOn) {
            soundPool.autoPause();
        }

        // Drops pending count-up and stop tasks; payWin had credited the cash before posting them.
        winHandler.removeCallbacksAndMessages(null);
        stopHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (null != adView) adView.resume();
    }

    /**
     * Writes each row's payout as table entry * betsPerHand, in the row order setupPayoutLabels
     * sets, e.g. a game 0 royal at three bets shows 250 * 3 = 750.
     */
    public final void updatePayoutLabels() {
        int factor = betsPerHand;

        // Set pay outs
        TextView pay1_win = findViewById(R.id.pay1_win);
        TextView pay2_win = findViewById(R.id.pay2_win);
        TextView pay3_win = findViewById(R.id.pay3_win);
        TextView pay4_win = findViewById(R.id.pay4_win);
        TextView pay5_win = findViewById(R.id.pay5_win);
        TextView pay6_win = findViewById(R.id.pay6_win);

        TextView payR1_win = findViewById(R.id.payR1_win);
        TextView payR2_win = findViewById(R.id.payR2_win);
        TextView payR3_win = findViewById(R.id.payR3_win);
        TextView payR4_win = findViewById(R.id.payR4_win);
        TextView payR5_win = findViewById(R.id.payR5_win);
        TextView payR6_win = findViewById(R.id.payR6_win);
        TextView payR7_win = findViewById(R.id.payR7_win);

        if(gameType == 0) {
            String sym = "";
            pay1_win.setText(sym + (payoutsGame0[9] * factor) + "");
            pay2_win.setText(sym + (payoutsGame0[8] * factor) + "");
            pay3_win.setText(sym + (payoutsGame0[7] * factor) + "");
            pay4_win.setText(sym + payoutsGame0[6] * factor + "");

            payR1_win.setText(sym + payoutsGame0[5] * factor + "");
            payR2_win.setText(sym + payoutsGame0[4] * factor + "");
            payR3_win.setText(sym + payoutsGame0[3] * factor + "");
            payR4_win.setText(sym + payoutsGame0[2] * factor + "");
            payR5_win.setText(sym + factor * payoutsGame0[1]);
        }

        if(gameType == 1){
            String sym = "";
            pay1_win.setText(sym + (payoutsGame1[9] * factor) + "");
            pay2_win.setText(sym + (payoutsGame1[8] * factor) + "");
            pay3_win.setText(sym + (payoutsGame1[11] * factor) + "");
            pay4_win.setText(sym + (payoutsGame1[10] * factor) + "");
            pay5_win.setText(sym + payoutsGame1[7] * factor + "");

            payR1_win.setText(sym + payoutsGame1[6] * factor + "");
            payR2_win.setText(sym + payoutsGame1[5] * factor + "");
            payR3_win.setText(sym + payoutsGame1[4] * factor + "");
            payR4_win.setText(sym + payoutsGame1[3] * factor + "");
            payR5_win.setText(sym + payoutsGame1[2] * factor + "");
            payR6_win.setText(sym + factor * payoutsGame1[1]);
        }

        if(gameType == 2){
            String sym = "";

            pay1_win.setText(sym + (payoutsGame2[10] * factor) + "");
            pay2_win.setText(sym + (payoutsGame2[9] * factor) + "");
            pay3_win.setText(sym + (payoutsGame2[8] * factor) + "");
            pay4_win.setText(sym + (payoutsGame2[7] * factor) + "");
            pay5_win.setText(sym + (payoutsGame2[6] * factor) + "");

            payR1_win.setText(sym + (payoutsGame2[5] * factor) + "");
            payR2_win.setText(sym + (payoutsGame2[4] * factor) + "");
            payR3_win.setText(sym + (payoutsGame2[3] * factor) + "");
            payR4_win.setText(sym + payoutsGame2[2] * factor + "");
            payR5_win.setText(sym + factor * payoutsGame2[1]);
        }

        if(gameType == 3) {
            String sym = "";
            pay1_win.setText(sym + (payoutsGame3[9] * factor) + "");
            pay2_win.setText(sym + (payoutsGame3[8] * factor) + "");
            pay3_win.setText(sym + (payoutsGame3[13] * factor) + "");
            pay4_win.setText(sym + (payoutsGame3[12] * factor) + "");
            pay5_win.setText(sym + (payoutsGame3[11] * factor) + "");
            pay6_win.setText(sym + (payoutsGame3[10] * factor) + "");

            payR1_win.setText(sym + (payoutsGame3[7] * factor) + "");
            payR2_win.setText(sym + (payoutsGame3[6] * factor) + "");
            payR3_win.setText(sym + (payoutsGame3[5] * factor) + "");
            payR4_win.setText(sym + payoutsGame3[4] * factor + "");
            payR5_win.setText(sym + payoutsGame3[3] * factor + "");
            payR6_win.setText(sym + payoutsGame3[2] * factor + "");
            payR7_win.setText(sym + factor * payoutsGame3[1]);
        }

        if(gameType == 4){
            String sym = "";
            pay1_win.setText(sym + (payoutsGame4[9] * factor) + "");
            pay2_win.setText(sym + (payoutsGame4[8] * factor) + "");
            pay3_win.setText(sym + (payoutsGame4[11] * factor) + "");
            pay4_win.setText(sym + (payoutsGame4[10] * factor) + "");
            pay5_win.setText(sym + payoutsGame4[7] * factor + "");

            payR1_win.setText(sym + payoutsGame4[6] * factor + "");
            payR2_win.setText(sym + payoutsGame4[5] * factor + "");
            payR3_win.setText(sym + payoutsGame4[4] * factor + "");
            payR4_win.setText(sym + payoutsGame4[3] * factor + "");
            payR5_win.setText(sym + payoutsGame4[2] * factor + "");
            payR6_win.setText(sym + factor * payoutsGame4[1]);
        }

        if(gameType == 5){
            String sym = "";
            pay1_win.setText(sym + (payoutsGame5[9] * factor) + "");
            pay2_win.setText(sym + (payoutsGame5[8] * factor) + "");
            pay3_win.setText(sym + (payoutsGame5[13] * factor) + "");
            pay4_win.setText(sym + (payoutsGame5[12] * factor) + "");
            pay5_win.setText(sym + (payoutsGame5[11] * factor) + "");
            pay6_win.setText(sym + (payoutsGame5[10] * factor) + "");

            payR1_win.setText(sym + (payoutsGame5[7] * factor) + "");
            payR2_win.setText(sym + (payoutsGame5[6] * factor) + "");
            payR3_win.setText(sym + (payoutsGame5[5] * factor) + "");
            payR4_win.setText(sym + payoutsGame5[4] * factor + "");
            payR5_win.setText(sym + payoutsGame5[3] * factor + "");
            payR6_win.setText(sym + payoutsGame5[2] * factor + "");
            payR7_win.setText(sym + factor * payoutsGame5[1]);
        }

        if(gameType == 6) {
            String sym = "";
            pay1_win.setText(sym + (payoutsGame6[10] * factor) + "");
            pay2_win.setText(sym + (payoutsGame6[13] * factor) + "");
            pay3_win.setText(sym + (payoutsGame6[9] * factor) + "");
            pay4_win.setText(sym + (payoutsGame6[8] * factor) + "");
            pay5_win.setText(sym + (payoutsGame6[12] * factor) + "");
            pay6_win.setText(sym + (payoutsGame6[11] * factor) + "");

            payR1_win.setText(sym + (payoutsGame6[7] * factor) + "");
            payR2_win.setText(sym + (payoutsGame6[6] * factor) + "");
            payR3_win.setText(sym + (payoutsGame6[5] * factor) + "");
            payR4_win.setText(sym + payoutsGame6[4] * factor + "");
            payR5_win.setText(sym + payoutsGame6[3] * factor + "");
            payR6_win.setText(sym + payoutsGame6[2] * factor + "");
            payR7_win.setText(sym + factor * payoutsGame6[1]);
        }

        // At five bets the top row shows 4000, matching the override in showWinningHand; a game 0
        // royal would otherwise show 1250. Game 5 also shows 4000 for four aces with a 2, 3 or 4
        // (rank 13).
        if(betsPerHand == 5) {
            pay1_win.setText("4000");
            if(gameType == 5) pay3_win.setText("4000");
        }
    }

    /**
     * Refreshes the win, bet, hands and bets-per-hand counters, the unit button face, the credit
     * counter and the five held markers from the current fields, and recomputes betAmount on the
     * way.
     */
    public final void updateHud() {
        TextView winAmount = findViewById(R.id.win_amount);

        if(roundWin == 0) winAmount.setText(""); else winAmount.setText("" + roundWin);

        TextView betAmountTV = findViewById(R.id.bet_amount);
        betAmount = selectHands * betsPerHand;
        betAmountTV.setText("" + betAmount);

        TextView selectHandsTV = findViewById(R.id.selectHands);
        selectHandsTV.setText("" + selectHands);

        TextView betsPerHandTV = findViewById(R.id.betsPerHand);
        betsPerHandTV.setText("" + betsPerHand);

        CustomButtonThree unitsButton = findViewById(R.id.button_units);

        // Each unitsIndex from 0 to 4 has its own set of three flags for ButtonFaceUtil.setStates.
        if(unitsIndex == 0) {
            ButtonFaceUtil.setStates(unitsButton, false, false, false);
        }

        if(unitsIndex == 1) {
            ButtonFaceUtil.setStates(unitsButton, true, false, false);
        }

        if(unitsIndex == 2) {
            ButtonFaceUtil.setStates(unitsButton, false, true, false);
        }

        if(unitsIndex == 3) {
            ButtonFaceUtil.setStates(unitsButton, true, true, false);
        }

        if(unitsIndex == 4) {
            ButtonFaceUtil.setStates(unitsButton, true, true, true);
        }

        TextView creditsTV = findViewById(R.id.credits);
        TextView credit_txt = findViewById(R.id.credit_txt);

        if(showCash) {
            creditsTV.setText("" + cashFormat.format(cash));
            credit_txt.setText(getString(R.string.cash));
        } else {
            // Credits are cash times the unit's multiplier, cut to a whole number, e.g. $7.80 at
            // $0.25 units is 7.80 * 4 = 31.2, shown as 31.
            creditsTV.setText("" + (int) (cash * creditMultipliers[unitsIndex]));
            credit_txt.setText(getString(R.string.credit));
        }

        TextView held1V = findViewById(R.id.held1);
        TextView held2V = findViewById(R.id.held2);
        TextView held3V = findViewById(R.id.held3);
        TextView held4V = findViewById(R.id.held4);
        TextView held5V = findViewById(R.id.held5);

        if(held1) {
            held1V.setVisibility(TextView.VISIBLE);
        } else held1V.setVisibility(TextView.INVISIBLE);

        if(held2) {
            held2V.setVisibility(TextView.VISIBLE);
        } else held2V.setVisibility(TextView.INVISIBLE);

        if(held3) {
            held3V.setVisibility(TextView.VISIBLE);
        } else held3V.setVisibility(TextView.INVISIBLE);

        if(held4) {
            held4V.setVisibility(TextView.VISIBLE);
        } else held4V.setVisibility(TextView.INVISIBLE);

        if(held5) {
            held5V.setVisibility(TextView.VISIBLE);
        } else held5V.setVisibility(TextView.INVISIBLE);
    }

    // Maps a game specific rank onto the shared hands-won statistics
    public final void doRecordHit(int finalRank) {
        // Games 0, 1, 3 and 5 store their rank as is. The others map onto the index the same hand
        // uses elsewhere: deuces wild trips (rank 1) goes to 3, five of a kind to 16 and the wild
        // royal to 17 in games 2, 4 and 6, four deuces to 15, and game 6's ranks 11 to 13 to 18 to
        // 20, the last slot of handsWon.
        int recordRank = finalRank;

        if(gameType == 2) recordRank = new int[] {0,3,4,5,6,7,8,16,17,15, 9}[finalRank];
        if(gameType == 6) recordRank = new int[] {0,3,4,5,6,7,8,16,17,15,9,18,19,20}[finalRank];

        if(gameType == 4) {
            if(finalRank == 8) recordRank = 16;
            if(finalRank == 10) recordRank = 8;
            if(finalRank == 11) recordRank = 17;
        }
        handsWon[recordRank]++;
    }

    /**
     * Shows hand h's win box for rank r with its art, name and payout, stores the payout in
     * handPayouts[h], plays a sound and animates bigger wins. r has to be 1 or more and within the
     * current game's arrays.
     */
    public final void showWinningHand(int h, int r) {

        int resID;

        // The box views are found by name, e.g. hand 4 uses "win_hand4", "win_hand4_txt" and
        // "win_hand4_pay".
        RelativeLayout tempHand = findViewById(getResources().getIdentifier("win_hand" + h, "id", this.getPackageName()));
        TextView tempName = findViewById(getResources().getIdentifier("win_hand" + h + "_txt", "id", this.getPackageName()));
        TextView tempPay = findViewById(getResources().getIdentifier("win_hand" + h + "_pay", "id", this.getPackageName()));

        tempName.setTextScaleX(1.0f);

        tempHand.setVisibility(RelativeLayout.VISIBLE);

        String rankString = null;
        // Box art suffix per rank for each game, matching the row art set in
        // updatePayoutBackgrounds; rs3 serves games 3 and 5 alike.
        String[] rs = { null, "01","02", "03", "04", "05", "06", "07", "08", "09" };
        String[] rs1 = { null, "01","02", "03", "04", "05", "06", "07", "08", "09", "10", "11" };
        String[] rsGame2 = { null, "03","04", "05", "06", "07", "08", "10", "13", "12", "09" };
        String[] rs3 = { null, "01","02", "03", "04", "05", "06", "07", "08", "09", "10", "11","13", "12" };
        String[] rsGame4 = { null,  "01", "02", "03", "04", "05", "06", "07", "12", "09", "08", "13" };
        String[] rsGame6 = { null,   "03",  "04",   "05",   "06",   "07",   "08",   "10",   "13",   "12",   "09",  "01",  "11",  "02"  };

        if(gameType == 0) {
            rankString = "box_" + rs[r];
            handPayouts[h] = payoutsGame0[r] * betsPerHand;
        }

        if(gameType == 1) {
            rankString = "box_" + rs1[r];
            handPayouts[h] = payoutsGame1[r] * betsPerHand;
        }

        if(gameType == 2) {
            rankString = "box_" + rsGame2[r];
            handPayouts[h] = payoutsGame2[r] * betsPerHand;
        }

        if((gameType == 3) || (gameType == 5)) {
            rankString = "box_" + rs3[r];
            if(gameType == 3) {
                handPayouts[h] = payoutsGame3[r] * betsPerHand;
            } else {
                handPayouts[h] = payoutsGame5[r] * betsPerHand;
            }
        }

        if(gameType == 4) {
            rankString = "box_" + rsGame4[r];
            handPayouts[h] = payoutsGame4[r] * betsPerHand;
        }

        if(gameType == 6) {
            rankString = "box_" + rsGame6[r];
            handPayouts[h] = payoutsGame6[r] * betsPerHand;
        }

        resID = getResources().getIdentifier(rankString, "drawable", this.getPackageName());
        tempHand.setBackgroundResource(resID);

        // Names of 18 characters or more are squeezed on the extra hands, more so on the "std"
        // layout; hand 0's box keeps full width.
        if(handNames[r].length() >= 18) {
            if(h != 0) {
                tempName.setTextScaleX(0.8f);

                if(findViewById(R.id.mainSize).getTag().toString().equals("std")) tempName.setTextScaleX(0.65f);
            }
        }

        tempName.setText(handNames[r]);

        // Rank 13 in games 3 and 5 uses R.string.fourA234_line in place of its handNames entry.
        if((gameType == 3) || (gameType == 5)) {
            if(r == 13) tempName.setText(getString(R.string.fourA234_line));
        }

        // Five bets on the top hand pay a flat 4000: rank 9 in games 0, 1, 3, 4 and 5, rank 10 in
        // games 2 and 6, and rank 13 in game 5; payWin treats exactly 4000 as a jackpot.
        if(betsPerHand == 5)  {
            if((r == 9 && ((gameType == 0) || (gameType == 1) || (gameType == 3) || (gameType == 4) || (gameType == 5))) ||
                    ((gameType == 2 || (gameType == 6)) && r == 10) || ((gameType == 5) && (r == 13))) {
                handPayouts[h] = 4000;
            }
        }

        tempPay.setText("" + handPayouts[h]);

        if(!flopped) {
            if(soundOn) soundPool.play(soundIds[14], 1, 1, 0, 0, 1);
        } else {
            if(soundOn) {
                // The slot is r + 20, or r + 23 in games 2 and 6, e.g. a game 0 flush (5) plays
                // slot 25. The overrides below keep higher ranks inside the 33 slots: game 3 rank
                // 13 would reach 33 and game 6 rank 13 would reach 36.
                int sound = r + 20;

                if((gameType == 2) || (gameType == 6)) sound = r + 23;

                if(((gameType == 3) || (gameType == 5))) {
                    if(r == 12) sound = 30;
                    if(r == 13) sound = 31;
                }

                if((gameType == 2) || (gameType == 6)) {
                    if(r == 7) sound = 30;
                    if(r == 8) sound = 32;
                    if(r == 9) sound = 31;
                    if(r == 10) sound = 29;
                }

                if(gameType == 4) {
                    if(r == 8) sound = 30;
                    if(r == 10) sound = 28;
                    if(r == 11) sound = 32;
                }

                if(gameType == 6) {
                    if(r == 11) sound = 30;
                    if(r == 12) sound = 30;
                    if(r == 13) sound = 31;
                }

                soundPool.play(soundIds[sound], 1, 1, 1, 0, 1);
            }
        }

        Animation winAnim = AnimationUtils.loadAnimation(this, R.anim.winbox_anim);

        // Animate the bigger wins
        if(handPayouts[h] >= 25) {
            // Only payouts of 25 credits or more animate, e.g. a game 0 flush at five bets, 5 * 5
            // = 25.
            tempHand.startAnimation(winAnim);
        }
    }
}
