/*
 * Handles a click on a ChoiceListAdapter row by sending the flags name of the entry at the bound
 * position to onNameSelected; nothing is sent when no callback was given.
 */
package app.recording.selection;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemClickListener implements View.OnClickListener {
    public final int position;
    public final ChoiceListAdapter adapter;

    public ThemeItemClickListener(ChoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChoiceListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Function1 callback = adapter.onNameSelected;
        if (callback != null) {
            // The raw name is sent, so the "None" entry sends "None" rather than its localized
            // display text.
            String name = adapter.itemList.get(position).flags;
            callback.invoke(name);
        }

    }
}
