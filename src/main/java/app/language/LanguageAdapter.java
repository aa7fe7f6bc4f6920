/*
 * Shows language rows as (code, display name) pairs and marks the row whose code matches
 * selectedCode. Each bind attaches a click listener that records the tapped code and calls
 * selectListener with the pair. The adapter does not notify on its own when languageItems is
 * replaced, so its owner must call notifyDataSetChanged.
 */
package app.language;

import ac.voicenote.voicerecorder.audio.R;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the tapped row's code and display name.
     */
    public final Function2<String, String, Unit> selectListener;
    public ArrayList<Pair<String, String>> languageItems;
    /**
     * Code of the checked row; when null, no row with a non-null code is checked.
     */
    public String selectedCode;

    public LanguageAdapter(String str, Function2<String, String, Unit> onItemSelected) {
        this.selectedCode = str;
        this.selectListener = onItemSelected;
        this.languageItems = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.languageItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder holder2 = (LanguageViewHolder) holder;
        TextView textView = holder2.nameText;
        textView.setText(this.languageItems.get(position).getSecond());
        // The check icon's selected state drives both the tint and the text colour chosen below.
        boolean equal = Intrinsics.areEqual(this.selectedCode, this.languageItems.get(position).getFirst());
        ImageView imageView = holder2.checkIcon;
        imageView.setSelected(equal);
        if (imageView.isSelected()) {
            ColorStateList colorVal = ColorStateList.valueOf(ContextCompat.getColor(textView.getContext(), R.color.app_Primary));
            ConstraintLayout view = holder2.mainLayout;
            // Without a mainLayout the row keeps its default background and only the text colour
            // changes.
            if (view != null) {
                view.setBackgroundTintList(colorVal);
            }
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.lanugaeselectedtextcolor));
        } else {
            ColorStateList colorVal2 = ColorStateList.valueOf(ContextCompat.getColor(textView.getContext(), R.color.languageunselectedcolor));
            ConstraintLayout view2 = holder2.mainLayout;
            if (view2 != null) {
                view2.setBackgroundTintList(colorVal2);
            }
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.languageunselectedtextcolor));
        }
        // A new listener is made on each bind and captures this position, so rebinding after a
        // reorder replaces it.
        holder2.itemLayout.setOnClickListener(new LanguageItemClickListener(holder2, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return new LanguageViewHolder(viewInflate);
    }
}
