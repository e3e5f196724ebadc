/*
 * Shows a small about window. onCreate inflates the layout, gives the title and body two fonts
 * bundled in the app's assets, sizes the window to a fraction of the screen, and then wires the
 * exit button so that it finishes the activity.
 */
package com.example.aqeb.loffee.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.aqeb.loffee.R;

/**
 * Popup with the app's name and a line about it.
 */
public class AboutLoffeeActivity extends AppCompatActivity {

    ImageButton exitButton;
    TextView title, about;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        exitButton = findViewById(R.id.button_exit_about);
        title = findViewById(R.id.about_title);
        about = findViewById(R.id.about_text);

        title.setTypeface(Typeface.createFromAsset(getAssets(), "caviardreams_bold.ttf"));
        about.setTypeface(Typeface.createFromAsset(getAssets(), "caviardreams.ttf"));

        //Set the activity size relative to the phone size
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Worked example: on a 1080 by 1920 screen the window becomes 918 by 960 pixels. The int
        // casts drop any fraction.
        getWindow().setLayout((int) (dm.widthPixels * 0.85), (int) (dm.heightPixels * 0.5));

        // Only attaches the listener. The window stays open until the exit button is tapped.
        CloseScreen();
    }

    private void CloseScreen() {
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
