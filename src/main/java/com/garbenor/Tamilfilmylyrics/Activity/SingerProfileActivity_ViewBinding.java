/*
 * Finds SingerProfileActivity's views under a given root, stores them in the activity's fields and
 * attaches click handlers to four of them. The constructor does every lookup in one pass. A lookup
 * that fails throws at once with the field name in its message, so the layout must hold every id
 * used here with the expected type. The four clickable views are also kept in this object, so
 * unbind can detach their listeners after it has cleared the activity's fields. unbind can succeed
 * only once; after that the binding is of no further use.
 */
package com.garbenor.Tamilfilmylyrics.Activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.Tamilfilmylyrics.R;

/**
 * Binds SingerProfileActivity's views and its four click handlers, and unbind() releases them.
 */
public class SingerProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to detect a second call.
   */
  private SingerProfileActivity target;

  /**
   * These four views are the ones given click listeners. They are kept here because unbind clears
   * the activity's own fields before it detaches the listeners.
   */
  private View viewTvWiki;

  private View viewLlWiki;

  private View viewLlSongs;

  private View viewTvSongs;

  /**
   * source is the root view searched for every id below.
   */
  public SingerProfileActivity_ViewBinding(final SingerProfileActivity target, View source) {
    this.target = target;

    // Reused for the four views that need both a field and a listener; plain fields are found and
    // type-checked in a single call instead.
    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view is not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_wiki, "field 'tv_wiki' and method 'GotoWikiLink'");
    // castView checks that the view found above is a TextView before storing it.
    target.tv_wiki = Utils.castView(view, R.id.tv_wiki, "field 'tv_wiki'", TextView.class);
    // Recorded before the listener goes on, so unbind can remove it later.
    viewTvWiki = view;
    // DebouncingOnClickListener filters taps that come in quick succession, so one tap calls
    // GotoWikiLink once. The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GotoWikiLink();
      }
    });
    // ll_wiki gets its own handler, GoTO_wikiLink, separate from tv_wiki's GotoWikiLink.
    view = Utils.findRequiredView(source, R.id.ll_wiki, "field 'll_wiki' and method 'GoTO_wikiLink'");
    target.ll_wiki = Utils.castView(view, R.id.ll_wiki, "field 'll_wiki'", LinearLayout.class);
    viewLlWiki = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GoTO_wikiLink();
      }
    });
    // Views with no click handler need only one call, which both finds the view and checks its
    // type.
    target.tv_born_header = Utils.findRequiredViewAsType(source, R.id.tv_born_header, "field 'tv_born_header'", TextView.class);
    target.tv_born = Utils.findRequiredViewAsType(source, R.id.tv_born, "field 'tv_born'", TextView.class);
    target.tv_height_header = Utils.findRequiredViewAsType(source, R.id.tv_height_header, "field 'tv_height_header'", TextView.class);
    target.tv_weight_header = Utils.findRequiredViewAsType(source, R.id.tv_weight_header, "field 'tv_weight_header'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_biography = Utils.findRequiredViewAsType(source, R.id.tv_biography, "field 'tv_biography'", TextView.class);
    target.tv_dialogue_count = Utils.findRequiredViewAsType(source, R.id.tv_dialogue_count, "field 'tv_dialogue_count'", TextView.class);
    target.tv_movie_count = Utils.findRequiredViewAsType(source, R.id.tv_movie_count, "field 'tv_movie_count'", TextView.class);
    target.tv_song_count = Utils.findRequiredViewAsType(source, R.id.tv_song_count, "field 'tv_song_count'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // ll_songs and tv_songs (bound below) each call a different handler, GoTO_songs and GoToSongs.
    view = Utils.findRequiredView(source, R.id.ll_songs, "field 'll_songs' and method 'GoTO_songs'");
    target.ll_songs = Utils.castView(view, R.id.ll_songs, "field 'll_songs'", LinearLayout.class);
    viewLlSongs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GoTO_songs();
      }
    });
    target.ll_diaogues = Utils.findRequiredViewAsType(source, R.id.ll_diaogues, "field 'll_diaogues'", LinearLayout.class);
    target.ll_movies = Utils.findRequiredViewAsType(source, R.id.ll_movies, "field 'll_movies'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_songs, "field 'tv_songs' and method 'GoToSongs'");
    target.tv_songs = Utils.castView(view, R.id.tv_songs, "field 'tv_songs'", TextView.class);
    viewTvSongs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GoToSongs();
      }
    });
    target.tv_dialogues = Utils.findRequiredViewAsType(source, R.id.tv_dialogues, "field 'tv_dialogues'", TextView.class);
    target.tv_movies = Utils.findRequiredViewAsType(source, R.id.tv_movies, "field 'tv_movies'", TextView.class);
    target.ll_no_record = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'll_no_record'", LinearLayout.class);
    // Each tr_ field is checked as a TableRow and each tv_ field as a TextView. Changing either
    // type in the layout makes this constructor throw.
    target.tr_birth_name_header = Utils.findRequiredViewAsType(source, R.id.tr_birth_name_header, "field 'tr_birth_name_header'", TableRow.class);
    target.tr_height_header = Utils.findRequiredViewAsType(source, R.id.tr_height_header, "field 'tr_height_header'", TableRow.class);
    target.tr_weight_header = Utils.findRequiredViewAsType(source, R.id.tr_weight_header, "field 'tr_weight_header'", TableRow.class);
    target.tr_born_header = Utils.findRequiredViewAsType(source, R.id.tr_born_header, "field 'tr_born_header'", TableRow.class);
    target.tv_birth_name_header = Utils.findRequiredViewAsType(source, R.id.tv_birth_name_header, "field 'tv_birth_name_header'", TextView.class);
    target.tv_birth_place_header = Utils.findRequiredViewAsType(source, R.id.tv_birth_place_header, "field 'tv_birth_place_header'", TextView.class);
    target.tr_birth_place_header = Utils.findRequiredViewAsType(source, R.id.tr_birth_place_header, "field 'tr_birth_place_header'", TableRow.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_zodiac_sign = Utils.findRequiredViewAsType(source, R.id.tv_zodiac_sign, "field 'tv_zodiac_sign'", TextView.class);
    target.tv_birth_name = Utils.findRequiredViewAsType(source, R.id.tv_birth_name, "field 'tv_birth_name'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tr_birth_name = Utils.findRequiredViewAsType(source, R.id.tr_birth_name, "field 'tr_birth_name'", TableRow.class);
    target.tr_nick_name = Utils.findRequiredViewAsType(source, R.id.tr_nick_name, "field 'tr_nick_name'", TableRow.class);
    target.tr_zodiac_sign = Utils.findRequiredViewAsType(source, R.id.tr_zodiac_sign, "field 'tr_zodiac_sign'", TableRow.class);
    target.tr_height = Utils.findRequiredViewAsType(source, R.id.tr_height, "field 'tr_height'", TableRow.class);
    target.tr_weight = Utils.findRequiredViewAsType(source, R.id.tr_weight, "field 'tr_weight'", TableRow.class);
    target.tr_death_date = Utils.findRequiredViewAsType(source, R.id.tr_death_date, "field 'tr_death_date'", TableRow.class);
    target.tr_hair_color = Utils.findRequiredViewAsType(source, R.id.tr_hair_color, "field 'tr_hair_color'", TableRow.class);
    target.tr_eye_color = Utils.findRequiredViewAsType(source, R.id.tr_eye_color, "field 'tr_eye_color'", TableRow.class);
    target.tr_marital_status = Utils.findRequiredViewAsType(source, R.id.tr_marital_status, "field 'tr_marital_status'", TableRow.class);
    target.tr_religion = Utils.findRequiredViewAsType(source, R.id.tr_religion, "field 'tr_religion'", TableRow.class);
    target.tr_residence = Utils.findRequiredViewAsType(source, R.id.tr_residence, "field 'tr_residence'", TableRow.class);
    target.tr_spouse = Utils.findRequiredViewAsType(source, R.id.tr_spouse, "field 'tr_spouse'", TableRow.class);
    target.tr_child = Utils.findRequiredViewAsType(source, R.id.tr_child, "field 'tr_child'", TableRow.class);
    target.tr_education = Utils.findRequiredViewAsType(source, R.id.tr_education, "field 'tr_education'", TableRow.class);
    target.tr_occupation = Utils.findRequiredViewAsType(source, R.id.tr_occupation, "field 'tr_occupation'", TableRow.class);
    target.tr_debut_movie = Utils.findRequiredViewAsType(source, R.id.tr_debut_movie, "field 'tr_debut_movie'", TableRow.class);
    target.tr_nationality = Utils.findRequiredViewAsType(source, R.id.tr_nationality, "field 'tr_nationality'", TableRow.class);
    target.tv_hair_color = Utils.findRequiredViewAsType(source, R.id.tv_hair_color, "field 'tv_hair_color'", TextView.class);
    target.tv_eye_color = Utils.findRequiredViewAsType(source, R.id.tv_eye_color, "field 'tv_eye_color'", TextView.class);
    target.tv_death_date = Utils.findRequiredViewAsType(source, R.id.tv_death_date, "field 'tv_death_date'", TextView.class);
    target.tv_marital_status = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tv_marital_status'", TextView.class);
    target.tv_religion = Utils.findRequiredViewAsType(source, R.id.tv_religion, "field 'tv_religion'", TextView.class);
    target.tv_residence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tv_residence'", TextView.class);
    target.tv_spouse = Utils.findRequiredViewAsType(source, R.id.tv_spouse, "field 'tv_spouse'", TextView.class);
    target.tv_children = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tv_children'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_debut_movie = Utils.findRequiredViewAsType(source, R.id.tv_debut_movie, "field 'tv_debut_movie'", TextView.class);
    target.tv_nationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
    target.tr_father = Utils.findRequiredViewAsType(source, R.id.tr_father, "field 'tr_father'", TableRow.class);
    target.tr_mother = Utils.findRequiredViewAsType(source, R.id.tr_mother, "field 'tr_mother'", TableRow.class);
    target.tr_brother = Utils.findRequiredViewAsType(source, R.id.tr_brother, "field 'tr_brother'", TableRow.class);
    target.tr_sister = Utils.findRequiredViewAsType(source, R.id.tr_sister, "field 'tr_sister'", TableRow.class);
    target.tv_father = Utils.findRequiredViewAsType(source, R.id.tv_father, "field 'tv_father'", TextView.class);
    target.tv_mother = Utils.findRequiredViewAsType(source, R.id.tv_mother, "field 'tv_mother'", TextView.class);
    target.tv_brother = Utils.findRequiredViewAsType(source, R.id.tv_brother, "field 'tv_brother'", TextView.class);
    target.tv_sister = Utils.findRequiredViewAsType(source, R.id.tv_sister, "field 'tv_sister'", TextView.class);
    // The CardView fields are checked against the support CardView class, so the layout must use
    // that same class.
    target.cv_description = Utils.findRequiredViewAsType(source, R.id.cv_description, "field 'cv_description'", CardView.class);
    target.cv_biography = Utils.findRequiredViewAsType(source, R.id.cv_biography, "field 'cv_biography'", CardView.class);
    target.cv_personal_info = Utils.findRequiredViewAsType(source, R.id.cv_personal_info, "field 'cv_personal_info'", CardView.class);
    target.cv_family_info = Utils.findRequiredViewAsType(source, R.id.cv_family_info, "field 'cv_family_info'", CardView.class);
    target.cv_body_info = Utils.findRequiredViewAsType(source, R.id.cv_body_info, "field 'cv_body_info'", CardView.class);
    // The field and id names differ here: collapsingToolbarLayout is bound from
    // R.id.collapsing_toolbar.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.cv_other = Utils.findRequiredViewAsType(source, R.id.cv_other, "field 'cv_other'", CardView.class);
  }

  /**
   * Clears every field the constructor set, then removes the four listeners.
   */
  @Override
  public void unbind() {
    SingerProfileActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so every later call fails the check above.
    this.target = null;

    // These are the same fields as in the constructor; a field added there needs a matching null
    // here.
    target.toolbar = null;
    target.tv_wiki = null;
    target.ll_wiki = null;
    target.tv_born_header = null;
    target.tv_born = null;
    target.tv_height_header = null;
    target.tv_weight_header = null;
    target.tv_description = null;
    target.tv_biography = null;
    target.tv_dialogue_count = null;
    target.tv_movie_count = null;
    target.tv_song_count = null;
    target.ll_info = null;
    target.ll_songs = null;
    target.ll_diaogues = null;
    target.ll_movies = null;
    target.tv_songs = null;
    target.tv_dialogues = null;
    target.tv_movies = null;
    target.ll_no_record = null;
    target.tr_birth_name_header = null;
    target.tr_height_header = null;
    target.tr_weight_header = null;
    target.tr_born_header = null;
    target.tv_birth_name_header = null;
    target.tv_birth_place_header = null;
    target.tr_birth_place_header = null;
    target.tv_nick_name = null;
    target.tv_zodiac_sign = null;
    target.tv_birth_name = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tr_birth_name = null;
    target.tr_nick_name = null;
    target.tr_zodiac_sign = null;
    target.tr_height = null;
    target.tr_weight = null;
    target.tr_death_date = null;
    target.tr_hair_color = null;
    target.tr_eye_color = null;
    target.tr_marital_status = null;
    target.tr_religion = null;
    target.tr_residence = null;
    target.tr_spouse = null;
    target.tr_child = null;
    target.tr_education = null;
    target.tr_occupation = null;
    target.tr_debut_movie = null;
    target.tr_nationality = null;
    target.tv_hair_color = null;
    target.tv_eye_color = null;
    target.tv_death_date = null;
    target.tv_marital_status = null;
    target.tv_religion = null;
    target.tv_residence = null;
    target.tv_spouse = null;
    target.tv_children = null;
    target.tv_education = null;
    target.tv_occupation = null;
    target.tv_debut_movie = null;
    target.tv_nationality = null;
    target.tr_father = null;
    target.tr_mother = null;
    target.tr_brother = null;
    target.tr_sister = null;
    target.tv_father = null;
    target.tv_mother = null;
    target.tv_brother = null;
    target.tv_sister = null;
    target.cv_description = null;
    target.cv_biography = null;
    target.cv_personal_info = null;
    target.cv_family_info = null;
    target.cv_body_info = null;
    target.collapsingToolbarLayout = null;
    target.tv_other = null;
    target.cv_other = null;

    // The views still hold listeners that capture target. Setting those listeners to null drops
    // that reference, and then the binding drops the views too.
    viewTvWiki.setOnClickListener(null);
    viewTvWiki = null;
    viewLlWiki.setOnClickListener(null);
    viewLlWiki = null;
    viewLlSongs.setOnClickListener(null);
    viewLlSongs = null;
    viewTvSongs.setOnClickListener(null);
    viewTvSongs = null;
  }
}
