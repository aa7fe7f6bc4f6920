/*
 * Lists flag entries as tappable text rows. The row whose name equals the selected name is colored
 * in the primary color, and all other rows use the main text color. Each bound row gets a
 * ThemeItemClickListener, which looks up the entry at the bound position and passes its name to
 * onNameSelected. An entry named "None" is shown with the localized none string instead of its raw
 * name.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.flags.FlagEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ChoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<? super String, Unit> onNameSelected;
    public final Function1<? super Integer, Unit> onPositionSelected;
    public final String selectedName;
    public final Context context;
    public final List<FlagEntry> itemList;


    /**
     * Unlike the other arguments, onNameSelected is not null-checked; the click listener simply
     * skips the callback when it is null.
     */
    public ChoiceListAdapter(Context context, List itemList, String name, Function1 onNameSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.itemList = itemList;
        this.selectedName = name;
        this.onNameSelected = onNameSelected;
        this.onPositionSelected = null;
    }

    @Override
    public final int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The row is inflated with attachToRoot false so that RecyclerView can attach it itself;
        // the parent is only used to build the layout params.
        Object inflate = LayoutInflater.from(this.context).inflate(R.layout.item_layout2, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new ChoiceViewHolder((View) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        ChoiceViewHolder  holder  = (ChoiceViewHolder) b0Var;
        String name = this.itemList.get(i).flags;
        // The comparison is an exact string match, so a "none" or " None" entry is shown raw
        // rather than localized.
        boolean areEqual = Intrinsics.areEqual(name, "None");
        String text;
        if (areEqual) {
            // Both branches prepend a space, so an entry "Dark" is displayed as " Dark".
            text = " " + this.context.getResources().getString(R.string.none);
        } else {
            text = " " + name;
        }
        TextView textView = holder.label;
        textView.setText(text);
        Log.e("None", "None "+ selectedName +"  "+name+": ");
        String str = this.selectedName;
        // The highlight compares the raw entry name, not the displayed text, so the "None" row is
        // highlighted only when selectedName is exactly "None".
        if (Intrinsics.areEqual(name, str)) {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.app_Primary));
            Function1<? super Integer, Unit>  onPositionSelected  = this.onPositionSelected;
            if (onPositionSelected != null) {
                onPositionSelected.invoke(i);
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.maintextcolor));
        }
        // Each bind creates a new listener that captures index i; if the list changes without a
        // rebind, a click reads whatever entry now sits at that index.
        textView.setOnClickListener(new ThemeItemClickListener(this, i));
    }

    public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            Object findViewById = itemView.findViewById(R.id.text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.label = (TextView) findViewById;
        }
    }
}
