/*
 * Keeps a character count and the save button's colours in step with a text field as the user
 * types. Only onTextChanged does work. It writes the input's length to the count view, then trims
 * leading and trailing characters at or below a space. It then applies save_bg_color and save_text
 * when nothing is left, or app_Primary and white otherwise. A null count view or button is
 * tolerated.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elreza.timer.activities.RecodingActivity;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SaveButtonTextWatcher implements TextWatcher {
    public final RecodingActivity activity;
    public final TextView countView;
    public final EditText input;
    public final Button saveButton;

    public SaveButtonTextWatcher(TextView textView, EditText editText, Button button, RecodingActivity recodingActivity) {
        this.countView = textView;
        this.input = editText;
        this.saveButton = button;
        this.activity = recodingActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        TextView textView = this.countView;
        if (textView != null) {
            // The count uses the field's full text length, spaces included, not the trimmed
            // length.
            textView.setText(String.valueOf(this.input.getText().length()));
        }
        String text = charSequence.toString();
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Trim characters up to and including the space from both ends.
        while (start <= end) {
            // One index is tested per pass. Start moves right while it sits on a blank character;
            // once a non-blank start is found, end moves left until it hits a non-blank character.
            boolean isBlankChar = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (isBlankChar) {
                    start++;
                } else {
                    startFound = true;
                }
            } else if (!isBlankChar) {
                break;
            } else {
                end--;
            }
        }
        // For example, "  ab " ends with start 2 and end 3, leaving "ab", so it is not blank. "
        // " pushes start to 3, past end 2, and "" skips the loop; both give an empty span.
        boolean isBlank = text.subSequence(start, end + 1).toString().length() == 0;
        RecodingActivity recodingActivity = this.activity;
        Button button = this.saveButton;
        if (isBlank) {
            if (button != null) {
                button.setBackgroundTintList(ContextCompat.getColorStateList(recodingActivity, R.color.save_bg_color));
            }
            // A null button skips both colour changes.
            if (button == null) {
                return;
            }
            button.setTextColor(ContextCompat.getColorStateList(recodingActivity, R.color.save_text));
            return;
        }
        if (button != null) {
            button.setBackgroundTintList(ContextCompat.getColorStateList(recodingActivity, R.color.app_Primary));
        }
        if (button == null) {
            return;
        }
        button.setTextColor(ContextCompat.getColorStateList(recodingActivity, R.color.white));
    }
}
