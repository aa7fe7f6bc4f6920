/*
 * Text watcher for a name input. On each change it shows the current character count in an
 * optional status view and restyles the optional save button by whether the text after sc.k_2.E0
 * is non-empty. The three views are held in ObjectRef boxes whose elements are read on every
 * change, so a box filled after attachment takes effect on the next edit. nameInput.element must
 * be non-null by the first change. Only onTextChanged does any work; the other two callbacks just
 * null-check their argument.
 */
package app.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ac.voicenote.voicerecorder.audio.R;

import androidx.fragment.app.p_2;

import mc.Intrinsics;
import mc.ObjectRef;

public final class NameInputWatcher implements TextWatcher {

    public final ObjectRef<TextView> statusText;
    public final ObjectRef<EditText> nameInput;
    public final ObjectRef<Button> saveButton;
    public final TestPlayerFragment fragment;

    public NameInputWatcher(ObjectRef<TextView> intref, ObjectRef<EditText> intref1, ObjectRef<Button> intref2, TestPlayerFragment testplayerfragment)
    {
        statusText = intref;
        nameInput = intref1;
        saveButton = intref2;
        fragment = testplayerfragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        Intrinsics.checkNotNullParameter(charsequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        Intrinsics.checkNotNullParameter(charsequence, "s");
        // The count is the raw length of the input text, spaces included; for example, "ab" shows
        // 2.
        TextView counter = statusText.element;
        ObjectRef<EditText> input = nameInput;
        if (counter != null)
            counter.setText(String.valueOf(input.element.getText().length()));
        // The button's look depends on the text after sc.k_2.E0, not on the raw length shown
        // above.
        boolean flag = sc.k_2.E0(input.element.getText().toString()).toString().length() > 0;
        p_2 host = fragment;
        ObjectRef<Button> button = saveButton;
        // Non-empty case: the background tint is app_Primary and the text color is white, both
        // read from the resources of host.h(). If that or its resources are null, the tint and
        // text color are each set to null.
        if (flag)
        {
            Button save = button.element;
            ColorStateList textColors = null;
            if (save != null)
            {
                Context context = host.h();
                Resources resources;
                ColorStateList tint;
                if (context != null && (resources = context.getResources()) != null)
                    tint = resources.getColorStateList(R.color.app_Primary);
                else
                    tint = null;
                save.setBackgroundTintList(tint);
            }
            if (save != null)
            {
                Context context = host.h();
                if (context != null)
                {
                    Resources resources = context.getResources();
                    if (resources != null)
                        textColors = resources.getColorStateList(R.color.white);
                }
                save.setTextColor(textColors);
            }
        } else
        {
            // Empty case: the tint becomes save_bg_color and the text becomes save_text, read from
            // host.p(). This branch has no null fallback.
            Button save = button.element;
            if (save != null)
                save.setBackgroundTintList(host.p().getColorStateList(R.color.save_bg_color));
            if (save != null)
                save.setTextColor(host.p().getColorStateList(R.color.save_text));
        }
    }
}
