/*
 * Draws a live recording display: amplitude bars from SettingsStore.amplitudes running left from
 * the centre, a time ruler whose ticks and labels move with playbackOffset and zoom, a flag at
 * each tick whose label is in markerLabels, and a fixed centre line. onLayout sizes drawLines when
 * the width changes, and onDraw redraws everything from the public fields. scrollX, tickSpacing,
 * pixelsPerUnit, playbackOffset and zoom are never set here and stay 0 until a caller sets them.
 */
package com.elreza.timer.demo;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.recording.SettingsStore;

import app.audio2.DpConverter;
import app.audio2.TimeFormatter;

public final class RecordingWaveformView extends View {
    /**
     * Y where ticks start, below the time labels whose baseline is at labelTextSize.
     */
    public final float waveTop;
    public final float headerHeight;
    public int viewWidth;
    public int viewHeight;
    /**
     * Two slots per 10 px of width, reallocated in onLayout and zeroed at the start of each bar
     * pass.
     */
    public float[] drawLines;
    /**
     * Raised while the bar loop runs and lowered after it; a true value left by setLoop makes
     * onDraw skip the bars.
     */
    public boolean looping;
    public boolean selected;
    public final Paint linePaint;
    public final Paint gridPaint;
    public final Paint centerPaint;
    public final Paint flagPaint;

    public final Paint flagFillPaint;
    public final Paint flagCirclePaint;

    /**
     * Set when a tick label matches a marker and cleared once that flag is drawn, so each match
     * draws one flag.
     */
    public boolean flagActive;
    public float flagX;

    public final TextPaint labelPaint;
    public final boolean showLabels = true;
    public final long tickIntervalMs = 1000L;
    /**
     * Formatted time labels that get a flag; matching compares the text from
     * TimeFormatter.formatDuration, not the time.
     */
    public final ArrayList markerLabels = new ArrayList();

    public final float labelTextSize;
    public final float tickHeight;

    /**
     * Limits how far left of the centre the bars go, in pixels.
     */
    public double scrollX;
    /**
     * Amplitude samples per pixel going back from the newest sample.
     */
    public double tickSpacing;
    /**
     * Pixels per time unit on the ruler; 0 puts every tick at x 0.
     */
    public double pixelsPerUnit;
    /**
     * Time shown under the centre line.
     */
    public long playbackOffset;
    /**
     * Time units per pixel, used for the centre shift and the tick count.
     */
    public double zoom;

    public final float[] getDrawLinesArray() {
        return this.drawLines;
    }

    public final float getFlagXPos(){
        return flagX;
    }

    public final boolean getLoop(){
        return looping;
    }

    public final boolean getStatus(){
        return selected;
    }

    public final void setDrawLinesArray(float[] lines) {
        this.drawLines = lines;
    }


    public final void setFlagXPos(float value){
        flagX = value;
    }

    public final void setLoop(boolean value){
        looping = value;
    }

    /**
     * Only stores the flag; the bar colour changes only through setSelected.
     */
    public final void setStatus(boolean value){
        selected = value;
    }

    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        Paint paint = this.linePaint;
        int colorRes;
        // Bars are grey 500 when selected and grey 700 otherwise.
        if (isSelected) {
            colorRes = R.color.md_grey_500;
        } else {
            colorRes = R.color.md_grey_700;
        }

        paint.setColor(ContextCompat.getColor(this.getContext(), colorRes));
    }

    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int height = MeasureSpec.getSize(heightSpec);
        // Takes the spec sizes whatever their modes and uses a third of the height: a 900 px
        // height spec gives 300.
        this.setMeasuredDimension(width, height / 3);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Buffers are rebuilt only when the width changes; a 1080 px width gives 216 slots, and
        // viewHeight is refreshed only then too.
        if (viewWidth != this.getWidth()) {
            viewWidth = this.getWidth();
            viewHeight = this.getHeight();
            this.setDrawLinesArray(new float[viewWidth / 10 * 2]);
        }

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int divisor = 2;

        // Half a tick interval (500 units) and a fifth of one (200 units), in pixels: with
        // pixelsPerUnit 0.1 these are 50 and 20 px.
        double halfInterval = (double)this.tickIntervalMs / (double)divisor * this.pixelsPerUnit;
        double tickStepPx = (double)(this.tickIntervalMs / (long)5) * this.pixelsPerUnit;

        if (!looping && !SettingsStore.amplitudes.isEmpty()) {
            int length = this.getDrawLinesArray().length;
            for (int i = 0; i < length; ++i) {
                this.getDrawLinesArray()[i] = (float) 0;
            }

            int centerY = this.viewHeight / divisor;
            int centerX = this.viewWidth / divisor;
            double scroll = this.scrollX;
            int lastX;
            // The bars reach min(scrollX, centre) px: with centre 540 and scrollX 200 they span x
            // 540 down to 340.
            if (scroll < centerX) {
                lastX = (int)scroll;
            } else {
                lastX = centerX;
            }

            this.setLoop(true);

            // Draw the amplitude history leftwards from the center, every 10 px
            for (int i = 0; i <= lastX; i += 10) {
                // Step i maps to i*tickSpacing samples back from the newest and is clamped to the
                // oldest sample: i 30 with tickSpacing 0.5 reads the sample 15 before the last.
                int index = (int)((double) i * this.tickSpacing);
                if (index >= SettingsStore.amplitudes.size()) {
                    index = SettingsStore.amplitudes.size() - 1;
                }
                int amplitude = ((Number) SettingsStore.amplitudes.get(SettingsStore.amplitudes.size() - 1 - index)).intValue();
                float x = (float) centerX - (float) i;
                // Each bar spans amplitude+1 px above and below the centre, so a zero amplitude
                // still shows 2 px.
                canvas.drawLine(x, (float) centerY - (float) amplitude - (float) 1, x, (float) centerY + (float) amplitude + (float) 1, this.linePaint);
            }

            this.setLoop(false);
        }

        // shift is half the width in time units, and offset aligns the ticks to whole intervals:
        // width 1080, zoom 10 and playbackOffset 2300 give shift 5400, offset 3100 % 1000 = 100
        // and ceil(10.8) = 11 ticks. Java's % keeps the sign, so offset can be negative.
        long shift = (long)((double)(this.viewWidth / divisor) * zoom);
        long offset = (-playbackOffset + shift) % tickIntervalMs;
        int visibleTicks = (int) Math.ceil((double)this.viewWidth * zoom / tickIntervalMs);
        //마커 타임
        ArrayList list = new ArrayList();
        // One extra tick on each side keeps ticks present at both edges while the ruler shifts.
        for(int i = -1; i < visibleTicks + 1; ++i) {
            long baseTime = (long)(i * tickIntervalMs) + offset;
            // With offset 100 and pixelsPerUnit 0.1, tick 0 sits at x 10 and tick 3 at x 310.
            float xMain = (float)((double)baseTime * pixelsPerUnit);
            float xLongMid = (float)halfInterval + xMain;
            float startY = waveTop;
            float endY = (float)(startY + tickHeight + 1.0F);
            Paint linePaint = gridPaint;
            canvas.drawLine(xMain, startY, xMain, endY, linePaint);

            // xLongMid 기준 - 큰 틱
            canvas.drawLine(xLongMid, startY + 10, xLongMid, endY, linePaint);

            // xMain 기준 - 왼쪽 짧은 틱
            float shortLeftX = xMain + (float)(tickStepPx) + 8;
            canvas.drawLine(shortLeftX, startY+15, shortLeftX, startY + tickHeight, linePaint);

            // xLongMid 기준 - 오른쪽 짧은 틱
            float shortRightX = xLongMid + 25;
            canvas.drawLine(shortRightX, startY+15, shortRightX, startY + tickHeight, linePaint);

            // Text Draw
            if(showLabels) {
                // Converts the tick back to recording time: tick 3 gives 3100 + 2300 - 5400 = 0.
                // With pixelsPerUnit equal to 1/zoom, the centre x 540 reads 2300, which is
                // playbackOffset. Negative times get no label.
                long time = baseTime + playbackOffset - shift;
                if(time >= 0L) {
                    String label = TimeFormatter.formatDuration(time);
                    if(markerLabels.contains(label)) {
                        flagActive = true;
                        flagX = xMain;
                    }
                    canvas.drawText(label, xMain, labelTextSize, labelPaint);
                }

                // The flag is drawn at flagX right after the matching tick, or on the first tick
                // if flagActive was set from outside.
                if(flagActive){
                    // 세로 선 (flagX 중심)
                    canvas.drawLine(flagX, 70f, flagX, getHeight()-50f, flagPaint);

                    // 사각형
                    float size = 15f;
                    float bottomOffset = 10f;
                    // The body is 15 px wide and 13 px tall, ending 10 px above the bottom, with
                    // an 8 px triangle on top and a 1 px circle in its middle.
                    float rectTop = getHeight()-bottomOffset - 13f;
                    canvas.drawRect(
                        flagX - size / 2,
                        rectTop,
                        flagX + size / 2,
                        rectTop + 13f,
                         flagFillPaint
                     );


                    // 삼각형 (뾰족한 끝이 선에 맞닿음)
                    float triHeight = 8f;
                    float tipY = rectTop-  triHeight;
                    Path triPath = new Path();
                    triPath.moveTo(flagX, tipY);              // 맨 위 (삼각형의 꼭짓점)
                    triPath.lineTo(flagX - size / 2, rectTop);     // 왼쪽 아래
                    triPath.lineTo(flagX + size / 2, rectTop);     // 오른쪽 아래
                    triPath.close();
                    canvas.drawPath(triPath,  flagFillPaint);

                    // 삼각형 중심
                    float triCenterY = (tipY + rectTop) / 2f;
                    // 삼각형 중심에 속이 빈 원 추가
                    canvas.drawCircle(
                        flagX,
                        triCenterY,
                        1f,
                        flagCirclePaint
                    );

                    flagActive = false;
                }

            }
        }

        // Centre line marking playbackOffset, drawn last so it stays above the ruler and the
        // flags.
        canvas.drawLine(viewWidth / 2f, 70f, this.viewWidth / 2f, (float) getHeight(), this.centerPaint);
    }

    public RecordingWaveformView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        tickHeight = DpConverter.dpToPx(12);
        headerHeight = DpConverter.dpToPx(60);
        this.linePaint = new Paint();
        this.gridPaint = new Paint();
        this.centerPaint = new Paint();
        flagPaint = new Paint();
        flagFillPaint = new Paint();
        flagCirclePaint = new Paint();
        // TextPaint flag 1 is Paint.ANTI_ALIAS_FLAG.
        labelPaint = new TextPaint(1);
        this.setFocusable(false);

        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeWidth((float)DpConverter.dpToPx(3));
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(ContextCompat.getColor(context, R.color.spactream));
        this.centerPaint.setAntiAlias(true);
        this.centerPaint.setStyle(Paint.Style.STROKE);
        this.centerPaint.setStrokeWidth((float)DpConverter.dpToPx(1));
        this.centerPaint.setColor(ContextCompat.getColor(context, R.color.app_Primary));
        this.flagPaint.setAntiAlias(true);
        this.flagPaint.setStyle(Paint.Style.STROKE);
        this.flagPaint.setStrokeWidth((float)DpConverter.dpToPx(1));
        this.flagPaint.setColor(ContextCompat.getColor(context, R.color.mark_color));


        this.flagFillPaint.setAntiAlias(true);
        this.flagFillPaint.setStyle(Paint.Style.FILL);
        this.flagFillPaint.setStrokeCap(Paint.Cap.ROUND);
        this.flagFillPaint.setStrokeWidth((float)DpConverter.dpToPx(0));
        this.flagFillPaint.setColor(ContextCompat.getColor(context, R.color.mark_color));

        this.flagCirclePaint.setAntiAlias(true);
        this.flagCirclePaint.setStyle(Paint.Style.STROKE);
        this.flagCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        this.flagCirclePaint.setStrokeWidth((float)DpConverter.dpToPx(0));
        this.flagCirclePaint.setColor(ContextCompat.getColor(context, R.color.spactream));

        gridPaint.setColor(ContextCompat.getColor(context, R.color.md_grey_100_75));
        gridPaint.setStrokeWidth(DpConverter.dpToPx(1) / 2);

        labelTextSize = context.getResources().getDimension(R.dimen.item_text_size2);
        // Ticks start 6 dp below the label baseline so they sit under the text.
        waveTop = DpConverter.dpToPx(6) + labelTextSize;


        labelPaint.setColor(ContextCompat.getColor(context, R.color.spactream));
        labelPaint.setStrokeWidth(DpConverter.dpToPx(1));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);

    }

}
