/*
 * Seek bar that draws a dot for each position in tagPositions, given in progress units, while
 * leaving a gap around the current progress. scale is progress units per pixel over the track
 * width less the paddings and one dot diameter. setMax and setTagList recompute it from the
 * current width, and onDraw divides by it to place the dots.
 */
package com.elreza.timer.demo;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagSeekBar extends AppCompatSeekBar {
    /**
     * Paint for dots at or left of the gap (white), while progressPaint is for dots at or right of
     * it (mark colour).
     */
    public final Paint unselectedPaint;
    public final Paint progressPaint;
    public List<Long> tagPositions;
    public final float tagRadius;
    public final float tagSpacing;

    public float scale;

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress x: with scale 2, paddingLeft 16 and progress 400, x is 216. With tagSpacing 7
        // and tagRadius 2 px, the limits are 209 and 227.
        float progressX = (float)this.getProgress() / this.scale + (float)this.getPaddingLeft();
        float leftLimit = progressX - this.tagSpacing;
        float rightLimit = progressX + this.tagSpacing + 2.0F * this.tagRadius;
        Iterator iterator = this.tagPositions.iterator();

        while(iterator.hasNext()) {
            long position = ((Number)iterator.next()).longValue();
            // Dots strictly between the limits are not drawn: a tag at 380 lands at 190 + 16 + 2 =
            // 208 and is drawn white, while one at 410 lands at 223 and is skipped.
            float tagX = (float)position / this.scale + (float)this.getPaddingLeft() + this.tagRadius;
            if (tagX <= leftLimit) {
                canvas.drawCircle(tagX, (float)(this.getHeight() / 2), this.tagRadius, this.unselectedPaint);
            } else if (tagX >= rightLimit) {
                canvas.drawCircle(tagX, (float)(this.getHeight() / 2), this.tagRadius, this.progressPaint);
            }
        }
    }

    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int height = MeasureSpec.getSize(heightSpec);
        super.onMeasure(widthSpec, heightSpec);
        // Uses a fifteenth of the height spec, whatever its mode: 1500 px gives 100.
        this.setMeasuredDimension(width, height / 15);
    }


    public void setMax(int max) {
        // The max is rounded down to a multiple of 80, e.g. 1000 → 960. scale uses the stored,
        // rounded value.
        super.setMax(max - max % 80);
        // Max 960 on a 500 px bar with 20 px padding each side and radius 2 gives 960 / (460 - 4)
        // ≈ 2.105 units per px.
        this.scale = (float)this.getMax() * 1.0F / (float)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() - 2 * this.tagRadius);
        this.invalidate();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public final void setTagList(List<Long> list) {
        this.scale = (float)this.getMax() * 1.0F / (float)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() - 2 * this.tagRadius);
        // Keeps the caller's list itself, so later changes to it show on the next draw.
        this.tagPositions = list;
        this.invalidate();
    }

    public TagSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.unselectedPaint = new Paint();
        this.progressPaint = new Paint();
        this.tagPositions = (List)(new ArrayList());
        Paint paint = this.unselectedPaint;
        paint.setColor(context.getResources().getColor(R.color.white, context.getTheme()));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint = this.progressPaint;
        paint.setColor(context.getResources().getColor(R.color.mark_color, context.getTheme()));

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.tagRadius = context.getResources().getDimension(R.dimen.dp_2);
        this.tagSpacing = context.getResources().getDimension(R.dimen.dp_7);
        // Scale starts at one unit per pixel until setMax or setTagList recompute it.
        this.scale = 1.0F;
    }
}
