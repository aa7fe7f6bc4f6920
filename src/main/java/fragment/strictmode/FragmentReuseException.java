/*
 * Strict-mode violation describing an attempt to reuse a fragment, with the fragment and its
 * previous ID embedded in the message text.
 */
package fragment.strictmode;

import androidx.fragment.app.Fragment;

import jvm.Intrinsics;

public final class FragmentReuseException extends FragmentStrictModeException {
    public FragmentReuseException(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        Intrinsics.e(fragment, "fragment");
        Intrinsics.e(previousFragmentId, "previousFragmentId");
    }
}
