/*
 * Shared base for the Robolectric tests. Before each test, resetApp puts back the static state the
 * app keeps in MainActivity, the info screens and both services, so a playlist, flag, timer or
 * notification left by one test cannot reach the next. It also registers every raw track with the
 * shadow media player. Subclasses then start MainActivity, click its views and drain the main
 * looper. They call deliverServices to turn recorded startService calls into real service
 * lifecycles, and then read back the notification or the playing track.
 */
package com.example.aqeb.loffee.Activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.example.aqeb.loffee.R;
import com.example.aqeb.loffee.Services.NotificationService;
import com.example.aqeb.loffee.Services.TimerService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the device's part for the tests: tracks that the media player can play, started services
 * delivered as the system would, and the app's static state put back before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Host {

    /**
     * Length in ms given to every raw track. Tests advance the clock just past it to make a track
     * end.
     */
    static final int TRACK_MS = 3000;

    Application app;
    MainActivity main;

    @Before
    public void resetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MainActivity.mediaPlayer = null;
        // The clones give each test its own working arrays, so a test that writes to them leaves
        // the playlist constants alone.
        MainActivity.musicList = MainActivity.musicListMorningCoffee.clone();
        MainActivity.moodImagesList = MainActivity.moodImagesMorningCoffee.clone();
        MainActivity.songsTextList = MusicInfoActivity.songs1.clone();
        MainActivity.artistsTextList = MusicInfoActivity.artists1.clone();
        MusicInfoActivity.isFirstList = true;
        MusicInfoActivity.isHeal = MusicInfoActivity.isEarlySummer = false;
        MusicInfoActivity.isRainy = MusicInfoActivity.isLateNight = false;
        MusicInfoActivity.linkTwitter = MusicInfoActivity.linkFacebook = null;
        MusicInfoActivity.linkInstagram = MusicInfoActivity.linkSoundcloud = null;
        WallpaperInfoActivity.firstList = WallpaperInfoActivity.secondList = false;
        WallpaperInfoActivity.thirdList = WallpaperInfoActivity.fourthList = false;
        WallpaperInfoActivity.fifthList = false;
        TimerActivity.stopped = true;
        TimerService.notDestroyed = false;
        TimerService.timer = null;
        NotificationService.builder = null;
        NotificationService.notificationManager = null;
        // Each field of R.raw holds a track id. Each one is registered under its android.resource
        // URI with a duration of TRACK_MS and no preparation delay, so the shadow player can
        // prepare and play it.
        for (Field track : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(
                    "android.resource://com.example.aqeb.loffee/" + track.getInt(null))),
                    new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        }
    }

    MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    void click(int id) {
        main.findViewById(id).performClick();
        // Runs whatever the click posted to the paused main looper before the caller asserts.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due, such as a
        // track ending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the boom menu and taps its button at this index. */
    void boom(int index) throws Exception {
        click(R.id.bmb);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu's buttons sit inside the first child of the dialog's content view, and index
        // picks among them.
        ViewGroup buttons = (ViewGroup) menu.findViewById(android.R.id.content);
        ((ViewGroup) buttons.getChildAt(0)).getChildAt(index).performClick();
        idle();
        assertFalse(menu.isShowing());
        // Runs the service starts the menu choice recorded, so the new playlist's notification
        // exists once boom returns.
        deliverServices();
    }

    /** Runs every recorded service start on a real service, as the system would. */
    List<Intent> deliverServices() throws Exception {
        List<Intent> delivered = new ArrayList<>();
        Intent intent;
        // Each call to getNextStartedService takes one recorded start off the queue, so the loop
        // ends when the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> service =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Builds a new service instance for each start, so onCreate always runs before
            // onStartCommand. Start ids count up from 1.
            Robolectric.buildService(service, intent).create().startCommand(0, delivered.size() + 1);
            delivered.add(intent);
        }
        // Runs what the services posted, such as the local broadcasts handled by MainActivity.
        idle();
        return delivered;
    }

    Notification notification() {
        // Reads the notification under id 1, the one NotificationService posts. It is null when
        // none is showing.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
    }

    static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    static int playingTrack() {
        MediaPlayer player = MainActivity.mediaPlayer;
        // Returns 0 for no player or a paused one. Otherwise it returns the raw id the shadow
        // recorded as the source.
        return player != null && player.isPlaying() ? shadowOf(player).getSourceResId() : 0;
    }
}
