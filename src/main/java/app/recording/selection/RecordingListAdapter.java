/*
 * Adapter for the recordings list, built on SelectionAdapter. Rows come from `recordings`, and the
 * selection is held as recording ids in selectedIds, which toRecordingIndex and getItemKeyAt map
 * to and from row positions. onBindViewHolder gives each row a callback chosen by the playback
 * flag. bindRecordingView then fills the row from the recording, the optional cloud list and the
 * selection state. onItemSelected turns the contextual delete into a confirmation: one dialog in
 * TrashActivity, and a DeleteConfirmSheet with DeleteConfirmCallback elsewhere.
 */
package app.recording.selection;

import app.listeners.RecordingActionClickListener;
import ac.voicenote.voicerecorder.audio.R;
import drasatro.AmplitudeRecord;
import android.content.Context;
import android.util.Log;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.DeleteConfirmSheet;
import app.recording.SettingsStore;
import app.listeners.BaseActivity;
import callbacks.RecordingRefreshListener;
import com.elreza.timer.customViews.MyRecyclerView;
import databinding.RecordingItemBinding;
import formatters.AppHelpers;
import app.helpers.FileNameUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model.Recording;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RecordingListAdapter extends SelectionAdapter {

    /**
     * Row positions are indices into this list, so it decides getItemCount, getVisibleCount and
     * the id/position lookups.
     */
    public ArrayList<Recording> recordings;
    public final RecordingRefreshListener refreshListener;
    /**
     * This may be null. In that case no row matches a cloud entry, so every row shows the plain
     * play icon and no bookmark text.
     */
    public List<AmplitudeRecord> cloudFiles;
    public boolean inPlayback;
    public int highlightedPosition;
    public boolean expanded;


    public RecordingListAdapter(BaseActivity activity, ArrayList<Recording> data,
                         RecordingRefreshListener refreshListener, MyRecyclerView recyclerView, boolean inPlayback, Function1<Object, Unit> itemClickHandler2) {
        super(activity, recyclerView, itemClickHandler2);
        recordings = data;
        this.refreshListener = refreshListener;
        this.inPlayback = inPlayback;
        this.highlightedPosition = -1;
        recyclerView.setupDragListener(null);
    }

    @Override
    public final void notifyDataChanged() {}

    @Override
    public final int getVisibleCount() {
        return recordings.size();
    }

    @Override
    public final void clearListeners() {}

    /**
     * The result keeps list order, not the order of selection. Selected ids that no longer match
     * any recording are dropped, and the result is empty when nothing is selected.
     */
    public final ArrayList<Recording> getSelectedRecordings() {
        ArrayList<Recording> source = this.recordings;
        ArrayList<Recording> destination = new ArrayList<>();
        for (Recording recording : source) {
            if (selectedIds.contains(recording.id)) {
                destination.add(recording);
            }
        }
        return destination;
    }

    @Override
    public final void onItemSelected(int action) {
        // With nothing selected, no dialog or sheet opens.
        if (selectedIds.isEmpty()) {
            return;
        }
        // The trash check comes before the general delete branch, so in TrashActivity the same
        // action never reaches the recycle-bin sheet.
        if (action == R.id.cab_delete && activity instanceof com.elreza.timer.activities.TrashActivity) {
            // In the bin, delete is for good: once confirmed, the files go and then their rows
            // (RestoreConfirmAction), as the bin's delete sheet did on the older adapter.
            final RecordingListAdapter adapter = this;
            new app.dialog.DeleteDialogFragment(selectedIds.size(), confirmed -> {
                // The selection is re-read when the user confirms, not when the dialog opened. If
                // it was cleared in between, nothing is deleted.
                if (confirmed && !selectedIds.isEmpty()) {
                    ArrayList<Recording> chosen = getSelectedRecordings();
                    app.recording.NetworkUtils.deleteRecordings(activity, chosen,
                            new RestoreConfirmAction(adapter, chosen, SelectionAdapter.collectSortedPositions(adapter)));
                }
                return Unit.INSTANCE;
            }).show(activity.getSupportFragmentManager(), "RateUsBottomSheet");
            return;
        }
        if (action == R.id.cab_delete) {
            Log.e("mytagee", "askConfirmDelete: " );
            // The count comes from selectedIds and can exceed the number of matching recordings if
            // stale ids remain.
            final int deleteCount = selectedIds.size();
            ArrayList<Recording> selectedRecordings = getSelectedRecordings();
            // If no selected id matches a recording, the list is empty and no sheet is shown.
            Recording recording = selectedRecordings.isEmpty() ? null : selectedRecordings.get(0);
            if (recording != null) {
                // For example, one selected "Memo" gives "\"Memo\"", while three selected give the
                // delete_recordings plural filled with 3.
                final String itemName = deleteCount == 1 ? ("\"" + recording.name + "\"") : resources.getQuantityString(R.plurals.delete_recordings, deleteCount, deleteCount);


                // The move-to-bin wording is used when the use_recycle_bin preference is true or
                // has never been set.
                String baseString = resources.getString(
                        SettingsStore.get(this.activity).prefs.getBoolean("use_recycle_bin", true) ? R.string.move_to_recycle_bin_confirmation : R.string.delete_recordings_confirmation);

                String.format(baseString, Arrays.copyOf(new Object[]{itemName}, 1));


                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                DeleteConfirmCallback confirmCallback = new DeleteConfirmCallback(this);
                // The sheet only receives the count. What happens on confirm lives in
                // DeleteConfirmCallback, which holds this adapter.
                DeleteConfirmSheet deleteConfirmSheet = new DeleteConfirmSheet(deleteCount, confirmCallback);
                deleteConfirmSheet.show(fragmentManager, "RateUsBottomSheet");

            }
        }
    }

    @Override
    public final void prepareSelection() {}

    @Override
    public final int toRecordingIndex(int id) {
        Iterator<Recording> iterator = recordings.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().id == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public final Integer getItemKeyAt(int position) {
        // A position out of range returns null instead of throwing.
        Recording recording = position >= 0 && position < recordings.size() ? recordings.get(position) : null;
        return recording != null ? Integer.valueOf(recording.id) : null;
    }

    @Override
    public final int getTotalCount() {
        return R.menu.cab_recordings;
    }

    @Override
    public final SelectionAdapter.ItemViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, as RecyclerView requires. The
        // holder wraps the binding's root view.
        View itemView = inflater.inflate(R.layout.item_recording, parent, false);
        return new SelectionAdapter.ItemViewHolder(RecordingItemBinding.bind(itemView).getRoot());
    }

    @Override
    public final int getItemCount() {
        return recordings.size();
    }


    @Override
    public final void onBindViewHolder(SelectionAdapter.ItemViewHolder holder, int position) {
        SelectionAdapter.ItemViewHolder itemHolder = holder;
        Recording item = recordings.get(position);
        Log.e("alfatage", "onBindViewHolder: " + inPlayback);
        Function2<View, Integer, Unit> animationCallback;
        boolean selectable;
        // In playback mode rows are not selectable and get the alternate callback. Otherwise they
        // are selectable and use BindAnimationCallback.
        if (!inPlayback) {
            animationCallback = new BindAnimationCallback(this, item, position);
            selectable = true;
        } else {
            animationCallback = new BindAnimationCallbackAlt(this, item, position);
            selectable = false;
        }
        itemHolder.bindItem(item, selectable, animationCallback);
        // The holder is stored on its own row view, so code that only has the view can get back to
        // the holder.
        itemHolder.itemView.setTag(itemHolder);
    }


    /**
     * This is static and takes everything it needs as arguments. It re-binds RecordingItemBinding
     * on the given view each time it is called.
     */
    public static final void bindRecordingView(int holderPosition, View itemView, RecordingListAdapter adapter, Recording recording) {
        RecordingItemBinding binding = RecordingItemBinding.bind(itemView);

        View root = binding.getRoot();

        // Selection mode swaps the overflow and bookmark views for the check icon. Playback mode
        // keeps the normal icons even while a selection is active.
        if (adapter.selectionState.active && !adapter.inPlayback) {
            binding.overflowMenuIcon.setVisibility(View.GONE);
            binding.overflowMenuIcon.setVisibility(View.GONE);
            binding.bookmarkText.setVisibility(View.GONE);
            binding.overflowCheckIcon.setVisibility(View.VISIBLE);
        } else {
            binding.overflowMenuIcon.setVisibility(View.VISIBLE);
            binding.overflowMenuIcon.setVisibility(View.VISIBLE);
            binding.bookmarkText.setVisibility(View.VISIBLE);
            binding.overflowCheckIcon.setVisibility(View.GONE);
        }

        // Cloud entries are matched by the lower-case name without the ".aac" suffix
        String strippedName = FileNameUtils.stripExtension(recording.name, ".aac");
        List<AmplitudeRecord> list = adapter.cloudFiles;
        AmplitudeRecord cloudFile = null;
        if (list != null) {
            Iterator<AmplitudeRecord> iterator = list.iterator();

            while (iterator.hasNext()) {
                AmplitudeRecord it = iterator.next();
                // The lowered name is compared with each entry's path, and the first match wins.
                // For example, "Memo 1.aac" is matched against the path "memo 1".
                if (!Objects.equals(it.path, strippedName.toLowerCase())) {
                    continue;
                }
                cloudFile = it;
                break;
            }
        }


        // The cloud icon needs both a match and onCloud. A matched entry with onCloud false still
        // supplies the bookmark.
        boolean cloudFileExists = cloudFile != null && cloudFile.onCloud;
        binding.icon.setImageResource(cloudFileExists ? R.drawable.list_cloude : R.drawable.record_play_icon);
        // This sets the final bookmark visibility and overrides the mode-based choice above. The
        // text shows only for a match whose bookmark is not "None".
        if (cloudFile == null || Objects.equals(cloudFile.bookmark, "None")) {
            binding.bookmarkText.setVisibility(View.GONE);
        } else {
            binding.bookmarkText.setVisibility(View.VISIBLE);
        }
        binding.bookmarkText.setText(cloudFile != null ? cloudFile.bookmark : null);

        // Selection is shown three ways at once: the selected state, the check icon and the
        // background colour. Each bind resets all three, so recycled rows carry no stale state.
        if (adapter.selectedIds.contains(recording.id)) {
            binding.selectionBackground.setSelected(true);
            binding.overflowCheckIcon.setChecked(true);
            binding.selectionBackground.setBackgroundColor(ContextCompat.getColor(adapter.activity, R.color.selected_color));
        } else {
            binding.overflowCheckIcon.setChecked(false);
            binding.selectionBackground.setSelected(false);
            binding.selectionBackground.setBackgroundColor(ContextCompat.getColor(adapter.activity, R.color.bgcolor));
        }


        // The displayed name has "oga" stripped, while the cloud match above strips ".aac".
        CharSequence charSequence = FileNameUtils.stripExtension(recording.name, "oga");
        binding.nameText.setText(charSequence);

        Context context = root.getContext();
        String formattedDate = AppHelpers.formatDate(recording.date, context);
        binding.dateText.setText(formattedDate);

        String formattedDuration = AppHelpers.formatDuration(recording.duration, false);
        binding.durationText.setText(formattedDuration);
        binding.sizeText.setText(AppHelpers.formatFileSize(recording.size));

        // The position is captured at bind time, so the listener sees the row's position as of
        // this bind.
        binding.overflowMenuIcon.setOnClickListener(new ItemClickListener(adapter, recording, holderPosition));

        View bookmarkButton = binding.bookmarkButton;
        // Kind 2 of RecordingActionClickListener handles the bookmark button for this recording.
        RecordingActionClickListener callback = new RecordingActionClickListener(adapter, 2, recording);
        bookmarkButton.setOnClickListener(callback);
        // The trash has no menu and no category sheet for its rows: their icons are not shown there.
        if (adapter.activity instanceof com.elreza.timer.activities.TrashActivity) {
            binding.overflowMenuIcon.setVisibility(View.GONE);
            bookmarkButton.setVisibility(View.GONE);
        }


    }

    /** The trash screen's amplitude rows (TrashListCallback sets them); binding does not read them. */
    public List<app.amplitude.AmplitudeEntity> items;

    /** Rebinds every row (ClickListener kind 3, once search closes and playback mode is left). */
    public final void refreshItems() {
        notifyDataSetChanged();
    }

    /** Refreshes the selection count, title and select-all box. */
    public final void updateSelection() {
        updateSelectionUi();
    }
}
