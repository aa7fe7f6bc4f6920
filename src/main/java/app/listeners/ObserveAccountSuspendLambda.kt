/*
 * Mirrors preferences.accountFlow onto DriveActivity: a null account finishes the activity, and
 * any other account fills the email label and loads its photo, circle-cropped, into the profile
 * image.
 */
package app.listeners

import android.accounts.AccountManager
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.elreza.timer.activities.overloads.DriveActivity

class ObserveAccountSuspendLambda(private val activity: DriveActivity) {

    suspend operator fun invoke() {
        // collect only returns when the flow completes or the calling coroutine is cancelled, so
        // invoke stays suspended here while the screen is observed.
        activity.preferences.accountFlow.collect { profile: GoogleSignInAccount? ->
            if (profile == null) {
                activity.finish()
            } else {
                // Both binding!! reads throw if binding is null when an account arrives; a missing
                // email shows as N/A.
                activity.binding!!.emailTv.text = profile.email ?: "N/A"
                val email = profile.email?:"N/A"
                val accounts = AccountManager.get(activity).getAccountsByType("com.google")
                    for (account in accounts) {
                        if (account.name.equals(email, ignoreCase = true)) {
                            break
                        }
                    }

                val imageView = activity.binding!!.profilePic
                Glide.with(imageView)
                                    .load(profile.photoUrl)
                                    .circleCrop()
                                    .into(imageView)
               }
        }
    }
}
