/*
 * Reacts to a bookmark name chosen by the user, given as the String argument. The name is passed
 * with the activity's preferences and the "audio_bookmark" key to i1_2.c. The save button is then
 * recoloured by comparing the name with the bookmark of the current record. The name is also shown
 * in the text view. Nothing here throws on a missing activity, button or text view, because each
 * of these is checked before use.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.i1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drasatro.AmplitudeRecord;
import app.core.PreferenceHolder;
import app.recording.SettingsStore;

/**
 * Holds the fragment, the record being saved, and the two dialog views to restyle, all fixed when
 * the callback is built.
 */
public final class BookmarkSelectionCallback extends mc.k_2 implements lc.l_2 {
    public final RecordingListFragment fragment;
    public final AmplitudeRecord bookmark;
    public final Button button;
    public final TextView textView;

    public BookmarkSelectionCallback(RecordingListFragment recordingListFragment, AmplitudeRecord amplitudeRecord, Button button, TextView textView) {
        super(1);
        this.fragment = recordingListFragment;
        this.bookmark = amplitudeRecord;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public Object j(Object obj) {
        String str = (String) obj;
        mc.j_2.e(str, "it");
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // With no activity there are no settings, so the choice is not stored but the views are
        // still updated.
        PreferenceHolder config = activity != null ? SettingsStore.getConfig(activity) : null;
        if (config != null) {
            i1_2.c(config.prefs, "audio_bookmark", str);
        }
        AmplitudeRecord bookmark = this.bookmark;
        // A null record is compared as a null bookmark. The first branch gives the save colours,
        // and the second gives the primary colour with white text.
        if (mc.j_2.a(str, bookmark != null ? bookmark.bookmark : null)) {
            Button button = this.button;
            if (button != null) {
                // The button's own context is used, so this works after the fragment is detached.
                button.setBackgroundTintList(button.getContext().getResources().getColorStateList(R.color.save_bg_color));
            }
            Button button2 = this.button;
            if (button2 != null) {
                button2.setTextColor(button2.getContext().getResources().getColorStateList(R.color.save_text));
            }
        } else {
            Button button3 = this.button;
            if (button3 != null) {
                // Unlike the first branch, these colours are resolved through the fragment's
                // activity, so the result depends on the fragment still being attached.
                Context context = fragment.getActivity();
                Resources resources2;
                button3.setBackgroundTintList((context == null || (resources2 = context.getResources()) == null) ? null : resources2.getColorStateList(R.color.app_Primary));
            }
            Button button4 = this.button;
            if (button4 != null) {
                Context context2 = fragment.getActivity();
                Resources resources;
                button4.setTextColor((context2 == null || (resources = context2.getResources()) == null) ? null : resources.getColorStateList(R.color.white));
            }
        }
        // "None" is the stored placeholder, the same default that BookmarkConfirmClickListener
        // reads. The user sees the localized none string built with a leading space instead of the
        // raw key.
        if (mc.j_2.a(str, "None")) {
            TextView textView = this.textView;
            if (textView != null) {
                str = i1_2.b(" ", textView.getContext().getResources().getString(R.string.none));
                textView.setText(str);
            }
        } else {
            TextView textView2 = this.textView;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
        // Nothing is returned to the caller beyond this fixed value, so the callback is used only
        // for its side effects.
        return zb.k_2.a;
    }
}
