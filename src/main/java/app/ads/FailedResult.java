package app.ads;

import com.google.android.ump.FormError;

import java.util.Objects;

/**
 * Failure outcome with an optional FormError. The no-argument form holds null, and two such
 * results compare equal.
 */
public final class FailedResult {
    public final FormError error;

    public FailedResult() {
        this(null);
    }

    public FailedResult(FormError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FailedResult) && Objects.equals(this.error, ((FailedResult) obj).error);
    }

    @Override
    public final int hashCode() {
        FormError error = this.error;
        return error == null ? 0 : error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
