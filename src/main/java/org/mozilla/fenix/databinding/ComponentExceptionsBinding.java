/*
 * Holds an exceptions screen's empty-state message, empty-state layout and list.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentExceptionsBinding {

  @NonNull
  public final TextView exceptionsEmptyMessage;

  @NonNull
  public final ConstraintLayout exceptionsEmptyView;

  @NonNull
  public final RecyclerView exceptionsList;

  /**
   * Stores the first three arguments by position, so rootView becomes exceptionsEmptyMessage, the
   * next becomes exceptionsEmptyView and the third becomes exceptionsList. The fourth argument, a
   * FrameLayout named exceptionsList, is not kept.
   */
  public ComponentExceptionsBinding(@NonNull TextView rootView,
      @NonNull ConstraintLayout exceptionsEmptyMessage,
      @NonNull RecyclerView exceptionsEmptyView, @NonNull FrameLayout exceptionsList) {
    this.exceptionsEmptyMessage = rootView;
    this.exceptionsEmptyView = exceptionsEmptyMessage;
    this.exceptionsList = exceptionsEmptyView;
  }
}
