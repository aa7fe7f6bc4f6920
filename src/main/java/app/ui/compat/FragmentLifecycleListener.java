/*
 * Callback contract notified when a fragment is attached and when it is detached.
 */
package app.ui.compat;

import androidx.fragment.app.k0_2$c;

public interface FragmentLifecycleListener {
    void onFragmentAttached(k0_2$c callback);

    void onFragmentDetached(k0_2$c callback);
}
