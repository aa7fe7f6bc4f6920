/*
 * Supplies the password-visibility end icon for a text input layout: its icon, its content
 * description and a click listener that is a ClickListener with action 0 and this delegate as
 * target. The icon defaults to design_password_eye, and any nonzero custom id replaces it.
 */
package app.ui;

import ac.voicenote.voicerecorder.audio.R;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate extends IconDelegate {
    public EditText editText;
    public int iconRes;
    public final ClickListener toggleListener;

    public PasswordToggleDelegate(com.google.android.material.textfield.a_2 textInputLayout, int customIconResId) {
        super(textInputLayout);
        this.iconRes = R.drawable.design_password_eye;
        this.toggleListener = new ClickListener(0, this);
        if (customIconResId != 0) {
            this.iconRes = customIconResId;
        }
    }

    @Override
    public final void update() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.toggleListener;
    }

    @Override
    public final boolean isCheckable() {
        return true;
    }

    @Override
    public final boolean isChecked() {
        EditText editText = this.editText;
        // Checked means unmasked; this is also true while no EditText is attached.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void attachEditText(EditText editText) {
        this.editText = editText;
        // Stores the field first so the icon refresh reads its current masking.
        refreshIconState();
    }

    @Override
    public final void setUp() {
        EditText editText = this.editText;
        if (editText != null) {
            int inputType = editText.getInputType();
            // Only these four exact input-type values cause masking; a value with any other bits
            // set stays unmasked.
            if (inputType == 16 || inputType == 128 || inputType == 144 || inputType == 224) {
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // Tear-down always restores masking, whatever the input type.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
