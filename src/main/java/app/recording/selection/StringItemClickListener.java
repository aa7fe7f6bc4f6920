/*
 * Handles a click on a StringListAdapter row by reading the string at the position captured at
 * bind time and passing it to the adapter's onItemClick; nothing happens when that callback is
 * null.
 */
package app.recording.selection;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringItemClickListener implements View.OnClickListener {
    public final int position;
    public final StringListAdapter adapter;

    public StringItemClickListener(StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StringListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {

            // The position is fixed when the listener is created, so a list changed without
            // rebinding gives whatever item is now at that index, or throws
            // IndexOutOfBoundsException if the list has shrunk.
            String item = adapter.items.get(position);
            onItemClick.invoke(item);
        }
    }
}
