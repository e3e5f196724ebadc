/*
 * Builds five fixed playlists from songs and artist names held in static Playlist fields, then
 * shows them in a scrolling list inside a window sized to part of the screen. onCreate runs a
 * fixed sequence. LoadListNames fills list1 to list5, and initRecyclerView hands those five
 * objects to a RecyclerViewAdapter. setWindowSize shrinks the window, setFont looks up the title
 * and exit button and applies a font, and CloseScreen wires the exit button. The five Playlist
 * fields are the state shared between loading and display, so they must be filled before the
 * adapter is built.
 */
package com.example.aqeb.loffee.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.aqeb.loffee.Adapters.RecyclerViewAdapter;
import com.example.aqeb.loffee.Classes.Playlist;
import com.example.aqeb.loffee.R;

import java.util.ArrayList;

public class SongListActivity extends AppCompatActivity {

    Typeface boldTypeface;
    Typeface regularTypeface;

    TextView title;

    // Play lists
    Playlist list1 = new Playlist();
    Playlist list2 = new Playlist();
    Playlist list3 = new Playlist();
    Playlist list4 = new Playlist();
    Playlist list5 = new Playlist();

    //Buttons
    ImageButton exitButton;

    /**
     * The call order matters. LoadListNames must run before initRecyclerView so the adapter
     * receives filled playlists. setFont must run before CloseScreen because exitButton is looked
     * up in setFont; with CloseScreen first, the listener would be set on a null field and throw a
     * NullPointerException.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_list);

        LoadListNames();
        initRecyclerView();
        setWindowSize();
        setFont();
        CloseScreen();
    }

    private void setFont() {
        // Typefaces and text views
        boldTypeface = Typeface.createFromAsset(getAssets(), "caviardreams_bold.ttf");
        // Both fonts are loaded from the app's assets each time the activity is created, but only
        // the bold one is applied below.
        regularTypeface = Typeface.createFromAsset(getAssets(), "caviardreams.ttf");

        title = findViewById(R.id.previous_list_title);

        //Buttons
        exitButton = findViewById(R.id.button_exit_previous_list);

        title.setTypeface(boldTypeface);
    }

    private void setWindowSize() {

        //Set the activity size relative to the phone size
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width and height are cut to 95% and 80% of the display and truncated to int; a 1080 by
        // 1920 pixel display gives a 1026 by 1536 window.
        getWindow().setLayout((int) (width * 0.95), (int) (height * 0.8));
    }

    /**
     * Each playlist gets a name plus two lists filled in the same order, so song i and artist i
     * describe the same track. Adding or removing a song means doing the same at the same position
     * in the artist list. Every getSong().get(n) needs that artist to hold at least n + 1 songs,
     * or ArrayList throws IndexOutOfBoundsException while the activity is being created.
     */
    private void LoadListNames() {
        // Set play lists parameters
        // List 1
        list1.setArtistInfo();
        // setArtistInfo is called only on list1, and it runs before any static Playlist field is
        // read below.
        list1.setName("Morning Coffee");
        ArrayList<String> songs1 = new ArrayList<String>();
        songs1.add(Playlist.otterpop.getSong().get(0));
        songs1.add(Playlist.jinsangbeat.getSong().get(0));
        songs1.add(Playlist.idealism.getSong().get(0));
        songs1.add(Playlist.sugi.getSong().get(0));
        songs1.add(Playlist.eisu.getSong().get(0));
        songs1.add(Playlist.kudasai.getSong().get(0));
        songs1.add(Playlist.mrHong.getSong().get(0));
        songs1.add(Playlist.resolvedDissonance.getSong().get(0));
        ArrayList<String> artistsImported1 = new ArrayList<String>();
        artistsImported1.add(Playlist.otterpop.getName());
        artistsImported1.add(Playlist.jinsangbeat.getName());
        artistsImported1.add(Playlist.idealism.getName());
        artistsImported1.add(Playlist.sugi.getName());
        artistsImported1.add(Playlist.eisu.getName());
        artistsImported1.add(Playlist.kudasai.getName());
        artistsImported1.add(Playlist.mrHong.getName());
        artistsImported1.add(Playlist.resolvedDissonance.getName());
        list1.setArtistName(artistsImported1);
        list1.setSong(songs1);

        // List 2
        list2.setName("Early Summer");
        ArrayList<String> songs2 = new ArrayList<String>();
        songs2.add(Playlist.jaimePangan.getSong().get(0));
        // Lists 2 to 4 repeat list 1's middle artists with the song index raised by one per list
        // (1, 2, 3), so those artists need at least four songs each; list 5 also reads kudasai at
        // index 4.
        songs2.add(Playlist.jinsangbeat.getSong().get(1));
        songs2.add(Playlist.idealism.getSong().get(1));
        songs2.add(Playlist.sugi.getSong().get(1));
        songs2.add(Playlist.eisu.getSong().get(1));
        songs2.add(Playlist.kudasai.getSong().get(1));
        songs2.add(Playlist.mrHong.getSong().get(1));
        songs2.add(Playlist.tripMaster.getSong().get(0));
        ArrayList<String> artistsImported2 = new ArrayList<String>();
        artistsImported2.add(Playlist.jaimePangan.getName());
        artistsImported2.add(Playlist.jinsangbeat.getName());
        artistsImported2.add(Playlist.idealism.getName());
        artistsImported2.add(Playlist.sugi.getName());
        artistsImported2.add(Playlist.eisu.getName());
        artistsImported2.add(Playlist.kudasai.getName());
        artistsImported2.add(Playlist.mrHong.getName());
        artistsImported2.add(Playlist.tripMaster.getName());
        list2.setArtistName(artistsImported2);
        list2.setSong(songs2);

        // List 3
        list3.setName("Heal");
        ArrayList<String> songs3 = new ArrayList<String>();
        songs3.add(Playlist.rainMan.getSong().get(0));
        songs3.add(Playlist.jinsangbeat.getSong().get(2));
        songs3.add(Playlist.idealism.getSong().get(2));
        songs3.add(Playlist.sugi.getSong().get(2));
        songs3.add(Playlist.eisu.getSong().get(2));
        songs3.add(Playlist.kudasai.getSong().get(2));
        songs3.add(Playlist.mrHong.getSong().get(2));
        songs3.add(Playlist.resolvedDissonance.getSong().get(1));
        ArrayList<String> artistsImported3 = new ArrayList<String>();
        artistsImported3.add(Playlist.rainMan.getName());
        artistsImported3.add(Playlist.jinsangbeat.getName());
        artistsImported3.add(Playlist.idealism.getName());
        artistsImported3.add(Playlist.sugi.getName());
        artistsImported3.add(Playlist.eisu.getName());
        artistsImported3.add(Playlist.kudasai.getName());
        artistsImported3.add(Playlist.mrHong.getName());
        artistsImported3.add(Playlist.resolvedDissonance.getName());
        list3.setArtistName(artistsImported3);
        list3.setSong(songs3);

        // List 4
        list4.setName("Late Night Vibe");
        ArrayList<String> songs4 = new ArrayList<String>();
        songs4.add(Playlist.captainNoFace.getSong().get(0));
        songs4.add(Playlist.jinsangbeat.getSong().get(3));
        songs4.add(Playlist.idealism.getSong().get(3));
        songs4.add(Playlist.sugi.getSong().get(3));
        songs4.add(Playlist.eisu.getSong().get(3));
        songs4.add(Playlist.kudasai.getSong().get(3));
        songs4.add(Playlist.mrHong.getSong().get(3));
        songs4.add(Playlist.tripMaster.getSong().get(1));
        ArrayList<String> artistsImported4 = new ArrayList<String>();
        artistsImported4.add(Playlist.captainNoFace.getName());
        artistsImported4.add(Playlist.jinsangbeat.getName());
        artistsImported4.add(Playlist.idealism.getName());
        artistsImported4.add(Playlist.sugi.getName());
        artistsImported4.add(Playlist.eisu.getName());
        artistsImported4.add(Playlist.kudasai.getName());
        artistsImported4.add(Playlist.mrHong.getName());
        artistsImported4.add(Playlist.tripMaster.getName());
        list4.setArtistName(artistsImported4);
        list4.setSong(songs4);

        // List 5
        list5.setName("Rainy Days");
        ArrayList<String> songs5 = new ArrayList<String>();
        songs5.add(Playlist.vvoid.getSong().get(0));
        songs5.add(Playlist.zuhalist.getSong().get(0));
        songs5.add(Playlist.lextheComrade.getSong().get(0));
        // tripMaster supplies two songs in this list, at index 2 and 3, so its name is added twice
        // below to keep both lists the same length.
        songs5.add(Playlist.tripMaster.getSong().get(2));
        songs5.add(Playlist.eisu.getSong().get(3));
        songs5.add(Playlist.kudasai.getSong().get(4));
        songs5.add(Playlist.tripMaster.getSong().get(3));
        songs5.add(Playlist.backAlleyCat.getSong().get(0));
        ArrayList<String> artistsImported5 = new ArrayList<String>();
        artistsImported5.add(Playlist.vvoid.getName());
        artistsImported5.add(Playlist.zuhalist.getName());
        artistsImported5.add(Playlist.lextheComrade.getName());
        artistsImported5.add(Playlist.tripMaster.getName());
        artistsImported5.add(Playlist.eisu.getName());
        artistsImported5.add(Playlist.kudasai.getName());
        artistsImported5.add(Playlist.tripMaster.getName());
        artistsImported5.add(Playlist.backAlleyCat.getName());
        list5.setArtistName(artistsImported5);
        list5.setSong(songs5);
    }

    private void CloseScreen() {
        // finish() closes only this activity; no state is saved before it.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The adapter receives the five playlist objects directly, so it reads whatever LoadListNames
     * stored in them. Only WindowManager.BadTokenException is caught: a debug message is logged
     * and the list may be left without an adapter or layout manager. Any other exception still
     * propagates out of onCreate.
     */
    public void initRecyclerView() {
        try {
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            RecyclerViewAdapter adapter = new RecyclerViewAdapter(getApplicationContext(), list1, list2, list3, list4, list5);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } catch (WindowManager.BadTokenException ex) {
            Log.d("SongListActivity", "Error at starting the recycler");
        }
    }
}
