/*
 * Holds five views of the collection creation screen: a back button, a select-all button, a
 * constraint layout, the name field and the tab list.
 */
package org.mozilla.fenix.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ComponentCollectionCreationBinding {

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout collectionConstraintLayout;

  @NonNull
  public final EditText nameCollectionEdittext;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final RecyclerView tabList;

  /**
   * Takes ten views and stores five by position rather than by parameter name. The first argument
   * becomes backButton, the fifth becomes collectionConstraintLayout, the seventh becomes
   * nameCollectionEdittext, the ninth becomes selectAllButton and the tenth becomes tabList. Each
   * stored argument's type matches its field, and the other five arguments are not kept.
   */
  public ComponentCollectionCreationBinding(@NonNull Button rootView,
      @NonNull ImageButton backButton, @NonNull TextView bottomBarIconButton,
      @NonNull ConstraintLayout bottomBarText,
      @NonNull ConstraintLayout bottomButtonBarLayout, @NonNull RecyclerView bottomGradient,
      @NonNull EditText collectionConstraintLayout, @NonNull MaterialButton collectionsList,
      @NonNull Button guideline, @NonNull RecyclerView nameCollectionEdittext) {
    this.backButton = rootView;
    this.collectionConstraintLayout = bottomButtonBarLayout;
    this.nameCollectionEdittext = collectionConstraintLayout;
    this.selectAllButton = guideline;
    this.tabList = nameCollectionEdittext;
  }
}
