package com.example.aqeb.loffee.Classes;

import java.util.ArrayList;

/*
* Artist is a class for an artist's name and songs
* */
public class Artist {

    private String name;
    private ArrayList<String> song;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getSong() {
        return song;
    }

    public void setSong(ArrayList<String> song) {
        this.song = song;
    }
}
