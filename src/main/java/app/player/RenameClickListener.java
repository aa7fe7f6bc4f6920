/*
 * Click handler for a rename dialog. It reads the input, trims and lower-cases it, and queues a
 * ConfirmRenameAction with that name, the input, both recording objects, the label and the dialog
 * through ConfigFlags.execute.
 */
package app.player;
import com.elreza.timer.fragments.TestPlayerFragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import drasatro.AmplitudeRecord;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.config.ConfigFlags;
import app.model.Recording;

public final class RenameClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final TestPlayerFragment fragment;
    public final Recording recording;
    public final AmplitudeRecord item;
    public final TextView label;
    public final Dialog dialog;

    public RenameClickListener(EditText edittext, TestPlayerFragment testplayerfragment, Recording recording, AmplitudeRecord recording1, TextView textview, Dialog dialog) {
        nameInput = edittext;
        fragment = testplayerfragment;
        this.recording = recording;
        item = recording1;
        label = textview;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText nameInput = this.nameInput;
        AmplitudeRecord item = this.item;
        TextView label = this.label;
        Dialog dialog = this.dialog;
        int state = TestPlayerFragment.INITIAL_STATE;
        TestPlayerFragment fragment = this.fragment;
        // fragment and recording must be non-null; the Intrinsics checks throw otherwise.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Recording recording = this.recording;
        Intrinsics.checkNotNullParameter(recording, "$recording");
        // ConfirmRenameAction receives the ObjectRef box itself, so it shares the holder rather
        // than receiving a bare string.
        ObjectRef<String> newName = new ObjectRef<>();
        // A null input gives String.valueOf(null), so the name becomes "null". toLowerCase uses
        // the default locale, so for example " Meeting A " becomes "meeting a".
        newName.element = kotlin.text.StringsKt.trim(String.valueOf(nameInput != null ? nameInput.getText() : null)).toString().toLowerCase();
        ConfigFlags.execute(new ConfirmRenameAction(fragment, newName, nameInput, recording, item, label, dialog));
    }
}
