/*
 * Strict-mode violation describing a fragment added through a <fragment> tag into the given
 * container, both named in its message.
 */
package fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagContainerException extends FragmentStrictModeException {
    public FragmentTagContainerException(Fragment fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
    }
}
