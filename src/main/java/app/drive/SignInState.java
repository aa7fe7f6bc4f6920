package app.drive;

/**
 * State of the sign-in lifecycle managed by [DriveProvider2].
 */
public abstract class SignInState {
    /** Initial state before any auth check has run. */
    public static final class Idle extends SignInState {
        /**
         * Each data-free state is used through its single INSTANCE, so comparing these states by
         * reference is enough.
         */
        public static final Idle INSTANCE = new Idle();
    }

    /** No Google account is signed in. */
    public static final class NoAccount extends SignInState {
        public static final NoAccount INSTANCE = new NoAccount();
    }

    /** The cached account still exists on the device after it had to sign in again. */
    public static final class LocalSignedIn extends SignInState {
        public static final LocalSignedIn INSTANCE = new LocalSignedIn();
    }

    /** A Google account is signed in. */
    public static final class SignedIn extends SignInState {
        public static final SignedIn INSTANCE = new SignedIn();
    }

    /** The signed-in account is missing the required `drive.file` scope. */
    public static final class MissingScope extends SignInState {
        public static final MissingScope INSTANCE = new MissingScope();
    }

    /** The known account is no longer signed in or no longer on the device. */
    public static final class SignedOut extends SignInState {
        public static final SignedOut INSTANCE = new SignedOut();
    }

    /** An exception occurred during a GMS operation. */
    public static final class Error extends SignInState {
        public final Exception exception;
        public Error(Exception exception) {
            this.exception = exception;
        }
        /**
         * Equality and the hash depend only on the wrapped exception, so two Error states with
         * matching exceptions are interchangeable.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SignInState.Error)) return false;
            SignInState.Error other = (SignInState.Error) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exception, other.exception)) return false;
            return true;
        }
        @Override
        public final int hashCode() {
            // This must stay consistent with equals, which looks only at exception.
            return this.exception.hashCode();
        }
        @Override
        public final String toString() {
            return "Error(exception=" + this.exception + ")";
        }
    }
}
