/*
 * Builds and shows a bottom-anchored popup that lists FlagEntry tags in a RecyclerView, passes the
 * current selection to ChoiceListAdapter, and scrolls that selection into view. show inflates the
 * layout and wires the add-tag row to onAddTag. It routes a tapped tag through a listener that
 * dismisses the popup before calling onSelect. It then finds the selected tag's position, posts a
 * delayed scroll to it, and creates the PopupWindow that dismiss and isShowing read. Those two
 * methods treat a missing window as closed, so calling them before the first show does nothing.
 */
package app.recording;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ac.voicenote.voicerecorder.audio.R;
import app.flags.FlagEntry;
import app.recording.selection.ChoiceListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class TagPopup {
    public final Context context;
    public final List<FlagEntry> tags;
    public final Function1<? super String, Unit> onSelect;
    public final Function0<Unit> onAddTag;
    public PopupWindow popupWindow;
    /**
     * Replaced with a new adapter on each show call.
     */
    public ChoiceListAdapter adapter;

    public TagPopup(Context context, List<FlagEntry> tags, String selected, Function1<? super String, Unit> onSelect, Function0<Unit> onAddTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tags = tags;
        this.onSelect = onSelect;
        this.onAddTag = onAddTag;
    }

    public final void dismiss() {
        PopupWindow popup = this.popupWindow;
        if(popup != null && popup.isShowing()) {
            popup.dismiss();
        }

    }

    public final void show(View anchorView, String selected) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_layout, null);
        View listView = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView)listView;
        // The add-tag row hands over to onAddTag; with none set, the tap does nothing.
        view.findViewById(R.id.idAddTag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TagPopup.this.onAddTag != null) {
                    TagPopup.this.onAddTag.invoke();
                }
            }
        });
        // Surrounding whitespace is dropped, so " work " still matches a tag whose flags are
        // "work".
        String trimmed = StringsKt.trim((CharSequence)selected).toString();
        final class SelectionListener extends Lambda implements Function1 {
            SelectionListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                String tag = (String)value;
                Intrinsics.checkNotNullParameter(tag, "it");
                TagPopup.this.dismiss();
                Function1 onSelect = TagPopup.this.onSelect;
                if(onSelect != null) {
                    onSelect.invoke(tag);
                }

                return Unit.INSTANCE;
            }
        }
        final SelectionListener listener = new SelectionListener();
        List tags = this.tags;
        // The adapter receives the trimmed selection and the listener that closes the popup on a
        // pick.
        this.adapter = new ChoiceListAdapter(context, tags, trimmed, listener);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context)));
        recyclerView.setAdapter(this.adapter);
        // Linear search for the first entry whose flags equal the trimmed selection. With tags
        // ["home", "work"] and selected " work ", counter is 1 at the match, so index is 1; no
        // match gives -1.
        Iterator iterator = tags.iterator();
        int counter = 0;

        // Position of the tag matching the trimmed selection, or -1
        int index;
        while(true) {
            if(iterator.hasNext()) {
                if(!Intrinsics.areEqual(((FlagEntry)iterator.next()).flags, StringsKt.trim((CharSequence)selected).toString())) {
                    ++counter;
                    continue;
                }

                index = counter;
                break;
            }

            index = -1;
            break;
        }

        StringBuilder message = new StringBuilder("indexindex: ");
        message.append(index);
        Log.e("alfatage", message.toString());
        // The scroll is posted to run 50 ms later instead of right after the adapter is attached;
        // an index of -1 makes it do nothing.
        recyclerView.postDelayed((Runnable)(new RecyclerScroller(index, recyclerView)), 50L);
        // -2 is WRAP_CONTENT for both width and height, so the popup sizes itself to its layout.
        this.popupWindow = new PopupWindow(view, -2, -2);
        PopupWindow created = this.popupWindow;
        if(created != null) {
            // Color 0 is fully transparent, so the layout's own background shows.
            created.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        }

        // Converts -130 dp to pixels; at density 2.0 this gives -260.
        int offset = (int)(context.getResources().getDisplayMetrics().density * -130.0F);
        PopupWindow shown = this.popupWindow;
        if(shown != null) {
            // 80 is Gravity.BOTTOM; vertical offset of -130dp
            shown.showAtLocation(anchorView, 80, 0, offset);
        }

    }

    /**
     * False until show has created a window.
     */
    public final boolean isShowing() {
        PopupWindow popup = this.popupWindow;
        boolean showing = false;
        if(popup != null) {
            showing = popup.isShowing();
        }

        return showing;
    }
}
