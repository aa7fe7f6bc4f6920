/*
 * Lists strings as tappable text rows. The string equal to the theme stored in SettingsStore is
 * colored in the primary color, and the rest use trimtextcolor. A click on a row passes its string
 * to onItemClick through StringItemClickListener. The name argument is null-checked but never
 * stored, so the highlighting depends only on the stored theme.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.recording.PopupDismissAction;
import app.recording.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public final Function1<? super String, Unit> onItemClick;
    public final List<String> items;


    /**
     * The PopupDismissAction is stored in the Function1 field onItemClick, so it must be a
     * Function1 that accepts a String.
     */
    public StringListAdapter(Context context, List itemList, String name, PopupDismissAction onNameSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.items = itemList;
        this.onItemClick = onNameSelected;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The row is inflated with attachToRoot false so that RecyclerView can attach it itself.
        Object inflate = LayoutInflater.from(this.context).inflate(R.layout.item_layout, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new StringViewHolder((View) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StringViewHolder  holder  = (StringViewHolder) viewHolder;

        String item = this.items.get(position);
        // The theme is read from SettingsStore on every bind, so a changed theme shows up once
        // rows are rebound; a stored "Dark" highlights only a row reading exactly "Dark".
        int color = ContextCompat.getColor(this.context, Intrinsics.areEqual(item, SettingsStore.getInstance(this.context).getTheme()) ? R.color.app_Primary : R.color.trimtextcolor);
        TextView textView = holder.label;
        textView.setTextColor(color);
        textView.setText(item);
        // Each bind creates a new listener that captures this position.
        textView.setOnClickListener(new StringItemClickListener(this, position));
    }

    public final class StringViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public StringViewHolder(View itemView) {
            super(itemView);
            Object findViewById = itemView.findViewById(R.id.text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.label = (TextView) findViewById;
        }
    }
}
