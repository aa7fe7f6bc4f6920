package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.i1_2;
import androidx.recyclerview.widget.RecyclerView;
import app.flags.FlagEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * Lists FlagEntry names and highlights the entry equal to the name passed to the constructor.
 * Tapping a row reports its name.
 */
public final class ChoiceListAdapter extends RecyclerView.e_2 {
    public final Function1<? super String, Unit> onNameSelected;
    public final Function1<? super Integer, Unit> onPositionSelected;
    public final String selectedName;
    public final Context context;
    public final List<FlagEntry> itemList;


    public ChoiceListAdapter(Context context, List itemList, String name, Function1 onNameSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.itemList = itemList;
        this.selectedName = name;
        this.onNameSelected = onNameSelected;
        // This constructor always leaves the position callback null, so binding the highlighted
        // row reports no position.
        this.onPositionSelected = null;
    }

    @Override
    public final int c() {
        return this.itemList.size();
    }

    @Override
    public final RecyclerView.b0_2 h(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Object inflate = LayoutInflater.from(this.context).inflate(R.layout.item_layout2, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new ChoiceViewHolder((View) inflate);
    }

    @Override
    public final void g(RecyclerView.b0_2 b0Var, int i) {
        ChoiceViewHolder  holder  = (ChoiceViewHolder) b0Var;
        String name = this.itemList.get(i).name;
        // The literal "None" entry shows the localized none label. The highlight check still
        // compares the raw "None".
        boolean areEqual = Intrinsics.areEqual(name, "None");
        String text;
        if (areEqual) {
            // Every label gets a leading space.
            text = i1_2.b(" ", this.context.getResources().getString(R.string.none));
        } else {
            text = i1_2.b(" ", name);
        }
        TextView textView = holder.label;
        textView.setText(text);
        Log.e("None", "None "+ selectedName +"  "+name+": ");
        String str = this.selectedName;
        // An exact, case-sensitive equals match against the selected name decides the highlight
        // color.
        if (Intrinsics.areEqual(name, str)) {
            textView.setTextColor(c0.a_2.b_2.a(this.context, R.color.app_Primary));
            Function1<? super Integer, Unit>  onPositionSelected  = this.onPositionSelected;
            if (onPositionSelected != null) {
                onPositionSelected.invoke(i);
            }
        } else {
            textView.setTextColor(c0.a_2.b_2.a(this.context, R.color.maintextcolor));
        }
        // The listener keeps the position from bind time. After inserts or moves the row must be
        // rebound to get the new position.
        textView.setOnClickListener(new ThemeItemClickListener(this, i));
    }

    public final class ChoiceViewHolder extends RecyclerView.b0_2 {
        public final TextView label;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            Object findViewById = itemView.findViewById(R.id.text_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.label = (TextView) findViewById;
        }
    }
}
