/*
 * Lets the user pick minutes and seconds from two spinners and starts or cancels a countdown run
 * by TimerService, with one button toggling between the two actions. State lives in public static
 * fields shared with TimerService and across activity instances. stopped records whether a timer
 * was started, and minutesVal and secondsVal carry the chosen values into startTimerService.
 * onStop saves stopped to shared preferences and onStart reads it back, so the button state
 * survives the activity closing, which happens right after a start.
 */
package com.example.aqeb.loffee.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aqeb.loffee.R;
import com.example.aqeb.loffee.Services.TimerService;

public class TimerActivity extends AppCompatActivity {


    private ImageButton exitButton;

    public static String selectedMinutes = "MINUTES";
    public static String selectedSeconds = "SECONDS";

    Spinner spinnerMinutes, spinnerSeconds;


    private TextView timerHeader;

    public static Intent serviceTimerIntent;
    /**
     * Starts true so the first press of btnReset starts a timer rather than cancelling one;
     * onStart overwrites it from preferences.
     */
    public static boolean stopped = true;

    public static Button btnReset;
    public static String minutesVal, secondsVal;

    /**
     * Holds the "timerRunning" preference as read in the latest onStart, false when nothing has
     * been saved yet.
     */
    public static boolean stillRunning;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);

        btnReset = findViewById(R.id.btnReset);
        spinnerMinutes = findViewById(R.id.spinnerMinutes);
        spinnerSeconds = findViewById(R.id.spinnerSeconds);
        exitButton = findViewById(R.id.button_exit_timer);
        timerHeader = findViewById(R.id.timerHeader);

        Typeface caviarDreams = Typeface.createFromAsset(getAssets(), "caviardreams_bold.ttf");
        btnReset.setTypeface(caviarDreams);
        timerHeader.setTypeface(caviarDreams);

        // Resizing the window for the activity
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The window is 69% of the display width and 45% of its height, truncated; a 1080 by 1920
        // display gives 745 by 864 pixels.
        getWindow().setLayout((int) (width * 0.69), (int) (height * 0.45));

        // Setting the function for the exit button in this page
        CloseScreen();

        ArrayAdapter<CharSequence> minutesAdapter = ArrayAdapter.createFromResource(this, R.array.minutes_array, R.layout.spinner_dropdown_item);
        minutesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerMinutes.setAdapter(minutesAdapter);

        ArrayAdapter<CharSequence> secondsAdapter = ArrayAdapter.createFromResource(this, R.array.seconds_array, R.layout.spinner_item);
        secondsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerSeconds.setAdapter(secondsAdapter);

        RegisterButtonClicks();
    }

    private void RegisterButtonClicks() {
        btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedMinutes = spinnerMinutes.getSelectedItem().toString();
                selectedSeconds = spinnerSeconds.getSelectedItem().toString();

                // When a timer is running the press cancels it and sets the label back to start;
                // otherwise it starts one, so each press flips stopped.
                if (!stopped) {
                    btnReset.setText(R.string.start);
                    stopped = true;
                    stopTimerService();
                    // Let the user know of the cancellation
                    Toast.makeText(TimerActivity.this, "Timer Cancelled", Toast.LENGTH_SHORT).show();

                    selectedMinutes = spinnerMinutes.getSelectedItem().toString();
                    selectedSeconds = spinnerSeconds.getSelectedItem().toString();
                } else {
                    // The values are copied here because startTimerService reads minutesVal and
                    // secondsVal, not selectedMinutes and selectedSeconds.
                    minutesVal = selectedMinutes;
                    secondsVal = selectedSeconds;
                    btnReset.setText(R.string.reset);
                    stopped = false;
                    // Let the user know of the start
                    Toast.makeText(TimerActivity.this, "Timer set for " + minutesVal + " minute " + secondsVal + " seconds", Toast.LENGTH_SHORT).show();
                    // finish() is called before the service starts. onStop then runs with stopped
                    // already false and saves timerRunning as true, which is how a reopened
                    // TimerActivity knows to show reset.
                    finish();
                    startTimerService();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        SharedPreferences shared = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();

        if (stopped) {
            // Remember whether the timer is running
            editor.putBoolean("timerRunning", false);
        } else {
            editor.putBoolean("timerRunning", true);
        }
        editor.apply();
    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences shared = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        stillRunning = shared.getBoolean("timerRunning", false);

        // The saved flag takes priority over the static stopped value, so the button label and
        // toggle direction follow what onStop last recorded; with no saved value both fall back to
        // the start state.
        if (stillRunning) {
            btnReset.setText(R.string.reset);
            stopped = false;
        } else {
            btnReset.setText(R.string.start);
            stopped = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both strings must hold plain integers, or Integer.valueOf throws NumberFormatException. For
     * "2" and "30" the duration is 2 * 60000 + 30 * 1000 = 150000 ms, computed in int and widened
     * to long. It is sent under the extra key "minutes" although it holds milliseconds.
     */
    public void startTimerService() {
        TimerService.notDestroyed = true;
        // Duration in milliseconds
        long durationMillis = Integer.valueOf(minutesVal) * 60000 + Integer.valueOf(secondsVal) * 1000;
        serviceTimerIntent = new Intent(TimerActivity.this, TimerService.class);
        startService(serviceTimerIntent.putExtra("minutes",durationMillis));
    }

    /**
     * Clears notDestroyed and cancels TimerService.timer only when one exists, so cancelling
     * before any timer was created changes just the flag.
     */
    public void stopTimerService() {
        TimerService.notDestroyed = false;
        if (TimerService.timer != null) {
            TimerService.timer.cancel();
        }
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
