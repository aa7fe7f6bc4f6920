/*
 * Abstract unchecked base for fragment strict-mode violations, keeping the offending fragment in a
 * public final field beside the message.
 */
package fragment.strictmode;

import androidx.fragment.app.Fragment;

import jvm.Intrinsics;

public abstract class FragmentStrictModeException extends RuntimeException {
    public final Fragment fragment;

    public FragmentStrictModeException(Fragment fragment, String message) {
        super(message);
        Intrinsics.e(fragment, "fragment");
        this.fragment = fragment;
    }
}
