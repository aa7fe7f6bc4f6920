/*
 * Lists the time-stamped tags of a recording, each held as a pair of a time and a text. Each row
 * shows the formatted time and the text, or an "add note" placeholder when the text is empty. Taps
 * on the text area, remove button and time are routed through small listener objects, each given
 * this adapter, a kind code and the row's pair. The playback activity serves as both context and
 * TagListener.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.audio2.TimeFormatter;
import app.ui2.ActionClickListener;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.Pair;
import java.util.ArrayList;

public final class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final TagListener listener;
    public boolean editing;
    /**
     * The list starts empty and is filled from outside. This adapter only reads it.
     */
    public final ArrayList<Pair<Long, String>> tags;

    public interface TagListener {
        void onTagDeleted(String tag, long time);

        void onTagEdited(String tag, long time);

        void onTagClicked(String tag, long time);

        /** The row's note was tapped: the dialog that writes it. */
        void onNoteRequested(String tag, long time);
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeView;
        public final TextView tagTextView;
        public final RelativeLayout removeButton;
        public final ConstraintLayout tagClickArea;

        public TagViewHolder(View view) {
            super(view);
            // The casts assume the layout's view types, and a different type in tag_rv_item would
            // throw ClassCastException here.
            View view2 =  view.findViewById(R.id.time);
            this.timeView = (TextView) view2;
            View dd =  view.findViewById(R.id.idtagtext);
            this.tagTextView = (TextView) dd;
            View rr =  view.findViewById(R.id.idtagtextclick);
            this.tagClickArea = (ConstraintLayout) rr;
            View ccc =  view.findViewById(R.id.idTageRemove);
            this.removeButton = (RelativeLayout) ccc;
        }
    }

    /**
     * Both parameters are typed as the playback activity, which serves as the context for strings
     * and as the tag listener.
     */
    public TagListAdapter(PlayRecordingActivity context, PlayRecordingActivity listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.tags = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // A position past the end of the list is skipped, and the recycled row keeps whatever it
        // showed before.
        if (position < tags.size()) {
            Pair<Long, String> tag = tags.get(position);

            // The displayed time is the stored time plus 100. The pair handed to the listeners
            // keeps the original value.
            tagViewHolder.timeView.setText(TimeFormatter.formatDuration(tag.getFirst().longValue() + 100L));
            CharSequence tagText = tag.getSecond();

            // Only the display text changes. The pair passed to the listeners still carries the
            // empty string.
            if (!(tagText.length() > 0)) {
                tagText = context.getString(R.string.add_note);
            }

            tagViewHolder.tagTextView.setText(tagText);

            app.recording.selection.ActionClickListener onTagClicked = new app.recording.selection.ActionClickListener(this, 1,  tag);
            tagViewHolder.tagClickArea.setOnClickListener(onTagClicked);


            // This unqualified ActionClickListener resolves to the imported app.ui2 class, not the
            // app.recording.selection class used for the text area, so both use kind codes but are
            // different classes.
            ActionClickListener remove = new ActionClickListener(this, 2,  tag);
            tagViewHolder.removeButton.setOnClickListener(remove);

            // The time label uses kind 1, the same code as the text area, but through
            // ActionClickListener2.
            tagViewHolder.timeView.setOnClickListener(new ActionClickListener2(this, 1,  tag));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_rv_item, parent, false));
    }
}
