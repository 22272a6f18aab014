/*
 * Bundles the views of the delete browsing data screen: six DeleteBrowsingDataItem rows, the
 * delete button, a progress bar and the scrolling wrapper. The constructor just stores each view
 * in a final field, so every lookup has to happen before construction.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import org.mozilla.fenix.settings.deletebrowsingdata.DeleteBrowsingDataItem;

public final class FragmentDeleteBrowsingDataBinding {
    @NonNull
    public final DeleteBrowsingDataItem browsingDataItem;
    @NonNull
    public final DeleteBrowsingDataItem cachedFilesItem;
    @NonNull
    public final DeleteBrowsingDataItem cookiesItem;
    @NonNull
    public final ScrollView deleteBrowsingDataWrapper;
    @NonNull
    public final MaterialButton deleteData;
    @NonNull
    public final DeleteBrowsingDataItem downloadsItem;
    @NonNull
    public final DeleteBrowsingDataItem openTabsItem;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final DeleteBrowsingDataItem sitePermissionsItem;

    /**
     * Six parameters share the DeleteBrowsingDataItem type, so the compiler cannot catch a caller
     * passing cookiesItem where cachedFilesItem belongs. Arguments must be matched by position
     * exactly.
     */
    public FragmentDeleteBrowsingDataBinding(@NonNull DeleteBrowsingDataItem browsingDataItem, @NonNull DeleteBrowsingDataItem cachedFilesItem, @NonNull DeleteBrowsingDataItem cookiesItem, @NonNull ScrollView deleteBrowsingDataWrapper, @NonNull MaterialButton deleteData, @NonNull DeleteBrowsingDataItem downloadsItem, @NonNull DeleteBrowsingDataItem openTabsItem, @NonNull ProgressBar progressBar, @NonNull DeleteBrowsingDataItem sitePermissionsItem) {
        this.browsingDataItem = browsingDataItem;
        this.cachedFilesItem = cachedFilesItem;
        this.cookiesItem = cookiesItem;
        this.deleteBrowsingDataWrapper = deleteBrowsingDataWrapper;
        this.deleteData = deleteData;
        this.downloadsItem = downloadsItem;
        this.openTabsItem = openTabsItem;
        this.progressBar = progressBar;
        this.sitePermissionsItem = sitePermissionsItem;
    }
}
