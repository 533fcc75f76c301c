/*
 * Keeps films, songs, dialogues, actor and singer profiles and sync stamps in one SQLite file.
 * Each table is built from its column array. Every write goes through values(), which pairs its
 * arguments with the array by index, so a save method's arguments must stay in the array's order.
 * Readers query with the same arrays and read the cursor by index, so a column's position is the
 * contract between write and read. Name searches go through the shared LIKE clauses, which makes
 * getStats counts equal the sizes of the matching lists.
 */
package com.garbenor.Tamilfilmylyrics.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garbenor.Tamilfilmylyrics.model.ActorInfo;
import com.garbenor.Tamilfilmylyrics.model.ActorStats;
import com.garbenor.Tamilfilmylyrics.model.Dialogue;
import com.garbenor.Tamilfilmylyrics.model.Movie;
import com.garbenor.Tamilfilmylyrics.model.SingerDetails;
import com.garbenor.Tamilfilmylyrics.model.Song;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The local store of films, songs, dialogues, actor and singer profiles and last-update stamps.
 * Films are always read in one order, newest first, so positions mean the same to every caller.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Table names used both in the created schema and in every query.
     */
    private static final String MOVIES = "movies", SONGS = "songs", DIALOGUES = "dialogues",
            ACTORS = "actors", SINGERS = "singers", LAST_UPDATE = "last_update";
    /**
     * movieId breaks ties between films released on the same day, so the order is total and a
     * position means the same film between queries. releaseDate is TEXT and sorts as a string, and
     * yyyy-MM-dd strings sort the same way as the dates they hold.
     */
    private static final String MOVIE_ORDER = "releaseDate DESC, movieId DESC";
    /**
     * Index 0 becomes the primary key, and queryMovies reads index i back into the matching Movie
     * field, so reordering this array means reordering both saveMovie's arguments and those reads.
     */
    private static final String[] MOVIE_COLUMNS = {"movieId", "releaseDate", "movieName", "actors",
            "updateSongDate", "modifiedDate", "plot", "director", "language", "country", "awards", "writer",
            "rated", "runtime", "genre", "metascore", "imdbRating", "imdbVotes", "wikiLink", "updateDialoguesDate"};
    /**
     * Thirteen columns, read back by index in querySongs. movieId at index 1 is the only INTEGER
     * column after the key.
     */
    private static final String[] SONG_COLUMNS = {"songId", "movieId", "songName", "releaseDate", "artist",
            "lyrics", "modifiedDate", "updateSongDate", "lastModifiedDate", "actors", "movieName", "language",
            "music"};
    /**
     * Nine columns, read back by index in queryDialogues.
     */
    private static final String[] DIALOGUE_COLUMNS = {"dialogueId", "movieId", "movieName", "dialoguesHindi",
            "dialoguesEnglish", "star", "category", "modifiedDate", "releaseDate"};
    /**
     * Thirty-four columns, matched index by index with getActorInfo's reads and insertActorInfo's
     * arguments.
     */
    private static final String[] ACTOR_COLUMNS = {"actorId", "actorType", "actorName", "gender", "biography",
            "wikiLink", "birthName", "nickName", "dateOfBirth", "placeOfBirth", "height", "weight", "zodiacSign",
            "fatherName", "motherName", "sisterName", "brotherName", "occupation", "nationality", "debutMovie",
            "residence", "hairColor", "eyeColor", "maritalStatus", "religion", "education", "spouseName",
            "children", "other", "actorImage", "description", "deathDate", "modifyDate", "entryDate"};
    /**
     * Follows the actor layout column for column under singer names, and is read back by index in
     * getSingerDetails.
     */
    private static final String[] SINGER_COLUMNS = {"singerId", "actorType", "singerName", "gender", "biography",
            "wikiLink", "birthName", "nickName", "birthDate", "birthPlace", "height", "weight", "zodiacSign",
            "father", "mother", "sister", "brother", "occupation", "nationality", "debutMovie", "residence",
            "hairColor", "eyeColor", "maritalStatus", "religion", "education", "spouse", "children", "other",
            "singerImage", "description", "deathDate", "modifyDate", "entryDate"};

    /** What getStats counts, and the lists behind those counts, match a name with these. */
    private static final String NAMES_ACTOR = "actors LIKE ?", DIALOGUES_OF_ACTOR = "star LIKE ?",
            SONGS_OF_SINGER = "artist LIKE ?";

    public DatabaseHelper(Context context) {
        // Version 1. onCreate runs only when the file does not exist yet.
        super(context, "filmlyrics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are created in one pass. last_update is the only one not built from a column
        // array.
        db.execSQL(createTable(MOVIES, MOVIE_COLUMNS));
        db.execSQL(createTable(SONGS, SONG_COLUMNS));
        db.execSQL(createTable(DIALOGUES, DIALOGUE_COLUMNS));
        db.execSQL(createTable(ACTORS, ACTOR_COLUMNS));
        db.execSQL(createTable(SINGERS, SINGER_COLUMNS));
        db.execSQL("CREATE TABLE " + LAST_UPDATE + " (id INTEGER PRIMARY KEY, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The first column is the key; movies, songs and dialogues carry a movieId beside it. */
    private static String createTable(String table, String[] columns) {
        // For example, songs gives "CREATE TABLE songs (songId INTEGER PRIMARY KEY, movieId
        // INTEGER, songName TEXT, …)". Every other column is TEXT.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + columns[0] + " INTEGER PRIMARY KEY");
        for (int i = 1; i < columns.length; i++) {
            sql.append(", ").append(columns[i]).append(columns[i].equals("movieId") ? " INTEGER" : " TEXT");
        }
        return sql.append(")").toString();
    }

    /**
     * Needs at least as many values as columns. values[i] goes to columns[i], and extra values are
     * ignored.
     */
    private static ContentValues values(String[] columns, Object... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            // A non-null value is stored as its toString, so ints go in as text. The INTEGER
            // affinity of the key and movieId columns turns numeric text such as "12" back into an
            // integer. Null stays SQL NULL.
            row.put(columns[i], values[i] == null ? null : values[i].toString());
        }
        return row;
    }

    private void replace(String table, ContentValues row) {
        // CONFLICT_REPLACE deletes any row with the same key and then inserts, so one call both
        // adds a new row and overwrites an existing one.
        getWritableDatabase().insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String[] like(String name) {
        // The % on both sides lets LIKE match the name anywhere in the column, so "Raj" matches
        // "Rajesh, Kamal". SQLite's LIKE ignores case for ASCII letters.
        return new String[]{"%" + name + "%"};
    }

    // ---- movies

    public void saveMovie(int movieId, String releaseDate, String movieName, String actors, String updateSongDate,
                          String modifiedDate, String plot, String director, String language, String country,
                          String awards, String writer, String rated, String runtime, String genre,
                          String metascore, String imdbRating, String imdbVotes, String wikiLink,
                          String updateDialoguesDate) {
        // Adds or overwrites by movieId.
        replace(MOVIES, values(MOVIE_COLUMNS, movieId, releaseDate, movieName, actors, updateSongDate, modifiedDate,
                plot, director, language, country, awards, writer, rated, runtime, genre, metascore, imdbRating,
                imdbVotes, wikiLink, updateDialoguesDate));
    }

    private ArrayList<Movie> queryMovies(String where, String... args) {
        ArrayList<Movie> movies = new ArrayList<>();
        // MOVIE_ORDER applies to every film list, whatever the filter.
        Cursor c = getReadableDatabase().query(MOVIES, MOVIE_COLUMNS, where, args, null, null, MOVIE_ORDER);
        // The cursor starts before the first row, so moveToNext visits every row. No match gives
        // an empty list.
        while (c.moveToNext()) {
            Movie m = new Movie();
            m.movieId = c.getInt(0);
            m.releaseDate = c.getString(1);
            m.movieName = c.getString(2);
            m.actors = c.getString(3);
            m.updateSongDate = c.getString(4);
            m.modifiedDate = c.getString(5);
            m.plot = c.getString(6);
            m.director = c.getString(7);
            m.language = c.getString(8);
            m.country = c.getString(9);
            m.awards = c.getString(10);
            m.writer = c.getString(11);
            m.rated = c.getString(12);
            m.runtime = c.getString(13);
            m.genre = c.getString(14);
            m.metascore = c.getString(15);
            m.imdbRating = c.getString(16);
            m.imdbVotes = c.getString(17);
            m.wikiLink = c.getString(18);
            m.updateDialoguesDate = c.getString(19);
            movies.add(m);
        }
        c.close();
        return movies;
    }

    public ArrayList<Movie> getMovies() {
        // A null where clause returns every stored film.
        return queryMovies(null);
    }

    public ArrayList<Movie> getActorMovies(String actorName) {
        // Films whose actors text contains the name, using the same clause getStats counts with.
        return queryMovies(NAMES_ACTOR, like(actorName));
    }

    public ArrayList<Movie> getMoviesByName(String movieName) {
        // Compares the exact name, ignoring ASCII case. Several films can share a name, so the
        // list can hold more than one.
        return queryMovies("movieName = ? COLLATE NOCASE", movieName);
    }

    /** Films released in that year; an empty list when none are stored. */
    public ArrayList<Movie> getMoviesByYear(int year) {
        // "1985-%" keeps release dates that begin with that year, which holds for text stored as
        // yyyy-MM-dd.
        return queryMovies("releaseDate LIKE ?", year + "-%");
    }

    /** The id of the film at that position, newest first, or 0 past the end. */
    public int getMovieIdAt(int position) {
        // The LIMIT "position,1" skips position rows and takes one, so position 0 is the newest
        // film.
        Cursor c = getReadableDatabase().query(MOVIES, new String[]{"movieId"}, null, null, null, null,
                MOVIE_ORDER, position + ",1");
        int id = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return id;
    }

    /** Keeps the first count films, newest first, and deletes the rest. */
    public void trimMovies(int count) {
        // The subquery picks the first count ids in film order, and every other film is deleted. A
        // count of 0 deletes them all. A negative LIMIT means no limit in SQLite, so every film
        // stays.
        getWritableDatabase().execSQL("DELETE FROM " + MOVIES + " WHERE movieId NOT IN (SELECT movieId FROM "
                + MOVIES + " ORDER BY " + MOVIE_ORDER + " LIMIT ?)", new Object[]{count});
    }

    /** Deletes the films at positions offset to offset + limit - 1, newest first. */
    public void deleteMovies(int offset, int limit) {
        // Bound as limit then offset. With offset 20 and limit 20, the 21st to 40th films in film
        // order are removed.
        getWritableDatabase().execSQL("DELETE FROM " + MOVIES + " WHERE movieId IN (SELECT movieId FROM "
                + MOVIES + " ORDER BY " + MOVIE_ORDER + " LIMIT ? OFFSET ?)", new Object[]{limit, offset});
    }

    private String movieColumn(int movieId, String column) {
        Cursor c = getReadableDatabase().query(MOVIES, new String[]{column}, "movieId = ?",
                new String[]{Integer.toString(movieId)}, null, null, null);
        // "" when no film has that id. A stored NULL in the column comes back as null, not "".
        String value = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        return value;
    }

    public String getMovieModifiedDate(int movieId) {
        return movieColumn(movieId, "modifiedDate");
    }

    public String getMovieSongDate(int movieId) {
        return movieColumn(movieId, "updateSongDate");
    }

    public String getMovieDialogueDate(int movieId) {
        return movieColumn(movieId, "updateDialoguesDate");
    }

    // ---- songs

    /** Returns the number of rows changed: 0 when the song is not stored yet. */
    public int updateSong(int songId, int movieId, String songName, String releaseDate, String artist, String lyrics,
                          String modifiedDate, String updateSongDate, String lastModifiedDate, String actors,
                          String movieName, String language, String music) {
        // All thirteen columns are rewritten, matched on songId alone. The songId argument is
        // passed as text and matches through the column's INTEGER affinity.
        return getWritableDatabase().update(SONGS, values(SONG_COLUMNS, songId, movieId, songName, releaseDate,
                artist, lyrics, modifiedDate, updateSongDate, lastModifiedDate, actors, movieName, language, music),
                "songId = ?", new String[]{Integer.toString(songId)});
    }

    public void insertSong(int songId, int movieId, String songName, String releaseDate, String artist,
                           String lyrics, String modifiedDate, String updateSongDate, String lastModifiedDate,
                           String actors, String movieName, String language, String music) {
        // Adds or overwrites by songId, so this call also replaces a song that is already stored.
        replace(SONGS, values(SONG_COLUMNS, songId, movieId, songName, releaseDate, artist, lyrics, modifiedDate,
                updateSongDate, lastModifiedDate, actors, movieName, language, music));
    }

    private ArrayList<Song> querySongs(String where, String... args) {
        ArrayList<Song> songs = new ArrayList<>();
        // Songs come back in songId order, not film order.
        Cursor c = getReadableDatabase().query(SONGS, SONG_COLUMNS, where, args, null, null, "songId");
        while (c.moveToNext()) {
            Song s = new Song();
            s.songId = c.getInt(0);
            s.movieId = c.getInt(1);
            s.songName = c.getString(2);
            s.releaseDate = c.getString(3);
            s.artist = c.getString(4);
            s.lyrics = c.getString(5);
            s.modifiedDate = c.getString(6);
            s.updateSongDate = c.getString(7);
            s.lastModifiedDate = c.getString(8);
            s.actors = c.getString(9);
            s.movieName = c.getString(10);
            s.language = c.getString(11);
            s.music = c.getString(12);
            songs.add(s);
        }
        c.close();
        return songs;
    }

    public ArrayList<Song> getSongs(int movieId) {
        // A song's movieId is stored as an INTEGER, and "12" as the argument still matches 12.
        return querySongs("movieId = ?", Integer.toString(movieId));
    }

    public ArrayList<Song> getActorSongs(String actorName) {
        return querySongs(NAMES_ACTOR, like(actorName));
    }

    public ArrayList<Song> getSingerSongs(String singerName) {
        // Matches the singer anywhere in the artist text, so a song with several singers is found
        // for each of them.
        return querySongs(SONGS_OF_SINGER, like(singerName));
    }

    public ArrayList<Song> getSongsWithLyrics() {
        // <> '' drops songs with empty lyrics. A NULL lyrics value compares as unknown, so those
        // are dropped too.
        return querySongs("lyrics <> ''");
    }

    // ---- dialogues

    /** Returns the number of rows changed: 0 when the dialogue is not stored yet. */
    public int updateDialogue(int dialogueId, int movieId, String movieName, String dialoguesHindi,
                              String dialoguesEnglish, String star, String category, String modifiedDate,
                              String releaseDate) {
        // All nine columns are rewritten, matched on dialogueId alone.
        return getWritableDatabase().update(DIALOGUES, values(DIALOGUE_COLUMNS, dialogueId, movieId, movieName,
                dialoguesHindi, dialoguesEnglish, star, category, modifiedDate, releaseDate),
                "dialogueId = ?", new String[]{Integer.toString(dialogueId)});
    }

    public void insertDialogue(int dialogueId, int movieId, String movieName, String dialoguesHindi,
                               String dialoguesEnglish, String star, String category, String modifiedDate,
                               String releaseDate) {
        // Adds or overwrites by dialogueId.
        replace(DIALOGUES, values(DIALOGUE_COLUMNS, dialogueId, movieId, movieName, dialoguesHindi,
                dialoguesEnglish, star, category, modifiedDate, releaseDate));
    }

    private ArrayList<Dialogue> queryDialogues(String where, String... args) {
        ArrayList<Dialogue> dialogues = new ArrayList<>();
        // Dialogues come back in dialogueId order.
        Cursor c = getReadableDatabase().query(DIALOGUES, DIALOGUE_COLUMNS, where, args, null, null, "dialogueId");
        while (c.moveToNext()) {
            Dialogue d = new Dialogue();
            d.dialogueId = c.getInt(0);
            d.movieId = c.getInt(1);
            d.movieName = c.getString(2);
            d.dialoguesHindi = c.getString(3);
            d.dialoguesEnglish = c.getString(4);
            d.star = c.getString(5);
            d.category = c.getString(6);
            d.modifiedDate = c.getString(7);
            d.releaseDate = c.getString(8);
            dialogues.add(d);
        }
        c.close();
        return dialogues;
    }

    public ArrayList<Dialogue> getDialogues(int movieId) {
        return queryDialogues("movieId = ?", Integer.toString(movieId));
    }

    public ArrayList<Dialogue> getActorDialogues(String actorName) {
        // Matches the actor anywhere in star, the same clause the "ActorByDialogues" count uses.
        return queryDialogues(DIALOGUES_OF_ACTOR, like(actorName));
    }

    // ---- actors and singers

    public void insertActorInfo(int actorId, String actorType, String actorName, String gender, String biography,
                                String wikiLink, String birthName, String nickName, String dateOfBirth,
                                String placeOfBirth, String height, String weight, String zodiacSign,
                                String fatherName, String motherName, String sisterName, String brotherName,
                                String occupation, String nationality, String debutMovie, String residence,
                                String hairColor, String eyeColor, String maritalStatus, String religion,
                                String education, String spouseName, String children, String other,
                                String actorImage, String description, String deathDate, String modifyDate,
                                String entryDate) {
        // Adds or overwrites by actorId. Another id stored under the same name adds a second row.
        replace(ACTORS, values(ACTOR_COLUMNS, actorId, actorType, actorName, gender, biography, wikiLink, birthName,
                nickName, dateOfBirth, placeOfBirth, height, weight, zodiacSign, fatherName, motherName, sisterName,
                brotherName, occupation, nationality, debutMovie, residence, hairColor, eyeColor, maritalStatus,
                religion, education, spouseName, children, other, actorImage, description, deathDate, modifyDate,
                entryDate));
    }

    public void deleteActorInfo(String actorName) {
        // Removes every row with that name, ignoring ASCII case, whatever its id.
        getWritableDatabase().delete(ACTORS, "actorName = ? COLLATE NOCASE", new String[]{actorName});
    }

    /** The stored profile of that name, or null. */
    public ActorInfo getActorInfo(String actorName) {
        // When several rows share the name, only the first one the cursor returns is read.
        Cursor c = getReadableDatabase().query(ACTORS, ACTOR_COLUMNS, "actorName = ? COLLATE NOCASE",
                new String[]{actorName}, null, null, null);
        ActorInfo a = null;
        if (c.moveToFirst()) {
            a = new ActorInfo();
            a.actorId = c.getInt(0);
            a.actorType = c.getString(1);
            a.actorName = c.getString(2);
            a.gender = c.getString(3);
            a.biography = c.getString(4);
            a.wikiLink = c.getString(5);
            a.birthName = c.getString(6);
            a.nickName = c.getString(7);
            a.dateOfBirth = c.getString(8);
            a.placeOfBirth = c.getString(9);
            a.height = c.getString(10);
            a.weight = c.getString(11);
            a.zodiacSign = c.getString(12);
            a.fatherName = c.getString(13);
            a.motherName = c.getString(14);
            a.sisterName = c.getString(15);
            a.brotherName = c.getString(16);
            a.occupation = c.getString(17);
            a.nationality = c.getString(18);
            a.debutMovie = c.getString(19);
            a.residence = c.getString(20);
            a.hairColor = c.getString(21);
            a.eyeColor = c.getString(22);
            a.maritalStatus = c.getString(23);
            a.religion = c.getString(24);
            a.education = c.getString(25);
            a.spouseName = c.getString(26);
            a.children = c.getString(27);
            a.other = c.getString(28);
            a.actorImage = c.getString(29);
            a.description = c.getString(30);
            a.deathDate = c.getString(31);
            a.modifyDate = c.getString(32);
            a.entryDate = c.getString(33);
        }
        c.close();
        return a;
    }

    /** Actor names mapped to their image links, for the actor rows of a film. */
    public HashMap<String, String> getActorImages() {
        HashMap<String, String> images = new HashMap<>();
        // Reads every actor row. put overwrites, so a name stored twice keeps the image of the row
        // read last. The keys keep the stored case.
        Cursor c = getReadableDatabase().query(ACTORS, new String[]{"actorName", "actorImage"}, null, null,
                null, null, null);
        while (c.moveToNext()) {
            images.put(c.getString(0), c.getString(1));
        }
        c.close();
        return images;
    }

    public void saveSinger(int singerId, String actorType, String singerName, String gender, String biography,
                           String wikiLink, String birthName, String nickName, String birthDate, String birthPlace,
                           String height, String weight, String zodiacSign, String father, String mother,
                           String sister, String brother, String occupation, String nationality, String debutMovie,
                           String residence, String hairColor, String eyeColor, String maritalStatus,
                           String religion, String education, String spouse, String children, String other,
                           String singerImage, String description, String deathDate, String modifyDate,
                           String entryDate) {
        // Adds or overwrites by singerId, in SINGER_COLUMNS order.
        replace(SINGERS, values(SINGER_COLUMNS, singerId, actorType, singerName, gender, biography, wikiLink,
                birthName, nickName, birthDate, birthPlace, height, weight, zodiacSign, father, mother, sister,
                brother, occupation, nationality, debutMovie, residence, hairColor, eyeColor, maritalStatus,
                religion, education, spouse, children, other, singerImage, description, deathDate, modifyDate,
                entryDate));
    }

    public void deleteSinger(String singerName) {
        // Removes every row with that name, ignoring ASCII case.
        getWritableDatabase().delete(SINGERS, "singerName = ? COLLATE NOCASE", new String[]{singerName});
    }

    /** The stored profile of that name, or null. */
    public SingerDetails getSingerDetails(String singerName) {
        // When several rows share the name, only the first one the cursor returns is read.
        Cursor c = getReadableDatabase().query(SINGERS, SINGER_COLUMNS, "singerName = ? COLLATE NOCASE",
                new String[]{singerName}, null, null, null);
        SingerDetails s = null;
        if (c.moveToFirst()) {
            s = new SingerDetails();
            s.singerId = c.getInt(0);
            s.actorType = c.getString(1);
            s.singerName = c.getString(2);
            s.gender = c.getString(3);
            s.biography = c.getString(4);
            s.wikiLink = c.getString(5);
            s.birthName = c.getString(6);
            s.nickName = c.getString(7);
            s.birthDate = c.getString(8);
            s.birthPlace = c.getString(9);
            s.height = c.getString(10);
            s.weight = c.getString(11);
            s.zodiacSign = c.getString(12);
            s.father = c.getString(13);
            s.mother = c.getString(14);
            s.sister = c.getString(15);
            s.brother = c.getString(16);
            s.occupation = c.getString(17);
            s.nationality = c.getString(18);
            s.debutMovie = c.getString(19);
            s.residence = c.getString(20);
            s.hairColor = c.getString(21);
            s.eyeColor = c.getString(22);
            s.maritalStatus = c.getString(23);
            s.religion = c.getString(24);
            s.education = c.getString(25);
            s.spouse = c.getString(26);
            s.children = c.getString(27);
            s.other = c.getString(28);
            s.singerImage = c.getString(29);
            s.description = c.getString(30);
            s.deathDate = c.getString(31);
            s.modifyDate = c.getString(32);
            s.entryDate = c.getString(33);
        }
        c.close();
        return s;
    }

    /**
     * Counts from the stored rows: "Actor" gives the films and songs naming the actor,
     * "ActorByDialogues" the dialogues whose star is the actor, "Singer" the songs the singer sings.
     */
    public ArrayList<ActorStats> getStats(String type, String name) {
        // For any other type no count is set, and the list still holds one entry.
        SQLiteDatabase db = getReadableDatabase();
        ActorStats stats = new ActorStats();
        if (type.equals("Actor")) {
            // queryNumEntries runs SELECT COUNT(*) with the same clause and argument as
            // getActorMovies, so this count equals that list's size.
            stats.movieCount = (int) DatabaseUtils.queryNumEntries(db, MOVIES, NAMES_ACTOR, like(name));
            // Uses the same clause as getActorSongs.
            stats.songCount = (int) DatabaseUtils.queryNumEntries(db, SONGS, NAMES_ACTOR, like(name));
        } else if (type.equals("ActorByDialogues")) {
            // Uses the same clause as getActorDialogues.
            stats.dialogueCount = (int) DatabaseUtils.queryNumEntries(db, DIALOGUES, DIALOGUES_OF_ACTOR, like(name));
        } else if (type.equals("Singer")) {
            // Uses the same clause as getSingerSongs.
            stats.songCount = (int) DatabaseUtils.queryNumEntries(db, SONGS, SONGS_OF_SINGER, like(name));
        }
        ArrayList<ActorStats> list = new ArrayList<>();
        // The list always holds exactly one entry.
        list.add(stats);
        return list;
    }

    /** Records when the sync of that kind last completed. */
    public void setLastUpdate(int id, String time) {
        // One row per id. A later stamp for the same id replaces the earlier one.
        replace(LAST_UPDATE, values(new String[]{"id", "time"}, id, time));
    }
}
