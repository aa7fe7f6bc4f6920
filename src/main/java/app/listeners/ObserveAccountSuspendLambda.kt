package app.listeners

import android.accounts.AccountManager
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.elreza.timer.activities.overloads.DriveActivity

class ObserveAccountSuspendLambda(private val activity: DriveActivity) {

    suspend operator fun invoke() {
        a0.a_2.m(
            activity.preferences.accountFlow
        ) { profile: GoogleSignInAccount? ->
            if (profile == null) {
                // A null account closes the activity.
                activity.finish()
            } else {
                // Throws if binding is null when an account arrives.
                activity.binding!!.emailText.text = profile.u ?: "N/A"
                // Uses the same "N/A" fallback as the label, so the match below also compares
                // against it.
                val email = profile.u?:"N/A"
                val accounts = AccountManager.get(activity).getAccountsByType("com.google")
                    for (account in accounts) {
                        if (account.name.equals(email, ignoreCase = true)) {
                            break
                        }
                    }

                val imageView = activity.binding!!.profilePic
                // Glide.with(imageView) ties this photo request to the lifecycle of the view's
                // host.
                Glide.with(imageView)
                                    .load(profile.w)
                                    .k()
                                    .e()
                                    .t(e3.k_2(), true)
                                    .d(x2.l_2.a)
                                    .into(imageView)
               }
        }
    }
}
