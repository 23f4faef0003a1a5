/*
 * Advances one game setting by a single step per click and redraws the button that shows it, the
 * setting chosen by the action code: 0 for units, 1 for volume and any other value for speed. Each
 * setting wraps back to 0 after its top value (units 3, volume 5, speed 3), and the new value is
 * written into the shared Main instance for later code to read, such as speedDelay after a speed
 * change or unitsIndex when credits are drawn. MenuClickListener wires codes 1 and 2 into the
 * options dialog. The button passed in is the one redrawn, except in the units branch, which looks
 * up button_units itself.
 */
package app.ui.handlers;

import com.weldazo.ten_play_poker.Main;
import com.weldazo.ten_play_poker.R;

/**
 * Cycles the units, sound and speed settings on each click.
 */
public final class SettingsCycleListener implements android.view.View.OnClickListener {
    public final Main game;
    /**
     * Button whose face states are set in the volume and speed branches; the units branch only
     * animates it and redraws button_units instead.
     */
    public final com.weldazo.ten_play_poker.CustomButtonThree button;
    /**
     * Selects the branch: 0 units, 1 volume, anything else speed.
     */
    public final int action;

    public SettingsCycleListener(Main g, com.weldazo.ten_play_poker.CustomButtonThree b, final int a) {
        this.action = a;
        this.game = g;
        this.button = b;
    }

    @Override
    public final void onClick(final android.view.View v) {
        final Main game = this.game;
        final com.weldazo.ten_play_poker.CustomButtonThree button = this.button;
        switch (this.action) {
            case 0: {
                // Units change only while dealPhase is 0 or below; clicks during play are ignored,
                // with no animation or sound.
                if (game.dealPhase > 0) {
                    break;
                }
                // Press animation and the units sound, soundIds[1], happen only when the change is
                // allowed.
                button.setAnimation(android.view.animation.AnimationUtils.loadAnimation(game, R.anim.press));
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[1], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // unitsIndex wraps from 3 back to 0, so it stays in 0..3, which also bounds the
                // creditMultipliers lookup below.
                game.unitsIndex++;
                // display
                if (game.unitsIndex > 3) {
                    game.unitsIndex = 0;
                }
                final com.weldazo.ten_play_poker.CustomButtonThree button_units = (com.weldazo.ten_play_poker.CustomButtonThree) game.findViewById(R.id.button_units);
                // The button faces show unitsIndex in binary: the first state is bit 0 and the
                // second is bit 1.
                if (game.unitsIndex == 0) {
                    widgets.ButtonFaceUtil.setStates(button_units, false, false, false);
                }
                if (game.unitsIndex == 1) {
                    widgets.ButtonFaceUtil.setStates(button_units, true, false, false);
                }
                if (game.unitsIndex == 2) {
                    widgets.ButtonFaceUtil.setStates(button_units, false, true, false);
                }
                if (game.unitsIndex == 3) {
                    widgets.ButtonFaceUtil.setStates(button_units, true, true, false);
                }
                if (game.unitsIndex == 4) {
                    widgets.ButtonFaceUtil.setStates(button_units, true, true, true);
                }
                // The credit counter is redrawn at once with the new multiplier; in cash mode the
                // multiplier is unused, so only the redraw happens.
                final android.widget.TextView credits = (android.widget.TextView) game.findViewById(R.id.credits);
                final android.widget.TextView credit_txt = (android.widget.TextView) game.findViewById(R.id.credit_txt);
                if (game.showCash) {
                    credits.setText("" + Main.cashFormat.format(game.cash));
                    credit_txt.setText(game.getString(R.string.cash));
                }
                if (!(game.showCash)) {
                    credits.setText("" + (int) (game.cash * Main.creditMultipliers[game.unitsIndex]));
                    credit_txt.setText(game.getString(R.string.credit));
                }
                break;
            }
            case 1: {
                // volume cycles 0..5 and drives the button face, the sound flag and the music
                // stream volume.
                game.volume++;
                if (game.volume > 5) {
                    game.volume = 0;
                }
                // display
                if (game.volume == 0) {
                    widgets.ButtonFaceUtil.setStates(button, false, false, false);
                }
                if (game.volume == 1) {
                    widgets.ButtonFaceUtil.setStates(button, true, false, false);
                }
                if (game.volume == 2) {
                    widgets.ButtonFaceUtil.setStates(button, false, true, false);
                }
                if (game.volume == 3) {
                    widgets.ButtonFaceUtil.setStates(button, true, true, false);
                }
                if (game.volume == 4) {
                    widgets.ButtonFaceUtil.setStates(button, true, false, true);
                }
                if (game.volume == 5) {
                    widgets.ButtonFaceUtil.setStates(button, true, true, true);
                }
                // sound on/off
                if (game.volume == 0) {
                    // At level 0 sound is switched off and autoPause pauses the sound pool's
                    // active streams.
                    game.soundOn = false;
                    Main.soundPool.autoPause();
                }
                // soundOn is set before the click plays, so the sound is heard even on the step up
                // from 0 to 1.
                if (game.volume > 0) {
                    game.soundOn = true;
                    Main.soundPool.play(game.soundIds[1], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // scale the music stream volume with the level
                final android.media.AudioManager audio = (android.media.AudioManager) game.getSystemService(android.content.Context.AUDIO_SERVICE);
                final float max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
                // Music volume is the level times a fifth of the stream maximum, truncated: with a
                // maximum of 15, level 3 gives 9, level 5 gives 15 and level 0 gives 0; flag 0
                // shows no system volume panel.
                audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, (int) (game.volume * 0.2f * max), 0);
                break;
            }
            // Speed branch, reached by code 2 and every code except 0 and 1; unlike the others it
            // plays soundIds[0].
            default: {
                if (game.soundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                game.speedLevel++;
                if (game.speedLevel > 3) {
                    game.speedLevel = 0;
                }
                // delay for the selected speed
                final int level = game.speedLevel;
                if (level == 0) {
                    game.speedDelay = 80;
                }
                if (level == 1) {
                    game.speedDelay = 40;
                }
                if (level == 2) {
                    game.speedDelay = 20;
                }
                if (level == 3) {
                    game.speedDelay = 5;
                }
                // display
                if (level == 0) {
                    button.setOne(false);
                    button.setTwo(false);
                }
                if (game.speedLevel == 1) {
                    button.setOne(true);
                    button.setTwo(false);
                }
                if (game.speedLevel == 2) {
                    button.setOne(false);
                    button.setTwo(true);
                }
                if (game.speedLevel == 3) {
                    button.setOne(true);
                    button.setTwo(true);
                }
                break;
            }
        }
    }
}
