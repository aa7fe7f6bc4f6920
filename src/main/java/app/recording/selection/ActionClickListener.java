/*
 * Dispatches clicks for three different screens through one listener class, choosing the behavior
 * by the kind code given at construction. Kind 0 forwards the captured item to a selection view
 * holder. Kind 1 passes a label and a position taken from a pair to the tag adapter's listener.
 * Any other kind opens the trimmer screen for a recording and then closes the hosting dialog. The
 * two Object fields are cast differently for each kind, so a caller must pass the matching types
 * or the cast fails when the view is clicked.
 */
package app.recording.selection;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import app.config.ConfigFlags;
import app.model.Recording;
import com.elreza.timer.fragments.TestPlayerFragment;
import com.elreza.timer.activities.AudioTrimmerActivity2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 are matched exactly, and every other value, including negatives, falls through
     * to the recording branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    public ActionClickListener(Object first, int kind, Object second) {

        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {

        // kind selects which captured pair of values this listener handles.
        switch (kind){
            case 0:
                SelectionAdapter.ItemViewHolder  holder  = (SelectionAdapter.ItemViewHolder) this.first;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Object  any  = this.second;
                Intrinsics.checkNotNullParameter(any, "$any");
                holder.onItemClicked(any);
                break;
            case 1:

                TagListAdapter adapter = (TagListAdapter) this.first;
                kotlin.Pair item = (kotlin.Pair) this.second;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$soundItem");

                // The pair holds the position first and the label second, so Pair(1500L, "intro")
                // calls onNoteRequested("intro", 1500).
                String s = (String) item.getSecond();
                long pos = ((Number) item.getFirst()).longValue();

                adapter.listener.onNoteRequested(s, pos);


                break;
            default:

                Recording recording = (Recording)this.first;
                TestPlayerFragment testPlayerFragment = (TestPlayerFragment)this.second;
                Intrinsics.checkNotNullParameter(recording, "$recording");
                Intrinsics.checkNotNullParameter(testPlayerFragment, "this$0");


                Intrinsics.checkNotNull(!ConfigFlags.isScopedStorage() ? recording.path : ConfigFlags.getFlag(recording.id).toString());
                Intent intent = ConfigFlags.isScopedStorage() ? new Intent(testPlayerFragment.requireActivity(), AudioTrimmerActivity2.class) : new Intent(testPlayerFragment.requireActivity(), AudioTrimmerActivity2.class);
                // The whole recording is attached under the key "recording", so the trimmer screen
                // must read it back with that key; putExtra only accepts it because Recording is
                // Parcelable or Serializable.
                intent.putExtra("recording", recording);
                testPlayerFragment.startActivity(intent);
                // The dialog can be absent, so it is dismissed only when it is non-null; the
                // trimmer screen is launched in either case.
                Dialog dialog = testPlayerFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
        }

    }


}
