package app.ads;

import app.consent.FormHandle;
import app.consent.impl.FormHandleImpl;

import java.util.Objects;

public final class LoadedResult {

    public final FormHandle form;

    public LoadedResult(FormHandleImpl formHandle) {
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
        // form is expected to be non-null. A null form throws NullPointerException here.
        return this.form.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(form=" + this.form + ")";
    }
}
