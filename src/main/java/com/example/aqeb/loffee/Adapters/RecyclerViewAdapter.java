/*
 * Shows five fixed playlists as RecyclerView rows, each row with a heading and eight lines of song
 * title, dash and artist name. onCreateViewHolder inflates a row, wraps it in a ViewHolder and
 * restyles it through setFont, which reads the adapter's shared view field, so the inflate must
 * come first. onBindViewHolder refreshes the name list with setLists, sets the heading, and picks
 * one of the five playlists by row position. Each playlist must hold at least eight entries in
 * both its song and artist lists, because the lines read indexes 0 through 7.
 */
package com.example.aqeb.loffee.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aqeb.loffee.Classes.Playlist;
import com.example.aqeb.loffee.R;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Adapter-level view references used only by setFont; they point at the row most recently
     * created, not at the row being bound.
     */
    TextView heading, song1, song2, song3, song4, song5, song6, song7, song8;
    Typeface boldTypeface, regularTypeface;
    /**
     * Last row view inflated by onCreateViewHolder; setFont reads it, so it refers to the right
     * row only right after inflation.
     */
    View view = null;

    /**
     * These defaults are replaced by the constructor arguments; row positions 0 to 4 map to
     * playList1 to playList5.
     */
    private Playlist playList1 = new Playlist();
    private Playlist playList2 = new Playlist();
    private Playlist playList3 = new Playlist();
    private Playlist playList4 = new Playlist();
    private Playlist playList5 = new Playlist();
    private String dash;
    Context context;
    /**
     * Playlist names indexed by row position; filled by setLists during binding, not in the
     * constructor.
     */
    ArrayList<String> listNames = new ArrayList<>();

    public RecyclerViewAdapter(Context context, Playlist playList1, Playlist playList2, Playlist playList3, Playlist playList4, Playlist playList5) {
        this.playList1 = playList1;
        this.playList2 = playList2;
        this.playList3 = playList3;
        this.playList4 = playList4;
        this.playList5 = playList5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself when it shows the
        // holder.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // Must follow the inflate above, because setFont finds its views through the view field
        // just assigned.
        setFont();

        return holder;
    }

    /**
     * Both typefaces are reloaded from assets every time a holder is created. Only boldTypeface is
     * applied, to the heading and all eight song lines.
     */
    private void setFont() {
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "caviardreams_bold.ttf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "caviardreams.ttf");

        // These lookups repeat the ones in ViewHolder because the typeface is applied through the
        // adapter's own fields rather than the holder's.
        heading = view.findViewById(R.id.listHeader);
        song1 = view.findViewById(R.id.listSong1);
        song2 = view.findViewById(R.id.listSong2);
        song3 = view.findViewById(R.id.listSong3);
        song4 = view.findViewById(R.id.listSong4);
        song5 = view.findViewById(R.id.listSong5);
        song6 = view.findViewById(R.id.listSong6);
        song7 = view.findViewById(R.id.listSong7);
        song8 = view.findViewById(R.id.listSong8);

        heading.setTypeface(boldTypeface);
        song1.setTypeface(boldTypeface);
        song2.setTypeface(boldTypeface);
        song3.setTypeface(boldTypeface);
        song4.setTypeface(boldTypeface);
        song5.setTypeface(boldTypeface);
        song6.setTypeface(boldTypeface);
        song7.setTypeface(boldTypeface);
        song8.setTypeface(boldTypeface);

    }


    @Override
    public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {

        // Each call appends the five names again in playlist order, so indexes 0 to 4 of listNames
        // always hold playlists 1 to 5 and the get below returns the right name for positions
        // under five.
        setLists();

        holder.heading.setText(listNames.get(position));

        // Separator placed between each title and its artist, read from resources on every bind.
        // Example: at position 2, song4 shows element 3 of playList3's song list, then the dash,
        // then element 3 of its artist list.
        dash = context.getString(R.string.dash);
        switch (position) {
            case 0:
                // The song and artist lists are parallel, so the same index pairs a title with its
                // artist; a list shorter than eight throws IndexOutOfBoundsException here.
                holder.song1.setText(playList1.getSong().get(0) + dash + playList1.getArtistName().get(0));
                holder.song2.setText(playList1.getSong().get(1) + dash + playList1.getArtistName().get(1));
                holder.song3.setText(playList1.getSong().get(2) + dash + playList1.getArtistName().get(2));
                holder.song4.setText(playList1.getSong().get(3) + dash + playList1.getArtistName().get(3));
                holder.song5.setText(playList1.getSong().get(4) + dash + playList1.getArtistName().get(4));
                holder.song6.setText(playList1.getSong().get(5) + dash + playList1.getArtistName().get(5));
                holder.song7.setText(playList1.getSong().get(6) + dash + playList1.getArtistName().get(6));
                holder.song8.setText(playList1.getSong().get(7) + dash + playList1.getArtistName().get(7));
                break;

            case 1:
                holder.song1.setText(playList2.getSong().get(0) + dash + playList2.getArtistName().get(0));
                holder.song2.setText(playList2.getSong().get(1) + dash + playList2.getArtistName().get(1));
                holder.song3.setText(playList2.getSong().get(2) + dash + playList2.getArtistName().get(2));
                holder.song4.setText(playList2.getSong().get(3) + dash + playList2.getArtistName().get(3));
                holder.song5.setText(playList2.getSong().get(4) + dash + playList2.getArtistName().get(4));
                holder.song6.setText(playList2.getSong().get(5) + dash + playList2.getArtistName().get(5));
                holder.song7.setText(playList2.getSong().get(6) + dash + playList2.getArtistName().get(6));
                holder.song8.setText(playList2.getSong().get(7) + dash + playList2.getArtistName().get(7));
                break;
            case 2:
                holder.song1.setText(playList3.getSong().get(0) + dash + playList3.getArtistName().get(0));
                holder.song2.setText(playList3.getSong().get(1) + dash + playList3.getArtistName().get(1));
                holder.song3.setText(playList3.getSong().get(2) + dash + playList3.getArtistName().get(2));
                holder.song4.setText(playList3.getSong().get(3) + dash + playList3.getArtistName().get(3));
                holder.song5.setText(playList3.getSong().get(4) + dash + playList3.getArtistName().get(4));
                holder.song6.setText(playList3.getSong().get(5) + dash + playList3.getArtistName().get(5));
                holder.song7.setText(playList3.getSong().get(6) + dash + playList3.getArtistName().get(6));
                holder.song8.setText(playList3.getSong().get(7) + dash + playList3.getArtistName().get(7));
                break;
            case 3:
                holder.song1.setText(playList4.getSong().get(0) + dash + playList4.getArtistName().get(0));
                holder.song2.setText(playList4.getSong().get(1) + dash + playList4.getArtistName().get(1));
                holder.song3.setText(playList4.getSong().get(2) + dash + playList4.getArtistName().get(2));
                holder.song4.setText(playList4.getSong().get(3) + dash + playList4.getArtistName().get(3));
                holder.song5.setText(playList4.getSong().get(4) + dash + playList4.getArtistName().get(4));
                holder.song6.setText(playList4.getSong().get(5) + dash + playList4.getArtistName().get(5));
                holder.song7.setText(playList4.getSong().get(6) + dash + playList4.getArtistName().get(6));
                holder.song8.setText(playList4.getSong().get(7) + dash + playList4.getArtistName().get(7));
                break;
            case 4:
                holder.song1.setText(playList5.getSong().get(0) + dash + playList5.getArtistName().get(0));
                holder.song2.setText(playList5.getSong().get(1) + dash + playList5.getArtistName().get(1));
                holder.song3.setText(playList5.getSong().get(2) + dash + playList5.getArtistName().get(2));
                holder.song4.setText(playList5.getSong().get(3) + dash + playList5.getArtistName().get(3));
                holder.song5.setText(playList5.getSong().get(4) + dash + playList5.getArtistName().get(4));
                holder.song6.setText(playList5.getSong().get(5) + dash + playList5.getArtistName().get(5));
                holder.song7.setText(playList5.getSong().get(6) + dash + playList5.getArtistName().get(6));
                holder.song8.setText(playList5.getSong().get(7) + dash + playList5.getArtistName().get(7));
                break;
                // Not reached while getItemCount returns 5; a row at a higher position would keep
                // whatever song text its view already held.
                default:
                    break;
        }
    }

    private void setLists() {
        listNames.add(playList1.getName());
        listNames.add(playList2.getName());
        listNames.add(playList3.getName());
        listNames.add(playList4.getName());
        listNames.add(playList5.getName());
    }


    @Override
    public int getItemCount() {
        // Must stay in step with the five switch cases and the five names setLists adds; a larger
        // value would bind rows that only reach the default case.
        return 5; // number of playlists
    }

    /**
     * Holds the row's views, looked up once when the holder is created, so onBindViewHolder can
     * set text without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title,
                heading, song1, song2, song3, song4, song5, song6, song7, song8;
        RelativeLayout layoutItem;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.previous_list_title);
            heading = view.findViewById(R.id.listHeader);
            song1 = view.findViewById(R.id.listSong1);
            song2 = view.findViewById(R.id.listSong2);
            song3 = view.findViewById(R.id.listSong3);
            song4 = view.findViewById(R.id.listSong4);
            song5 = view.findViewById(R.id.listSong5);
            song6 = view.findViewById(R.id.listSong6);
            song7 = view.findViewById(R.id.listSong7);
            song8 = view.findViewById(R.id.listSong8);
            layoutItem = view.findViewById(R.id.layoutItem);
        }

    }
}
