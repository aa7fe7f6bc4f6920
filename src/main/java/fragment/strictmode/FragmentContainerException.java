/*
 * Unchecked strict-mode violation describing a fragment added to a view group that is not a
 * FragmentContainerView, with both objects named in its message.
 */
package fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentStrictModeException {
    public FragmentContainerException(Fragment fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
    }
}
