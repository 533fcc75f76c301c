/*
 * Carries one film as an int id and nineteen public string fields, and makes it Parcelable.
 * writeToParcel writes the id, then every string in a single array, and CREATOR rebuilds the
 * object through the private constructor, which reads the strings back by position. The two field
 * orders must match exactly, since only the index ties a value to its field.
 */
package com.garbenor.Tamilfilmylyrics.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A film as the server sends it and the movies table keeps it. Parcelable, so it travels between
 * screens as the "MovieList" extra.
 */
public class Movie implements Parcelable {
    public int movieId;
    public String movieName, releaseDate, actors, updateSongDate, modifiedDate, plot, director, language,
            country, awards, writer, rated, runtime, genre, metascore, imdbRating, imdbVotes, wikiLink,
            updateDialoguesDate;

    public Movie() {
    }

    private Movie(Parcel in) {
        movieId = in.readInt();
        // Index i here is element i of the array written in writeToParcel. For example, v[4] is
        // modifiedDate because it is the fifth string written. A null element comes back as null.
        String[] v = in.createStringArray();
        movieName = v[0];
        releaseDate = v[1];
        actors = v[2];
        updateSongDate = v[3];
        modifiedDate = v[4];
        plot = v[5];
        director = v[6];
        language = v[7];
        country = v[8];
        awards = v[9];
        writer = v[10];
        rated = v[11];
        runtime = v[12];
        genre = v[13];
        metascore = v[14];
        imdbRating = v[15];
        imdbVotes = v[16];
        wikiLink = v[17];
        updateDialoguesDate = v[18];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(movieId);
        // To add a field, append it here and read it at the same index in the Parcel constructor;
        // otherwise every later value lands in the wrong field.
        dest.writeStringArray(new String[]{movieName, releaseDate, actors, updateSongDate, modifiedDate, plot,
                director, language, country, awards, writer, rated, runtime, genre, metascore, imdbRating,
                imdbVotes, wikiLink, updateDialoguesDate});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to turn a Parcel back into a Movie, and newArray sizes
     * the arrays it fills.
     */
    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel in) {
            return new Movie(in);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };

    public int getId() {
        return movieId;
    }

    public String getName() {
        return movieName;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getActors() {
        return actors;
    }

    public String getPlot() {
        return plot;
    }

    public String getDirector() {
        return director;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getAwards() {
        return awards;
    }

    public String getWriter() {
        return writer;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getGenre() {
        return genre;
    }

    public String getMetascore() {
        return metascore;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getImdbVotes() {
        return imdbVotes;
    }

    public String getUpdateDialoguesDate() {
        return updateDialoguesDate;
    }
}
