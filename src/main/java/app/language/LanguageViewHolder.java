/*
 * Holds one language row's views, found once by id when the holder is created so that binding does
 * not search the view tree again.
 */
package app.language;

import ac.voicenote.voicerecorder.audio.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public final TextView nameText;
    public final ConstraintLayout itemLayout;
    public final ConstraintLayout mainLayout;

    public LanguageViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.lannguageItemName);
        this.checkIcon = (ImageView) view.findViewById(R.id.lannguageItemCheck);
        this.itemLayout = (ConstraintLayout) view.findViewById(R.id.languageItem);
        // findViewById returns null when the row has no such id, which is why the adapter guards
        // this field.
        this.mainLayout = (ConstraintLayout) view.findViewById(R.id.mainLayout);
    }
}
