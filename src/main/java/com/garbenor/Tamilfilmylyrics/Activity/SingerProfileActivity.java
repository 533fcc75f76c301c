/*
 * Shows a singer's profile screen, filling it first from the local database copy and then
 * refreshing it from a background fetch. onCreate picks a random colour theme, binds views, reads
 * the singer name from the launching intent and calls loadSingerData. loadSingerData shows any
 * stored details and, when the network is up, starts a SingerProfileTask with this activity as
 * listener. onResult parses the returned JSON array, replaces the stored rows for that name and
 * redraws through showSingerDetails, which reveals each table row and card only when its field has
 * text. The singerInfo field is shared by these paths and by the tap handlers, which open songs,
 * wiki, debut-movie and birthday-card screens.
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
import com.garbenor.Tamilfilmylyrics.model.ActorStats;
import com.garbenor.Tamilfilmylyrics.model.RequestInfo;
import com.garbenor.Tamilfilmylyrics.model.SingerDetails;
import com.garbenor.Tamilfilmylyrics.task.SingerProfileTask;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SingerTaskListener so the fetch task can report back through onResult or onError.
 */
public class SingerProfileActivity extends BaseActivity implements SingerProfileTask.SingerTaskListener {
    /**
     * setupViews overwrites this from the intent, then replaces a null with two spaces, so later
     * code can call length() and build strings with it.
     */
    String singerName = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null until loadSingerData reads the database; onResult replaces it once per parsed array
     * element, so after a fetch it holds the last element.
     */
    SingerDetails singerInfo;
    AppUtility utils;
    DatabaseHelper database;
    /**
     * Hold the parsed response and the element currently being read; they are only used inside
     * onResult.
     */
    JSONArray singerArray;
    JSONObject singerObject;
    @BindView(R.id.tv_wiki)TextView tv_wiki;
    @BindView(R.id.ll_wiki)LinearLayout ll_wiki;
    @BindView(R.id.tv_born_header)TextView tv_born_header;
    @BindView(R.id.tv_born)TextView tv_born;
    @BindView(R.id.tv_height_header)TextView tv_height_header;
    @BindView(R.id.tv_weight_header)TextView tv_weight_header;
    @BindView(R.id.tv_description)TextView tv_description;
    @BindView(R.id.tv_biography)TextView tv_biography;
    @BindView(R.id.tv_dialogue_count)TextView tv_dialogue_count;
    @BindView(R.id.tv_movie_count)TextView tv_movie_count;
    @BindView(R.id.tv_song_count)TextView tv_song_count;
    @BindView(R.id.ll_info)LinearLayout ll_info;
    @BindView(R.id.ll_songs)LinearLayout ll_songs;
    @BindView(R.id.ll_diaogues)LinearLayout ll_diaogues;
    @BindView(R.id.ll_movies)LinearLayout ll_movies;
    @BindView(R.id.tv_songs)TextView tv_songs;
    @BindView(R.id.tv_dialogues)TextView tv_dialogues;
    @BindView(R.id.tv_movies)TextView tv_movies;
    @BindView(R.id.ll_no_record)LinearLayout ll_no_record;
@BindView(R.id.tr_birth_name_header)TableRow tr_birth_name_header;
    @BindView(R.id.tr_height_header)TableRow tr_height_header;
    @BindView(R.id.tr_weight_header)TableRow tr_weight_header;
    @BindView(R.id.tr_born_header)TableRow tr_born_header;
    @BindView(R.id.tv_birth_name_header)TextView tv_birth_name_header;
    @BindView(R.id.tv_birth_place_header)TextView tv_birth_place_header;
    @BindView(R.id.tr_birth_place_header)TableRow tr_birth_place_header;
    @BindView(R.id.tv_nick_name)TextView tv_nick_name;
    @BindView(R.id.tv_zodiac_sign)TextView tv_zodiac_sign;
    @BindView(R.id.tv_birth_name)TextView tv_birth_name;
    @BindView(R.id.tv_height)TextView tv_height;
    @BindView(R.id.tv_weight)TextView tv_weight;
    @BindView(R.id.tr_birth_name)TableRow tr_birth_name;
    @BindView(R.id.tr_nick_name)TableRow tr_nick_name;
    @BindView(R.id.tr_zodiac_sign)TableRow tr_zodiac_sign;
    @BindView(R.id.tr_height)TableRow tr_height;
    @BindView(R.id.tr_weight)TableRow tr_weight;
    @BindView(R.id.tr_death_date)TableRow tr_death_date;
@BindView(R.id.tr_hair_color)TableRow tr_hair_color;
    @BindView(R.id.tr_eye_color)TableRow tr_eye_color;
    @BindView(R.id.tr_marital_status)TableRow tr_marital_status;
    @BindView(R.id.tr_religion)TableRow tr_religion;
    @BindView(R.id.tr_residence)TableRow tr_residence;
    @BindView(R.id.tr_spouse)TableRow tr_spouse;
    @BindView(R.id.tr_child)TableRow tr_child;
    @BindView(R.id.tr_education)TableRow tr_education;
    @BindView(R.id.tr_occupation)TableRow tr_occupation;
    @BindView(R.id.tr_debut_movie)TableRow tr_debut_movie;
    @BindView(R.id.tr_nationality)TableRow tr_nationality;
    @BindView(R.id.tv_hair_color)TextView tv_hair_color;
    @BindView(R.id.tv_eye_color)TextView tv_eye_color;
    @BindView(R.id.tv_death_date)TextView tv_death_date;
    @BindView(R.id.tv_marital_status)TextView tv_marital_status;
    @BindView(R.id.tv_religion)TextView tv_religion;
    @BindView(R.id.tv_residence)TextView tv_residence;
    @BindView(R.id.tv_spouse)TextView tv_spouse;
    @BindView(R.id.tv_children)TextView tv_children;
    @BindView(R.id.tv_education)TextView tv_education;
    @BindView(R.id.tv_occupation)TextView tv_occupation;
    @BindView(R.id.tv_debut_movie)TextView tv_debut_movie;
    @BindView(R.id.tv_nationality)TextView tv_nationality;
    @BindView(R.id.tr_father)TableRow tr_father;
    @BindView(R.id.tr_mother)TableRow tr_mother;
    @BindView(R.id.tr_brother)TableRow tr_brother;
    @BindView(R.id.tr_sister)TableRow tr_sister;
    @BindView(R.id.tv_father)TextView tv_father;
    @BindView(R.id.tv_mother)TextView tv_mother;
    @BindView(R.id.tv_brother)TextView tv_brother;
    /**
     * This line binds both the sister text view and the description card.
     */
    @BindView(R.id.tv_sister)TextView tv_sister;@BindView(R.id.cv_description)CardView cv_description;
    @BindView(R.id.cv_biography)CardView cv_biography;
    @BindView(R.id.cv_personal_info)CardView cv_personal_info;
    @BindView(R.id.cv_family_info)CardView cv_family_info;
    @BindView(R.id.cv_body_info)CardView cv_body_info;
    @BindView(R.id.collapsing_toolbar)CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_other)TextView tv_other;
@BindView(R.id.cv_other)CardView cv_other;
    /**
     * Created in setupViews; shown only while a fetch runs with nothing cached on screen, and
     * dismissed by onResult, onError and onDestroy.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null unless loadSingerData started a fetch, which is why onDestroy checks it before
     * cancelling.
     */
    SingerProfileTask singerFindTask;
    /**
     * Read from the intent; when true, back navigation opens the drawer activity in a fresh task
     * instead of just finishing.
     */
    boolean fromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the inflated layout takes its
        // attributes.
        applyRandomTheme();
        setContentView(R.layout.activity_profile);
        // Binding has to come before setupViews, which sets the title on the bound toolbar.
        ButterKnife.bind(this);
        setupViews();
        // Depends on the name, helper objects and dialog that setupViews has just created.
        loadSingerData();
    }

    @Override
    protected void onDestroy() {
        // A fetch still running must not call back into the closed screen, and its dialog goes
        // with the screen's window.
        if (singerFindTask != null) {
            singerFindTask.cancel(true);
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void applyRandomTheme() {
        Random ran = new Random();
        // nextInt(5) gives 0 to 4, so int_random is 1 to 5 and always matches one case; for
        // example 3 with theme mode 1 picks theme_three_dark.
        int int_random = ran.nextInt(5) + 1;
        // This default is only kept if no case matches, which the range above rules out.
        int theme = R.style.theme_one;
        switch (int_random) {
            case 1:
                // A theme mode of 1 selects the dark variant of each of the five palettes.
                theme = ThemeHelper.getThemeMode(this) == 1 ?
                        R.style.theme_one_dark:R.style.theme_one;
                break;
            case 2:
                theme = ThemeHelper.getThemeMode(this) == 1 ?
                        R.style.theme_two_dark:R.style.theme_two;
                break;
            case 3:
                theme = ThemeHelper.getThemeMode(this) == 1 ?
                        R.style.theme_three_dark:R.style.theme_three;
                break;
            case 4:
                theme = ThemeHelper.getThemeMode(this) == 1 ?
                        R.style.theme_four_dark:R.style.theme_four;
                break;
            case 5:
                theme = ThemeHelper.getThemeMode(this) == 1 ?
                        R.style.theme_five_dark:R.style.theme_five;
                break;
        }
        this.setTheme(theme);
    }

    private void setupViews() {
        utils = new AppUtility(this);
        // getStringExtra returns null when the launcher passed no name; the toolbar title below is
        // set from this value before the null check at the end replaces it.
        singerName = getIntent().getStringExtra("Singer_name");
        fromNotification = getIntent().getBooleanExtra("isFromNotification",false);
        database = new DatabaseHelper(this);
        // A spinner dialog in its own style; being cancelable, a back press hides it, while
        // nothing here stops the fetch that is running.
        progressDialog = new ProgressDialog(this,
                R.style.MyTheme);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        toolbar.setTitle(singerName);
        this.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Two spaces stand in for a missing name so later calls on singerName do not meet null.
        if (singerName==null)
            singerName = "  ";
    }
    /**
     * From a notification, NEW_TASK with CLEAR_TASK starts the drawer activity as the only
     * activity of a new task and this screen finishes; otherwise back behaves normally.
     */
    public void onBackPressed() {
        if(fromNotification) {
            Intent i = new Intent(SingerProfileActivity.this, NavigationDrawerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else
        super.onBackPressed();
    }

    private void loadSingerData() {
        // Reads the cached copy first so the screen has content before, or without, a network
        // fetch.
        singerInfo = database.getSingerDetails(singerName);
        // A record with no name counts as absent, and the wiki entries are hidden because there is
        // no link to open.
        if(singerInfo!=null&&singerInfo.getName()!=null)
            showSingerDetails();
        else{
            tv_wiki.setVisibility(View.GONE);
            ll_wiki.setVisibility(View.GONE);
        }
        // Dialogue and movie sections are always hidden on this screen; only the songs entry
        // stays, labelled with the singer's name.
        tv_dialogues.setVisibility(View.GONE);
        tv_movies.setVisibility(View.GONE);
        ll_diaogues.setVisibility(View.GONE);
        ll_movies.setVisibility(View.GONE);
        tv_songs.setText("Songs by " + singerName);

        // The length check needs at least two characters, so a one-character name never starts a
        // fetch.
        if (utils.isNetworkAvailable() && singerName.length() > 1) {
                singerFindTask = new SingerProfileTask(
                        singerName);
                singerFindTask.listener = this;
                singerFindTask.execute();
                // The spinner appears only when nothing cached is on screen; with cached data the
                // refresh runs quietly and onResult redraws when it returns.
                if (singerInfo==null||singerInfo.getName()==null)
                    progressDialog.show();
        } else {
            // Offline with a cached record just leaves that record shown; offline without one
            // shows the no-internet toast.
            if(singerInfo==null||singerInfo.getName()==null)
                Toast.makeText(this,
                    getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT)
                        .show();
        }
        // Stats are looked up under the type "Singer"; only the first entry's song count is used,
        // e.g. 12 shows "(12)", and a zero or empty result leaves the label as laid out.
        ArrayList<ActorStats> stats = database.getStats("Singer", singerName);
        if (stats.size()>0&&stats.get(0).getSongCount()>0) {
            try {
                tv_song_count.setText("(" + stats.get(0).getSongCount() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Expects singerInfo to be set and each of its string getters to return non-null text, since
     * every field is checked with length().
     */
    private void showSingerDetails() {
        ll_info.setVisibility(View.VISIBLE);
        toolbar.setTitle(singerInfo.getName());
        // Description and biography cards are set both ways because this method runs again after a
        // fetch and must undo what an earlier cached pass showed.
        if(singerInfo.getDescription().length()>0) {
            tv_description.setText(singerInfo.getDescription());
            cv_description.setVisibility(View.VISIBLE);
        }
        else
            cv_description.setVisibility(View.GONE);
        if(singerInfo.getBiography().length()>0) {
            tv_biography.setText(singerInfo.getBiography());
            cv_biography.setVisibility(View.VISIBLE);
        }
        else
            cv_biography.setVisibility(View.GONE);
        // The wiki entries follow the link: an empty link hides them, any text shows them.
        if(singerInfo.getWikiLink().length()<1){
            tv_wiki.setVisibility(View.GONE);
            ll_wiki.setVisibility(View.GONE);
        }
        else {
            tv_wiki.setVisibility(View.VISIBLE);
            ll_wiki.setVisibility(View.VISIBLE);
        }
        // The header is the formatted birth date with an age in parentheses. When a death date
        // exists, getAgeText gives the age at death instead.
        if (singerInfo.getDeathDate().length()>0)
            tv_born_header.setText(utils.formatDate(singerInfo.getBirthDate())+" ("+utils.getAgeText(singerInfo.getBirthDate(), singerInfo.getDeathDate())+")");
        else
            tv_born_header.setText(utils.formatDate(singerInfo.getBirthDate())+" ("+utils.getAge(singerInfo.getBirthDate())+")");
         // The birth row is shown only for a date longer than one character and is never hidden
         // here.
         if(singerInfo.getBirthDate().length()>1)
        tr_born_header.setVisibility(View.VISIBLE);
        tv_born.setText(utils.formatDate(singerInfo.getBirthDate()));
        // The personal card shows when any of its ten fields has text after trimming; a single
        // nickname is enough, while fields of only spaces count as empty.
        if(singerInfo.getBirthName().trim().length()>0||singerInfo.getNickName().trim().length()>0||
                singerInfo.getZodiacSign().trim().length()>0||singerInfo.getEducation().trim().length()>0||
                singerInfo.getNationality().trim().length()>0||singerInfo.getOccupation().trim().length()>0||
                singerInfo.getMaritalStatus().trim().length()>0||singerInfo.getReligion().trim().length()>0||
                singerInfo.getResidence().trim().length()>0
                ||singerInfo.getDebutMovie().trim().length()>0)
            cv_personal_info.setVisibility(View.VISIBLE);
        else
            cv_personal_info.setVisibility(View.GONE);
        // Detail rows are only ever switched on in this method; nothing here hides a row again.
        if (singerInfo.getBirthName().length()>0) {
            tv_birth_name.setText(singerInfo.getBirthName());
            // The birth name fills both its detail row and its header row.
            tv_birth_name_header.setText(singerInfo.getBirthName());
            tr_birth_name.setVisibility(View.VISIBLE);
            tr_birth_name_header.setVisibility(View.VISIBLE);
        }
        if (singerInfo.getNickName().length()>0) {
            tv_nick_name.setText(singerInfo.getNickName());
            tr_nick_name.setVisibility(View.VISIBLE);
        }
        if (singerInfo.getZodiacSign().length()>0) {
            tv_zodiac_sign.setText(singerInfo.getZodiacSign());
            tr_zodiac_sign.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getEducation().length()>0) {
            tv_education.setText(singerInfo.getEducation());
            tr_education.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getNationality().length()>0) {
            tv_nationality.setText(singerInfo.getNationality());
            tr_nationality.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getOccupation().length()>0) {
            tv_occupation.setText(singerInfo.getOccupation());
            tr_occupation.setVisibility(View.VISIBLE);
        }
        // The debut movie is drawn in green and the row is made tappable, opening
        // DebutMovieActivity with the movie name.
        if(singerInfo.getDebutMovie().length()>0) {
            tv_debut_movie.setText(singerInfo.getDebutMovie());
            tr_debut_movie.setVisibility(View.VISIBLE);
            tv_debut_movie.setTextColor(getResources().getColor(R.color.border_Green));
            // The listener reads singerInfo when tapped rather than when set, so it uses whichever
            // record is current at that moment.
            tr_debut_movie.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent int_details = new Intent(
                            SingerProfileActivity.this,
                            DebutMovieActivity.class);
                    int_details.putExtra("Movie_name",
                            singerInfo.getDebutMovie());
                    startActivity(int_details);
                }
            });
        }
        if(singerInfo.getMaritalStatus().length()>0) {
            tv_marital_status.setText(singerInfo.getMaritalStatus());
            tr_marital_status.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getReligion().length()>0) {
            tv_religion.setText(singerInfo.getReligion());
            tr_religion.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getResidence().length()>0) {
            tv_residence.setText(singerInfo.getResidence());
            tr_residence.setVisibility(View.VISIBLE);
        }
        // The family card shows when any of the six family fields has text after trimming.
        if(singerInfo.getFather().trim().length()>0||singerInfo.getMother().trim().length()>0||
                singerInfo.getBrother().trim().length()>0||singerInfo.getSister().trim().length()>0||
                singerInfo.getSpouse().trim().length()>0||singerInfo.getChildren().trim().length()>0)
            cv_family_info.setVisibility(View.VISIBLE);
        else
            cv_family_info.setVisibility(View.GONE);
        if(singerInfo.getFather().length()>0) {
            tv_father.setText(singerInfo.getFather());
            tr_father.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getMother().length()>0) {
            tv_mother.setText(singerInfo.getMother());
            tr_mother.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getBrother().length()>0) {
            tv_brother.setText(singerInfo.getBrother());
            tr_brother.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getSister().length()>0) {
            tv_sister.setText(singerInfo.getSister());
            tr_sister.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getSpouse().length()>0) {
            // Spouse names separated by comma and space go one per line, e.g. "A, B" becomes "A"
            // and "B" on two lines.
            tv_spouse.setText(singerInfo.getSpouse().replace(", ","\n"));
            tr_spouse.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getChildren().length()>0) {
            tv_children.setText(singerInfo.getChildren());
            tr_child.setVisibility(View.VISIBLE);
        }
        // Birth place only appears in the header area; it has no separate detail row.
        if(singerInfo.getBirthPlace().length()>0){
            tv_birth_place_header.setText(singerInfo.getBirthPlace());
            tr_birth_place_header.setVisibility(View.VISIBLE);
        }
        // The body card covers height, weight, hair and eye colour, death date and the free-text
        // other field.
        if(singerInfo.getHeight().trim().length()>0||
        singerInfo.getWeight().trim().length()>0||
                singerInfo.getHairColor().trim().length()>0||
        singerInfo.getEyeColor().trim().length()>0||
                singerInfo.getDeathDate().trim().length()>0||
        singerInfo.getOther().trim().length()>0)
            cv_body_info.setVisibility(View.VISIBLE);
        else
            cv_body_info.setVisibility(View.GONE);
        // Height and weight, like the birth name, fill both a detail row and a header row.
        if(singerInfo.getHeight().length()>0){
            tv_height.setText(singerInfo.getHeight());
            tv_height_header.setText(singerInfo.getHeight());
            tr_height.setVisibility(View.VISIBLE);
            tr_height_header.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getWeight().length()>0){
            tv_weight.setText(singerInfo.getWeight());
            tv_weight_header.setText(singerInfo.getWeight());
            tr_weight.setVisibility(View.VISIBLE);
            tr_weight_header.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getHairColor().length()>0){
            tv_hair_color.setText(singerInfo.getHairColor());
            tr_hair_color.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getEyeColor().length()>0){
            tv_eye_color.setText(singerInfo.getEyeColor());
            tr_eye_color.setVisibility(View.VISIBLE);
        }
        if(singerInfo.getDeathDate().length()>0){
            tv_death_date.setText(singerInfo.getDeathDate());
            tr_death_date.setVisibility(View.VISIBLE);
        }
        // The other card is only switched on here; this method never hides it.
        if(singerInfo.getOther().length()>0) {
            cv_other.setVisibility(View.VISIBLE);
            tv_other.setText(singerInfo.getOther());
        }
        // When all six cards are hidden, the no-record panel replaces the info panel; otherwise
        // the info panel shows and the panel is hidden.
        if(cv_personal_info.getVisibility()==View.GONE&&cv_family_info.getVisibility()==View.GONE&&
                cv_other.getVisibility()==View.GONE&&cv_description.getVisibility()==View.GONE&&
                cv_biography.getVisibility()==View.GONE&&cv_body_info.getVisibility()==View.GONE){
            ll_no_record.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }
        else
        {
            ll_no_record.setVisibility(View.GONE);
            ll_info.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Tapping the songs entry goes through GoToSongs, the same path as the songs label.
     */
    @OnClick(R.id.ll_songs)
    public void GoTO_songs(){
        GoToSongs();
    }
    /**
     * Tapping the wiki entry goes through the same handler as the wiki label.
     */
    @OnClick(R.id.ll_wiki)
    public void GoTO_wikiLink(){
        GotoWikiLink();
    }

    @OnClick(R.id.tv_songs)
    public void GoToSongs() {
        Intent int_details = new Intent(SingerProfileActivity.this,
                SingerSongsActivity.class);
        int_details.putExtra("Singer_name", singerName);
        startActivity(int_details);
    }
    @OnClick(R.id.tv_wiki)
    public void GotoWikiLink() {
        Intent int_details = new Intent(
                SingerProfileActivity.this,
                WikiLinkActivity.class);
        Bundle bundleobj = new Bundle();
        // Opens the wiki screen only for a non-empty link, passing the link and the singer's name;
        // otherwise both wiki entries are hidden so they cannot be tapped again.
        if(singerInfo!=null&&singerInfo.getWikiLink()!=null&&singerInfo.getWikiLink().length()>0) {
            bundleobj.putString("WikiLinkKey",
                    singerInfo.getWikiLink());
            bundleobj
                    .putString("MovieWikiLinkKey", singerInfo.getName());
            int_details.putExtras(bundleobj);
            startActivity(int_details);
        }
        else{
            tv_wiki.setVisibility(View.GONE);
            ll_wiki.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String result, int id, RequestInfo requestInfo) {
        // Dismissed before the null check so the spinner closes even when the task returns
        // nothing.
        progressDialog.dismiss();
        if (result == null)
            return;
        try {
            singerArray = new JSONArray(result);
            // Stored rows for this name are deleted only when the response has entries; an empty
            // array keeps the cache but shows the no-record panel instead.
            if (singerArray.length() > 0) {
                database.deleteSinger(singerName);
                // Each element is parsed and saved in turn; singerInfo ends as the last one, and
                // that is the record showSingerDetails displays.
                for (int i = 0; i < singerArray.length(); i++) {
                    singerObject = singerArray.getJSONObject(i);
                    if (singerObject == null) continue;
                    singerInfo = new SingerDetails();
                    // optString returns an empty string for a missing key, which keeps the
                    // length() checks in showSingerDetails from meeting null.
                    singerInfo.singerId = singerObject.optInt("SingerID");
                    singerInfo.actorType = singerObject.optString("ActorType");
                    // Html.fromHtml turns markup and entities into plain text for names and prose;
                    // dates, measurements and codes are stored exactly as received.
                    singerInfo.singerName = Html.fromHtml(singerObject.optString("SingerName")).toString();
                    singerInfo.gender = singerObject.optString("Gender");
                    singerInfo.biography = Html.fromHtml(singerObject.optString("Biography")).toString();
                    singerInfo.wikiLink = singerObject.optString("Wiki_Link");
                    singerInfo.birthName = Html.fromHtml(singerObject.optString("BirthName")).toString();
                    singerInfo.nickName = Html.fromHtml(singerObject.optString("NickName")).toString();
                    singerInfo.birthDate = singerObject.optString("DateOfBirth");
                    singerInfo.birthPlace = singerObject.optString("PlaceOfBirth");
                    singerInfo.height = singerObject.optString("Height");
                    singerInfo.weight = singerObject.optString("Weight");
                    singerInfo.zodiacSign = singerObject.optString("ZodiacSign");
                    singerInfo.father = Html.fromHtml(singerObject.optString("FatherName")).toString();
                    singerInfo.mother = Html.fromHtml(singerObject.optString("MotherName")).toString();
                    singerInfo.sister = Html.fromHtml(singerObject.optString("SisterName")).toString();
                    singerInfo.brother = Html.fromHtml(singerObject.optString("BrotherName")).toString();
                    singerInfo.occupation = singerObject.optString("Occupation");
                    singerInfo.nationality = singerObject.optString("Nationality");
                    singerInfo.debutMovie = Html.fromHtml(singerObject.optString("DebutMovie")).toString();
                    // The key is spelled Residance here; changing that spelling changes which
                    // response field is read.
                    singerInfo.residence = Html.fromHtml(singerObject.optString("Residance")).toString();
                    singerInfo.hairColor = singerObject.optString("HairColor");
                    singerInfo.eyeColor = singerObject.optString("EyeColor");
                    singerInfo.maritalStatus = singerObject.optString("MaritalStatus");
                    singerInfo.religion = singerObject.optString("Religion");
                    singerInfo.education = Html.fromHtml(singerObject.optString("Education")).toString();
                    singerInfo.spouse = Html.fromHtml(singerObject.optString("SpouseName")).toString();
                    singerInfo.children = Html.fromHtml(singerObject.optString("Children")).toString();
                    singerInfo.other = singerObject.optString("Other");
                    singerInfo.singerImage = singerObject.optString("SingerImage");
                    singerInfo.description = Html.fromHtml(singerObject.optString("Description")).toString();
                    singerInfo.deathDate = singerObject.optString("DeathDate");
                    singerInfo.modifyDate = singerObject.optString("ModifyDate");
                    singerInfo.entryDate = singerObject.optString("EntryDate");
                    // Arguments follow saveSinger's parameter order, so adding or reordering a
                    // field needs both sides changed together.
                    database.saveSinger(singerInfo.singerId,singerInfo.actorType,singerInfo.singerName,
                            singerInfo.gender,singerInfo.biography,singerInfo.wikiLink,
                            singerInfo.birthName,singerInfo.nickName,singerInfo.birthDate,singerInfo.birthPlace,
                            singerInfo.height,singerInfo.weight,singerInfo.zodiacSign,singerInfo.father,singerInfo.mother,
                            singerInfo.sister,singerInfo.brother,singerInfo.occupation,singerInfo.nationality,
                            singerInfo.debutMovie,singerInfo.residence,singerInfo.hairColor,singerInfo.eyeColor,
                            singerInfo.maritalStatus,singerInfo.religion,singerInfo.education,singerInfo.spouse,
                            singerInfo.children,singerInfo.other,singerInfo.singerImage,singerInfo.description,
                            singerInfo.deathDate,singerInfo.modifyDate,singerInfo.entryDate);
                }
                // Runs once after all elements are saved, so the screen shows only the last parsed
                // record.
                showSingerDetails();

            } else {
                ll_no_record.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ll_no_record.setVisibility(View.VISIBLE);
            utils.logError(e.toString(), "OnResultOut", requestInfo);
            ll_info.setVisibility(View.GONE);
            Toast.makeText(this,
                    "Error" + e.toString(),
                    Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onError(String result, int id, RequestInfo requestInfo) {
        // Errors only close the spinner and get logged; any cached details already on screen stay
        // as they are.
        progressDialog.dismiss();
        utils.logError(result, "OnErrorFind", requestInfo);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the birthday-card item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.birthday_card, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so the notification case is handled
        // the same way as the back key.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        // Opens the birthday card screen with the singer name that setupViews stored.
        if (item.getItemId() == R.id.birthday_card) {
            Intent int_details = new Intent(
                    SingerProfileActivity.this,
                    BirthdayCardActivity.class);
            int_details.putExtra(
                    "name", singerName);
            startActivity(int_details);

        }
        // The item is also passed on to the superclass after any handling above.
        return super.onOptionsItemSelected(item);
    }
}
