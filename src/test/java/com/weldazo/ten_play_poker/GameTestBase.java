/*
 * Gives each Robolectric test a fresh, fully started Main, plus helpers that act through its
 * views. The helpers click by id, read text, advance the main looper's clock so posted steps run,
 * and find views by resource name. The deal and draw helpers depend on that idling to let the
 * timed card reveals finish before the next step.
 */
package com.weldazo.ten_play_poker;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts Main as the launcher does and drives it through its own views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<Main> controller;
    protected Main main;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
    }

    protected void click(int id) {
        main.findViewById(id).performClick();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    protected void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected View view(String name) {
        return main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
    }

    /** Deals, waits until DRAW is enabled, and holds the given cards after putting them in hand 0. */
    protected void dealAndHold(int... cards) {
        click(R.id.button_deal);
        idle(1000);
        for (int c = 1; c <= cards.length; ++c) {
            // Card slots count from 1, matching the view names card0_1 to card0_5. The card is
            // written before its view is pressed, so the held card is the given one.
            main.handCards[0][c] = cards[c - 1];
            view("card0_" + c).performClick();
        }
    }

    /** Draws and waits until every hand is shown and evaluated, before the count-up. */
    protected void draw() {
        click(R.id.button_deal);
        // Six reveal delays per hand plus 100 ms: for example, 10 hands at a delay of 20 wait 1300
        // ms.
        idle(main.selectHands * 6 * main.speedDelay + 100);
    }
}
