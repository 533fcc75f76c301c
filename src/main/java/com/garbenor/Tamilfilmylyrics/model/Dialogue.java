package com.garbenor.Tamilfilmylyrics.model;

/**
 * A film dialogue. modifiedDate is the server's stamp, compared with the film's dialogue date to
 * tell whether the stored dialogues are current.
 */
public class Dialogue {
    public int dialogueId, movieId;
    public String movieName, movieType, dialoguesHindi, dialoguesEnglish, star, category, modifiedDate,
            releaseDate;

    public String getEnglishDialogues() {
        return dialoguesEnglish;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }
}
