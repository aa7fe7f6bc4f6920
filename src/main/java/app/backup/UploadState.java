/*
 * States an upload can be in: the shared Idle instance, Loading with progress, total and current
 * counts plus the request type, and Finished with success and failure counts. Each class writes
 * its own value equality, hashCode and toString, so two states with equal fields compare equal; a
 * StateFlow given a state equal to its current one does not emit it again.
 */
package app.backup;

public interface UploadState {

    public static final class Finished implements UploadState {
        public final int successCount;
        public final int failedCount;
        public final SelectionState requestType;

        /**
         * No constructor takes a request type, so every Finished records UPLOAD.
         */
        public Finished(int successCount, int failedCount) {
            SelectionState selectionState = SelectionState.UPLOAD;
            this.successCount = successCount;
            this.failedCount = failedCount;
            this.requestType = selectionState;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Finished)) {
                return false;
            }
            Finished finished = (Finished) obj;
            if (this.successCount != finished.successCount || this.failedCount != finished.failedCount || this.requestType != finished.requestType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Fields are folded in order with multiplier 31: (successCount * 31 + failedCount) *
            // 31 + the request type's hash.
            int result = Integer.hashCode(this.successCount) * 31;
            int result2 = (Integer.hashCode(this.failedCount) + result) * 31;
            return this.requestType.hashCode() + result2;
        }

        public String toString() {
            return "Finished(successCount=" + this.successCount + ", failedCount=" + this.failedCount + ", requestType=" + this.requestType + ")";
        }
    }

    public static final class Idle implements UploadState {
        /**
         * Single shared instance; equals still accepts any Idle, since it has no fields to
         * compare.
         */
        public static final Idle INSTANCE = new Idle();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Idle;
        }

        public int hashCode() {
            // A fixed constant, since Idle has no fields to hash.
            return 1714533707;
        }

        public String toString() {
            return "Idle";
        }
    }

    public static final class Loading implements UploadState {
        public final float progress;
        public final int total;
        public final int current;
        public final SelectionState requestType;

        /**
         * Values are stored as given, with no range checks; nothing here stops current from
         * exceeding total.
         */
        public Loading(float progress, int total, int current, SelectionState requestType) {
            this.progress = progress;
            this.total = total;
            this.current = current;
            this.requestType = requestType;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) obj;
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
            // Float.hashCode so equal states hash alike.
            if (Float.compare(this.progress, loading.progress) != 0 || this.total != loading.total || this.current != loading.current || this.requestType != loading.requestType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = Float.hashCode(this.progress) * 31;
            int result2 = (Integer.hashCode(this.total) + result) * 31;
            int result3 = (Integer.hashCode(this.current) + result2) * 31;
            return this.requestType.hashCode() + result3;
        }

        public String toString() {
            return "Loading(progress=" + this.progress + ", total=" + this.total + ", current=" + this.current + ", requestType=" + this.requestType + ")";
        }
    }
}
