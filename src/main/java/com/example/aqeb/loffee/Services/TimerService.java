package com.example.aqeb.loffee.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.example.aqeb.loffee.Activity.MainActivity;
import com.example.aqeb.loffee.Activity.TimerActivity;

/**
 * The sleep timer. It counts down the milliseconds given in the "minutes" extra and then stops
 * the music, unless TimerActivity cancelled it first.
 */
public class TimerService extends Service {

    // TimerActivity clears this before it cancels the countdown.
    public static boolean notDestroyed;
    public static CountDownTimer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long duration = intent.getLongExtra("minutes", 0);

        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (notDestroyed) {
                    MainActivity.stopButton();
                    // TimerActivity shows Start again the next time it opens.
                    TimerActivity.stopped = true;
                    getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                            .putBoolean("timerRunning", false).apply();
                }
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
