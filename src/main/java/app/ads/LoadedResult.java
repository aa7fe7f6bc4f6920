/*
 * Success counterpart to FailedResult, holding a loaded ConsentForm. equals and hashCode delegate
 * to the form, so two results with the same form compare equal, and toString prints the result as
 * Loaded(form=...).
 */
package app.ads;

import com.google.android.ump.ConsentForm;

import java.util.Objects;

public final class LoadedResult {

    public final ConsentForm form;

    public LoadedResult(ConsentForm formHandle) {
        this.form = formHandle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadedResult) && Objects.equals(this.form, ((LoadedResult) obj).form);
    }

    @Override
    public final int hashCode() {
        return this.form.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(form=" + this.form + ")";
    }
}
