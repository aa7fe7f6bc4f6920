/*
 * A show listener whose onShow only reads INITIAL_STATE from one of two activity classes, chosen
 * by kind, and changes nothing else.
 */
package app.ui2;

import android.content.DialogInterface;

import com.elreza.timer.activities.AudioTrimmerActivity2;
import com.elreza.timer.activities.RecodingActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Kind 0 reads the trimmer activity's field; any other value reads the recording
        // activity's.
        switch (kind) {
            case 0:
                int i = AudioTrimmerActivity2.INITIAL_STATE;
                break;
            default:
                int i2 = RecodingActivity.INITIAL_STATE;
                break;
        }
    }

    public final int kind;

    public DialogShowListener(int i) {
        kind = i;
    }
}
