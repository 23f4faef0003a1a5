/*
 * Draws the button as usual, then paints three round lamps over it, each lit or dim as last set.
 * Every setter stores its flag and invalidates the view, so onDraw repaints with the new state.
 * All lamps start dim.
 */
package com.weldazo.ten_play_poker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with three lamps along its bottom edge, each lit or dim.
 */
public class CustomButtonThree extends Button {
    private final Paint lampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] lamps = new boolean[3];

    public CustomButtonThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOne(boolean lit) {
        setLamp(0, lit);
    }

    public void setTwo(boolean lit) {
        setLamp(1, lit);
    }

    public void setThree(boolean lit) {
        setLamp(2, lit);
    }

    private void setLamp(int index, boolean lit) {
        lamps[index] = lit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The lamp size follows the height: a 120 px button gets a radius of 10, with the lamp
        // centres 20 px above its bottom.
        float radius = getHeight() / 12f;

        for(int i = 0; i < 3; ++i) {
            // Lit lamps are yellow, dim ones dark gray.
            lampPaint.setColor(lamps[i] ? 0xFFFFEB3B : 0xFF424242);
            // Centres sit at 2/6, 3/6 and 4/6 of the width, so the middle lamp is centred.
            canvas.drawCircle(getWidth() * (i + 2) / 6f, getHeight() - (2 * radius), radius, lampPaint);
        }
    }
}
