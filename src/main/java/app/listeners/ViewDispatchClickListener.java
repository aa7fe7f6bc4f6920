/*
 * Click listener shared by two screens that picks its behavior from kind. Kind 0 dismisses a
 * dialog on a PlayRecordingActivity, and any other value reports a language choice to a
 * LanguageChooserActivity. The owner and payload are cast to match, so a kind that does not fit
 * the owner's real type fails with ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.language.LanguageChooserActivity;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewDispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;
    public final Object payload;

    public ViewDispatchClickListener(BaseActivity owner, Object payload, int id) {
        this.kind = id;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity activity = (PlayRecordingActivity) owner;
                Dialog dialog = (Dialog) payload;
                // The dismiss is skipped while the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // In this branch the payload must be a String language code and the owner a
                // LanguageChooserActivity.
                LanguageChooserActivity chooser = (LanguageChooserActivity) owner;
                String language = (String) payload;
                // Passes selectedLangCode when it differs from the payload, and null when they
                // match.
                chooser.onLanguageSelected(!Intrinsics.areEqual(chooser.selectedLangCode, language) ? chooser.selectedLangCode : null, chooser.selectedLangName);
                return;
            }
        }
    }
}
