/*
 * Shows one track's details, chosen by the list position passed in the launching Intent. onCreate
 * finds the views, reads the song and artist text from MainActivity's current lists, and runs
 * ChangeDetails. ChangeDetails walks an ordered chain of position and playlist-flag tests to load
 * a picture with Glide and set the four static link strings. The button listeners read those
 * strings at click time, so they act on whatever the last ChangeDetails call stored. Finally the
 * window is shrunk to part of the screen, and the exit button finishes the activity.
 */
package com.example.aqeb.loffee.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.aqeb.loffee.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Popup-sized screen for one track's artist, song, picture and four social buttons. The links are
 * static fields, so they are shared across instances and keep their values between openings.
 */
public class MusicInfoActivity extends AppCompatActivity {

    ImageButton exitButton, twitterButton, facebookButton, instagramButton, soundcloudButton;
    TextView artist, song;

    CircleImageView artist_picture;
    /**
     * Each link holds either a URL or the exact text "Account Not Available", which the listeners
     * compare against to show a toast instead of opening anything. A link is null until some
     * ChangeDetails branch sets it, and a click on its button then does nothing.
     */
    public static String linkTwitter, linkFacebook, linkInstagram, linkSoundcloud;
    Typeface boldTypeface, regularTypeface;


    /**
     * Entry i of artists1 and entry i of songs1 name one track; each of the five artist/song pairs
     * below holds eight entries aligned the same way.
     */
    public static String[] artists1 = {"Cody G.", "Jinsangbeats", "Idealism",
            "Otterpop", "\u3018 E I S.U \u3019", "Fujitsu",
            "Mr.Hong", "Resolved Dissonance"};

    public static String[] songs1 = {"Ukulele and Chill", "Summers Day", "Waon to Me",
            "Don't Go to Bed", "Elisabeth", "Azure",
            "Work", "When it Rains"};

    public static String[] artists2 = {"Pueblo Vista", "Grenn", "Lem Alvarez",
            "B\u00d8JET", "THE_VOID", "THE_VOID", "Pueblo Vista",
            "Sunsetto"};

    public static String[] songs2 = {"Just a girl", "My Heart is Still Connected to My Body", "Chet",
            "Lost", "Spiralized", "Starbucks Trap Music", "I Don't Believe",
            "Rainy"};

    public static String[] artists3 = {"Otterpop", "Jinsangbeats", "Idealism",
            "Sugi.wa", "\u3018 E I S.U \u3019", "Fujitsu",
            "Mr.Hong", "Resolved Dissonance"};

    public static String[] songs3 = {"Trust", "September Rain", "Both of Us",
            "Nevermind", "Waiting", "Reefs", "Life",
            "Hero"};

    public static String[] artists4 = {"Offline", "Jinsangbeats", "Idealism",
            "Sugi.wa", "\u3018 E I S.U \u3019", "Fujitsu", "Mr.Hong", "Resolved Dissonance"};

    public static String[] songs4 = {"Things That I Don't Understand", "Egyption Pool", "Nagashi",
            "Memories", "Alone", "Wondering", "Bittersweet Chocolate", "Aum"};

    public static String[] artists5 = {"Killedmyself", "Intuitive", "Lex The Comrade", "Tripmastermonk", "Tripmastermonk" ,"Intuitive", "Tripmastermonk", "Mujj\u00d8"};

    public static String[]  songs5 = {"Time Moved Slowly Then", "Context", "Sunwaves", "Saint Paul's Infirmary", "Moody Rain", "Changing Station", "Alegretto","I am so Glad for You"};


    /**
     * The flags pick which playlist's branches in ChangeDetails apply. isFirstList starts true and
     * the rest false. Nothing here clears one flag when another is set, so several may be true
     * together, and branch order then decides. For example, position 2 with both isRainy and
     * isEarlySummer true skips the rainy position-2 branch, which needs !isEarlySummer, and lands
     * on the early-summer one.
     */
    public static boolean isFirstList = true, isHeal, isEarlySummer, isRainy, isLateNight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.information);

        exitButton = findViewById(R.id.button_exit);
        twitterButton = findViewById(R.id.button_twitter);
        soundcloudButton = findViewById(R.id.button_soundcloud);
        facebookButton = findViewById(R.id.button_facebook);
        instagramButton = findViewById(R.id.button_instagram);
        artist = findViewById(R.id.text_artist);
        song = findViewById(R.id.text_song);
        artist_picture = findViewById(R.id.profile_image);


        boldTypeface = Typeface.createFromAsset(this.getAssets(), "caviardreams_bold.ttf");
        regularTypeface = Typeface.createFromAsset(this.getAssets(), "caviardreams.ttf");

        artist.setTypeface(boldTypeface);
        song.setTypeface(regularTypeface);

        // Full display size in pixels, kept for sizing the window further down.
        DisplayMetrics display = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        int height = display.heightPixels;

        // With no extras, ChangeDetails is skipped. The text views keep their layout contents, and
        // the links keep whatever a previous opening left in the static fields.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // The default 3 applies only when extras exist but lack "position". The value indexes
            // MainActivity's arrays directly, so an out-of-range value throws
            // ArrayIndexOutOfBoundsException at the first setText.
            int position = extras.getInt("position", 3);

            ChangeDetails(position);

        }

        // The listeners look up the static links when clicked, not now, so calling this after
        // ChangeDetails only matters because the buttons must already be found.
        socialMediaLink();

        // The (int) cast truncates. On a 720x1280 display this gives 684 by 1024 pixels.
        getWindow().setLayout((int) (width * 0.95), (int) (height * 0.8));

        CloseScreen();
    }

    /**
     * Exit only calls finish(), which closes this screen and returns to the one that launched it.
     */
    private void CloseScreen() {
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    // Picks the artist picture and social links for the track at this position in the current playlist.
    public void ChangeDetails(int position) {

        // Position must be a valid index into both of MainActivity's current text arrays, which
        // supply the displayed strings; the branches below set only the picture and links.
        song.setText(MainActivity.songsTextList[position]);
        artist.setText(MainActivity.artistsTextList[position]);
        artist.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);


        // The chain is tested top to bottom, and the first match wins. A case with no match leaves
        // the picture and the links untouched. For example, position 0 with all five flags false
        // matches nothing.
        if ((position == 0 && isFirstList)) {

            Glide.with(this).load(R.drawable.profile_cody).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/gudgeoncody";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/codyg.music";
            linkTwitter = "https://twitter.com/CodyLeisure";

        } else if ((position == 0 && isHeal) ||
                (position == 3 && isFirstList)) {

            // Position 3 of the first list is caught here, before the later position-3 branch for
            // non-rainy lists can see it.
            Glide.with(this).load(R.drawable.otterpop).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/otterpop123";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/christianmk777";
            linkTwitter = "Account Not Available";


        } else if ((position == 0 && isEarlySummer) ||
                (position == 6 && isEarlySummer)) {

            // Position 6 in early summer is taken here, ahead of the later "position == 6 &&
            // !isRainy" branch.
            Glide.with(this).load(R.drawable.publeo_pic).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/pueblo-vista";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/paul_gilmore";
            linkTwitter = "Account Not Available";


        } else if(position == 0 && isLateNight){

            // Reached only when the first-list, heal and early-summer tests for position 0 have
            // all failed.
            Glide.with(this).load(R.drawable.profile_offline).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/coffin";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/awayfromthisall";
            linkTwitter = "https://twitter.com/offl1n";

        } else if(position == 0 && isRainy){

            // Position 0 in the rainy list lands here only if isLateNight is false, since that
            // branch comes first.
            Glide.with(this).load(R.drawable.profile_killedmyself).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/yngkms";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/killdmyself";
            linkTwitter = "Account Not Available";

        } else if(position == 2 && isRainy && !isEarlySummer){

            // The !isEarlySummer test sends position 2 to the early-summer branch when both flags
            // are set.
            Glide.with(this).load(R.drawable.lexcom).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/lexthecomrade";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/lexthecomrade";
            linkTwitter = "https://twitter.com/lexthecomrade";

        } else if(position == 7 && isRainy && !isEarlySummer){

            // The same guard as above: with isEarlySummer also true, position 7 goes to the
            // early-summer branch instead.
            Glide.with(this).load(R.drawable.profile_mujjo).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/uzammilshabbirmullaji";
            linkFacebook = "https://www.facebook.com/MuzammilMullajimusic";
            linkInstagram = "Account Not Available";
            linkTwitter = "Account Not Available";

        }

        else if ((position == 1 && !isRainy && !isEarlySummer)) {

            // Rainy and early-summer lists are excluded because they have their own position-1
            // branches further down.
            Glide.with(this).load(R.drawable.jinsang).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/jinsangbeats";
            linkFacebook = "https://www.facebook.com/jinsangbeats";
            linkInstagram = "https://www.instagram.com/jinsangbeats";
            linkTwitter = "https://twitter.com/jinsangbeats?lang=en";


        } else if ((position == 2 && !isEarlySummer)) {

            // Rainy lists without early summer were already caught above, so this covers position
            // 2 when neither isRainy nor isEarlySummer is true.
            Glide.with(this).load(R.drawable.idealismprofile).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/idealismus";
            linkFacebook = "https://www.facebook.com/idxxlism/";
            linkInstagram = "https://www.instagram.com/idxxlism/";
            linkTwitter = "https://twitter.com/idxxlism?lang=en";


        } else if ((position == 1 && isEarlySummer)) {

            // From here through the position-7 test, every branch requires isEarlySummer, covering
            // that list's positions 1 to 5 and 7.
            Glide.with(this).load(R.drawable.grenn_pic).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/grenn-618282506";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/clgrenn/";
            linkTwitter = "https://twitter.com/Grenn21219392";


        } else if ((position == 2 && isEarlySummer)) {

            Glide.with(this).load(R.drawable.lem_pic).into(artist_picture);

            // Only the SoundCloud link holds the sentinel here, so that button alone shows the
            // toast.
            linkSoundcloud = "Account Not Available";
            linkFacebook = "https://www.facebook.com/lem.alvarez";
            linkInstagram = "https://www.instagram.com/lemon.beats.prod";
            linkTwitter = "https://twitter.com/alvarez_lem?s=09";


        } else if ((position == 3 && isEarlySummer)) {

            Glide.with(this).load(R.drawable.bojet_pic).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/bojetmusic";
            linkFacebook = "Account Not Available";
            linkInstagram = "Account Not Available";
            linkTwitter = "Account Not Available";


        } else if (((position == 4 || position == 5) && isEarlySummer)) {

            // Positions 4 and 5 share one picture and one set of links.
            Glide.with(this).load(R.drawable.thevoic_pic).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/bhe_boid";
            linkFacebook = "Account Not Available";
            linkInstagram = "Account Not Available";
            linkTwitter = "Account Not Available";


        } else if ((position == 7 && isEarlySummer)) {

            Glide.with(this).load(R.drawable.kyle_pic).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/bhe_boid";
            linkFacebook = "Account Not Available";
            linkInstagram = "Account Not Available";
            linkTwitter = "Account Not Available";


        } else if (position == 5 && !isRainy) {

            // Early-summer position 5 is already handled above, so this matches only non-rainy,
            // non-early-summer lists.
            Glide.with(this).load(R.drawable.profile_fuijitsu).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/fujitsuu1";
            linkFacebook = "Account Not Available";
            linkInstagram = "Account Not Available";
            linkTwitter = "Account Not Available";


        } else if (position == 3 && !isRainy) {

            // Position 3 reaches here only when isFirstList is false, because the first list took
            // it at the second branch.
            Glide.with(this).load(R.drawable.sugi).into(artist_picture);


            linkSoundcloud = "https://soundcloud.com/sugiwa";
            linkFacebook = "https://www.facebook.com/sugiwaaa";
            linkInstagram = "https://www.instagram.com/sugi.wa";
            linkTwitter = "https://twitter.com/sugiwaaa";


        } else if ((position == 1 || position == 5) && isRainy) {

            // Early-summer positions 1 and 5 were taken earlier, so in practice this needs isRainy
            // without isEarlySummer.
            Glide.with(this).load(R.drawable.profile_intuitive).into(artist_picture);
            linkSoundcloud = "https://soundcloud.com/intuitive-elliott-dean";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/intuitivesounds";
            linkTwitter = "https://www.facebook.com/Intuitivesounds";


        } else if ((position == 3 || position == 6 || position == 4) && isRainy) {

            // Three rainy positions share one artist's picture and links.
            Glide.with(this).load(R.drawable.tripmaster).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/tripmastermonk";
            linkFacebook = "https://www.facebook.com/tripmastermonk";
            linkInstagram = "https://www.instagram.com/tripmastermonk";
            linkTwitter = "https://twitter.com/tripmastermonk";


        } else if (position == 4 && !isRainy) {

            // The last three branches need !isRainy; rainy lists at positions 4, 6 and 7 were
            // handled above.
            Glide.with(this).load(R.drawable.elisupic).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/eisubeats";
            linkFacebook = "Account Not Available";
            linkInstagram = "https://www.instagram.com/eisubeats";
            linkTwitter = "https://twitter.com/Eizubite_";


        } else if (position == 6 && !isRainy) {

            Glide.with(this).load(R.drawable.mrhongpic).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/mr_hong";
            linkFacebook = "https://www.facebook.com/mrhongmusic";
            linkInstagram = "https://www.instagram.com/hongakustreet";
            linkTwitter = "Account Not Available";


        } else if (position == 7 && !isRainy) {

            Glide.with(this).load(R.drawable.resolvedespic).into(artist_picture);

            linkSoundcloud = "https://soundcloud.com/resolveddissonance";
            linkFacebook = "https://www.facebook.com/resolveddissonance";
            linkInstagram = "Account Not Available";
            linkTwitter = "https://twitter.com/thesebeatsareso";

        }


    }




    /**
     * Installs four listeners with the same shape. A null link ignores the click, the sentinel
     * text shows a short toast, and any other value is parsed as a URI and opened with
     * ACTION_VIEW, so the system chooses which app handles it.
     */
    public void socialMediaLink() {

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null is possible only when no ChangeDetails branch has set this link since the
                // process started.
                if (linkTwitter != null) {

                    if (linkTwitter.equals("Account Not Available")) {
                        Toast.makeText(MusicInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // Uri.parse does not validate the text, so the string must already be a
                        // full URL with a scheme.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkTwitter)));
                    }
                }
            }
        });

        // Same rule as the first button, using the Facebook link.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkFacebook != null) {

                    if (linkFacebook.equals("Account Not Available")) {
                        Toast.makeText(MusicInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkFacebook)));
                    }
                }
            }
        });

        // Same rule again, for the Instagram link.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkInstagram != null) {

                    if (linkInstagram.equals("Account Not Available")) {
                        Toast.makeText(MusicInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkInstagram)));
                    }
                }
            }
        });

        // Same rule, for the SoundCloud link.
        soundcloudButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkSoundcloud != null) {

                    if (linkSoundcloud.equals("Account Not Available")) {
                        Toast.makeText(MusicInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkSoundcloud)));
                    }
                }
            }
        });

    }


}
