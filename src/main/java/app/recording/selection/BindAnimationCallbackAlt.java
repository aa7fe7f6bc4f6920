/*
 * Binds a recording row through RecordingListAdapter.bindRecordingView, using the position
 * captured at construction. When the adapter is expanded and the row's current position equals
 * highlightedPosition, it also starts item_add_animation on the row. It acts as a two-argument
 * Kotlin function of row view and position and returns Unit.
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

public final class BindAnimationCallbackAlt extends Lambda implements Function2 {
    public final Recording recording;
    public final int position;
    public final RecordingListAdapter adapter;


    public BindAnimationCallbackAlt(RecordingListAdapter recordingListAdapter, Recording recording, int position) {
        super(2);
        this.adapter = recordingListAdapter;
        this.recording = recording;
        this.position = position;

    }



    @Override
    public final Object invoke(Object obj, Object obj2) {

        // obj must be the row View and obj2 a Number holding its adapter position; any other type
        // throws ClassCastException.
        int itemPosition = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter((View) obj, "itemView");

        RecordingListAdapter.bindRecordingView(position, (View) obj, adapter, recording);

        if (adapter.expanded) {

            Log.e("Last data", "onBindViewHolder02: " + itemPosition + "   " + adapter.highlightedPosition + " ");
            if (itemPosition == adapter.highlightedPosition) {

                Log.e("Last data", "onBindViewHolder02: " + adapter.expanded + " ");

                ((View) obj).startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.item_add_animation));
                // Clearing the highlight to -1 stops the animation from repeating when this row is
                // bound again.
                adapter.highlightedPosition = -1;
            }
        }

        return Unit.INSTANCE;
    }



}
