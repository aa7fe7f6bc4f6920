/*
 * Wraps a Google Drive client for the signed-in account and uses it to find or create folders by
 * name and to read the storage quota. The cached client in drive is built from the current
 * accountFlow value, first on an IO thread at construction and then again for each value the flow
 * emits. It becomes null when no account is signed in. Each suspend method prefers the cached
 * client, then builds a fresh one, and gives up with null or StorageInfo.DEFAULT when neither
 * exists.
 */
package app.drive

import android.accounts.Account
import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.StorageInfo

class DriveProvider(@JvmField val context: Context) {
    /**
     * Main-bound scope with a SupervisorJob, so a failure in one job launched in init does not
     * cancel the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @JvmField
    val authHolder = DriveProvider2.companion.getInstance()
    val accountFlow = authHolder.accountFlow

    @JvmField
    var drive: Drive? = null

    companion object {
        @JvmField
        @Volatile
        var instance: DriveProvider? = null
    }

    init {
        // Restores the last signed-in account (or publishes why there is none).
        scope.launch { SignInRestoreCoroutine(this@DriveProvider, null).invoke(this) }

        // The account is captured before the build and compared again on Main, so a client built
        // for an account that has since changed is dropped instead of overwriting the one set by
        // the collector below.
        scope.launch(Dispatchers.IO) {
            val account = signInAccount
            val built = getDrive()
            withContext(Dispatchers.Main) {
                if (signInAccount == account) drive = built
            }
        }

        // Rebuild the Drive client whenever the signed-in account changes
        scope.launch {
            accountFlow.collect { drive = getDrive() }
        }
    }

    /**
     * Returns null when no account is signed in or when building the credential or client throws.
     * Access is limited to the drive.file scope, and an account without an email leaves no
     * selected account.
     */
    fun getDrive(): Drive? {
        val account = signInAccount ?: return null
        return try {
            val credential = GoogleAccountCredential.usingOAuth2(
                context,
                listOf("https://www.googleapis.com/auth/drive.file")
            )
            credential.selectedAccount = account.email?.let { Account(it, "com.google") }
            val builder = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
            // Where Google's server can't be reached, a local Drive server is named by this setting.
            System.getProperty("drive.root_url")?.let { builder.setRootUrl(it) }
            builder.build()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Searches non-trashed folders with this name page by page and returns the first match's id,
     * or null when no page has one. Errors from execute are not caught here and reach the caller.
     */
    suspend fun getFolderId(folderName: String): String? {
        val drive = this.drive ?: getDrive() ?: return null
        var folderId: String? = null

        withContext(Dispatchers.IO) {
            // Drive query strings need backslashes and single quotes escaped
            val escapedName = folderName.replace("\\", "\\\\").replace("'", "\\'")
            var pageToken: String? = null
            do {
                val list = drive.files().list()
                val result = list.setQ("name='$escapedName' and mimeType='application/vnd.google-apps.folder' and trashed=false")
                    .setSpaces("drive")
                    .setFields("nextPageToken, files(name, id)")
                    .setPageToken(pageToken)
                    .execute()

                // Matches are compared against the unescaped name, and a null nextPageToken also
                // ends the loop, leaving null when the last page has no match.
                folderId = result.files.firstOrNull { it.name == folderName }?.id
                pageToken = if (folderId != null) null else result.nextPageToken // Stop if found

                Log.d("DriveProvider", "getFolderId, folderId: $folderId | pageToken: $pageToken")

            } while (pageToken != null)
        }

        return folderId
    }

    // Create folder if missing
    suspend fun createFolder(folderName: String): String? {
        // Creates a folder only when getFolderId finds none; the new folder has no parent set. Any
        // exception is logged, and the result is whatever id was set before it, which is null if
        // the lookup failed.
        val drive = this.drive ?: getDrive() ?: return null
        var folderId: String? = null
        withContext(Dispatchers.IO) {
            try {
                folderId = getFolderId(folderName)
                Log.d("DriveProvider", "createFolder, folderId: $folderId")
                if (folderId == null) {
                    val folder = File().apply {
                        name = folderName
                        mimeType = "application/vnd.google-apps.folder"
                    }
                    val folderDrive = drive.files().create(folder)
                        .setFields("id, name")
                        .execute()
                    Log.d("DriveProvider", "createFolder, created: $folderDrive")
                    folderId = folderDrive.id
                }
            } catch (e: Exception) {
                Log.e("DriveProvider", "logError: ", e)
            }
        }
        return folderId
    }

    suspend fun getStorageInfo(): StorageInfo {
        val drive = this.drive ?: getDrive() ?: return StorageInfo.DEFAULT

        // Stays StorageInfo.DEFAULT unless the about request succeeds; a missing quota, limit or
        // usage becomes 0.
        var info = StorageInfo.DEFAULT
        withContext(Dispatchers.IO) {
            try {
                val about = drive.about().get().setFields("*").execute()
                info = StorageInfo(
                    total = about.storageQuota?.limit ?: 0L,
                    used = about.storageQuota?.usage ?: 0L
                )
            } catch (e: Exception) {
                Log.e("DriveProvider", "logError: ", e)
            }
        }

        return info
    }

    /**
     * Read fresh on each access, so getDrive and the check in init see the latest account.
     */
    private val signInAccount: GoogleSignInAccount?
        get() = accountFlow.value
}
