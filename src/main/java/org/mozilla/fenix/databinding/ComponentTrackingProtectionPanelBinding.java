/*
 * Holds the views of a tracking protection panel: blocking headers, a category title and
 * description, a label and a loaded label for each tracker category, back and settings controls, a
 * SmartBlock description with a learn-more link, and the normal and details mode layouts. The
 * constructor only stores references and inflates or looks up nothing.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.mozilla.fenix.utils.LinkTextView;

public final class ComponentTrackingProtectionPanelBinding {

  /**
   * Filled from rootView, so the panel's root is itself this header TextView.
   */
  @NonNull
  public final TextView blockingHeader;

  @NonNull
  public final TextView blockingTextList;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView crossSiteTracking;

  @NonNull
  public final TextView crossSiteTrackingLoaded;

  @NonNull
  public final TextView cryptominers;

  @NonNull
  public final TextView cryptominersLoaded;

  /**
   * The only ImageView field, filled from the ninth constructor argument, which is named
   * cryptominers.
   */
  @NonNull
  public final ImageView detailsBack;

  @NonNull
  public final TextView detailsBlockingHeader;

  /**
   * Filled from the eleventh argument, named details, not from the argument named detailsMode.
   */
  @NonNull
  public final ConstraintLayout detailsMode;

  @NonNull
  public final TextView fingerprinters;

  @NonNull
  public final TextView fingerprintersLoaded;

  /**
   * Filled from the fifteenth argument, a ConstraintLayout named fingerprinters.
   */
  @NonNull
  public final ConstraintLayout normalMode;

  @NonNull
  public final TextView notBlockingHeader;

  @NonNull
  public final TextView protectionSettings;

  @NonNull
  public final TextView redirectTrackers;

  @NonNull
  public final TextView redirectTrackersLoaded;

  @NonNull
  public final TextView smartblockDescription;

  /**
   * The only LinkTextView field, taken from the argument named panelWrapper.
   */
  @NonNull
  public final LinkTextView smartblockLearnMore;

  @NonNull
  public final TextView socialMediaTrackers;

  @NonNull
  public final TextView socialMediaTrackersLoaded;

  @NonNull
  public final TextView trackingContent;

  @NonNull
  public final TextView trackingContentLoaded;

  /**
   * Takes twenty-six views and keeps twenty-four, assigned by position rather than by parameter
   * name. Fields take the arguments in declaration order, skipping the fourteenth (an ImageView
   * named detailsMode) and the seventeenth (a ConstraintLayout named lineDivider). For example,
   * the third argument, named blockingScrollview, becomes categoryDescription, and the last,
   * smartblockDescription, becomes trackingContentLoaded. Each stored argument's type matches its
   * field.
   */
  public ComponentTrackingProtectionPanelBinding(@NonNull TextView rootView,
      @NonNull TextView blockingHeader, @NonNull TextView blockingScrollview,
      @NonNull TextView blockingTextList, @NonNull TextView categoryDescription,
      @NonNull TextView categoryTitle, @NonNull TextView crossSiteTracking,
      @NonNull TextView crossSiteTrackingLoaded, @NonNull ImageView cryptominers,
      @NonNull TextView cryptominersLoaded, @NonNull ConstraintLayout details,
      @NonNull TextView detailsBack, @NonNull TextView detailsBlockingHeader,
      @NonNull ImageView detailsMode, @NonNull ConstraintLayout fingerprinters,
      @NonNull TextView fingerprintersLoaded, @NonNull ConstraintLayout lineDivider,
      @NonNull TextView lineDividerDetails, @NonNull TextView navigateBack,
      @NonNull TextView normalMode, @NonNull TextView notBlockingHeader,
      @NonNull LinkTextView panelWrapper, @NonNull TextView protectionSettings,
      @NonNull TextView redirectTrackers, @NonNull TextView redirectTrackersLoaded,
      @NonNull TextView smartblockDescription) {
    this.blockingHeader = rootView;
    this.blockingTextList = blockingHeader;
    this.categoryDescription = blockingScrollview;
    this.categoryTitle = blockingTextList;
    this.crossSiteTracking = categoryDescription;
    this.crossSiteTrackingLoaded = categoryTitle;
    this.cryptominers = crossSiteTracking;
    this.cryptominersLoaded = crossSiteTrackingLoaded;
    this.detailsBack = cryptominers;
    this.detailsBlockingHeader = cryptominersLoaded;
    this.detailsMode = details;
    this.fingerprinters = detailsBack;
    this.fingerprintersLoaded = detailsBlockingHeader;
    this.normalMode = fingerprinters;
    this.notBlockingHeader = fingerprintersLoaded;
    this.protectionSettings = lineDividerDetails;
    this.redirectTrackers = navigateBack;
    this.redirectTrackersLoaded = normalMode;
    this.smartblockDescription = notBlockingHeader;
    this.smartblockLearnMore = panelWrapper;
    this.socialMediaTrackers = protectionSettings;
    this.socialMediaTrackersLoaded = redirectTrackers;
    this.trackingContent = redirectTrackersLoaded;
    this.trackingContentLoaded = smartblockDescription;
  }
}
