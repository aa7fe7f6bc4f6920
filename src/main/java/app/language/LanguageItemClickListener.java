/*
 * Handles a tap on one language row: it marks the row's check icon, records the row's code in the
 * adapter and passes the row's code and name to the adapter's listener.
 */
package app.language;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageViewHolder holder;
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageItemClickListener(LanguageViewHolder holder, LanguageAdapter adapter, int i) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LanguageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        LanguageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        holder.checkIcon.setSelected(true);
        // selectedCode is set before the listener runs, so any refresh the listener triggers draws
        // this row as checked.
        adapter.selectedCode = (String) adapter.languageItems.get(this.position).getFirst();
        adapter.selectListener.invoke(adapter.languageItems.get(this.position).getFirst(), adapter.languageItems.get(this.position).getSecond());
    }
}
