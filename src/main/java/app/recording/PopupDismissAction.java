/*
 * Adapter callback that receives the chosen tag, closes the popup, and then forwards the tag to
 * the popup's onSelect if one is set.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupDismissAction extends Lambda implements Function1 {
    public final PlayTagPopup popup;

    public PopupDismissAction(PlayTagPopup popup) {
        super(1);
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object value) {
        String tag = (String) value;
        Intrinsics.checkNotNullParameter(tag, "it");
        // Dismissing first means the popup is already closed when onSelect runs.
        this.popup.dismiss();
        Function1 onSelect = this.popup.onSelect;
        if(onSelect != null) {
            onSelect.invoke(tag);
        }

        return Unit.INSTANCE;
    }
}
