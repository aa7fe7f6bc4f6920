/*
 * Adapts a platform InputContentInfo behind a marker interface; callers cast the wrapper back to
 * InputContentInfoImpl to reach the info and its permission request.
 */
package app.content;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {
    /**
     * The interface declares no methods, so every use must cast to InputContentInfoImpl.
     */
    public final InputContentInfoApi wrapper;

    public InputContentHolder(InputContentInfoImpl inputContentInfoImpl) {
        this.wrapper = inputContentInfoImpl;
    }

    public static final class InputContentInfoImpl implements InputContentInfoApi {
        public final InputContentInfo inputContentInfo;

        /**
         * Takes an Object and casts it, so anything other than an InputContentInfo fails with
         * ClassCastException.
         */
        public InputContentInfoImpl(Object object) {
            this.inputContentInfo = (InputContentInfo)object;
        }

        public final Object getInputContentInfo() {
            return this.inputContentInfo;
        }

        public final void requestPermission() {
            this.inputContentInfo.requestPermission();
        }
    }

    public interface InputContentInfoApi {}
}
