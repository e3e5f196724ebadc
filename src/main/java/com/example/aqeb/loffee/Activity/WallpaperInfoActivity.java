/*
 * Shows the name, picture and description of the creator tied to one of five playlists, chosen by
 * static flags, and wires contact buttons in a window sized to part of the screen. onCreate looks
 * up the views, applies a bold font, measures the display, calls changeArtistInfo and
 * socialMediaLink, then applies the size and the exit handler. The flags firstList to fifthList
 * are read when the text is set and again each time a contact button is pressed. Changing them
 * while the activity is open alters the buttons' behaviour but not the text already shown.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aqeb.loffee.R;

public class WallpaperInfoActivity extends AppCompatActivity {

    //Buttons
    ImageButton instagramButton;
    ImageButton emailButton;
    ImageButton twitterButton;
    ImageButton facebookButton;
    ImageButton exitButton;

    TextView artist;
    TextView wallpaper;

    ImageView profilePicture;

    /**
     * Declared as Boolean objects and started at false so the unboxing in the if tests below never
     * meets null; nothing in this class sets them to true.
     */
    static Boolean firstList = false;
    static Boolean secondList = false;
    static Boolean thirdList = false;
    static Boolean fourthList = false;
    static Boolean fifthList = false;

    Typeface boldTypeface;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        //Buttons
        emailButton = findViewById(R.id.button_email_wallpaper);
        twitterButton = findViewById(R.id.button_twitter_wallpaper);
        instagramButton = findViewById(R.id.button_instagram_wallpaper);
        facebookButton = findViewById(R.id.button_facebook_wallpaper);
        exitButton = findViewById(R.id.button_exit_wallpaper);

        artist = findViewById(R.id.text_artist_wallpaper);
        profilePicture = findViewById(R.id.wallpaper_profile_pic);
        wallpaper = findViewById(R.id.text_wallpaper);

        // Typefaces and text views
        boldTypeface = Typeface.createFromAsset(getAssets(), "caviardreams_bold.ttf");
        artist.setTypeface(boldTypeface);
        wallpaper.setTypeface(boldTypeface);

        //Set the activity size relative to the phone size
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        changeArtistInfo();
        socialMediaLink();

        // The size measured above is applied only after the views are filled; a 1080 by 1920
        // display gives 1026 by 1536 pixels.
        getWindow().setLayout((int) (width * 0.95), (int) (height * 0.8));

        //Pressing the exit button, closes the window
        CloseScreen();
    }

    private void socialMediaLink() {

        // The check runs firstList, then secondList. Any other state, including all flags false,
        // falls through to the final sendEmail call.
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstList) {
                    Toast.makeText(WallpaperInfoActivity.this, "Email Not Available", Toast.LENGTH_SHORT).show();
                } else if (secondList) {
                    sendEmail("sam.harper@mail.example");
                } else {
                    sendEmail("lee.morgan@mail.example");
                }
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(WallpaperInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT).show();
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first playlist has a profile page. It is opened with an ACTION_VIEW
                // intent, which hands the URL to whatever app handles it.
                if (firstList) {
                    String url = "https://www.instagram.com/alex_rowan";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else {
                    Toast.makeText(WallpaperInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(WallpaperInfoActivity.this, "Account Not Available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void CloseScreen() {
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Flags are tested in order and the first true one wins, so if several are set the earliest
     * list is shown. With all five false, none of the views is changed and they keep what the
     * layout defines. Lists 3 to 5 show the same name and picture and differ only in the wallpaper
     * text.
     */
    public void changeArtistInfo() {

        if (firstList) {
            wallpaper.setText(R.string.list1);
            artist.setText("Alex Rowan");
            profilePicture.setImageResource(R.drawable.eber_pic);
        } else if (secondList) {
            wallpaper.setText(R.string.list2);
            artist.setText("Sam Harper");
            profilePicture.setImageResource(R.drawable.dakota_pic);
        } else if (thirdList) {
            wallpaper.setText(R.string.list3);
            artist.setText("Lee Morgan");
            profilePicture.setImageResource(R.drawable.nura_picture);
        } else if (fourthList) {
            wallpaper.setText(R.string.list4);
            artist.setText("Lee Morgan");
            profilePicture.setImageResource(R.drawable.nura_picture);
        } else if (fifthList) {
            wallpaper.setText(R.string.list5);
            artist.setText("Lee Morgan");
            profilePicture.setImageResource(R.drawable.nura_picture);
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI built by Uri.fromParts limits the offer to apps that send
     * email. createChooser asks the user to pick one each time rather than using a default.
     */
    private void sendEmail(String email) {

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("mailto", email, null));
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }
}
