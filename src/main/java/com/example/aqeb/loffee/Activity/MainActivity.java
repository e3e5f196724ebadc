/*
 * Runs the main music screen: a swipeable pager of eight mood images, play, pause, stop and loop
 * buttons, a popup menu to other screens, and a boom menu that picks one of five playlists. A
 * single static MediaPlayer is shared with static helpers (playMode, pauseMode, stopMode,
 * stopButton, changeNotificationTitles), which also touch the static button fields; those fields
 * stay null until initializeItems runs in onCreate. Every playback action also starts
 * NotificationService with an action string and the current page as "position". That service sends
 * local "action_next" and "action_previous" broadcasts back, and these move the pager. Picking a
 * playlist copies that list's resources into musicList, moodImagesList and the text arrays, then
 * rebuilds the pager adapter, so the page index always indexes all of these arrays together.
 */
package com.example.aqeb.loffee.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aqeb.loffee.Adapters.PageViewerAdapter;
import com.example.aqeb.loffee.R;
import com.example.aqeb.loffee.Services.NotificationService;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Arrays;

/**
 * Implements PopupMenu.OnMenuItemClickListener so popMenu can pass this activity as the listener
 * for its popup.
 */
public class MainActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{
    public ViewPager viewPager;
    private PageViewerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] layouts;
    /**
     * Static so the static mode helpers and other classes can change button visibility; they are
     * bound in initializeItems, and calling a mode helper before that throws a
     * NullPointerException.
     */
    public static ImageButton play, pause , stop, loopButton, menuButton;
    /**
     * The one player for the whole screen; null means no track is loaded. stopButton and stopMusic
     * release it and set it back to null, so the next playButton builds a fresh player from the
     * current page.
     */
    public static MediaPlayer mediaPlayer = null;
    public RelativeLayout mainLayout;
    public static ImageView moodImage;
    public BoomMenuButton bmb;
    /**
     * Filter for the system broadcast sent when audio output is about to turn noisy, such as
     * headphones being unplugged; the receiver below is only registered in startPlayback.
     */
    private IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private NoisyAudioStreamReceiver myNoisyAudioStreamReceiver = new NoisyAudioStreamReceiver();
    /**
     * Set only when playButton creates a new player; onDestroy stops the service through it if it
     * is non-null.
     */
    public static Intent serviceIntent;


    /**
     * The active playlist: raw resource ids indexed by pager page. It starts with the same tracks
     * as musicListMorningCoffee and is replaced by a copy of one of the per-list arrays when a
     * boom menu entry is chosen.
     */
    public static int[] musicList = {R.raw.list1_song1_ukulele,
            R.raw.list1_song2_summersday,
            R.raw.list1_song3_waontome,
            R.raw.list1_song4_dontgotobed_otterpop,
            R.raw.list1_song5_eisu_elisabeth,
            R.raw.list1_song6_fujitsu,
            R.raw.list1_song7_mrhong_work,
            R.raw.list1_song8_resolveddissonance_whenitrains};

    public static int[] musicListMorningCoffee = {R.raw.list1_song1_ukulele, R.raw.list1_song2_summersday,
            R.raw.list1_song3_waontome, R.raw.list1_song4_dontgotobed_otterpop,
            R.raw.list1_song5_eisu_elisabeth, R.raw.list1_song6_fujitsu, R.raw.list1_song7_mrhong_work,
            R.raw.list1_song8_resolveddissonance_whenitrains};
    
    public static int[] musicListEarlySummer = {R.raw.list2_song1_justagirl, R.raw.list2_song2_heart,
            R.raw.list2_song3_chet, R.raw.list2_song4_lost, R.raw.list2_song5_spiralized, R.raw.list2_song6_starbucks,
            R.raw.list2_song7_idontblieve, R.raw.list2_song8_rainy};
    
    public static int[] musicListHeal = {R.raw.list3_song1_trust_otterpop, R.raw.list3_song2_jinsang_septemberrain,
            R.raw.list3_song3_idealism_bothofus, R.raw.list3_song4_sugiwa_nevermind, R.raw.list3_song5_eisu_waiting,
            R.raw.list3_song6_fuijitsu_reefs, R.raw.list3_song7_hong_life, R.raw.list3_song8_resolveddissonance_hero};
    
    public static int[] musicListNightVibe = {R.raw.list4_song1_ihopeuhearthis_offline, R.raw.list4_song2_egyptionpool,
            R.raw.list4_song3_idealism_nagash, R.raw.list4_song4_sugiwa_memories, R.raw.list4_song5_eisu_alone,
            R.raw.list4_song6_fuijitsu_wondering, R.raw.list4_song7_hong_bittersweetchoco,
            R.raw.list4_song8_resolveddissonance_aum};
    
    public static int[] musicListRainyDays = {R.raw.list5_song1_timemovedslowlythen_killedmyself,
            R.raw.list5_song2_changingstation_intuitive,
            R.raw.list5_song3_sunwaves_lex,
            R.raw.list5_song4_saintpaul_trip,
            R.raw.list5_song5_moodyrain_trip,
            R.raw.list5_song6_context_intuitive,
            R.raw.list5_song7_allgreto_trip,
            R.raw.list5_song8_iamsogladforyou_mujjo};

    /**
     * The active page images handed to PageViewerAdapter; the setListNInfo methods replace it with
     * a copy of one of the arrays below.
     */
    public static int[] moodImagesList = {R.drawable.first_roastedbeans, R.drawable.first_freshgrinds, R.drawable.first_darkroast, R.drawable.first_caffeine,
            R.drawable.first_crema, R.drawable.first_cortado, R.drawable.first_coffeedrips, R.drawable.first_aroma};
    
    public static int[] moodImagesMorningCoffee = {R.drawable.first_roastedbeans, R.drawable.first_freshgrinds, R.drawable.first_darkroast,
            R.drawable.first_caffeine, R.drawable.first_crema, R.drawable.first_cortado, R.drawable.first_coffeedrips, R.drawable.first_aroma};
    
    public static int[] moodImagesHeal = {R.drawable.third_itgetsbetter, R.drawable.third_iamsafe, R.drawable.third_iamstrong,
            R.drawable.third_rest, R.drawable.third_meditate, R.drawable.third_optimistic, R.drawable.third_positivevibes, R.drawable.third_breathe};
    
    public static int[] moodImagesNightVibes = {R.drawable.fourth_starrynight, R.drawable.fourth_midnightmist, R.drawable.fourth_clearskies,
            R.drawable.fourth_campout, R.drawable.fourth_sleeplessnight, R.drawable.fourth_allnighter, R.drawable.fourth_candlelight, R.drawable.fourth_deepsleep};

    public static int[] moodImagesRainyDays = {R.drawable.fifth_downpour, R.drawable.fifth_raindrop, R.drawable.fifth_mistywinds, R.drawable.fifth_thunderstorms,
            R.drawable.fifth_hail, R.drawable.fifth_petrichor, R.drawable.fifth_smirr, R.drawable.fifth_monsoon };

    /**
     * Used by setList2Info, which the "Winter Woods" boom entry calls, together with
     * musicListEarlySummer for the audio.
     */
    public static int[] moodImagesWinterWoods = {R.drawable.sixth_snowfall, R.drawable.sixth_artic_breeze, R.drawable.sixth_fireplace,
            R.drawable.sixth_flurries,R.drawable.sixth_polar_winds, R.drawable.sixth_sweater_weather, R.drawable.sixth_winter_chills, R.drawable.sixth_frost};
    
    /**
     * Notification text by page; changeNotificationTitles reads it, and the setListNInfo methods
     * replace it with the matching MusicInfoActivity arrays.
     */
    public static String[] artistsTextList =
        {"Cody G.", "Jinsangbeats", "Idealism", "Otterpop", "〘 E I S.U 〙", "Fujitsu", "Mr.Hong", "Resolved Dissonance"};
    
    public static String[] songsTextList =
        {"Ukulele and Chill", "Summers Day", "Waon to Me", "Don't Go to Bed", "Elisabeth", "Reefs", "Work", "When it Rains"};
    
    /**
     * One boom button per entry, in this order; the index of each entry is the position that
     * onBoomButtonClick branches on, so reordering it changes which playlist each label loads.
     */
    public static String[] boomList = {"Morning Coffee", "Winter Woods", "Heal", "Late Night Vibe", "Rainy Days"};
    
    /**
     * Set on every page selection to guard the musicList index; with eight pages and eight tracks
     * it is false for every page.
     */
    Boolean isOutOfIndex = false;
    /**
     * Read by each completion listener and applied to each new player when it is created, so a
     * toggle also affects tracks started later.
     */
    Boolean isLoopEnabled = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen edges, behind the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main);

        // Order matters: every later step uses the views bound here, and addTopDots reads layouts,
        // which setupViewPager fills.
        initializeItems();
        // Wipes the "prefs" store on each creation of the activity.
        clearTimerData();
        boomMenuSetup();
        registerButtons();
        registerReceivers();
        setupViewPager();
        
        addTopDots(0);
    }

    private void setupViewPager(){
        // Eight entries give eight pages and eight dots, one per track in each playlist.
        layouts = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        myViewPagerAdapter = new PageViewerAdapter(MainActivity.this, moodImagesList, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        // A limit of 7 keeps all eight pages (the current one plus seven) alive instead of
        // recreating them while swiping.
        viewPager.setOffscreenPageLimit(7);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    private void registerReceivers(){
        // Notification next and previous buttons come back as local broadcasts; onDestroy
        // unregisters both receivers.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                nextReceiver, new IntentFilter("action_next")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                previousReceiver, new IntentFilter("action_previous")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                previousReceiver, new IntentFilter("")
        );
    }
    
    private void initializeItems(){
        mainLayout = findViewById(R.id.main_content);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        play = findViewById(R.id.playButton);
        pause = findViewById(R.id.pauseButton);
        stop = findViewById(R.id.stopButton);
        menuButton = findViewById(R.id.menu_icon);
        bmb = findViewById(R.id.bmb);
        loopButton = findViewById(R.id.loopButton);
    }
    
    private void registerButtons(){
        //make pause + stop button invisible in the beginning
        pause.setVisibility(View.INVISIBLE);
        stop.setVisibility(View.INVISIBLE);
        
        // play button onclick
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playButton starts or resumes audio; startPlayback then begins listening for the
                // headphones-unplugged broadcast.
                playButton();
                //listen for headphones being disconnected
                startPlayback();
                }
        });
        
        //pause button onclick
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseButton();
            }
        });
        
        //stop button onclick
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the player, stops listening for the unplugged broadcast, then tells the
                // notification service to stop.
                stopButton();
                stopPlayback();
                killNotificationService();
            }
        });
        
        //menu button onclick
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            popMenu(view);
            }
        });
    
        loopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag and applies it right away to any existing player; players
                // created later read the flag in swipePlay and playButton.
                if(!isLoopEnabled) {
                    isLoopEnabled = true;
                    TastyToast.makeText(getApplicationContext(), "Loop On", TastyToast.LENGTH_SHORT, TastyToast.DEFAULT).setGravity(25, 0,0);
                    // Glide loads the filled loop icon when loop is on and the outline one when
                    // off, so the button shows the current state.
                    Glide.with(view).load(R.drawable.ic_loop_black_48dp).into(loopButton);
            
                    if (mediaPlayer != null) {
                        mediaPlayer.setLooping(true);
                    }
                } else {
                    isLoopEnabled = false;
                    Glide.with(view).load(R.drawable.ic_loop_white_48dp).into(loopButton);
                    TastyToast.makeText(getApplicationContext(), "Loop Off", TastyToast.LENGTH_SHORT, TastyToast.DEFAULT).setGravity(25,0,0);
            
                    if(mediaPlayer != null){
                        mediaPlayer.setLooping(false);
                    }
                }
            }
        });
    }
    
    private void clearTimerData(){
        // clear() empties every key in the "prefs" file, and apply() writes the change
        // asynchronously.
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public void onBackPressed(){
        // Sends the whole task to the background instead of finishing the activity, so the
        // activity is not destroyed and onDestroy's teardown does not run.
        moveTaskToBack(false);
    }

    /**
     * Rebuilds the row of page dots. Every dot gets the inactive colour at index currentPage, and
     * then the current dot gets the active colour at that same index; for page 3, all dots take
     * colorsInactive[3] and dot 3 takes colorsActive[3]. Both colour arrays therefore need at
     * least layouts.length entries.
     */
    private void addTopDots(int currentPage){
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        // Removing the old dots first keeps each page change from appending another eight.
        dotsLayout.removeAllViews();

        for(int i = 0; i < dots.length; i++){
            dots[i] = new TextView(this);
            // The HTML bullet entity draws each dot as a text character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // The length check keeps an empty layouts array from indexing dots[currentPage].
        if(dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }
    
    //viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        
        
        @Override
        public void onPageSelected(int position) {
            // Redraws the dots, switches the track if the page has one, and refreshes the
            // notification text. swipePlay only changes tracks while something is playing, so
            // swiping while paused or stopped changes only the image.
            addTopDots(position);
            isOutOfIndex = position >= musicList.length;

                if (!isOutOfIndex) {

                    swipePlay(musicList[position]);
                }
            // This does nothing while mediaPlayer is null.
            changeNotificationTitles(position);
            }
        
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };


    //Broadcast when headphones disconnected
    private class NoisyAudioStreamReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // stopButton only acts while audio is playing, so unplugging while paused leaves the
            // player loaded.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                stopButton();
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered (play never pressed, or stop already pressed), so that case is caught.
        try {
            unregisterReceiver(myNoisyAudioStreamReceiver);
        } catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        
        // Because the field is static, it can still hold the intent from an earlier play.
        if(serviceIntent != null){
            stopService(serviceIntent);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(nextReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(previousReceiver);
        killNotificationService();
        super.onDestroy();
    }
    
    /**
     * Replaces the current track only while one is playing: it stops, resets and releases the old
     * player, then creates a new one from the songId resource id. Its completion listener moves on
     * through playNextSong unless looping is on. When nothing is playing the call does nothing,
     * and the old player stays as it was.
     */
    public void swipePlay(int songId){
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, songId);
                if(isLoopEnabled) {
                    mediaPlayer.setLooping(true);
                }
                // MediaPlayer.create returns null when the resource cannot be prepared; this check
                // skips attaching the listener in that case.
                if(mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if(!isLoopEnabled) {
                                if(mediaPlayer != null){
                                    mediaPlayer.setLooping(false);
                                }
                                playNextSong();
                            } else{
                                mediaPlayer.setLooping(true);
                            }
                        }
                    });
                }
                // playMode starts the new player and shows pause and stop. The service is then
                // started with the page position and no action set.
                playMode();
                startService(new Intent(this, NotificationService.class).putExtra("position", viewPager.getCurrentItem()));
                }
            }

    /**
     * Always sends "action_pause" with the current page to the service first. Then, when there is
     * no player, it builds one from musicList at the current page, attaches the completion
     * handling, starts it and keeps the intent in serviceIntent with "action_play". Otherwise it
     * resumes the existing player and sends "action_play" with a new intent.
     */
    public void playButton(){
        
        notificationPosition(viewPager.getCurrentItem());
        
        if (mediaPlayer == null) {
            
            // The page index doubles as the track index; for page 2, musicList[2] is loaded.
            mediaPlayer = MediaPlayer.create(this, musicList[viewPager.getCurrentItem()]);
            if(isLoopEnabled){
                mediaPlayer.setLooping(true);
            }

            if(mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(!isLoopEnabled) {
                            mediaPlayer.setLooping(false);
                            playNextSong();
                        } else{
                            mediaPlayer.setLooping(true);
                        }
                    }
                });
            }
            playMode();
            serviceIntent = new Intent(this, NotificationService.class);
            serviceIntent.setAction("action_play");
            startService(serviceIntent.putExtra("position", viewPager.getCurrentItem()));
        } else if (mediaPlayer != null){
            playMode();
            Intent i = new Intent(this, NotificationService.class);
            i.setAction("action_play");
            startService(i.putExtra("position", viewPager.getCurrentItem()));
        }
    }
    
    /**
     * Advances after a track finishes. Pages 0 to 6 go one page forward, and the pager move fires
     * onPageSelected, which calls swipePlay with the new page's resource id while playing. On page
     * 7 it wraps: it releases the player, creates the first track of the list, starts it and jumps
     * to page 0.
     */
    private void playNextSong(){
        if(viewPager.getCurrentItem() != 7){
            swipePlay(viewPager.getCurrentItem() + 1);
            playMode();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, musicList[0]);
            playMode();
            viewPager.setCurrentItem(0);
        }
    }
    
    /**
     * Tells the service which page is current, sent with the "action_pause" action.
     */
    public void notificationPosition(int position){
        Intent i = new Intent(this, NotificationService.class);
        i.setAction("action_pause");
        startService(i.putExtra("position", position));
    }

    /**
     * Opens MusicInfoActivity with the page index as "position", which MusicInfoActivity reads
     * along with its static list flags.
     */
    public void showMusicInfo(int position){
        Intent i = new Intent(this, MusicInfoActivity.class);
        i.putExtra("position", position);
        startActivity(i);
    }

    /**
     * Does nothing unless a track is playing; after pausing, the player stays allocated so
     * playButton can resume from the same point.
     */
    public void pauseButton(){
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            pauseMode();
            Intent i = new Intent(this, NotificationService.class);
            i.setAction("action_pause");
            startService(i.putExtra("position", viewPager.getCurrentItem()));
        }
    }
    
    /**
     * Static so code without an instance can stop audio. It only acts while playing, and it nulls
     * the field after release so no released player is reused.
     */
    public static void stopButton(){
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            stopMode();
        }
    }
    
    /**
     * Asks the service to shut down by sending the "action_stop" action.
     */
    private void killNotificationService(){
        Intent i = new Intent(this, NotificationService.class);
        i.setAction("action_stop");
        startService(i);
    }
    
    /**
     * Registers the headphones-unplugged receiver; stopPlayback and onDestroy undo this.
     */
    private void startPlayback(){
        registerReceiver(myNoisyAudioStreamReceiver, intentFilter);
    }
    
    public void stopPlayback(){
        try {
            unregisterReceiver(myNoisyAudioStreamReceiver);
        } catch(IllegalArgumentException e){
            e.printStackTrace();
        }
    }
    
    //play mode buttons change appearance
    public static void playMode(){
        // Starts the player as well as updating the buttons, and does nothing at all when no
        // player exists. The white play icon is restored because pauseMode switches it to the
        // black one.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            play.setVisibility(View.INVISIBLE);
            pause.setVisibility(View.VISIBLE);
            stop.setVisibility(View.VISIBLE);
            play.setImageResource(R.drawable.ic_play_circle_filled_white_48dp);
        }
    }

    public static void stopMode(){
        pause.setVisibility(View.INVISIBLE);
        stop.setVisibility(View.INVISIBLE);
        play.setVisibility(View.VISIBLE);
        play.setImageResource(R.drawable.ic_play_circle_filled_white_48dp);
    }

    /**
     * Same visibility as stopMode, but with the black play icon, so a paused state looks different
     * from a stopped one.
     */
    public static void pauseMode(){
        pause.setVisibility(View.INVISIBLE);
        stop.setVisibility(View.INVISIBLE);
        play.setVisibility(View.VISIBLE);
        play.setImageResource(R.drawable.ic_play_circle_filled_black_48dp);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    
    //updates artist and song title in the notification while swiping through the viewpager
    public static void changeNotificationTitles(int position){
        // Rebuilds notification id 1 using NotificationService's static builder and manager, so
        // both must already be set up; the only guard here is that a player exists. The position
        // must be inside songsTextList and artistsTextList.
        if (mediaPlayer != null ) {
            NotificationService.builder.setContentTitle(songsTextList[position]);
            NotificationService.builder.setContentText(artistsTextList[position]);
            NotificationService.notificationManager.notify(1, NotificationService.builder.build());
        }
    }

    //Broadcast when notification next btn clicked
    private BroadcastReceiver nextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Page 7 is the last of the eight pages, so a next press there does nothing; otherwise
            // the track after the current page is played and the pager follows.
            int currentItem = viewPager.getCurrentItem();
            Boolean lastItem = currentItem == 7;

            if(!lastItem) {
                swipePlay(musicList[currentItem + 1]);
                viewPager.setCurrentItem(currentItem + 1);
            }
        }
    };

    //Broadcast when notification previous btn clicked
    private BroadcastReceiver previousReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Mirrors nextReceiver: page 0 ignores previous, and any other page plays the track
            // before it and moves the pager back.
            int currentItem = viewPager.getCurrentItem();
            Boolean firstItem = currentItem == 0;

            if(!firstItem) {
                swipePlay(musicList[currentItem - 1]);
                viewPager.setCurrentItem(currentItem - 1);
            }
        }
    };

    //Boom Menu button
    public void boomMenuSetup(){

        // The font is loaded from assets once and shared by every boom button.
        Typeface tf = Typeface.createFromAsset(getAssets(), "caviardreams_bold.ttf");
        // Builds one HamButton per boomList entry. Every button gets an identical listener that
        // branches on the position the menu library passes in.
        for(int i = 0; i<boomList.length; i++ ){
            HamButton.Builder builder = new HamButton.Builder()
                    .normalColor(Color.WHITE)
                    .normalTextColor(Color.BLACK)
                    .normalImageRes(R.drawable.cassette_playlist)
                    .typeface(tf)
                    .textSize(17)
                    .textPadding(new Rect(0,0,40,16))
                    .listener(new OnBMClickListener() {

                        @Override
                        public void onBoomButtonClick(int position) {

                            // Each branch follows the same order. First it swaps musicList. Then
                            // it releases any existing player through stopMusic, since both
                            // conditions reach stopMusic whenever the player is non-null. Next it
                            // loads the list's visuals, which also reset the pager to page 0.
                            // Finally playButton builds a new player from page 0. The player is
                            // already null when the pager resets, so onPageSelected does not
                            // switch tracks at that point.
                            if (position == 0) {

                                musicList = Arrays.copyOf(musicListMorningCoffee, musicListMorningCoffee.length);
                                if (mediaPlayer != null && !mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() > 1) {
                                    stopMusic();
                                } else if (mediaPlayer != null) {
                                    stopMusic();
                                }
                                setList1Info();
                                playButton();

                            } else if (position == 1) {

                                // Position 1 is the "Winter Woods" entry; it pairs the
                                // musicListEarlySummer audio with setList2Info's winter images and
                                // background.
                                musicList = Arrays.copyOf(musicListEarlySummer, musicListEarlySummer.length);
                                if (mediaPlayer != null && !mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() > 1) {
                                    stopMusic();
                                } else if (mediaPlayer != null) {
                                    stopMusic();
                                }
                                setList2Info();
                                playButton();

                            } else if(position == 2) {

                                musicList = Arrays.copyOf(musicListHeal, musicListHeal.length);
                                if(mediaPlayer != null && !mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() > 1){
                                    stopMusic();
                                } else if(mediaPlayer != null){
                                    stopMusic();
                                }
                                setList3Info();
                                playButton();

                            } else if(position == 3){

                                musicList = Arrays.copyOf(musicListNightVibe, musicListNightVibe.length);
                                if(mediaPlayer != null && !mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() > 1){
                                    stopMusic();
                                } else if(mediaPlayer != null){
                                    stopMusic();
                                }
                                setList4Info();
                                playButton();

                            } else if(position == 4){

                                musicList = Arrays.copyOf(musicListRainyDays,musicListRainyDays.length );
                                if(mediaPlayer != null && !mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() > 1){
                                    stopMusic();
                                } else if(mediaPlayer != null){
                                    stopMusic();
                                }
                                setList5Info();
                                playButton();

                            }

                        }
                    })
                    .normalText(boomList[i]);


            bmb.addBuilder(builder);

        }

    }
    
    /**
     * Unlike stopButton, this releases the player whether or not it is playing, and it expects
     * mediaPlayer to be non-null; every caller checks that first. It also cancels all
     * notifications through NotificationService's static manager.
     */
    public void stopMusic(){
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        stopMode();
        NotificationService.notificationManager.cancelAll();
    }
    
    /**
     * Sets the list flags on MusicInfoActivity and WallpaperInfoActivity so exactly one flag in
     * each group is true, which lets those screens show the matching list. It then changes the
     * background, rebuilds the pager with this list's images, returns to page 0 and copies in the
     * artist and song texts. The other setListNInfo methods follow the same steps.
     */
    public void setList1Info(){
        
        MusicInfoActivity.isFirstList = true;
        MusicInfoActivity.isHeal = false;
        MusicInfoActivity.isEarlySummer = false;
        MusicInfoActivity.isLateNight = false;
        MusicInfoActivity.isRainy = false;
        WallpaperInfoActivity.firstList = true;
        WallpaperInfoActivity.secondList = false;
        WallpaperInfoActivity.thirdList = false;
        WallpaperInfoActivity.fourthList = false;
        WallpaperInfoActivity.fifthList = false;
        mainLayout.setBackground(getResources().getDrawable(R.drawable.morning_coffee));
        // The adapter is detached before moodImagesList is replaced, and a new adapter is built so
        // the pager shows the new images.
        viewPager.setAdapter(null);
        moodImagesList = Arrays.copyOf(moodImagesMorningCoffee, moodImagesMorningCoffee.length);
        myViewPagerAdapter = new PageViewerAdapter(this, moodImagesList, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setOffscreenPageLimit(7);
        viewPager.setCurrentItem(0);
        addTopDots(0);
        // Copies of the MusicInfoActivity arrays are taken, so later changes to these fields do
        // not affect that class.
        artistsTextList = Arrays.copyOf(MusicInfoActivity.artists1, MusicInfoActivity.artists1.length);
        songsTextList = Arrays.copyOf(MusicInfoActivity.songs1, MusicInfoActivity.songs1.length);
    }
    
    /**
     * Same steps as setList1Info for the second list: the second flag is set and the winter
     * images, background and artists2/songs2 texts are used.
     */
    public void setList2Info(){
    
        MusicInfoActivity.isFirstList = false;
        MusicInfoActivity.isEarlySummer = true;
        MusicInfoActivity.isHeal = false;
        MusicInfoActivity.isLateNight = false;
        MusicInfoActivity.isRainy = false;
        WallpaperInfoActivity.firstList = false;
        WallpaperInfoActivity.secondList = true;
        WallpaperInfoActivity.thirdList = false;
        WallpaperInfoActivity.fourthList = false;
        WallpaperInfoActivity.fifthList = false;
        mainLayout.setBackground(getResources().getDrawable(R.drawable.winter_background));
        viewPager.setAdapter(null);
        moodImagesList = Arrays.copyOf(moodImagesWinterWoods, moodImagesWinterWoods.length);
        myViewPagerAdapter = new PageViewerAdapter(this, moodImagesList, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setOffscreenPageLimit(7);
        viewPager.setCurrentItem(0);
        addTopDots(0);
        artistsTextList = Arrays.copyOf(MusicInfoActivity.artists2, MusicInfoActivity.artists2.length);
        songsTextList = Arrays.copyOf(MusicInfoActivity.songs2, MusicInfoActivity.songs2.length);
    }
    
    /**
     * Same steps for the third list: the Heal images and the artists3/songs3 texts.
     */
    public void setList3Info(){
    
        MusicInfoActivity.isFirstList = false;
        MusicInfoActivity.isEarlySummer = false;
        MusicInfoActivity.isHeal = true;
        MusicInfoActivity.isLateNight = false;
        MusicInfoActivity.isRainy = false;
        WallpaperInfoActivity.firstList = false;
        WallpaperInfoActivity.secondList = false;
        WallpaperInfoActivity.thirdList = true;
        WallpaperInfoActivity.fourthList = false;
        WallpaperInfoActivity.fifthList = false;
        mainLayout.setBackground(getResources().getDrawable(R.drawable.rednight));
        viewPager.setAdapter(null);
        moodImagesList = Arrays.copyOf(moodImagesHeal, moodImagesHeal.length);
        myViewPagerAdapter = new PageViewerAdapter(this, moodImagesList, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setOffscreenPageLimit(7);
        viewPager.setCurrentItem(0);
        addTopDots(0);
        artistsTextList = Arrays.copyOf(MusicInfoActivity.artists3, MusicInfoActivity.artists3.length);
        songsTextList = Arrays.copyOf(MusicInfoActivity.songs3, MusicInfoActivity.songs3.length);
    }
    
    /**
     * Same steps for the fourth list: the night images and the artists4/songs4 texts.
     */
    public void setList4Info(){
    
        MusicInfoActivity.isFirstList = false;
        MusicInfoActivity.isEarlySummer = false;
        MusicInfoActivity.isHeal = false;
        MusicInfoActivity.isLateNight = true;
        MusicInfoActivity.isRainy = false;
        WallpaperInfoActivity.firstList = false;
        WallpaperInfoActivity.secondList = false;
        WallpaperInfoActivity.thirdList = false;
        WallpaperInfoActivity.fourthList = true;
        WallpaperInfoActivity.fifthList = false;
        mainLayout.setBackground(getResources().getDrawable(R.drawable.bluenight));
        viewPager.setAdapter(null);
        moodImagesList = Arrays.copyOf(moodImagesNightVibes, moodImagesNightVibes.length);
        myViewPagerAdapter = new PageViewerAdapter(this, moodImagesList, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setOffscreenPageLimit(7);
        viewPager.setCurrentItem(0);
        addTopDots(0);
        artistsTextList = Arrays.copyOf(MusicInfoActivity.artists4, MusicInfoActivity.artists4.length);
        songsTextList = Arrays.copyOf(MusicInfoActivity.songs4, MusicInfoActivity.songs4.length);
    }
    
    /**
     * Same steps for the fifth list: the rainy images and the artists5/songs5 texts.
     */
    public void setList5Info(){
    
        MusicInfoActivity.isFirstList = false;
        MusicInfoActivity.isEarlySummer = false;
        MusicInfoActivity.isHeal = false;
        MusicInfoActivity.isLateNight = false;
        MusicInfoActivity.isRainy = true;
        WallpaperInfoActivity.firstList = false;
        WallpaperInfoActivity.secondList = false;
        WallpaperInfoActivity.thirdList = false;
        WallpaperInfoActivity.fourthList = false;
        WallpaperInfoActivity.fifthList = true;
        mainLayout.setBackground(getResources().getDrawable(R.drawable.rainyvibeswallpaper));
        viewPager.setAdapter(null);
        moodImagesList = Arrays.copyOf(moodImagesRainyDays, moodImagesRainyDays.length);
        myViewPagerAdapter = new PageViewerAdapter(this, moodImagesList, layouts);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setOffscreenPageLimit(7);
        viewPager.setCurrentItem(0);
        addTopDots(0);
        artistsTextList = Arrays.copyOf(MusicInfoActivity.artists5, MusicInfoActivity.artists5.length);
        songsTextList = Arrays.copyOf(MusicInfoActivity.songs5, MusicInfoActivity.songs5.length);
    }
    
    //menu button
    public void popMenu(View v){
        PopupMenu popup = new PopupMenu(MainActivity.this, v, Gravity.RIGHT); //makes popup relative to image
        popup.setOnMenuItemClickListener(MainActivity.this); //allows actions to be performed when menu item is clicked
        popup.inflate(R.menu.popup_menu); //have to inflate so we can acccess the items in our menu
        popup.show(); //display menu in popup window
    }
    
    /**
     * Maps each popup item to a screen and returns true when the item is handled. An unknown id
     * returns false, so normal menu handling continues.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch(item.getItemId()){
            case R.id.item1:
                // The music info screen gets the current page so it can show the track on screen.
                showMusicInfo(viewPager.getCurrentItem());
                return true;
            case R.id.item2:
                startActivity(new Intent(this, WallpaperInfoActivity.class));
                return true;
            case R.id.item3:
                startActivity(new Intent(this, TimerActivity.class));
                return true;
            case R.id.item4:
                startActivity(new Intent(this, SongListActivity.class));
                return true;
            case R.id.item5:
                startActivity(new Intent(this, AboutLoffeeActivity.class));
                return true;
            
            default: return false;
            }
    }
}
