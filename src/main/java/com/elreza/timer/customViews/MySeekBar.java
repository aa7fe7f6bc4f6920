/*
 * Seek bar that draws a stroked circle on the track for each tag value. setTagList splits the
 * given pairs into tagValues and tagLabels and requests a redraw. onDraw maps each value to an x
 * by its share of getMax(). setMax also requests a redraw, so the circles follow a new max.
 */
package com.elreza.timer.customViews;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

public final class MySeekBar extends AppCompatSeekBar {
    /**
     * tagLabels and tagValues are parallel lists: the entry at each index comes from the same
     * pair, and values use the same units as the bar's max.
     */
    public final ArrayList tagLabels;
    public final ArrayList tagValues;
    public final Paint trackPaint;

    public MySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.trackPaint = new Paint();
        this.tagValues = new ArrayList();
        this.tagLabels = new ArrayList();
        this.trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.mark_color));
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        int i = 0;
        // Circle radius is half the thumb's intrinsic width, or 0 when there is no thumb.
        float intrinsicWidth = thumb != null ? (float) thumb.getIntrinsicWidth() / 2 : 0.0f;
        int i2 = 2;
        float f2 = i2;
        // Content height between the paddings; each circle is centred at half of it.
        float height = ((float) (getHeight() - getPaddingBottom())) - ((float) getPaddingTop());
        if (this.tagValues.size() > 0) {
            Iterator it = this.tagValues.iterator();
            while (it.hasNext()) {
                int index = i + 1;
                long longValue = ((Number) it.next()).longValue();
                // Each value is divided by the bar's max to get a fraction of the track. With width
                // 500 and 20 px padding on each side, 0 maps to x 20 and max to x 480.
                float paddingLeft = ((((float) (getWidth() - getPaddingLeft())) - ((float) getPaddingRight())) * (((float) longValue) / ((float) getMax()))) + ((float) getPaddingLeft());
                // Each tag is logged at error level with its index and value on every draw.
                String message = "forEachIndexed " + i + " " + ((float) longValue) + " ------>" + longValue + ": ";
                Log.e("forEachIndexed", message);
                canvas.drawCircle(paddingLeft, height / f2, intrinsicWidth, this.trackPaint);
                i = index;
            }
        }
    }

    @Override
    public void setMax(int i) {
        super.setMax(i);
        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        invalidate();
    }

    public final void setTagList(List<Pair<Long, String>> list) {
        // Both lists are cleared first, so each call replaces the earlier tags while keeping the
        // order of the input.
        this.tagValues.clear();
        this.tagLabels.clear();
        List<Pair<Long, String>> list2 = list;
        // collectionSizeOrDefault gives the input size as the initial capacity, or 10 when it is
        // not a Collection.
        ArrayList<Long> arrayList = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Pair<Long, String> item : list2) {
            arrayList.add(Long.valueOf(((Number) item.getFirst()).longValue()));
        }
        this.tagValues.addAll(arrayList);
        ArrayList<String> arrayList2 = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (Pair<Long, String> item2 : list2) {
            arrayList2.add((String) item2.getSecond());
        }
        this.tagLabels.addAll(arrayList2);
        invalidate();
    }
}
