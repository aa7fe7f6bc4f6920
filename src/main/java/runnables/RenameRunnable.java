package runnables;

import com.elreza.timer.activities.RecodingActivity;

/**
 * Posted by the add-category dialog once the new category is stored: reopens the save dialog with
 * the recording's name and the new category chosen.
 */
public final class RenameRunnable implements Runnable {
    public final RecodingActivity activity;
    public final String file;
    public final String tag;
    public final int kind;

    public RenameRunnable(RecodingActivity activity, String file, String tag, int kind) {
        this.activity = activity;
        this.file = file;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showSaveDialog(file, tag);
    }
}
