/*
 * Fills in one card slot of one hand on screen when run. It resolves the image and label views and
 * the card drawable by building resource names and looking them up with getIdentifier, then sets
 * the picture, makes the label visible, colours it by suit and writes cardLabels[value]. All
 * inputs are fixed at construction, while game state such as soundOn, currentHand, gameType and
 * dealPhase is read only when run executes. The five switch branches are identical apart from the
 * position suffix _1 to _5 and the card0 view used for the joker, and no Main field is written.
 */
package app.ui.handlers;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Runnable that reveals a single card of one hand.
 * <p>The {@code mode} parameter selects which card position is targeted (card _1 through _5).
 * Each reveal:</p>
 * <ol>
 *   <li>Plays sound {@code soundIds[6]} if sound is on and either {@code currentHand < 2}
 *       or {@code callSequence == 1}.</li>
 *   <li>Sets the card ImageView to the card drawable; in game types 2 and 6 a deuce uses
 *       the wild drawables.</li>
 *   <li>Shows the value text view and colours it black (suit 1 or 4) or red (other suits).</li>
 *   <li>If the card is a Joker (suit {@code 5}) and {@code dealPhase == 1}, plays sound
 *       {@code soundIds[19]} and starts the joker animation on the {@code card0} view.</li>
 * </ol>
 */
public final class CardRevealRunnable implements Runnable {
    /** Selects the card position: 0 = _1, 1 = _2, 2 = _3, 3 = _4, any other value = _5. */
    public final int mode;
    /**
     * Game state is read through this reference inside run, so a runnable posted with a delay sees
     * the phase and settings current at that moment, not at construction.
     */
    public final Main game;
    /**
     * Only compared with 1, in the deal sound check; any other value keeps the reveal silent once
     * currentHand reaches 2.
     */
    public final int callSequence;
    /**
     * Used only to build view names such as card<hand>_1 and to pick the wild_s0 drawable when it
     * is 0; the joker views are fixed to hand 0 whatever this holds.
     */
    public final int hand;
    /**
     * Indexes cardLabels and, for 1 and for 11 and above, forms part of the drawable name. Values
     * 3 to 10, and 2 outside the wild game types, share the plain card<suit> picture and differ on
     * screen only by their label text.
     */
    public final int value;
    /**
     * Part of every drawable name; suits 1 and 4 give black text, and any other suit, the joker
     * suit 5 included, gives red.
     */
    public final int suit;
    /**
     * Stores its arguments unchecked; a mode outside 0 to 3 falls to the default branch.
     */
    public CardRevealRunnable(Main game, int callSequence, int hand, int value, int suit, int mode) {
        this.mode = mode;
        this.game = game;
        this.callSequence = callSequence;
        this.hand = hand;
        this.value = value;
        this.suit = suit;
    }
    /**
     * Touches views, so it has to run on the main thread.
     */
    @Override
    public void run() {
        // Each branch repeats the same steps, so a change to one has to be made to all five to
        // keep the positions consistent.
        switch (mode) {
            case 0:
                // Every reveal sounds while currentHand is below 2; from then on only a hand with a
                // single card to reveal plays the sound.
                if (game.soundOn && (game.currentHand < 2 || (game.currentHand >= 2 && callSequence == 1)))  Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
                // The view id is built by name, e.g. hand 3 gives "card3_1". getIdentifier
                // returns 0 for an unknown name, so a hand without a matching view fails at
                // the next call.
                ImageView imgwidget1 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_1", "id", game.getPackageName()));
                // In game types 2 and 6 a deuce uses "card<suit>_wild", or "card<suit>_wild_s0"
                // when hand is 0. Otherwise value 1 or 11 and above uses
                // "card<suit>_<value>", e.g. suit 3, value 12 gives "card3_12". Every other value
                // uses "card<suit>".
                imgwidget1.setImageResource (game.gameType == 2 || game.gameType == 6  ? value == 2 ? hand != 0 ? game.getResources().getIdentifier("card" + suit + "_wild", "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit + "_wild_s0", "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()));
                // Resolved as card<hand>_1value by the same name lookup, so it fails the same way
                // as the image view when no view of that name exists.
                TextView textBox1 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_1value", "id", game.getPackageName()));
                // Set on every reveal, so a label hidden before this runs is shown from here on.
                textBox1.setVisibility(View.VISIBLE);
                if (suit == 1 || suit == 4) { textBox1.setTextColor(Color.BLACK); }else { textBox1.setTextColor(Color.RED); }
                // cardLabels is indexed directly by value, so it needs an entry for every value
                // that can be dealt.
                textBox1.setText(game.cardLabels[value]);
                // The joker animation always goes on card0_1, whatever hand is, and only
                // while phase is 1.
                if (suit == 5 && game.dealPhase == 1) {
                    // Plays on top of the reveal sound above when that sound's condition also
                    // holds.
                    if (game.soundOn) Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
                    ImageView jokerCard1 = (ImageView) game.findViewById(R.id.card0_1);
                    // For hand 0 this replaces the picture set a few lines above on the same view;
                    // the null argument loads the drawable without a theme.
                    jokerCard1.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
                    // The cast holds only if anim_joker is an animation-list resource; any other
                    // drawable type throws ClassCastException here.
                    AnimationDrawable jokerAnimation1 = (AnimationDrawable) jokerCard1.getDrawable();
                    // Whether the frames loop or stop after one pass is set by the animation
                    // resource, not here.
                    jokerAnimation1.start();
                }
                break;
            // Position 2; card0_2 takes the joker animation.
            case 1: {
                // Same condition as in case 0, written out in full: soundOn and either currentHand
                // below 2 or callSequence equal to 1.
                if ((game.soundOn && game.currentHand < 2) || (game.soundOn && game.currentHand >= 2 && callSequence == 1))  Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
                // Views resolve as "card<hand>_2" and "card<hand>_2value".
                ImageView imgwidget2 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_2", "id", game.getPackageName()));
                // Same drawable choice as case 0. Example: gameType 6, value 2, hand 0, suit 4
                // gives card4_wild_s0; gameType 1, value 2, suit 4 gives card4.
                imgwidget2.setImageResource (game.gameType == 2 || game.gameType == 6  ? value == 2 ? hand != 0 ? game.getResources().getIdentifier("card" + suit + "_wild", "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit + "_wild_s0", "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()));
                TextView textBox2 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_2value", "id", game.getPackageName()));
                textBox2.setVisibility(View.VISIBLE);
                if (suit == 1 || suit == 4) { textBox2.setTextColor(Color.BLACK); }else { textBox2.setTextColor(Color.RED); }
                textBox2.setText(game.cardLabels[value]);
                // Hand is not part of this check, so a joker in any hand animates card0_2.
                if (suit == 5 && game.dealPhase == 1) {
                    if (game.soundOn) Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
                    ImageView jokerCard2 = (ImageView) game.findViewById(R.id.card0_2);
                    jokerCard2.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
                    AnimationDrawable jokerAnimation2 = (AnimationDrawable) jokerCard2.getDrawable();
                    jokerAnimation2.start();
                }
                break;
            }
            // Position 3; card0_3 takes the joker animation.
            case 2: {
                if ((game.soundOn && game.currentHand < 2) || (game.soundOn && game.currentHand >= 2 && callSequence == 1))  Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
                ImageView imgwidget3 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_3", "id", game.getPackageName()));
                imgwidget3.setImageResource (game.gameType == 2 || game.gameType == 6  ? value == 2 ? hand != 0 ? game.getResources().getIdentifier("card" + suit + "_wild", "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit + "_wild_s0", "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()));
                TextView textBox3 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_3value", "id", game.getPackageName()));
                textBox3.setVisibility(View.VISIBLE);
                if (suit == 1 || suit == 4) { textBox3.setTextColor(Color.BLACK); }else { textBox3.setTextColor(Color.RED); }
                textBox3.setText(game.cardLabels[value]);
                // The joker check again ignores hand; any hand with a suit 5 card in phase 1
                // restarts the animation on card0_3.
                if (suit == 5 && game.dealPhase == 1) {
                    if (game.soundOn) Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
                    ImageView jokerCard3 = (ImageView) game.findViewById(R.id.card0_3);
                    jokerCard3.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
                    AnimationDrawable jokerAnimation3 = (AnimationDrawable) jokerCard3.getDrawable();
                    jokerAnimation3.start();
                }
                break;
            }
            // Position 4; card0_4 takes the joker animation.
            case 3: {
                if ((game.soundOn && game.currentHand < 2) || (game.soundOn && game.currentHand >= 2 && callSequence == 1))  Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
                ImageView imgwidget4 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_4", "id", game.getPackageName()));
                imgwidget4.setImageResource (game.gameType == 2 || game.gameType == 6  ? value == 2 ? hand != 0 ? game.getResources().getIdentifier("card" + suit + "_wild", "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit + "_wild_s0", "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()));
                TextView textBox4 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_4value", "id", game.getPackageName()));
                textBox4.setVisibility(View.VISIBLE);
                if (suit == 1 || suit == 4) { textBox4.setTextColor(Color.BLACK); }else { textBox4.setTextColor(Color.RED); }
                textBox4.setText(game.cardLabels[value]);
                if (suit == 5 && game.dealPhase == 1) {
                    if (game.soundOn) Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
                    ImageView jokerCard4 = (ImageView) game.findViewById(R.id.card0_4);
                    jokerCard4.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
                    AnimationDrawable jokerAnimation4 = (AnimationDrawable) jokerCard4.getDrawable();
                    jokerAnimation4.start();
                }
                break;
            }
            // Position 5 for mode 4 and for every other unmatched mode, negative values included;
            // card0_5 takes the joker animation.
            default: {
                if ((game.soundOn && game.currentHand < 2) || (game.soundOn && game.currentHand >= 2 && callSequence == 1))  Main.soundPool.play(game.soundIds[6], 1, 1, 0, 0, 1);
                ImageView imgwidget5 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_5", "id", game.getPackageName()));
                imgwidget5.setImageResource (game.gameType == 2 || game.gameType == 6  ? value == 2 ? hand != 0 ? game.getResources().getIdentifier("card" + suit + "_wild", "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit + "_wild_s0", "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()) : value >= 11 || value == 1 ? game.getResources().getIdentifier("card" + suit + "_" + value, "drawable", game.getPackageName()) : game.getResources().getIdentifier("card" + suit, "drawable", game.getPackageName()));
                TextView textBox5 = game.findViewById(game.getResources().getIdentifier("card" + hand + "_5value", "id", game.getPackageName()));
                textBox5.setVisibility(View.VISIBLE);
                if (suit == 1 || suit == 4) { textBox5.setTextColor(Color.BLACK); }else { textBox5.setTextColor(Color.RED); }
                // A value past the end of cardLabels throws ArrayIndexOutOfBoundsException here.
                textBox5.setText(game.cardLabels[value]);
                if (suit == 5 && game.dealPhase == 1) {
                    if (game.soundOn) Main.soundPool.play(game.soundIds[19], 1, 1, 0, 0, 1);
                    // Fixed resource id, unlike the name lookups above, so it does not depend on
                    // hand.
                    ImageView jokerCard5 = (ImageView) game.findViewById(R.id.card0_5);
                    jokerCard5.setImageDrawable(game.getResources().getDrawable(R.drawable.anim_joker, null));
                    AnimationDrawable jokerAnimation5 = (AnimationDrawable) jokerCard5.getDrawable();
                    // start is called on every joker reveal in phase 1, each time on a freshly
                    // loaded drawable.
                    jokerAnimation5.start();
                }
                break;
            }
        }
    }
}
