package com.garbenor.Tamilfilmylyrics.model;

/**
 * How many stored films, songs and dialogues name a person.
 */
public class ActorStats {
    public int movieCount, songCount, dialogueCount;

    public int getMovieCount() {
        return movieCount;
    }

    public int getSongCount() {
        return songCount;
    }

    public int getDialogueCount() {
        return dialogueCount;
    }
}
