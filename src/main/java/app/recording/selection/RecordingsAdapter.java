/*
 * Shows recordings in a selectable list, binding each row through RecordingItemBinder and wiring
 * click and long-click listeners that feed the selection kept in selectedIds. The selection is
 * keyed by recording id: getItemKey maps a position to an id, and mapPosition maps an id back to
 * its position. Deleting first asks for confirmation in a DeleteDialogFragment. Once the user
 * confirms, the recordings whose ids are selected are passed to NetworkUtils.deleteRecordings,
 * together with a RestoreConfirmAction built from the adapter, those recordings and the positions
 * returned by SelectableAdapter.sortedPositions.
 */
package app.recording.selection;

import ac.n_2;
import ac.voicenote.voicerecorder.audio.R;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.l0_2;
import androidx.recyclerview.widget.RecyclerView;
import app.amplitude.AmplitudeEntity;
import app.callbacks.RecordingRefreshListener;
import app.databinding.RecordingItemBinding;
import app.dialog.DeleteDialogFragment;
import app.models.Recording;
import app.recording.NetworkUtils;
import app.ui2.BaseActivity;
import com.elreza.timer.customViews.MyRecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class RecordingsAdapter extends SelectableAdapter {
    /**
     * getItemKey, g and mapPosition all index into this list, so the positions they receive must
     * refer to its current contents.
     */
    public ArrayList<Recording> recordings;
    public final RecordingRefreshListener refreshListener;
    public List<AmplitudeEntity> items;

    public RecordingsAdapter(BaseActivity activity, ArrayList<Recording> recordings, RecordingRefreshListener refreshListener, MyRecyclerView view) {
        super(activity, view);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(recordings, "recordings");
        Intrinsics.checkNotNullParameter(refreshListener, "refreshListener");
        this.recordings = recordings;
        this.refreshListener = refreshListener;

        recyclerView.setupDragListener(null);
    }


    @Override
    public final void clearSelection() {
    }

    @Override
    public final int c() {
        return recordings.size();
    }

    @Override
    public final int getVisibleCount() {
        return R.menu.cab_trash;
    }

    @Override
    public final Integer getItemKey(int i) {
        Recording recording = (Recording) n_2.V(i, recordings);
        // The key is the boxed recording id, or null when no recording is found at i.
        return recording != null ? Integer.valueOf(recording.id) : null;
    }

    @Override
    public final int getTotalCount() {
        // The total equals the recording count, so every row is a recording.
        return c();
    }

    @Override
    public final void g(RecyclerView.b0_2 b0Var, int i) {
        ItemViewHolder holder = (ItemViewHolder) b0Var;
        Object obj = recordings.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Recording  recording = (Recording) obj;

        // A new binder is created for each bind and captures this recording.
        RecordingItemBinder  apply  = new RecordingItemBinder(this,  recording);
        View itemView = holder.a;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

        apply.invoke(itemView, holder.c());

        Log.e("TAG", "bindView: " + recording + " " );

        // The click and long-click listeners each capture the holder and this recording at bind
        // time.
        itemView.setOnClickListener(new RecordingClickListener(holder, 0, recording));


        itemView.setOnLongClickListener(new ItemLongClickListener(holder,  recording));

        // Storing the holder as the view's tag lets code that holds only the view get back to its
        // holder.
        holder.a.setTag(holder);
    }

    @Override
    public final RecyclerView.b0_2 h(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The row is inflated with attachToRoot false, and the binding's root becomes the view
        // handed to the new holder.
        Object invoke = RecordingItemBinding.bind(layoutInflater.inflate(R.layout.item_recording, recyclerView, false)).root;
        Intrinsics.checkNotNullExpressionValue(invoke, "getRoot(...)");
        return new ItemViewHolder((View) invoke);
    }

    @Override
    public final void onSelectionChanged(int i) {
        // With nothing selected any action is ignored, so a delete needs at least one selected id.
        if (selectedIds.isEmpty()) {
            return;
        }

        // Only the cab_delete id triggers anything; every other id does nothing.
        if (i == R.id.cab_delete) {
            deleteSelected();
        }
    }

    @Override
    public final void updateActionMode() {
    }

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final int mapPosition(int recordingId) {
        Iterator<Recording> it = recordings.iterator();
        int i = 0;

        while (it.hasNext()) {
            Recording r = it.next();
            if (r.id == recordingId) {
                return i;
            }
            i++;
        }

        return -1;
    }

    public final void deleteSelected() {
        // The count is taken from selectedIds rather than from matching recordings, so ids with no
        // recording in the list still count toward the title and the dialog.
        int selectionCount = this.selectedIds.size();
        Iterable iterable = this.recordings;
        ArrayList arrayList = new ArrayList();

        // The filter keeps list order, so the first match is the earliest selected recording in
        // the list.
        for (Object next : iterable) {
            Object obj = next;
            if (this.selectedIds.contains(((Recording) obj).id)) {
                arrayList.add(obj);
            }
        }

        Recording firstSelectedRecording = (Recording) n_2.U(arrayList);
        // When no first recording is obtained, no dialog appears and nothing is deleted.
        if (firstSelectedRecording == null) {
            return;
        }

        Resources resources = this.resources;

        // A single selection shows the quoted recording name, several show a count.
        String title = selectionCount == 1
                ? android.support.v4.media.a_2.g(new StringBuilder("\""), firstSelectedRecording.name, "\"")
                : resources.getQuantityString(R.plurals.delete_recordings, selectionCount, selectionCount);

        // The title fills the single format argument of the confirmation string.
        String string = resources.getString(R.string.delete_recordings_confirmation);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        Object[] objArr = new Object[]{title};
        String str = String.format(string, Arrays.copyOf(objArr, 1));

        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");

        l0_2 supportFragmentManager = this.activity.Y();
        // Without a fragment manager, no dialog is shown and nothing is deleted.
        if (supportFragmentManager != null) {
            final class DeleteConfirmListener extends Lambda implements Function1 {
                public DeleteConfirmListener() {
                    super(1);
                }

                @Override
                public final Object invoke(Object confirmed) {
                    // The result is unboxed as a Boolean; only true goes on to delete, and a
                    // non-Boolean argument would fail the cast.
                    if ((Boolean) confirmed) {
                        // The selection is read again when the user confirms, so the ids held at
                        // that moment decide what is deleted, not the ids from when the dialog
                        // opened.
                        if (!RecordingsAdapter.this.selectedIds.isEmpty()) {
                            Iterable iterable = RecordingsAdapter.this.recordings;
                            ArrayList arrayList = new ArrayList();

                            for (Object element : iterable) {
                                Object obj = element;
                                if (RecordingsAdapter.this.selectedIds.contains(((Recording) obj).id)) {
                                    arrayList.add(obj);
                                }
                            }

                            List<Recording> recordingsList = arrayList;
                            // The recordings and their positions are both gathered before
                            // deleteRecordings runs, so RestoreConfirmAction receives them as they
                            // stood at confirmation.
                            ArrayList arrayList2 = SelectableAdapter.sortedPositions(RecordingsAdapter.this);
                            RestoreConfirmAction action = new RestoreConfirmAction(RecordingsAdapter.this, recordingsList, arrayList2);

                            NetworkUtils.deleteRecordings(RecordingsAdapter.this.activity, recordingsList, action);
                        }
                    }

                    return Unit.INSTANCE;
                }
            }

            new DeleteDialogFragment(selectionCount, new DeleteConfirmListener()).h0(supportFragmentManager, "RateUsBottomSheet");
        }

    }

    /**
     * A shared singleton callback that accepts one non-null argument and does nothing; using
     * INSTANCE avoids allocating a new callback each time.
     */
    public static final class NoOpCallback extends Lambda implements Function1 {
        public static final NoOpCallback INSTANCE = new NoOpCallback();

        public NoOpCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }
    }
}
