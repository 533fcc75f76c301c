/*
 * An Android screen that shows an actor's profile for the name passed in the "Actor_name" intent
 * extra. In onCreate the order is fixed: a theme is chosen, the layout is inflated, views are
 * bound, and then initData and loadData run. loadData draws any profile cached in the local
 * database and, when the network is up, starts an ActorFetchTask whose listener callbacks replace
 * the cached rows and redraw. The actor field is shared by the drawing, click and callback code.
 * Taps on the dialogues, movies, songs and wiki views, and the birthday-card menu item, open other
 * screens and pass the name along.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.Tamilfilmylyrics.Application.BaseActivity;
import com.garbenor.Tamilfilmylyrics.CustomClass.ThemeHelper;
import com.garbenor.Tamilfilmylyrics.R;
import com.garbenor.Tamilfilmylyrics.Utility.AppUtility;
import com.garbenor.Tamilfilmylyrics.database.DatabaseHelper;
import com.garbenor.Tamilfilmylyrics.model.ActorInfo;
import com.garbenor.Tamilfilmylyrics.model.ActorStats;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;
import com.garbenor.Tamilfilmylyrics.task.ActorFetchTask;
import com.garbenor.Tamilfilmylyrics.task.ActorFetchTask.ActorFetchListener;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ActorFetchListener so that the ActorFetchTask started in loadData can report back
 * through onActorResult or onActorError. That link is made by assigning this activity to the
 * task's listener field.
 */
public class ActorProfileActivity extends BaseActivity implements ActorFetchListener {
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.cv_biography)
    CardView cv_biography;
    @BindView(R.id.cv_body_info)
    CardView cv_body_info;
    @BindView(R.id.cv_description)
    CardView cv_description;
    @BindView(R.id.cv_family_info)
    CardView cv_family_info;
    @BindView(R.id.cv_other)
    CardView cv_other;
    @BindView(R.id.cv_personal_info)
    CardView cv_personal_info;
    @BindView(R.id.ll_diaogues)
    LinearLayout ll_diaogues;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_movies)
    LinearLayout ll_movies;
    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;
    @BindView(R.id.ll_songs)
    LinearLayout ll_songs;
    @BindView(R.id.ll_wiki)
    LinearLayout ll_wiki;

    /**
     * These helpers are created in initData, so any code that runs before initData must not use
     * them.
     */
    AppUtility utility;
    DatabaseHelper dbHelper;
    ProgressDialog progressDialog;
    ActorFetchTask actorFetchTask;
    /**
     * actorArray and actorObject are used only while onActorResult parses a response, and they
     * keep the last parsed values afterwards.
     */
    JSONArray actorArray;
    JSONObject actorObject;

    /**
     * The profile being drawn. It is first loaded from the database and then replaced by the last
     * element of a successful fetch. The debut-movie click listener and GotoWikiLink read it when
     * tapped, so they see the newest record.
     */
    ActorInfo actor;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tr_birth_name)
    TableRow tr_birth_name;
    @BindView(R.id.tr_birth_name_header)
    TableRow tr_birth_name_header;
    @BindView(R.id.tr_birth_place_header)
    TableRow tr_birth_place_header;
    @BindView(R.id.tr_born_header)
    TableRow tr_born_header;
    @BindView(R.id.tr_brother)
    TableRow tr_brother;
    @BindView(R.id.tr_child)
    TableRow tr_child;
    @BindView(R.id.tr_death_date)
    TableRow tr_death_date;
    @BindView(R.id.tr_debut_movie)
    TableRow tr_debut_movie;
    @BindView(R.id.tr_education)
    TableRow tr_education;
    @BindView(R.id.tr_eye_color)
    TableRow tr_eye_color;
    @BindView(R.id.tr_father)
    TableRow tr_father;
    @BindView(R.id.tr_hair_color)
    TableRow tr_hair_color;
    @BindView(R.id.tr_height)
    TableRow tr_height;
    @BindView(R.id.tr_height_header)
    TableRow tr_height_header;
    @BindView(R.id.tr_marital_status)
    TableRow tr_marital_status;
    @BindView(R.id.tr_mother)
    TableRow tr_mother;
    @BindView(R.id.tr_nationality)
    TableRow tr_nationality;
    @BindView(R.id.tr_nick_name)
    TableRow tr_nick_name;
    @BindView(R.id.tr_occupation)
    TableRow tr_occupation;
    @BindView(R.id.tr_religion)
    TableRow tr_religion;
    @BindView(R.id.tr_residence)
    TableRow tr_residence;
    @BindView(R.id.tr_sister)
    TableRow tr_sister;
    @BindView(R.id.tr_spouse)
    TableRow tr_spouse;
    @BindView(R.id.tr_weight)
    TableRow tr_weight;
    @BindView(R.id.tr_weight_header)
    TableRow tr_weight_header;
    @BindView(R.id.tr_zodiac_sign)
    TableRow tr_zodiac_sign;
    @BindView(R.id.tv_biography)
    TextView tv_biography;
    @BindView(R.id.tv_birth_name)
    TextView tv_birth_name;
    @BindView(R.id.tv_birth_name_header)
    TextView tv_birth_name_header;
    @BindView(R.id.tv_birth_place_header)
    TextView tv_birth_place_header;
    @BindView(R.id.tv_born)
    TextView tv_born;
    @BindView(R.id.tv_born_header)
    TextView tv_born_header;
    @BindView(R.id.tv_brother)
    TextView tv_brother;
    @BindView(R.id.tv_children)
    TextView tv_children;
    @BindView(R.id.tv_death_date)
    TextView tv_death_date;
    @BindView(R.id.tv_debut_movie)
    TextView tv_debut_movie;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_dialogue_count)
    TextView tv_dialogue_count;
    @BindView(R.id.tv_dialogues)
    TextView tv_dialogues;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_eye_color)
    TextView tv_eye_color;
    @BindView(R.id.tv_father)
    TextView tv_father;
    @BindView(R.id.tv_hair_color)
    TextView tv_hair_color;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_height_header)
    TextView tv_height_header;
    @BindView(R.id.tv_marital_status)
    TextView tv_marital_status;
    @BindView(R.id.tv_mother)
    TextView tv_mother;
    @BindView(R.id.tv_movie_count)
    TextView tv_movie_count;
    @BindView(R.id.tv_movies)
    TextView tv_movies;
    @BindView(R.id.tv_nationality)
    TextView tv_nationality;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_religion)
    TextView tv_religion;
    @BindView(R.id.tv_residence)
    TextView tv_residence;
    @BindView(R.id.tv_sister)
    TextView tv_sister;
    @BindView(R.id.tv_song_count)
    TextView tv_song_count;
    @BindView(R.id.tv_songs)
    TextView tv_songs;
    @BindView(R.id.tv_spouse)
    TextView tv_spouse;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_weight_header)
    TextView tv_weight_header;
    @BindView(R.id.tv_wiki)
    TextView tv_wiki;
    @BindView(R.id.tv_zodiac_sign)
    TextView tv_zodiac_sign;
    /**
     * Holds the name from the intent. This name, not actor.getActorName(), is used for the
     * database queries, the fetch and every screen this one opens.
     */
    String actorName = "";
    /**
     * Comes from the "isFromNotification" extra and decides what back and up do in onBackPressed.
     */
    boolean fromNotification=false;

    // Picks one of five themes at random, using its dark variant when dark mode is on.
    private void applyRandomTheme() {
        int theme;
        Random random = new Random();
        // nextInt(5) returns 0 to 4, so the sum is 1 to 5 and each value has its own case. For
        // example, a draw of 2 gives 3, which picks theme_three or theme_three_dark.
        int randomComponent = random.nextInt(5) + 1;
        switch (randomComponent) {
            case 1:
                if (ThemeHelper.getThemeMode(this) == 1) {
                    theme = R.style.theme_one_dark;
                } else {
                    theme = R.style.theme_one;
                }
                break;
            case 2:
                if (ThemeHelper.getThemeMode(this) == 1) {
                    theme = R.style.theme_two_dark;
                } else {
                    theme = R.style.theme_two;
                }
                break;
            case 3:
                if (ThemeHelper.getThemeMode(this) == 1) {
                    theme = R.style.theme_three_dark;
                } else {
                    theme = R.style.theme_three;
                }
                break;
            case 4:
                if (ThemeHelper.getThemeMode(this) == 1) {
                    theme = R.style.theme_four_dark;
                } else {
                    theme = R.style.theme_four;
                }
                break;
            case 5:
                if (ThemeHelper.getThemeMode(this) == 1) {
                    theme = R.style.theme_five_dark;
                } else {
                    theme = R.style.theme_five;
                }
                break;
            default:
                return;
        }
        // setTheme has effect here because onCreate calls this method before setContentView
        // inflates the layout.
        setTheme(theme);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound toolbar. Its results are the
     * utility, database helper and dialog that loadData needs.
     */
    private void initData() {
        utility = new AppUtility(this);
        actorName = getIntent().getStringExtra("Actor_name");
        fromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        dbHelper = new DatabaseHelper(this);
        progressDialog = new ProgressDialog(ActorProfileActivity.this, R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // With a cancelable dialog the user can close the spinner with back while the fetch keeps
        // running.
        progressDialog.setCancelable(true);
        toolbar.setTitle(actorName);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // If the extra was missing, the null is replaced by two spaces. This way the later
        // length() call and the database lookups get a string rather than null.
        if (actorName == null) {
            actorName = "  ";
        }
    }

    // Shows the cached profile first, then refreshes it from the server when online.
    private void loadData() {
        // The lookup may return null or a record without a name, and both count as "nothing
        // cached" in the checks below.
        actor = dbHelper.getActorInfo(actorName);
        if (actor != null && actor.getActorName() != null) {
            showActorDetails();
        } else {
            // With no cached record there is no wiki link to open, so both wiki views are hidden.
            tv_wiki.setVisibility(View.GONE);
            ll_wiki.setVisibility(View.GONE);
        }
        // The fetch runs even when a cached profile is shown, so that the cache gets refreshed.
        // The blocking spinner appears only when nothing is cached, so cached content stays usable
        // while the fetch runs.
        if (utility.isNetworkAvailable() && actorName.length() > 1) {
            actorFetchTask = new ActorFetchTask(actorName);
            actorFetchTask.listener = this;
            actorFetchTask.execute();
            if (actor == null || actor.getActorName() == null) {
                progressDialog.show();
            }
        } else if (actor == null || actor.getActorName() == null) {
            Toast.makeText(ActorProfileActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        // The counts come only from the local database, whatever the network state. A count of 12
        // is shown as "(12)", and a zero count or an empty list leaves the label as the layout had
        // it.
        ArrayList<ActorStats> actorStats = dbHelper.getStats("Actor", actorName);
        if (actorStats.size() > 0 && actorStats.get(0).getMovieCount() > 0) {
            try {
                tv_movie_count.setText("(" + actorStats.get(0).getMovieCount() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (actorStats.size() > 0 && actorStats.get(0).getSongCount() > 0) {
            try {
                tv_song_count.setText("(" + actorStats.get(0).getSongCount() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Dialogue counts are read with a separate "ActorByDialogues" key. Only the first row's
        // dialogue count is used.
        ArrayList<ActorStats> dialogueStats = dbHelper.getStats("ActorByDialogues", actorName);
        if (dialogueStats.size() > 0 && dialogueStats.get(0).getDialogueCount() > 0) {
            try {
                tv_dialogue_count.setText("(" + dialogueStats.get(0).getDialogueCount() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the current actor into the cards. It calls length() on every field it uses, so the
     * record must not be null and its getters must return non-null strings. It runs from loadData
     * with cached data and again from onActorResult after a refresh. Rows are only ever switched
     * to visible here, never hidden, so a row shown from the cached record stays visible after a
     * later redraw.
     */
    private void showActorDetails() {
        ll_info.setVisibility(View.VISIBLE);
        toolbar.setTitle(actor.getActorName());
        if (actor.getDescription().length() > 0) {
            tv_description.setText(actor.getDescription());
            cv_description.setVisibility(View.VISIBLE);
        } else {
            cv_description.setVisibility(View.GONE);
        }
        if (actor.getBiography().length() > 0) {
            tv_biography.setText(actor.getBiography());
            cv_biography.setVisibility(View.VISIBLE);
        } else {
            cv_biography.setVisibility(View.GONE);
        }
        if (actor.getWikiLink().length() < 1) {
            tv_wiki.setVisibility(View.GONE);
            ll_wiki.setVisibility(View.GONE);
        } else {
            tv_wiki.setVisibility(View.VISIBLE);
            ll_wiki.setVisibility(View.VISIBLE);
        }
        // A non-empty death date makes the header show the age between birth and death. Otherwise
        // it shows the age counted from the birth date alone.
        if (actor.getDeathDate().length() > 0) {
            tv_born_header.setText(utility.formatDate(actor.getDateOfBirth()) + " ("
                    + utility.getAgeText(actor.getDateOfBirth(), actor.getDeathDate()) + ")");
        } else {
            tv_born_header.setText(utility.formatDate(actor.getDateOfBirth()) + " ("
                    + utility.getAge(actor.getDateOfBirth()) + ")");
        }
        tr_born_header.setVisibility(View.VISIBLE);
        tv_born.setText(utility.formatDate(actor.getDateOfBirth()));
        // The personal card is hidden only when all ten fields are blank after trimming. The row
        // checks below use untrimmed lengths, so a value made only of spaces still gets its row
        // made visible.
        if (actor.getBirthName().trim().length() <= 0 && actor.getNickName().trim().length() <= 0 && actor.getZodiacSign().trim().length() <= 0 && actor.getEducation().trim().length() <= 0 && actor.getNationality().trim().length() <= 0 && actor.getOccupation().trim().length() <= 0 && actor.getMaritalStatus().trim().length() <= 0 && actor.getReligion().trim().length() <= 0 && actor.getResidence().trim().length() <= 0 && actor.getDebutMovie().trim().length() <= 0) {
            cv_personal_info.setVisibility(View.GONE);
        } else {
            cv_personal_info.setVisibility(View.VISIBLE);
        }

        // The birth name fills both its card row and a header row.
        if (actor.getBirthName().length() > 0) {
            tv_birth_name.setText(actor.getBirthName());
            tv_birth_name_header.setText(actor.getBirthName());
            tr_birth_name.setVisibility(View.VISIBLE);
            tr_birth_name_header.setVisibility(View.VISIBLE);
        }
        if (actor.getNickName().length() > 0) {
            tv_nick_name.setText(actor.getNickName());
            tr_nick_name.setVisibility(View.VISIBLE);
        }
        if (actor.getZodiacSign().length() > 0) {
            tv_zodiac_sign.setText(actor.getZodiacSign());
            tr_zodiac_sign.setVisibility(View.VISIBLE);
        }
        if (actor.getEducation().length() > 0) {
            tv_education.setText(actor.getEducation());
            tr_education.setVisibility(View.VISIBLE);
        }
        if (actor.getNationality().length() > 0) {
            tv_nationality.setText(actor.getNationality());
            tr_nationality.setVisibility(View.VISIBLE);
        }
        if (actor.getOccupation().length() > 0) {
            tv_occupation.setText(actor.getOccupation());
            tr_occupation.setVisibility(View.VISIBLE);
        }
        // Only the debut-movie row is tinted and clickable. Tapping it opens DebutMovieActivity
        // with the movie name read from actor at that moment.
        if (actor.getDebutMovie().length() > 0) {
            tv_debut_movie.setText(actor.getDebutMovie());
            tr_debut_movie.setVisibility(View.VISIBLE);
            tv_debut_movie.setTextColor(getResources().getColor(R.color.border_Green));
            tr_debut_movie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActorProfileActivity.this, DebutMovieActivity.class);
                    intent.putExtra("Movie_name", actor.getDebutMovie());
                    startActivity(intent);
                }
            });
        }
        if (actor.getMaritalStatus().length() > 0) {
            tv_marital_status.setText(actor.getMaritalStatus());
            tr_marital_status.setVisibility(View.VISIBLE);
        }
        if (actor.getReligion().length() > 0) {
            tv_religion.setText(actor.getReligion());
            tr_religion.setVisibility(View.VISIBLE);
        }
        if (actor.getResidence().length() > 0) {
            tv_residence.setText(actor.getResidence());
            tr_residence.setVisibility(View.VISIBLE);
        }
        if (actor.getFather().trim().length() <= 0 && actor.getMother().trim().length() <= 0 && actor.getBrother().trim().length() <= 0 && actor.getSister().trim().length() <= 0 && actor.getSpouse().trim().length() <= 0 && actor.getChildren().trim().length() <= 0) {
            cv_family_info.setVisibility(View.GONE);
        } else {
            cv_family_info.setVisibility(View.VISIBLE);
        }
        if (actor.getFather().length() > 0) {
            tv_father.setText(actor.getFather());
            tr_father.setVisibility(View.VISIBLE);
        }
        if (actor.getMother().length() > 0) {
            tv_mother.setText(actor.getMother());
            tr_mother.setVisibility(View.VISIBLE);
        }
        if (actor.getBrother().length() > 0) {
            tv_brother.setText(actor.getBrother());
            tr_brother.setVisibility(View.VISIBLE);
        }
        if (actor.getSister().length() > 0) {
            tv_sister.setText(actor.getSister());
            tr_sister.setVisibility(View.VISIBLE);
        }
        if (actor.getSpouse().length() > 0) {
            // A comma-separated spouse list is shown one name per line, so "A, B" becomes "A" and
            // "B" on two lines.
            tv_spouse.setText(actor.getSpouse().replace(", ", "\n"));
            tr_spouse.setVisibility(View.VISIBLE);
        }
        if (actor.getChildren().length() > 0) {
            tv_children.setText(actor.getChildren());
            tr_child.setVisibility(View.VISIBLE);
        }
        // Death date and "other" also keep the body card visible, even though "other" has its own
        // card set below.
        if (actor.getHeight().trim().length() <= 0 && actor.getWeight().trim().length() <= 0 && actor.getHairColor().trim().length() <= 0 && actor.getEyeColor().trim().length() <= 0 && actor.getDeathDate().trim().length() <= 0 && actor.getOther().trim().length() <= 0) {
            cv_body_info.setVisibility(View.GONE);
        } else {
            cv_body_info.setVisibility(View.VISIBLE);
        }
        if (actor.getHeight().length() > 0) {
            tv_height.setText(actor.getHeight());
            tv_height_header.setText(actor.getHeight());
            tr_height.setVisibility(View.VISIBLE);
            tr_height_header.setVisibility(View.VISIBLE);
        }
        if (actor.getWeight().length() > 0) {
            tv_weight.setText(actor.getWeight());
            tv_weight_header.setText(actor.getWeight());
            tr_weight.setVisibility(View.VISIBLE);
            tr_weight_header.setVisibility(View.VISIBLE);
        }
        if (actor.getHairColor().length() > 0) {
            tv_hair_color.setText(actor.getHairColor());
            tr_hair_color.setVisibility(View.VISIBLE);
        }
        if (actor.getEyeColor().length() > 0) {
            tv_eye_color.setText(actor.getEyeColor());
            tr_eye_color.setVisibility(View.VISIBLE);
        }
        if (actor.getDeathDate().length() > 0) {
            tv_death_date.setText(actor.getDeathDate());
            tr_death_date.setVisibility(View.VISIBLE);
        }
        if (actor.getOther().length() > 0) {
            cv_other.setVisibility(View.VISIBLE);
            tv_other.setText(actor.getOther());
        }
        // Place of birth appears only in the header. It is not part of any card's hide test, so it
        // alone does not prevent the no-record state.
        if (actor.getPlaceOfBirth().length() > 0) {
            tv_birth_place_header.setText(actor.getPlaceOfBirth());
            tr_birth_place_header.setVisibility(View.VISIBLE);
        }
        // When all six cards are hidden, the no-record panel replaces the info panel. The wiki
        // views and header rows do not count toward this test.
        if (cv_personal_info.getVisibility() == View.GONE && cv_family_info.getVisibility() == View.GONE && cv_other.getVisibility() == View.GONE && cv_description.getVisibility() == View.GONE && cv_biography.getVisibility() == View.GONE && cv_body_info.getVisibility() == View.GONE) {
            ll_no_record.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
            return;
        }
        ll_no_record.setVisibility(View.GONE);
        ll_info.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the dialogues screen for the intent's name. The count label does not need to be
     * non-zero for this to work.
     */
    @OnClick(R.id.tv_dialogues)
    public void GoToDdialogues() {
        Intent intent = new Intent(ActorProfileActivity.this, ActorDialoguesActivity.class);
        intent.putExtra("Actor_name", actorName);
        startActivity(intent);
    }

    @OnClick(R.id.tv_movies)
    public void GoToMovies() {
        Intent intent = new Intent(ActorProfileActivity.this, ActorMoviesActivity.class);
        intent.putExtra("Actor_name", actorName);
        startActivity(intent);
    }

    @OnClick(R.id.tv_songs)
    public void GoToSongs() {
        Intent intent = new Intent(ActorProfileActivity.this, ActorSongsActivity.class);
        intent.putExtra("Actor_name", actorName);
        startActivity(intent);
    }

    /**
     * The containing layouts forward to the same handlers as their text views, so tapping either
     * view opens the same screen.
     */
    @OnClick(R.id.ll_diaogues)
    public void GoTo_Ddialogues() {
        GoToDdialogues();
    }

    @OnClick(R.id.ll_movies)
    public void GoTo_Movies() {
        GoToMovies();
    }

    @OnClick(R.id.ll_songs)
    public void GoTo_Songs() {
        GoToSongs();
    }

    /**
     * Opens the wiki screen only when a profile with a non-empty link is loaded. The link and the
     * actor's display name travel in a bundle. In any other case both wiki views are hidden, so
     * the tap cannot be repeated.
     */
    @OnClick(R.id.tv_wiki)
    public void GotoWikiLink() {
        Intent intent = new Intent(this, WikiLinkActivity.class);
        Bundle bundle = new Bundle();
        if (actor != null && actor.getWikiLink() != null && actor.getWikiLink().length() > 0) {
            bundle.putString("WikiLinkKey", actor.getWikiLink());
            bundle.putString("MovieWikiLinkKey", actor.getActorName());
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        tv_wiki.setVisibility(View.GONE);
        ll_wiki.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_wiki)
    public void GotoWiki_Link() {
        GotoWikiLink();
    }

    /**
     * The spinner is dismissed first on every path. A null response changes nothing else, so any
     * cached profile stays on screen.
     */
    @Override
    public void onActorResult(String response, int ResponseCode, RequestInfo requestInfo) {
        progressDialog.dismiss();
        if (response != null) {
            try {
                actorArray = new JSONArray(response);
                // An empty array shows the no-record panel without touching the cache. A non-empty
                // array replaces the cache.
                if (actorArray.length() > 0) {
                    // The cached rows are deleted before the elements are parsed. If an exception
                    // occurs during the loop, the cache holds only the rows inserted before it.
                    dbHelper.deleteActorInfo(actorName);
                    for (int i = 0; i < actorArray.length(); i++) {
                        actorObject = actorArray.getJSONObject(i);
                        if (actorObject != null) {
                            actor = new ActorInfo();
                            // In org.json, optString gives "" and optInt gives 0 for a missing
                            // key, so showActorDetails sees empty strings there. Html.fromHtml
                            // turns markup and entities into plain text for the fields that are
                            // passed through it.
                            actor.actorId = actorObject.optInt("ActorID");
                            actor.actorType = actorObject.optString("ActorType");
                            actor.actorName = Html.fromHtml(actorObject.optString("ActorName")).toString();
                            actor.gender = actorObject.optString("Gender");
                            actor.biography = Html.fromHtml(actorObject.optString("Biography")).toString();
                            actor.wikiLink = actorObject.optString("Wiki_Link");
                            actor.birthName = Html.fromHtml(actorObject.optString("BirthName")).toString();
                            actor.nickName = Html.fromHtml(actorObject.optString("NickName")).toString();
                            actor.dateOfBirth = actorObject.optString("DateOfBirth");
                            actor.placeOfBirth = Html.fromHtml(actorObject.optString("PlaceOfBirth")).toString();
                            actor.height = actorObject.optString("Height");
                            actor.weight = actorObject.optString("Weight");
                            actor.zodiacSign = actorObject.optString("ZodiacSign");
                            actor.fatherName = Html.fromHtml(actorObject.optString("FatherName")).toString();
                            actor.motherName = Html.fromHtml(actorObject.optString("MotherName")).toString();
                            actor.sisterName = Html.fromHtml(actorObject.optString("SisterName")).toString();
                            actor.brotherName = Html.fromHtml(actorObject.optString("BrotherName")).toString();
                            actor.occupation = Html.fromHtml(actorObject.optString("Occupation")).toString();
                            actor.nationality = actorObject.optString("Nationality");
                            actor.debutMovie = Html.fromHtml(actorObject.optString("DebutMovie")).toString();
                            actor.residence = Html.fromHtml(actorObject.optString("Residance")).toString();
                            actor.hairColor = actorObject.optString("HairColor");
                            actor.eyeColor = actorObject.optString("EyeColor");
                            actor.maritalStatus = Html.fromHtml(actorObject.optString("MaritalStatus")).toString();
                            actor.religion = actorObject.optString("Religion");
                            actor.education = actorObject.optString("Education");
                            actor.spouseName = actorObject.optString("SpouseName");
                            actor.children = actorObject.optString("Children");
                            actor.other = actorObject.optString("Other");
                            actor.actorImage = actorObject.optString("ActorImage");
                            actor.description = Html.fromHtml(actorObject.optString("Description")).toString();
                            actor.deathDate = actorObject.optString("DeathDate");
                            actor.modifyDate = actorObject.optString("ModifyDate");
                            actor.entryDate = actorObject.optString("EntryDate");
                            // The arguments are positional, so their order must stay in step with
                            // the parameter order of insertActorInfo.
                            dbHelper.insertActorInfo(actor.actorId, actor.actorType, actor.actorName, actor.gender, actor.biography, actor.wikiLink, actor.birthName, actor.nickName, actor.dateOfBirth, actor.placeOfBirth, actor.height, actor.weight, actor.zodiacSign, actor.fatherName, actor.motherName, actor.sisterName, actor.brotherName, actor.occupation, actor.nationality, actor.debutMovie, actor.residence, actor.hairColor, actor.eyeColor, actor.maritalStatus, actor.religion, actor.education, actor.spouseName, actor.children, actor.other, actor.actorImage, actor.description, actor.deathDate, actor.modifyDate, actor.entryDate);
                        }
                    }
                    // After the loop, actor holds the last element, and that element is the one
                    // drawn.
                    showActorDetails();
                    return;
                }
                ll_no_record.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                ll_no_record.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
                utility.logError(e.toString(), "OnResultOut", requestInfo);
            }
        }
    }

    /**
     * A failed fetch only closes the spinner and logs the error. Whatever is already shown stays
     * on screen, and no message reaches the user.
     */
    @Override
    public void onActorError(String errorMessage, int errorCode, RequestInfo requestInfo) {
        progressDialog.dismiss();
        utility.logError(errorMessage, "OnErrorFind", requestInfo);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification, back starts NavigationDrawerActivity in
        // a fresh task, because CLEAR_TASK removes the current task's activities. This screen then
        // finishes instead of doing the default back action.
        if(fromNotification) {
            Intent intent =new Intent(ActorProfileActivity.this,NavigationDrawerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyRandomTheme();
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        initData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // A fetch still running must not call back into the closed screen, and its dialog goes
        // with the screen's window.
        if (actorFetchTask != null) {
            actorFetchTask.cancel(true);
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the birthday-card item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.birthday_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so the notification rule applies to it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The birthday-card screen receives the intent's name under the "name" key.
        if (item.getItemId() == R.id.birthday_card) {
            Intent intent = new Intent(ActorProfileActivity.this, BirthdayCardActivity.class);
            intent.putExtra("name", actorName);
            startActivity(intent);
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }
}
