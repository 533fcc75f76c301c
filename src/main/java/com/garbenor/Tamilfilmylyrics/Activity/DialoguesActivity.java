/*
 * Template for dialogue lists: onCreate turns each Dialogue from dialogues() into a three-line
 * entry and titles the list with title(); subclasses such as ActorDialoguesActivity override just
 * these two hooks.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.Dialogue;

import java.util.ArrayList;

/**
 * The stored dialogues of the film whose id is the "DialoguesList" extra.
 */
public class DialoguesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> lines = new ArrayList<>();
        for (Dialogue d : dialogues(new DatabaseHelper(this))) {
            // E.g. dialogue X, translation Y, star S and film M give X, Y and "- S, M" on three
            // lines.
            lines.add(d.dialoguesHindi + "\n" + d.getEnglishDialogues() + "\n- " + d.star + ", " + d.movieName);
        }
        showList(title()).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    protected String title() {
        return "Dialogues";
    }

    protected ArrayList<Dialogue> dialogues(DatabaseHelper database) {
        // A missing extra reads as id 0.
        return database.getDialogues(getIntent().getIntExtra("DialoguesList", 0));
    }
}
