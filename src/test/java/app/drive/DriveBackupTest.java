/*
 * Robolectric tests for Drive sign-in, folder creation, chunked uploads, quota and sign-out,
 * against a local Drive server with a fixed quota. setUp adds a Google account to the device,
 * fills the MIME table and runs the androidx.startup provider, which is expected to create
 * DriveProvider.instance. signIn() runs the sign-in contract end to end and hands the account to
 * DriveProvider2. run() lets the Java tests call suspend functions by blocking on the IO
 * dispatcher. The offline test flips a server flag to check the fallback quota and the failure
 * counts.
 */
package app.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.startup.InitializationProvider;

import app.signin.SignInContract;
import driveserver.LocalDriveServer;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import model.StorageInfo;

/** Sign-in, the Drive calls (folder, chunked upload, quota) and sign-out, against the local Drive server. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    private static final String EMAIL = "user@example.com";
    private Application app;
    private LocalDriveServer drive;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        drive = LocalDriveServer.start();
        // A 1000 MiB limit with 250 MiB already used; signInGivesAccountAndDriveQuota expects
        // these exact values back.
        drive.storageLimit = 1000L * 1024 * 1024;
        drive.baseUsage = 250L * 1024 * 1024;
        // SignInHubActivity needs an account of type com.google on the device to sign in with.
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        // The device's MIME table (Robolectric's starts empty)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("m4a", "audio/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        // What the device does at process start: the manifest's androidx.startup provider
        Robolectric.setupContentProvider(InitializationProvider.class, "ac.voicenote.voicerecorder.audio.androidx-startup");
    }

    /** The user signs in through the sign-in contract with the device's Google account. */
    private GoogleSignInAccount signIn() {
        // Builds the sign-in intent from the contract and the DriveProvider2 client, then creates
        // SignInHubActivity with it. Its result code and intent are parsed back into an account,
        // which is handed to DriveProvider2; the main looper is then idled so the posted work
        // runs.
        SignInContract contract = new SignInContract();
        Intent intent = contract.createIntent(app, DriveProvider2.buildClient(app));
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, intent).create().get();
        Object result = contract.parseResult(shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // The cast throws ClassCastException if the contract returned anything other than an
        // account.
        GoogleSignInAccount account = (GoogleSignInAccount) result;
        DriveProvider2.companion.getInstance().onSignedIn(account);
        ShadowLooper.idleMainLooper();
        return account;
    }

    /**
     * Blocks the test thread until the block finishes on the IO dispatcher, then returns its
     * result. The block is given the continuation c, which it passes to the suspend call it makes.
     */
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    @Test
    public void signInGivesAccountAndDriveQuota() throws Exception {
        GoogleSignInAccount account = signIn();
        assertEquals(EMAIL, account.getEmail());
        DriveProvider provider = DriveProvider.instance;
        assertNotNull("created at start-up by DriveProviderInitializer", provider);
        StorageInfo info = run((scope, c) -> provider.getStorageInfo(c));
        // Equals the limit and usage configured in setUp.
        assertEquals(new StorageInfo(1000L * 1024 * 1024, 250L * 1024 * 1024), info);
    }

    @Test
    public void uploadsInChunksIntoOneVoiceRecorderFolder() throws Exception {
        signIn();
        File dir = Files.createTempDirectory("rec").toFile();
        byte[] bytes = new byte[2_500_000];
        // Each byte is i modulo 256, so a chunk stored out of order or twice shows up in the array
        // comparison below.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        File big = new File(dir, "Rec 1.m4a");
        Files.write(big.toPath(), bytes);
        File small = new File(dir, "Rec 2.mp3");
        Files.write(small.toPath(), new byte[]{1, 2, 3});
        List<Integer> batch = new ArrayList<>();
        // Each file goes up in its own uploadFiles call. The second call must reuse the folder the
        // first one made, because only one folder with that name is allowed below.
        for (File f : Arrays.asList(big, small)) {
            // The first callback gets the counts of uploaded and failed files for the call, and
            // batch keeps the uploaded count. The progress and metadata callbacks do nothing.
            run((scope, c) -> UploadFilesKt.uploadFiles(scope, DriveProvider.instance, "Voice Recorder", List.of(f),
                    (ok, failed, files) -> { batch.add(ok); return Unit.INSTANCE; },
                    (file, p) -> Unit.INSTANCE, (file, meta) -> Unit.INSTANCE, c));
        }
        // One file uploaded by each of the two calls.
        assertEquals(Arrays.asList(1, 1), batch);
        assertEquals(1, drive.files().stream().filter(x -> x.name.equals("Voice Recorder")).count());
        LocalDriveServer.StoredFile up = drive.find("Rec 1.m4a");
        assertTrue(up.complete);
        // The 2,500,000-byte file arrives as three chunks, whole and in order.
        assertEquals(3, up.chunks);
        assertArrayEquals(bytes, up.bytes.toByteArray());
        // The file sits in the folder the calls created.
        assertEquals(drive.find("Voice Recorder").id, up.parents.get(0));
    }

    @Test
    public void signOutForgetsTheAccount() throws Exception {
        signIn();
        DriveProvider2 holder = DriveProvider2.companion.getInstance();
        assertTrue(holder.isSignedIn());
        // The state is set to SignedIn first, so the NoAccount checked below can only come from
        // signOut.
        holder.stateFlow.setValue(SignInState.SignedIn.INSTANCE);
        // signOut is a suspend function, so it is launched on the main dispatcher. The launch
        // returns at once, and idling the main looper runs it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> holder.signOut(app, true, c));
        ShadowLooper.idleMainLooper();
        assertNull(holder.accountFlow.getValue());
        assertSame(SignInState.NoAccount.INSTANCE, holder.stateFlow.getValue());
    }

    @Test
    public void offlineGivesUnknownQuotaAndFailsEveryFile() throws Exception {
        signIn();
        drive.offline = true;
        StorageInfo info = run((scope, c) -> DriveProvider.instance.getStorageInfo(c));
        // With the server offline, the quota falls back to StorageInfo.DEFAULT instead of failing.
        assertEquals(StorageInfo.DEFAULT, info);
        File f = File.createTempFile("Rec", ".m4a");
        int[] counts = new int[2];
        // The same empty temp file is passed twice, and each copy is expected to count as a
        // failure, giving 0 uploaded and 2 failed.
        run((scope, c) -> UploadFilesKt.uploadFiles(scope, DriveProvider.instance, "Voice Recorder", List.of(f, f),
                (ok, failed, files) -> { counts[0] = ok; counts[1] = failed; return Unit.INSTANCE; },
                (file, p) -> Unit.INSTANCE, (file, meta) -> Unit.INSTANCE, c));
        assertArrayEquals(new int[]{0, 2}, counts);
    }
}
