/*
 * Binds one recording row and, while the adapter is expanded, plays a one-time add animation on
 * the row at the adapter's highlighted position. It acts as a two-argument Kotlin function that
 * takes the row view and its adapter position and returns Unit.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Recording;

public final class BindAnimationCallback extends Lambda implements Function2 {
    public final Recording recording;
    public final int position;
    public final RecordingListAdapter adapter;


    public BindAnimationCallback(RecordingListAdapter recordingListAdapter, Recording recording, int position) {
        super(2);
        this.adapter = recordingListAdapter;
        this.recording = recording;
        this.position = position;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The second argument is the live adapter position, used for the highlight test and the
        // log; the binding call below uses the position captured at construction instead.
        int itemPosition = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter((View) obj, "itemView");

        RecordingListAdapter.bindRecordingView(position, (View) obj, adapter, recording);

        if (adapter.expanded) {

            Log.e("Last data", "onBindViewHolder02: " + itemPosition + "   " + adapter.highlightedPosition + " ");
            if (itemPosition == adapter.highlightedPosition) {

                Log.e("Last data", "onBindViewHolder02: " + adapter.expanded + " ");

                ((View) obj).startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.item_add_animation));
                // Resetting to -1 makes the animation play once, because a later rebind of the
                // same row no longer matches.
                adapter.highlightedPosition = -1;
            }
        }

        return Unit.INSTANCE;
    }

}
