/*
 * Holds a custom search engine form: the LinearLayout root, text input layouts for the name and
 * the search string, their edit fields, and a learn-more link.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.mozilla.fenix.utils.LinkTextView;

public final class CustomSearchEngineBinding {

  /**
   * Takes the rootView argument, so the form and the binding's root are the same view.
   */
  @NonNull
  public final LinearLayout customSearchEngineForm;

  @NonNull
  public final TextInputLayout customSearchEngineNameField;

  @NonNull
  public final TextInputLayout customSearchEngineSearchStringField;

  @NonNull
  public final LinkTextView customSearchEnginesLearnMore;

  @NonNull
  public final TextInputEditText editEngineName;

  @NonNull
  public final TextInputEditText editSearchString;

  /**
   * Apart from rootView, each argument goes to the field of the same name. Nothing is looked up or
   * validated here, so callers must find every view first.
   */
  public CustomSearchEngineBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout customSearchEngineNameField,
      @NonNull TextInputLayout customSearchEngineSearchStringField,
      @NonNull LinkTextView customSearchEnginesLearnMore,
      @NonNull TextInputEditText editEngineName, @NonNull TextInputEditText editSearchString) {
    this.customSearchEngineForm = rootView;
    this.customSearchEngineNameField = customSearchEngineNameField;
    this.customSearchEngineSearchStringField = customSearchEngineSearchStringField;
    this.customSearchEnginesLearnMore = customSearchEnginesLearnMore;
    this.editEngineName = editEngineName;
    this.editSearchString = editSearchString;
  }
}
