/*
 * Holds a playlist name and two parallel lists of song titles and artist names, plus a catalogue
 * of static Artist objects that setArtistInfo fills with names and song lists. Because the artists
 * are static, every Playlist shares them, and each setArtistInfo call replaces their data with
 * fresh lists built from the same literals. A new Playlist has null name, song and artistName
 * until the setters run, so setSong and setArtistName must be called before the
 * RecyclerViewAdapter reads the lists by index.
 */
package com.example.aqeb.loffee.Classes;

import java.util.ArrayList;

/*
* Playlist is a class for creating a playlist from a set of artists
* */
public class Playlist {

    /**
     * Display title returned by getName; the adapter shows it as a row heading, and it is null
     * until setName runs.
     */
    private String name;

    /*Artist objects shared by all playlists*/
    public static Artist jinsangbeat = new Artist();
    public static Artist idealism = new Artist();
    public static Artist sugi = new Artist();
    public static Artist eisu = new Artist();
    public static Artist kudasai = new Artist();
    public static Artist mrHong = new Artist();
    public static Artist resolvedDissonance = new Artist();
    public static Artist jaimePangan = new Artist();
    public static Artist tripMaster = new Artist();
    public static Artist rainMan = new Artist();
    public static Artist captainNoFace = new Artist();
    public static Artist vvoid = new Artist();
    public static Artist zuhalist = new Artist();
    public static Artist lextheComrade = new Artist();
    public static Artist backAlleyCat = new Artist();
    public static Artist otterpop = new Artist();
    public static Artist puebloVista = new Artist();
    public static Artist grenn = new Artist();
    public static Artist lemAlvarez = new Artist();
    public static Artist bojet = new Artist();
    public static Artist theVoid = new Artist();
    public static Artist kyle = new Artist();

    // This method will get the songs included in the playlist.
    public ArrayList<String> getSong() {
        // Returns the stored list itself, so changes made by the caller appear in this playlist;
        // null until setSong runs.
        return song;
    }

    public void setSong(ArrayList<String> song) {
        // Keeps the caller's list reference rather than a copy, so the list stays shared with
        // whoever built it.
        this.song = song;
    }

    /**
     * Song titles in order, parallel to artistName: element i of each list describes the same
     * track.
     */
    private ArrayList<String> song;

    // This method will get the artist names included in the playlist.
    public ArrayList<String> getArtistName() {
        return artistName;
    }

    public void setArtistName(ArrayList<String> artistName) {
        this.artistName = artistName;
    }

    /**
     * Artist names parallel to song; both lists need the same length for their indexes to line up,
     * and the adapter reads eight entries from each.
     */
    private ArrayList<String> artistName;

    // this method will get the name of the playlist
    public String getName() {
        return name;
    }

    /*
    * This method will set the name of the playlist.
    * */
    public void setName(String name) {
        this.name = name;
    }

    /*
    * This method will set the name and songs of every artist.
    * */
    public void setArtistInfo() {

        // Although an instance method, it writes only to the static artists, so calling it on any
        // playlist, or more than once, replaces the shared data with new lists holding the same
        // values.
        ArrayList<String> jinsangbeatSongs = new ArrayList<>();
        jinsangbeatSongs.add("Here We Go");
        jinsangbeatSongs.add("Slumpin");
        jinsangbeatSongs.add("Umbrella");
        jinsangbeatSongs.add("Betrayal");

        // Each artist's display name is its own literal and need not match the field name, for
        // example kyle is given "Sunsetto" and vvoid is given "Void".
        jinsangbeat.setName("Jinsangbeats");
        jinsangbeat.setSong(jinsangbeatSongs);

        ArrayList<String> idealismSongs = new ArrayList<>();
        idealismSongs.add("Controlla");
        idealismSongs.add("Midnight Somewhere");
        idealismSongs.add("Last Time");
        idealismSongs.add("Snowfall");

        idealism.setName("Idealism");
        idealism.setSong(idealismSongs);

        ArrayList<String> sugiSongs = new ArrayList<>();
        sugiSongs.add("Morning Jazz");
        sugiSongs.add("Slowtrip");
        sugiSongs.add("Could Be");
        sugiSongs.add("Warmth");

        sugi.setName("Sugi.wa");
        sugi.setSong(sugiSongs);

        ArrayList<String> eisuSongs = new ArrayList<>();
        eisuSongs.add("Alone and Numb");
        eisuSongs.add("Sitting Alone in the Dark");
        eisuSongs.add("Paris");
        eisuSongs.add("2:40 am");

        eisu.setName("〘 E I S.U 〙");
        eisu.setSong(eisuSongs);

        // Song list lengths differ between artists: this one gets five titles, resolvedDissonance
        // gets two, and several get only one.
        ArrayList<String> kudasaiSongs = new ArrayList<>();
        kudasaiSongs.add("A Night Together");
        kudasaiSongs.add("Oh Darling");
        kudasaiSongs.add("Petals");
        kudasaiSongs.add("When I see You");
        kudasaiSongs.add("Memories With Her");

        kudasai.setName("Kudasai");
        kudasai.setSong(kudasaiSongs);

        ArrayList<String> mrHongSongs = new ArrayList<>();
        mrHongSongs.add("Home");
        mrHongSongs.add("Paradise");
        mrHongSongs.add("Here");
        mrHongSongs.add("With You");

        mrHong.setName("Mr.Hong");
        mrHong.setSong(mrHongSongs);

        ArrayList<String> resolvedDissonanceSongs = new ArrayList<>();
        resolvedDissonanceSongs.add("Your Lovely");
        resolvedDissonanceSongs.add("By Heart");

        resolvedDissonance.setName("Resolved Dissonance");
        resolvedDissonance.setSong(resolvedDissonanceSongs);

        ArrayList<String> tripMasterSongs = new ArrayList<>();
        tripMasterSongs.add("Forever Embedded");
        tripMasterSongs.add("While My Sitar Gently Weeps");
        tripMasterSongs.add("Fist of the Tripping Monk");
        tripMasterSongs.add("Change");

        tripMaster.setName("tripmastermonk");
        tripMaster.setSong(tripMasterSongs);

        // Artists from here on mostly have a single song, so code that indexes an artist's list
        // past 0 has to check its size first.
        ArrayList<String> jaimePanganSongs = new ArrayList<>();
        jaimePanganSongs.add("Spaceman");

        jaimePangan.setName("Jaimepangan");
        jaimePangan.setSong(jaimePanganSongs);

        ArrayList<String> rainManSongs = new ArrayList<>();
        rainManSongs.add("Mask");

        rainMan.setName("Rainman");
        rainMan.setSong(rainManSongs);

        ArrayList<String> captainNoFaceSongs = new ArrayList<>();
        captainNoFaceSongs.add("Green T");

        captainNoFace.setName("Captainnoface");
        captainNoFace.setSong(captainNoFaceSongs);

        ArrayList<String> backAlleyCatSongs = new ArrayList<>();
        backAlleyCatSongs.add("Feels Good");

        backAlleyCat.setName("Back Alley Kat");
        backAlleyCat.setSong(backAlleyCatSongs);

        ArrayList<String> lextheComradeSongs = new ArrayList<>();
        lextheComradeSongs.add("Illusions");

        lextheComrade.setName("Lex The Comrade");
        lextheComrade.setSong(lextheComradeSongs);

        ArrayList<String> zuhalistSongs = new ArrayList<>();
        zuhalistSongs.add("Sunny Friday");

        zuhalist.setName("Zuhalist");
        zuhalist.setSong(zuhalistSongs);

        ArrayList<String> vvoidSongs = new ArrayList<>();
        vvoidSongs.add("Cosmic Jam");

        vvoid.setName("Void");
        vvoid.setSong(vvoidSongs);

        ArrayList<String> otterpopSongs = new ArrayList<>();
        otterpopSongs.add("Don't Go to Bed");

        otterpop.setName("Otterpop");
        otterpop.setSong(otterpopSongs);

        ArrayList<String> puebloVistaSongs = new ArrayList<>();
        puebloVistaSongs.add("Just a girl");
        puebloVistaSongs.add("I don't believe");

        puebloVista.setName("Pueblo Vista");
        puebloVista.setSong(puebloVistaSongs);

        ArrayList<String> grennSongs = new ArrayList<>();
        grennSongs.add("My Heart is Still connected to my body");

        grenn.setName("Grenn");
        grenn.setSong(grennSongs);

        ArrayList<String> lemAlvarezSongs = new ArrayList<>();
        lemAlvarezSongs.add("Chet");

        lemAlvarez.setName("Lem Alvarez");
        lemAlvarez.setSong(lemAlvarezSongs);

        ArrayList<String> bojetSongs = new ArrayList<>();
        bojetSongs.add("Lost");

        bojet.setName("BØJET");
        bojet.setSong(bojetSongs);

        ArrayList<String> theVoidSongs = new ArrayList<>();
        theVoidSongs.add("Spiralized");
        theVoidSongs.add("Starbucks Trap");

        theVoid.setName("THE_VOID");
        theVoid.setSong(theVoidSongs);

        ArrayList<String> kyleSongs = new ArrayList<>();
        kyleSongs.add("Rainy");

        // Last assignment; after it, each of the 22 static artists holds a name and a non-empty
        // song list.
        kyle.setName("Sunsetto");
        kyle.setSong(kyleSongs);


    }
}
