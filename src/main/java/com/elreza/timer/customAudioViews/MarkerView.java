/*
 * Turns touch, key and focus events on a focusable image into callbacks on an optional
 * MarkerListener, which owns all position logic. A touch down requests focus and reports a press
 * and then a drag, a move reports a drag, and an up reports a release. Positions are the raw
 * screen x divided by 10. D-pad left and right report steps that grow while a key is held; any key
 * up resets them.
 */
package com.elreza.timer.customAudioViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MarkerView extends AppCompatImageView {
    public int keyRepeatCount;
    public MarkerListener listener;

    public interface MarkerListener {
        void onKeyReleased();

        void onDrag(MarkerView markerView, float f);

        void onDrawn();

        void onFocusGained();

        void onMoveLeft(MarkerView markerView, int i);

        void onMoveRight(MarkerView markerView, int i);

        void onPress(MarkerView markerView, float f);

        void onRelease();

        void onSelect();
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        if (z) {
            MarkerListener markerListener = this.listener;
            if (markerListener != null) {
                markerListener.onFocusGained();
            }
        }
        super.onFocusChanged(z, i, rect);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // keyRepeatCount rises on every key down, repeats included, and the step is
        // floor(sqrt(count/50 + 1)) with integer division: counts 1 to 149 give 1, 150 gives 2 and
        // 400 gives 3.
        int i2 = this.keyRepeatCount + 1;
        this.keyRepeatCount = i2;
        int sqrt = (int) Math.sqrt((i2 / 50) + 1);
        MarkerListener markerListener = this.listener;
        if (markerListener != null) {
            // Codes 21, 22 and 23 are KEYCODE_DPAD_LEFT, RIGHT and CENTER; other keys, or any key
            // while no listener is set, go to the base handler after the count has still risen.
            if (i == 21) {
                markerListener.onMoveLeft(this, sqrt);
                return true;
            } else if (i == 22) {
                markerListener.onMoveRight(this, sqrt);
                return true;
            } else if (i == 23) {
                markerListener.onSelect();
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override // android.view.KeyEvent.Callback
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        this.keyRepeatCount = 0;
        MarkerListener markerListener = this.listener;
        if (markerListener != null) {
            markerListener.onKeyReleased();
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MarkerListener markerListener = this.listener;
        if (markerListener != null) {
            markerListener.onDrawn();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; every action, others
        // included, is consumed by returning true, even with no listener.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    MarkerListener markerListener = this.listener;
                    if (markerListener == null) {
                        return true;
                    }
                    markerListener.onDrag(this, motionEvent.getRawX() / 10.0f);
                }
                return true;
            }
            MarkerListener markerListener2 = this.listener;
            if (markerListener2 == null) {
                return true;
            }
            markerListener2.onRelease();
            return true;
        }
        // Focus is taken first so later D-pad keys reach this marker; if focus changes,
        // onFocusGained fires before onPress.
        requestFocus();
        MarkerListener markerListener3 = this.listener;
        if (markerListener3 == null) {
            return true;
        }
        markerListener3.onPress(this, motionEvent.getRawX() / 10.0f);
        MarkerListener markerListener4 = this.listener;
        markerListener4.onDrag(this, motionEvent.getRawX() / 10.0f);
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    public MarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Focusable so a touch can give it focus and it can receive D-pad keys.
        setFocusable(true);
        this.keyRepeatCount = 0;
        this.listener = null;

    }
}
