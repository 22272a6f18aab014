/*
 * Binds a screen made of a radio group of search engines and an included custom-engine form. bind
 * first finds the included layout, then resolves the form's children inside it and builds a
 * CustomSearchEngineBinding, and only after that looks up the root's remaining views. Two labelled
 * blocks keep separate error paths: a missing child of the included layout is reported through
 * that layout's resources. A missing view of the root, including the included layout itself, is
 * reported through the root's resources. Both paths throw a NullPointerException naming the
 * resource.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavivan.browser.R;

import org.mozilla.fenix.utils.LinkTextView;

public final class FragmentAddSearchEngineBinding {
  /**
   * This is a nested binding for the included form, and its fields are resolved inside the
   * included view, not across the whole root.
   */
  @NonNull
  public final CustomSearchEngineBinding customSearchEngine;

  @NonNull
  public final RadioGroup searchEngineGroup;

  public FragmentAddSearchEngineBinding(@NonNull CustomSearchEngineBinding customSearchEngine,
      @NonNull RadioGroup searchEngineGroup) {
    this.customSearchEngine = customSearchEngine;
    this.searchEngineGroup = searchEngineGroup;
  }

  @NonNull
  public static FragmentAddSearchEngineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_search_engine;
      View customSearchEngine = ViewBindings.findChildViewById(rootView, id);
      // If the included layout is absent, this block is skipped and control falls to the final
      // throw with id still set to R.id.custom_search_engine.
      if (customSearchEngine != null) {
        // The cast requires the included layout's root to be a LinearLayout; any other type throws
        // a ClassCastException here.
        LinearLayout customSearchEngineLayout = (LinearLayout) customSearchEngine;
        // Children of the included custom search engine layout are resolved against that layout
        int childId;
        // childId is tracked apart from id so that a failure names the child inside the included
        // layout. For example, a missing edit_engine_name field reports that id.
        missingChildId: {
          childId = R.id.custom_search_engine_name_field;
          TextInputLayout nameField = ViewBindings.findChildViewById(customSearchEngine, childId);
          if (nameField == null) {
            break missingChildId;
          }

          childId = R.id.custom_search_engine_search_string_field;
          TextInputLayout searchStringField = ViewBindings.findChildViewById(customSearchEngine, childId);
          if (searchStringField == null) {
            break missingChildId;
          }

          childId = R.id.custom_search_engines_learn_more;
          LinkTextView learnMore = ViewBindings.findChildViewById(customSearchEngine, childId);
          if (learnMore == null) {
            break missingChildId;
          }

          childId = R.id.edit_engine_name;
          TextInputEditText editEngineName = ViewBindings.findChildViewById(customSearchEngine, childId);
          if (editEngineName == null) {
            break missingChildId;
          }

          childId = R.id.edit_search_string;
          TextInputEditText editSearchString = ViewBindings.findChildViewById(customSearchEngine, childId);
          if (editSearchString == null) {
            break missingChildId;
          }

          childId = R.id.progress;
          ProgressBar progress = ViewBindings.findChildViewById(customSearchEngine, childId);
          if (progress == null) {
            break missingChildId;
          }

          // The nested binding is built before the root's own views are checked, so a child
          // failure is always reported ahead of any root-level one.
          CustomSearchEngineBinding binding_customSearchEngine = new CustomSearchEngineBinding(
              customSearchEngineLayout, nameField, searchStringField, learnMore, editEngineName,
              editSearchString);
          id = R.id.search_engine_group;
          RadioGroup searchEngineGroup = ViewBindings.findChildViewById(rootView, id);
          // Breaking to missingId from inside the inner block skips the child error path and
          // reports the id through the root instead.
          if (searchEngineGroup == null) {
            break missingId;
          }

          ScrollView rootView_ = (ScrollView) rootView;

          id = R.id.search_engine_wrapper;
          LinearLayout searchEngineWrapper = ViewBindings.findChildViewById(rootView, id);
          if (searchEngineWrapper == null) {
            break missingId;
          }

          return new FragmentAddSearchEngineBinding(binding_customSearchEngine, searchEngineGroup);
        }
        String missingChildId = customSearchEngine.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
