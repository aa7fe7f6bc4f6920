/*
 * Binds one recording to a row view in selection mode. It hides the overflow menu icon and the
 * badge, shows a checkbox, and fills in the name, date, duration and size from the recording. The
 * checked state and background come from whether the recording's id is in the adapter's
 * selectedIds, so the row only reflects a selection change after it is rebound. RecordingsAdapter
 * builds a new binder for each bind and invokes it with the item view and a position argument that
 * does not affect the result.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.RecordingItemBinding;
import app.helpers.AppHelpers;
import app.listeners.BaseActivity;
import app.models.Recording;
import app.utils.FileNameUtils;
import app.utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordingItemBinder extends Lambda implements Function2 {
    public final RecordingsAdapter adapter;
    public final Recording recording;

    public RecordingItemBinder(RecordingsAdapter adapter, Recording recording) {
        super(2);
        this.adapter = adapter;
        this.recording = recording;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(view, "itemView");


        RecordingsAdapter recordingsAdapter = this.adapter;
        RecordingsAdapter adapter = recordingsAdapter;
        View view2 = view;


        // bind wraps the existing view and looks up its children, so rebinding does not inflate
        // anything.
        RecordingItemBinding bind = RecordingItemBinding.bind(view2);

        ConstraintLayout root = bind.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        BaseActivity baseActivity = adapter.activity;
        ViewUtils.applyTheme(root, baseActivity);
        View overflowMenuIcon = bind.overflowMenuIcon;
        Intrinsics.checkNotNullExpressionValue(overflowMenuIcon, "overflowMenuIcon");


        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the menu icon takes up no space
        // while the checkbox is shown.
        overflowMenuIcon.setVisibility(8);
        overflowMenuIcon.setVisibility(8);
        CheckBox overflowCheckIcon = bind.overflowCheckIcon;
        Intrinsics.checkNotNullExpressionValue(overflowCheckIcon, "overflowCheckIcon");

        overflowCheckIcon.setVisibility(0);

        // Selected recordings get a checked box and the highlight color.
        Recording recording2 = this.recording;
        // Membership is checked by recording id, so a selection survives reordering of the list as
        // long as the ids stay the same.
        if (adapter.selectedIds.contains(recording2.id)) {
            View background = bind.background;
            background.setSelected(true);
            overflowCheckIcon.setChecked(true);
            background.setBackgroundColor(c0.a_2.b_2.a(baseActivity, R.color.selected_color));
        } else {
            overflowCheckIcon.setChecked(false);
            View background2 = bind.background;
            background2.setSelected(false);
            background2.setBackgroundColor(c0.a_2.b_2.a(baseActivity, R.color.bgcolor));
        }

        View badge = bind.badge;
        badge.setVisibility(8);
        TextView name = bind.name;
        name.setText(FileNameUtils.stripExtension(recording2.name, ".aac"));
        TextView date = bind.date;
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        date.setText(AppHelpers.formatDate(recording2.date, context));
        bind.duration.setText(AppHelpers.formatDuration(recording2.duration, false));
        TextView size = bind.size;
        size.setText(AppHelpers.formatFileSize(recording2.size));
        // The listener is set even though the icon is gone; a gone view receives no touches, so
        // the listener only takes effect once the icon is made visible.
        overflowMenuIcon.setOnClickListener(new OverflowClickListener(adapter, bind, recording2));

        return Unit.INSTANCE;
    }
}
