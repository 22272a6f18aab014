/*
 * Holds two EditTexts for a custom collection and user; the rootView argument becomes
 * customAmoCollection, and the argument named customAmoCollection becomes customAmoUser.
 */
package org.mozilla.fenix.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;

public final class AmoCollectionOverrideDialogBinding {

  @NonNull
  public final EditText customAmoCollection;

  @NonNull
  public final EditText customAmoUser;

  public AmoCollectionOverrideDialogBinding(@NonNull EditText rootView,
      @NonNull EditText customAmoCollection) {
    this.customAmoCollection = rootView;
    this.customAmoUser = customAmoCollection;
  }
}
