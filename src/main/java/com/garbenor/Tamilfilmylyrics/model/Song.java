package com.garbenor.Tamilfilmylyrics.model;

/**
 * A film song. Stored rows carry their film's modified and song dates in modifiedDate and
 * updateSongDate, and the song's own stamp in lastModifiedDate.
 */
public class Song {
    public int songId, movieId;
    public String songName, lyrics, artist, releaseDate, modifiedDate, updateSongDate, lastModifiedDate,
            actors, movieName, language, music;

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getUpdateSongDate() {
        return updateSongDate;
    }
}
