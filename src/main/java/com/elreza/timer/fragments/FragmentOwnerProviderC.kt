/*
 * Returns, on every call, the Fragment it was constructed with.
 */
package com.elreza.timer.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProviderC(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
