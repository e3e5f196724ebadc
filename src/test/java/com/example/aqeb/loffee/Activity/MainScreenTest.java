/*
 * Drives MainActivity through Robolectric, with the device and services simulated by Host. The
 * tests cover the page dots, the play, pause and stop buttons and the service actions they send,
 * and advancing to the next page when a track ends. They also cover looping, switching playlists
 * from the boom menu, unplugged headphones, the notification's buttons, the overflow menu and the
 * back key. Each test asserts the on-screen state, the static player MainActivity keeps, and the
 * notification read back after the recorded service starts have run.
 */
package com.example.aqeb.loffee.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.example.aqeb.loffee.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends Host {

    /**
     * Drains and runs the queued service starts and returns their actions in order, so each call
     * sees only the starts made since the previous one.
     */
    private List<String> actions() throws Exception {
        List<String> actions = new ArrayList<>();
        for (Intent intent : deliverServices()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    /**
     * Play is visible exactly when nothing plays, while pause and stop are visible only during
     * playback.
     */
    private void assertButtons(boolean playing) {
        assertEquals(playing ? View.INVISIBLE : View.VISIBLE, main.findViewById(R.id.playButton).getVisibility());
        assertEquals(playing ? View.VISIBLE : View.INVISIBLE, main.findViewById(R.id.pauseButton).getVisibility());
        assertEquals(playing ? View.VISIBLE : View.INVISIBLE, main.findViewById(R.id.stopButton).getVisibility());
    }

    private void assertActiveDot(int page) {
        LinearLayout dots = main.findViewById(R.id.layoutDots);
        int[] active = main.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = main.getResources().getIntArray(R.array.array_dot_inactive);
        // There is one dot per page. The dot for the current page gets active[page] and every
        // other dot gets inactive[page], so both colours change with the page. For example, on
        // page 5 dot 5 shows active[5] and the other seven show inactive[5].
        assertEquals(8, dots.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(i == page ? active[page] : inactive[page],
                    ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void startsOnTheMainScreenWithEightPagesAndTheirDots() {
        startMain();
        assertEquals(8, main.viewPager.getAdapter().getCount());
        assertActiveDot(0);
        main.viewPager.setCurrentItem(5);
        assertActiveDot(5);
    }

    @Test
    public void playPausePlayAndStop() throws Exception {
        startMain();
        click(R.id.playButton);
        MediaPlayer player = MainActivity.mediaPlayer;
        assertEquals(R.raw.list1_song1_ukulele, playingTrack());
        assertButtons(true);
        // containsAll only checks that both actions were sent. Their order and any other starts do
        // not matter.
        assertTrue(actions().containsAll(List.of("action_pause", "action_play")));

        click(R.id.pauseButton);
        // Pause keeps the same player object, so the next play resumes it instead of building a
        // new one.
        assertSame(player, MainActivity.mediaPlayer);
        assertFalse(player.isPlaying());
        assertButtons(false);
        assertEquals(List.of("action_pause"), actions());

        click(R.id.playButton);
        assertSame(player, MainActivity.mediaPlayer);
        assertTrue(player.isPlaying());

        click(R.id.stopButton);
        assertNull(MainActivity.mediaPlayer);
        // END is the state the shadow gives a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertButtons(false);
        assertTrue(actions().contains("action_stop"));
    }

    @Test
    public void swipingWhilePlayingPlaysTheNewPageAndWhilePausedStartsNothing() throws Exception {
        startMain();
        click(R.id.playButton);
        // Runs the starts from the play click first, so the notification checked below comes from
        // the swipe.
        deliverServices();
        main.viewPager.setCurrentItem(2);
        deliverServices();
        // Page 2 of the first list is its third track.
        assertEquals(R.raw.list1_song3_waontome, playingTrack());
        assertEquals(MainActivity.songsTextList[2], title(notification()));
        assertEquals(MainActivity.artistsTextList[2], text(notification()));

        click(R.id.pauseButton);
        MediaPlayer paused = MainActivity.mediaPlayer;
        main.viewPager.setCurrentItem(3);
        // While paused, a swipe leaves the old paused player in place and starts nothing.
        assertSame(paused, MainActivity.mediaPlayer);
        assertFalse(paused.isPlaying());
    }

    @Test
    public void theEndOfATrackPlaysTheNextPageAndTheLastWrapsToTheFirst() throws Exception {
        startMain();
        click(R.id.playButton);
        deliverServices();
        // The extra 100 ms gets the clock past the 3000 ms track, so its completion has run.
        advance(TRACK_MS + 100);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.raw.list1_song2_summersday, playingTrack());

        main.viewPager.setCurrentItem(7);
        // From the last page, 7, the end of the track wraps the pager back to page 0.
        advance(TRACK_MS + 100);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.raw.list1_song1_ukulele, playingTrack());
    }

    private int loopIconColour() {
        // The drawable becomes a bitmap only after the looper has run. Each try idles the looper
        // and sleeps 10 ms, giving up after 500 tries, about 5 seconds.
        for (int tries = 0; tries < 500; tries++) {
            idle();
            if (MainActivity.loopButton.getDrawable() instanceof BitmapDrawable) {
                Bitmap icon = ((BitmapDrawable) MainActivity.loopButton.getDrawable()).getBitmap();
                // Samples a single pixel, centred across the icon and a sixth of the way down.
                return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 6);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the loop icon never loaded");
    }

    @Test
    public void loopTurnsOnForThisAndLaterPlayersAndOffAgain() throws Exception {
        startMain();
        click(R.id.playButton);
        deliverServices();
        click(R.id.loopButton);
        assertTrue(MainActivity.mediaPlayer.isLooping());
        // A dark grey icon marks looping on, and the white one below marks it off.
        assertEquals(Color.rgb(0x11, 0x11, 0x11), loopIconColour());
        main.viewPager.setCurrentItem(1);
        // The player for the new page starts with looping already on.
        assertTrue(MainActivity.mediaPlayer.isLooping());
        advance(TRACK_MS + 100);
        // With looping on, the end of the track replays it instead of moving on, so the pager
        // stays on page 1.
        assertEquals(1, main.viewPager.getCurrentItem());

        click(R.id.loopButton);
        assertFalse(MainActivity.mediaPlayer.isLooping());
        assertEquals(Color.WHITE, loopIconColour());
    }

    @Test
    public void eachBoomButtonSwitchesToItsPlaylist() throws Exception {
        startMain();
        int[][] music = {MainActivity.musicListMorningCoffee, MainActivity.musicListEarlySummer,
                MainActivity.musicListHeal, MainActivity.musicListNightVibe, MainActivity.musicListRainyDays};
        int[][] images = {MainActivity.moodImagesMorningCoffee, MainActivity.moodImagesWinterWoods,
                MainActivity.moodImagesHeal, MainActivity.moodImagesNightVibes, MainActivity.moodImagesRainyDays};
        String[][] songs = {MusicInfoActivity.songs1, MusicInfoActivity.songs2, MusicInfoActivity.songs3,
                MusicInfoActivity.songs4, MusicInfoActivity.songs5};
        String[][] artists = {MusicInfoActivity.artists1, MusicInfoActivity.artists2, MusicInfoActivity.artists3,
                MusicInfoActivity.artists4, MusicInfoActivity.artists5};
        // Starts on page 4 so each switch can be seen to reset the pager to 0.
        main.viewPager.setCurrentItem(4);
        click(R.id.playButton);
        deliverServices();
        // Each index picks the boom button and the matching row of the four arrays above. The
        // order makes every step change the list.
        for (int list : new int[]{4, 1, 3, 2, 0}) {
            MediaPlayer before = MainActivity.mediaPlayer;
            boom(list);
            // Every switch releases the player that was playing before it.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            assertArrayEquals(music[list], MainActivity.musicList);
            assertArrayEquals(images[list], MainActivity.moodImagesList);
            assertEquals(0, main.viewPager.getCurrentItem());
            assertEquals(music[list][0], playingTrack());
            assertEquals(songs[list][0], title(notification()));
            assertEquals(artists[list][0], text(notification()));
            main.viewPager.setCurrentItem(6);
            // After a switch, swipes keep the notification in step with the new list.
            assertEquals(songs[list][6], title(notification()));
        }
    }

    @Test
    public void unpluggingHeadphonesStopsPlaybackButLeavesAPausedPlayer() throws Exception {
        startMain();
        click(R.id.playButton);
        click(R.id.pauseButton);
        MediaPlayer paused = MainActivity.mediaPlayer;
        // Unplugging while paused keeps the paused player.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertSame(paused, MainActivity.mediaPlayer);

        click(R.id.playButton);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        // Unplugging while playing drops the player and shows the stopped buttons.
        assertNull(MainActivity.mediaPlayer);
        assertButtons(false);
    }

    private void tap(String action) throws Exception {
        for (android.app.Notification.Action button : notification().actions) {
            // Finds the notification button whose PendingIntent holds the wanted action and fires
            // it. The resulting service start is then delivered, and that service rebroadcasts the
            // action to MainActivity.
            if (shadowOf(button.actionIntent).getSavedIntent().getAction().equals(action)) {
                button.actionIntent.send();
            }
        }
        deliverServices();
    }

    @Test
    public void theNotificationFollowsThePageAndItsButtonsMoveIt() throws Exception {
        startMain();
        click(R.id.playButton);
        deliverServices();
        assertEquals("Ukulele and Chill", title(notification()));
        assertEquals("Cody G.", text(notification()));

        tap("action_previous");
        // Previous on page 0 stays on page 0. It does not wrap the way the end of a track does.
        assertEquals(0, main.viewPager.getCurrentItem());
        tap("action_next");
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.raw.list1_song2_summersday, playingTrack());
        assertEquals("Jinsangbeats", text(notification()));
        tap("action_previous");
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.raw.list1_song1_ukulele, playingTrack());

        main.viewPager.setCurrentItem(7);
        deliverServices();
        tap("action_next");
        // Next on the last page stays on page 7.
        assertEquals(7, main.viewPager.getCurrentItem());

        click(R.id.stopButton);
        deliverServices();
        // Stop cancels id 1, so no notification is left.
        assertNull(notification());
    }

    private Intent pick(int item) {
        click(R.id.menu_icon);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's item listener directly with the chosen item instead of tapping the
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        Intent opened = shadowOf(main).getNextStartedActivity();
        // A second null read shows the item started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        return opened;
    }

    @Test
    public void theMenuOpensEachScreen() {
        startMain();
        main.viewPager.setCurrentItem(3);
        Intent songInfo = pick(R.id.item1);
        assertEquals(MusicInfoActivity.class.getName(), songInfo.getComponent().getClassName());
        // Song info gets the current page as its "position" extra.
        assertEquals(3, songInfo.getIntExtra("position", -1));
        assertEquals(WallpaperInfoActivity.class.getName(), pick(R.id.item2).getComponent().getClassName());
        assertEquals(TimerActivity.class.getName(), pick(R.id.item3).getComponent().getClassName());
        assertEquals(SongListActivity.class.getName(), pick(R.id.item4).getComponent().getClassName());
        assertEquals(AboutLoffeeActivity.class.getName(), pick(R.id.item5).getComponent().getClassName());
    }

    @Test
    public void backMovesTheTaskBackAndPlaybackGoesOn() {
        startMain();
        click(R.id.playButton);
        main.onBackPressed();
        // Back moves the task to the background instead of finishing, so the track keeps playing.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        assertEquals(R.raw.list1_song1_ukulele, playingTrack());
    }
}
