/*
 * Gathers the views of the browser screen. These include the engine view inside a swipe-to-refresh
 * layout, selection bars for saved addresses, credit cards and logins, reader-view controls, a tab
 * preview, a stub for find-in-page, and a nested binding for the download dialog. The root is a
 * SwipeGestureLayout, and gestureLayout has the same type. All twelve references come through the
 * constructor and are stored in final fields.
 */
package org.mozilla.fenix.databinding;

import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import mozilla.components.concept.engine.EngineView;
import mozilla.components.feature.prompts.address.AddressSelectBar;
import mozilla.components.feature.prompts.creditcard.CreditCardSelectBar;
import mozilla.components.feature.prompts.login.LoginSelectBar;
import mozilla.components.feature.readerview.view.ReaderViewControlsBar;
import mozilla.components.ui.widgets.VerticalSwipeRefreshLayout;

import org.mozilla.fenix.browser.SwipeGestureLayout;
import org.mozilla.fenix.browser.TabPreview;

public final class FragmentBrowserBinding {
  @NonNull
  public final SwipeGestureLayout rootView;

  @NonNull
  public final AddressSelectBar addressSelectBar;

  @NonNull
  public final CoordinatorLayout browserLayout;

  @NonNull
  public final CreditCardSelectBar creditCardSelectBar;

  @NonNull
  public final EngineView engineView;

  @NonNull
  public final SwipeGestureLayout gestureLayout;

  @NonNull
  public final LoginSelectBar loginSelectBar;

  @NonNull
  public final ReaderViewControlsBar readerViewControlsBar;

  /**
   * A ViewStub is a lightweight placeholder. The find-in-page view exists only after the stub is
   * inflated, and this reference stays the stub, not the inflated view.
   */
  @NonNull
  public final ViewStub stubFindInPage;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabPreview tabPreview;

  /**
   * This is a DownloadDialogLayoutBinding rather than a single view, so it gives direct access to
   * the dialog's buttons, texts and icon.
   */
  @NonNull
  public final DownloadDialogLayoutBinding viewDynamicDownloadDialog;

  public FragmentBrowserBinding(@NonNull SwipeGestureLayout rootView,
      @NonNull AddressSelectBar addressSelectBar, @NonNull CoordinatorLayout browserLayout,
      @NonNull CreditCardSelectBar creditCardSelectBar, @NonNull EngineView engineView,
      @NonNull SwipeGestureLayout gestureLayout, @NonNull LoginSelectBar loginSelectBar,
      @NonNull ReaderViewControlsBar readerViewControlsBar, @NonNull ViewStub stubFindInPage,
      @NonNull VerticalSwipeRefreshLayout swipeRefresh, @NonNull TabPreview tabPreview,
      @NonNull DownloadDialogLayoutBinding viewDynamicDownloadDialog) {
    this.rootView = rootView;
    this.addressSelectBar = addressSelectBar;
    this.browserLayout = browserLayout;
    this.creditCardSelectBar = creditCardSelectBar;
    this.engineView = engineView;
    this.gestureLayout = gestureLayout;
    this.loginSelectBar = loginSelectBar;
    this.readerViewControlsBar = readerViewControlsBar;
    this.stubFindInPage = stubFindInPage;
    this.swipeRefresh = swipeRefresh;
    this.tabPreview = tabPreview;
    this.viewDynamicDownloadDialog = viewDynamicDownloadDialog;
  }

}
