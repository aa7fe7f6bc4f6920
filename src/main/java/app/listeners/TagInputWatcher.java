/*
 * Text watcher for the tag input that colors the save button by whether the trimmed text is empty.
 * Non-empty text gets the primary tint with white text; empty text gets the save_bg_color tint
 * with save_text as the text color. Only onTextChanged acts; the other two callbacks only reject a
 * null argument.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class TagInputWatcher implements TextWatcher {
    public final Button saveButton;
    public final PlayRecordingActivity activity;

    public TagInputWatcher(Button saveTag, PlayRecordingActivity this_) {
        this.saveButton = saveTag;
        this.activity = this_;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        Button button = saveButton;
        Context context = activity;
        String text = s.toString();
        // Trim characters up to and including the space from both ends
        int startIndex = 0;
        // endIndex starts at the last character, so empty text yields -1 and the loop never runs.
        int endIndex = text.length() - 1;
        boolean startFound = false;
        while (startIndex <= endIndex) {
            // Until a non-blank start is found the scan walks forward; after that it walks
            // backward from the end.
            char current = text.charAt(!startFound ? startIndex : endIndex);
            boolean isBlank = current <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                endIndex--;
            }
        }
        // For example, with two spaces, then ab, then a space, startIndex ends at 2 and endIndex
        // at 3, giving ab of length 2. All-blank text leaves startIndex past endIndex and an empty
        // substring.
        if (text.subSequence(startIndex, endIndex + 1).toString().length() > 0) {
            // A null button makes the method a no-op in both branches.
            if (button != null) {
                button.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.app_Primary));
            }
            if (button == null) {
                return;
            }
            button.setTextColor(ContextCompat.getColorStateList(context, R.color.white));
            return;
        }
        if (button != null) {
            button.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.save_bg_color));
        }
        if (button == null) {
            return;
        }
        button.setTextColor(ContextCompat.getColorStateList(context, R.color.save_text));
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
