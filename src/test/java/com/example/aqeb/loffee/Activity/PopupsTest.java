/*
 * Exercises the secondary screens: song info, wallpaper info, the sleep timer, the song lists and
 * about, plus Playlist's artist data. Each screen is built through Robolectric with the intent or
 * static flags it reads. A link button is judged by the activity its click starts, and a missing
 * link by a toast with no activity. The timer test runs TimerService for real and advances the
 * clock to see whether playback stops.
 */
package com.example.aqeb.loffee.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.aqeb.loffee.Classes.Playlist;
import com.example.aqeb.loffee.R;
import com.example.aqeb.loffee.Services.TimerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PopupsTest extends Host {

    /**
     * setup takes the activity through create, start, post-create and resume before it is
     * returned.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private MusicInfoActivity songInfo(int position) {
        return open(MusicInfoActivity.class,
                new Intent(app, MusicInfoActivity.class).putExtra("position", position));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the activity the click started, or null when it only showed a toast.
     */
    private static Intent clickOpens(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void songInfoShowsThePageAndItsLinks() {
        startMain();
        MusicInfoActivity info = songInfo(1);
        assertEquals("Summers Day", text(info, R.id.text_song));
        assertEquals("Jinsangbeats", text(info, R.id.text_artist));
        Intent twitter = clickOpens(info, R.id.button_twitter);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/jinsangbeats?lang=en", twitter.getDataString());

        // Page 0 has a SoundCloud link but no Facebook one, so that click starts nothing and shows
        // a toast instead.
        info = songInfo(0);
        assertEquals("https://soundcloud.com/gudgeoncody", clickOpens(info, R.id.button_soundcloud).getDataString());
        assertNull(clickOpens(info, R.id.button_facebook));
        assertEquals("Account Not Available", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.button_exit).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void songInfoTakesTheFirstBranchThatMatches() {
        // The screen leaves its SoundCloud link in a static field, so each value is read right
        // after that screen is built and before the flags change again.
        String[] soundclouds = new String[3];
        MusicInfoActivity.isFirstList = true;
        songInfo(3);
        soundclouds[0] = MusicInfoActivity.linkSoundcloud;
        MusicInfoActivity.isFirstList = false;
        MusicInfoActivity.isRainy = true;
        songInfo(2);
        soundclouds[1] = MusicInfoActivity.linkSoundcloud;
        MusicInfoActivity.isRainy = false;
        MusicInfoActivity.isEarlySummer = true;
        songInfo(5);
        soundclouds[2] = MusicInfoActivity.linkSoundcloud;
        assertEquals(List.of("https://soundcloud.com/otterpop123", "https://soundcloud.com/lexthecomrade",
                "https://soundcloud.com/bhe_boid"), List.of(soundclouds));
    }

    @Test
    public void wallpaperInfoShowsTheChosenListsArtist() throws Exception {
        startMain();
        // The boom choice decides which list's wallpaper artist the info screen shows.
        boom(0);
        WallpaperInfoActivity wallpaper = open(WallpaperInfoActivity.class, new Intent());
        assertEquals(app.getString(R.string.list1), text(wallpaper, R.id.text_wallpaper));
        assertEquals("Alex Rowan", text(wallpaper, R.id.text_artist_wallpaper));
        assertNull(clickOpens(wallpaper, R.id.button_email_wallpaper));
        assertEquals("Email Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.instagram.com/alex_rowan",
                clickOpens(wallpaper, R.id.button_instagram_wallpaper).getDataString());

        deliverServices();
        boom(1);
        wallpaper = open(WallpaperInfoActivity.class, new Intent());
        assertEquals(app.getString(R.string.list2), text(wallpaper, R.id.text_wallpaper));
        assertEquals("Sam Harper", text(wallpaper, R.id.text_artist_wallpaper));
        // This list has an email address, so the click opens a chooser that wraps a mailto intent.
        Intent chooser = clickOpens(wallpaper, R.id.button_email_wallpaper);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sam.harper@mail.example", email.getData().getSchemeSpecificPart());
        assertNull(clickOpens(wallpaper, R.id.button_instagram_wallpaper));
        assertEquals("Account Not Available", ShadowToast.getTextOfLatestToast());
    }

    private ActivityController<TimerActivity> timer(int minutes, int seconds) {
        // Builds and resumes the timer screen, then picks the minute and second spinner entries by
        // index.
        ActivityController<TimerActivity> controller = Robolectric.buildActivity(TimerActivity.class).setup();
        ((Spinner) controller.get().findViewById(R.id.spinnerMinutes)).setSelection(minutes);
        ((Spinner) controller.get().findViewById(R.id.spinnerSeconds)).setSelection(seconds);
        return controller;
    }

    @Test
    public void theSleepTimerStopsTheMusicAtItsEndOrIsCancelledBefore() throws Exception {
        startMain();
        click(R.id.playButton);
        deliverServices();

        ActivityController<TimerActivity> first = timer(1, 2);
        assertEquals("Start", text(first.get(), R.id.btnReset));
        first.get().findViewById(R.id.btnReset).performClick();
        assertTrue(first.get().isFinishing());
        // Start closes the screen and records a TimerService start carrying the duration in ms
        // under "minutes".
        first.pause().stop().destroy();
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        assertEquals(80000L, started.getLongExtra("minutes", 0));
        deliverServices();

        ActivityController<TimerActivity> second = timer(0, 1);
        // A timer is running, so the second screen offers Reset, and pressing it cancels that
        // timer.
        assertEquals("Reset", text(second.get(), R.id.btnReset));
        second.get().findViewById(R.id.btnReset).performClick();
        assertEquals("Timer Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("Start", text(second.get(), R.id.btnReset));
        // Advancing 90 s, past the 80 s countdown, shows that the cancelled timer never stopped
        // playback.
        advance(90000);
        assertTrue(MainActivity.mediaPlayer.isPlaying());

        second.get().findViewById(R.id.btnReset).performClick();
        second.pause().stop().destroy();
        deliverServices();
        // The second timer has not ended 9 s in but has stopped playback by 11 s. The stop also
        // clears the static player.
        advance(9000);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        advance(2000);
        assertNull(MainActivity.mediaPlayer);
        // Once the countdown ends, TimerActivity.stopped is set, so a fresh screen offers Start
        // again.
        assertEquals("Start", text(timer(0, 0).get(), R.id.btnReset));
    }

    @Test
    public void songListsShowFiveCardsOfEightSongs() {
        ActivityController<SongListActivity> lists = Robolectric.buildActivity(SongListActivity.class).create();
        RecyclerView recycler = lists.get().findViewById(R.id.recyclerView);
        // Scrolling before the first layout makes layout begin at the last card. The loop below
        // then walks back up to the first.
        recycler.scrollToPosition(4);
        lists.start().postCreate(null).resume().visible();
        String[] headings = {"Morning Coffee", "Early Summer", "Heal", "Late Night Vibe", "Rainy Days"};
        int[] lines = {R.id.listSong1, R.id.listSong2, R.id.listSong3, R.id.listSong4,
                R.id.listSong5, R.id.listSong6, R.id.listSong7, R.id.listSong8};
        String[] firstLines = {"Don't Go to Bed - Otterpop", "Spaceman - Jaimepangan", "Mask - Rainman",
                "Green T - Captainnoface", "Cosmic Jam - Void"};
        assertEquals(5, recycler.getAdapter().getItemCount());
        for (int card = 4; card >= 0; card--) {
            recycler.scrollToPosition(card);
            // Idling lets layout bind the holder for the card before it is read.
            idle();
            View item = recycler.findViewHolderForAdapterPosition(card).itemView;
            assertEquals(headings[card], ((TextView) item.findViewById(R.id.listHeader)).getText().toString());
            assertEquals(firstLines[card], ((TextView) item.findViewById(lines[0])).getText().toString());
            for (int line : lines) {
                // Each line reads "song - artist". Both parts must be non-empty and the song must
                // not be the text "null".
                String[] parts = ((TextView) item.findViewById(line)).getText().toString().split(" - ");
                assertEquals(2, parts.length);
                assertFalse(parts[0].isEmpty() || parts[1].isEmpty() || parts[0].equals("null"));
            }
        }
    }

    @Test
    public void aboutOpensAndCloses() {
        AboutLoffeeActivity about = open(AboutLoffeeActivity.class, new Intent());
        assertEquals("Loffee", text(about, R.id.about_title));
        about.findViewById(R.id.button_exit_about).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void artistInfoSetTwiceKeepsEachArtistsSongsOnce() {
        new Playlist().setArtistInfo();
        // A second call must not add the songs again. The expected list shows each one exactly
        // once.
        new Playlist().setArtistInfo();
        assertEquals(List.of("Here We Go", "Slumpin", "Umbrella", "Betrayal"), Playlist.jinsangbeat.getSong());
        assertFalse(Playlist.kudasai.getSong().isEmpty());
    }
}
