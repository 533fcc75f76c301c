/*
 * Reuses DialoguesActivity's list building and swaps only its two hooks, the title and the query,
 * both keyed by the "Actor_name" extra.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Dialogue;

import java.util.ArrayList;

/**
 * The stored dialogues whose star is the "Actor_name" actor.
 */
public class ActorDialoguesActivity extends DialoguesActivity {

    @Override
    protected String title() {
        // Without the extra, string concatenation yields "Dialogues of null".
        return "Dialogues of " + getIntent().getStringExtra("Actor_name");
    }

    @Override
    protected ArrayList<Dialogue> dialogues(DatabaseHelper database) {
        return database.getActorDialogues(getIntent().getStringExtra("Actor_name"));
    }
}
