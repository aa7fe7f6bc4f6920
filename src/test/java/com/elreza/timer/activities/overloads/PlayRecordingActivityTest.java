/*
 * Robolectric tests of PlayRecordingActivity together with a MusicService built by hand, because
 * Robolectric only records startService intents. setUp creates an empty file, gives it a 60 s
 * duration in ShadowMediaPlayer, opens the screen and waits until the screen has sent a service
 * intent. forwardToService then does the system's job by passing each queued MusicService intent
 * to onStartCommand. The tests alternate screen actions with forwards, checking the action suffix,
 * the static media player, ConfigFlags, the database or the notifications.
 */
package com.elreza.timer.activities.overloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ac.voicenote.voicerecorder.audio.R;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import app.amplitude.AmplitudeDao;
import app.amplitude.AmplitudeEntity;
import app.amplitude.AudioModel;
import app.recording.selection.TagListAdapter;
import app.tags.TagEntity;
import app.tags.TagModel;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import com.google.gson.Gson;
import drasatro.AmplitudeRecord;
import drasatro.DrasaTroDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import kotlin.Pair;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.os.Looper;

import app.config.ConfigFlags;
import app.model.Recording;
import com.elreza.timer.services.MusicService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The player screen, opened as the list opens it (extra "recording"), with MusicService playing the file. */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so a test can pause, stop and destroy the screen and then reopen it.
     */
    private ActivityController<PlayRecordingActivity> controller;
    private PlayRecordingActivity player;
    /**
     * One service per test, shared by every forward and destroyed in tearDown.
     */
    private MusicService service;
    /**
     * Reused by open(), so reopening shows the same recording.
     */
    private Intent opening;

    @Before
    public void setUp() throws Exception {
        // An empty file is enough, because ShadowMediaPlayer takes the duration from the MediaInfo
        // registered for this path rather than from the file's content.
        File file = new File(app.getFilesDir(), "Voice 002.m4a");
        new FileOutputStream(file).close();
        // The MediaInfo gives a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Recording recording = new Recording(9, file.getName(), file.getPath(), 0, 60, 0);
        opening = new Intent(app, PlayRecordingActivity.class).putExtra("recording", recording);
        open();
        // The service is only created here. Its onStartCommand runs only when forwardToService
        // calls it.
        service = Robolectric.buildService(MusicService.class).create().get();
    }

    /**
     * Used as the key for both rows in the delete test, so the two tables describe the same
     * recording.
     */
    private static final long RTIME = 1700000000000L;

    private void open() throws Exception {
        controller = Robolectric.buildActivity(PlayRecordingActivity.class, opening).setup();
        player = controller.get();
        // The screen binds on a coroutine and hands the recording to the service 200 ms later.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedService() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    /** Hands the service every intent the screen sent it since the last call, as the system would. */
    private Intent forwardToService() {
        // Returns the last MusicService intent forwarded, or null if none was queued.
        Intent last = null;
        for (Intent sent = shadowOf(app).getNextStartedService(); sent != null; sent = shadowOf(app).getNextStartedService()) {
            // Other started services are consumed and dropped.
            if (MusicService.class.getName().equals(sent.getComponent().getClassName())) {
                service.onStartCommand(sent, 0, 1);
                last = sent;
            }
        }
        // Drains what the service posted, such as notification and session updates, before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return last;
    }

    @Test
    public void opensPlayingAndPlayPauseAndSkipDriveTheService() {
        Intent first = forwardToService();
        assertNotNull("the screen started no playback", first);
        assertTrue(first.getAction().endsWith(".play"));
        assertTrue(MusicService.mediaPlayer.isPlaying());

        player.getBinding().playPauseBtn.performClick();
        assertTrue(forwardToService().getAction().endsWith(".pause"));
        assertFalse(MusicService.mediaPlayer.isPlaying());
        // The paused state also shows up as 2 in the static ConfigFlags.
        assertEquals(2, ConfigFlags.playbackState);

        player.getBinding().playPauseBtn.performClick();
        assertTrue(forwardToService().getAction().endsWith(".play"));
        assertTrue(MusicService.mediaPlayer.isPlaying());

        // Positions are checked to 0.1 s: playback goes on while the screen and the service talk.
        MusicService.mediaPlayer.seekTo(30000);
        shadowOf(Looper.getMainLooper()).idle();
        // Starting from 30000 ms, the previous button steps back 10 s, so the seek it sends is
        // about 20000 ms.
        player.getBinding().previousBtn.performClick();
        Intent back = forwardToService();
        assertTrue(back.getAction().endsWith(".seekto"));
        // Each screen frame Robolectric runs moves the clock (so the playing position) on by 15 ms.
        assertEquals(20000, back.getIntExtra("seek", -1), 100);
        // The service applied the seek it received, within the same 0.1 s tolerance.
        assertEquals(back.getIntExtra("seek", -1), MusicService.mediaPlayer.getCurrentPosition(), 100);

        // Forward ignores taps within a second of the last one: a second of playback later it skips 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        player.getBinding().nextBtn.performClick();
        assertTrue(forwardToService().getAction().endsWith(".forward"));
        // The 11000 ms gain is the 10 s skip plus the 1 s of playback the idle let pass.
        assertEquals(back.getIntExtra("seek", -1) + 11000, MusicService.mediaPlayer.getCurrentPosition(), 100);
    }

    @Test
    public void leavingStopsPlaybackAndClosesTheScreen() {
        forwardToService();
        player.onBackPressed();
        // Leaving sends ".delete", which stops playback in the service.
        assertTrue(forwardToService().getAction().endsWith(".delete"));
        assertTrue(player.isFinishing());
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 50 ms looper time and 10 ms of real time for background work. It
        // does not fail on timeout, so the assertion after it reports the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bookmarks the database holds for this recording (Tagetable row under the "timestep" key, 0 here), or null. */
    private List<Pair<Long, String>> storedBookmarks() {
        // The LiveData value is null until the first load, so callers wait for a non-null result.
        List<TagEntity> rows = player.getTagViewModel().tags.getValue();
        if (rows != null) {
            for (TagEntity row : rows) {
                if (row.timestamp == 0L) {
                    // The data is TagModel JSON. A null entries list counts as empty, so a row
                    // with every bookmark removed compares equal to an empty list.
                    List<Pair<Long, String>> entries = new Gson().fromJson(row.data, TagModel.class).entries;
                    return entries == null ? new ArrayList<>() : entries;
                }
            }
        }
        // Null means there is no row for this recording yet, which is different from a row with no
        // bookmarks.
        return null;
    }

    private TagListAdapter.TagViewHolder bookmarkRow() {
        // View holders exist only after measure and layout. Position 0 is the first bookmark.
        player.getBinding().tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        player.getBinding().tags.layout(0, 0, 1080, 1500);
        return (TagListAdapter.TagViewHolder) player.getBinding().tags.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void bookmarkIsAddedNotedJumpedToRemovedAndShownOnTheNextOpening() throws Exception {
        forwardToService();
        // The first click pauses, so the position stays at the tapped 5000 ms and every bookmark
        // tap lands exactly there.
        player.getBinding().playPauseBtn.performClick();
        // A tap on the waveform at 5 s (its listener is the screen).
        player.onSeekChanged("", 5000L);
        forwardToService();
        waitFor(() -> storedBookmarks() != null);

        player.getBinding().addTag.performClick();
        // Two quick taps and one more after 700 ms, all at 5000 ms. A single stored bookmark shows
        // that duplicates are refused however far apart the taps are.
        player.getBinding().addTag.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        player.getBinding().addTag.performClick();
        assertEquals("a second bookmark at the same place was taken", 1, player.getTagsList().size());
        waitFor(() -> Objects.equals(storedBookmarks(), Arrays.asList(new Pair<>(5000L, ""))));
        assertEquals(Arrays.asList(new Pair<>(5000L, "")), storedBookmarks());

        waitFor(() -> player.getTagAdapter().getItemCount() == 1);
        // Tapping a bookmark's main area opens the note dialog that is filled in just below.
        bookmarkRow().tagClickArea.performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.idTitalmark)).setText("Intro");
        note.findViewById(R.id.saveButtonmark).performClick();
        waitFor(() -> Objects.equals(storedBookmarks(), Arrays.asList(new Pair<>(5000L, "Intro"))));
        assertEquals(Arrays.asList(new Pair<>(5000L, "Intro")), storedBookmarks());

        // A full teardown and fresh open shows the bookmark and its note came back from the
        // database, not from memory.
        controller.pause().stop().destroy();
        open();
        forwardToService();
        waitFor(() -> player.getTagAdapter().getItemCount() == 1);
        assertEquals(new Pair<>(5000L, "Intro"), player.getTagAdapter().tags.get(0));

        bookmarkRow().timeView.performClick();
        // A tap on the time seeks the service to the bookmark's 5000 ms.
        Intent jump = forwardToService();
        assertEquals(5000, jump.getIntExtra("seek", -1));
        assertEquals(5000, MusicService.mediaPlayer.getCurrentPosition(), 100);

        bookmarkRow().removeButton.performClick();
        // After removal the row remains with an empty list, so storedBookmarks returns [] rather
        // than null.
        waitFor(() -> Objects.equals(storedBookmarks(), new ArrayList<>()));
        assertEquals(new ArrayList<>(), storedBookmarks());
    }

    @Test
    public void deleteFromTheMenuSendsTheRecordingToTrashAndLeaves() throws Exception {
        AmplitudeDao amplitudes = FlagsDatabase.companion.getDatabase(app).getAmplitudeDao();
        DrasaTroDao rows = FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
        // The inserts run on another thread, and get() blocks until both rows exist. The "voice
        // 002.m4a" key is the file name lower-cased.
        Executors.newSingleThreadExecutor().submit(() -> {
            amplitudes.insert(new AmplitudeEntity(RTIME, "voice 002.m4a", "Work", new AudioModel()));
            rows.insert(new AmplitudeRecord(RTIME, "voice 002.m4a", "Work", false, "{}", false));
        }).get();
        forwardToService();
        // The screen's amplitude list fills from the database asynchronously, and the menu's
        // delete is tried only after it has loaded.
        waitFor(() -> player.amplitudes != null && !player.amplitudes.isEmpty());

        player.getBinding().idmenu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idmenu_delete_).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a DialogFragment under the tag "RateUsBottomSheet", so its buttons
        // are found through getDialog().
        DialogFragment confirm = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet");
        confirm.getDialog().findViewById(R.id.AllowBT).performClick();
        assertTrue(forwardToService().getAction().endsWith(".delete"));
        assertTrue(player.isFinishing());
        waitFor(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> rows.findByPath("voice 002.m4a").trash).get();
            } catch (Exception e) {
                return false;
            }
        });
        // Delete only moves the recording to the bin: the row is flagged and the file stays on
        // disk.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> rows.findByPath("voice 002.m4a").trash).get());
        assertTrue(new File(app.getFilesDir(), "Voice 002.m4a").exists());
    }

    @Test
    public void notificationAndMediaSessionFollowPlayAndPause() throws Exception {
        forwardToService();
        // The session state updates asynchronously, so it is polled before the foreground
        // notification is read.
        waitFor(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Voice 002.m4a", shown.extras.getString(Notification.EXTRA_TITLE));
        // The first action is the play/pause toggle, and its title names what it will do next.
        assertEquals("pause", shown.actions[0].title);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        assertTrue(service.mediaSession.isActive()); // so media buttons reach the service

        player.getBinding().playPauseBtn.performClick();
        forwardToService();
        // Read from the NotificationManager by the service's id, where the paused notification is
        // posted.
        Notification paused = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(MusicService.NOTIFICATION_ID);
        assertEquals("play", paused.actions[0].title);
        // While paused the notification is not ongoing, so masking with the flag gives 0.
        assertEquals(0, paused.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());

        // Sending the PendingIntent queues a service start as the system would. It is forwarded by
        // hand with startId 2.
        paused.actions[0].actionIntent.send();
        Intent resumed = shadowOf(app).getNextStartedService();
        service.onStartCommand(resumed, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicService.mediaPlayer.isPlaying());
        assertEquals("pause", shadowOf(app.getSystemService(NotificationManager.class)).getNotification(MusicService.NOTIFICATION_ID).actions[0].title);
    }

    private int state() {
        PlaybackStateCompat state = service.mediaSession.getController().getPlaybackState();
        return state == null ? -1 : state.getState();
    }

    @Test
    public void leavingWithAnInterstitialLoadedShowsItOnceTheDelayIsSpent() {
        forwardToService();
        com.elreza.timer.App application = (com.elreza.timer.App) app;
        // The app interstitial, loaded as MainActivity loads it.
        application.loadInterstitial("App_Interstitial", player, extra.blue.line.adsmanager.ADUnitPlacements.APP_INTER_AD_MOB,
                true, "app_inter_enabling", () -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // A last show time of 0 means the delay since any earlier ad counts as spent.
        extra.blue.line.adsmanager.InterDelayTimer.INSTANCE.setLastShowTimeInMillis(0L);
        player.onBackPressed();
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(com.elreza.timer.ShowInterAdActivity.class.getName(), ad.getComponent().getClassName());
        // The player's launch carries InterAdKey 1, while MainActivity's carries 0.
        assertEquals(1, ad.getIntExtra("InterAdKey", -1));
        // Once the ad is closed, the player closes as it does without an ad.
        assertFalse(player.isFinishing());
        // After the ad screen is set up, one second of looper time is enough for the player to
        // finish.
        Robolectric.buildActivity(com.elreza.timer.ShowInterAdActivity.class, ad).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(player.isFinishing());

        // Right after an ad the delay is not spent: leaving again just closes the screen.
        PlayRecordingActivity second = Robolectric.buildActivity(PlayRecordingActivity.class, player.getIntent()).setup().get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        // Null means no activity was started, so no ad was shown the second time.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void speedFromTheListAndTheLoopSwitchReachThePlayer() {
        forwardToService();
        player.getBinding().spinner.performClick();
        // The speed button opens a popup whose list holds the speed labels.
        android.widget.PopupWindow popup = player.getPlayTagPopup().popupWindow;
        androidx.recyclerview.widget.RecyclerView speeds = popup.getContentView().findViewById(ac.voicenote.voicerecorder.audio.R.id.recycler_view2);
        // The popup's list is measured with unspecified specs and then laid out in a fixed frame
        // so its view holders exist.
        speeds.measure(0, 0);
        speeds.layout(0, 0, 1000, 3000);
        String[] labels = app.getResources().getStringArray(ac.voicenote.voicerecorder.audio.R.array.TimeDelay);
        // The row is found by its label, so the test does not depend on the order of the TimeDelay
        // array.
        int row = java.util.Arrays.asList(labels).indexOf("1.5x");
        speeds.findViewHolderForAdapterPosition(row).itemView.findViewById(ac.voicenote.voicerecorder.audio.R.id.text_view).performClick();
        assertEquals("1.5x", player.getBinding().spinner.getText().toString());
        // The new speed reaches the service in an ".update" intent, and the service keeps it in
        // playbackSpeed.
        assertTrue(forwardToService().getAction().endsWith(".update"));
        assertEquals(1.5f, service.playbackSpeed, 0.01f);

        player.getBinding().loop.setChecked(true);
        // No intent is forwarded here, so the switch takes effect on the shared static player
        // directly.
        assertTrue(MusicService.mediaPlayer.isLooping());
    }

    @Test
    public void volumeButtonShowsTheDialogAndVolumeKeysStepTheMusicVolume() {
        forwardToService();
        android.media.AudioManager audio = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Starting at 0 lets a single step up be measured.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 0, 0);
        player.getBinding().volume.performClick();
        assertTrue(player.getVolumeDialog().getDialog().isShowing());

        int before = player.getVolumeDialog().getSeekBar().getProgress();
        player.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(before + 1, player.getVolumeDialog().getSeekBar().getProgress());
        int max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
        // The dialog counts steps on a 15-step scale and maps progress to the stream range with
        // integer division. For example, progress 1 with a maximum of 30 gives a volume of 1*30/15
        // = 2.
        assertEquals((before + 1) * max / 15, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
    }
}
