/*
 * Describes each global navigation action as a NavDirections value that pairs a navigation-graph
 * action id with the arguments its destination reads. A caller builds one of the nested classes,
 * usually through the companion factories, and hands it to a navigation controller. The controller
 * reads actionId and then calls the arguments getter, which builds a fresh Bundle. Each getter
 * writes fields under string keys that must match the argument names the destination expects, and
 * writes object-typed fields as Parcelable or Serializable according to a runtime type check. Most
 * classes also define value equality, hashing and a readable toString over the same fields.
 */
package org.mozilla.fenix

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quavivan.browser.api.weather.WeatherLocation
import com.quavivan.browser.R
import java.io.Serializable
import java.util.Arrays
import mozilla.components.browser.state.state.content.PermissionHighlightsState
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.prompt.ShareData
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.collections.SaveCollectionStep
import org.mozilla.fenix.library.history.History
import org.mozilla.fenix.settings.PhoneFeature
import org.mozilla.fenix.tabstray.Page

/**
 * Holds no state of its own; it only groups the direction classes and the companion factories
 * under one name.
 */
class NavGraphDirections {
  /**
   * Opens the add-ons manager with four optional arguments. The two Addon fields go under separate
   * keys, so the destination can read each redirect target on its own.
   */
  class ActionGlobalAddonsManagementFragment(
      val installAddonId: String?,
      val redirectToInstalledAddonDetails: Addon?,
      val redirectToAddonDetails: Addon?,
      val searchQuery: String?
  ) : NavDirections {
    /**
     * No-argument form, equivalent to passing null for every field; the companion factory builds
     * the same thing when its one parameter is left at its default.
     */
    constructor() : this(
        installAddonId = null,
        redirectToInstalledAddonDetails = null,
        redirectToAddonDetails = null,
        searchQuery = null
    )

    /**
     * Resource id of this action in the navigation graph; the controller resolves the destination
     * through it, so it must name an action the graph declares.
     */
    override val actionId: Int = R.id.action_global_addonsManagementFragment

    /**
     * A getter rather than a stored Bundle, so each read builds a new Bundle; since every field is
     * a val, repeated reads give Bundles with the same contents.
     */
    override val arguments: Bundle
      /**
       * The casts below go from Addon to Parcelable or Serializable. Kotlin warns that such a cast
       * can never succeed when it sees no subtype relation, and the class check guarding each cast
       * decides which one actually runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("installAddonId", this.installAddonId)
        // isAssignableFrom is true when Addon is Parcelable or a subtype of it, so Parcelable wins
        // if Addon implements both interfaces. A null field casts to null through the nullable
        // cast and is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(Addon::class.java)) {
          result.putParcelable("redirectToInstalledAddonDetails",
              this.redirectToInstalledAddonDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Addon::class.java)) {
          result.putSerializable("redirectToInstalledAddonDetails",
              this.redirectToInstalledAddonDetails as Serializable?)
        }
        // Repeats the same class check for the second Addon field, so each key is decided and
        // written on its own.
        if (Parcelable::class.java.isAssignableFrom(Addon::class.java)) {
          result.putParcelable("redirectToAddonDetails",
              this.redirectToAddonDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Addon::class.java)) {
          result.putSerializable("redirectToAddonDetails",
              this.redirectToAddonDetails as Serializable?)
        }
        result.putString("searchQuery", this.searchQuery)
        return result
      }

    /**
     * Folds the fields with the multiplier 31 and treats null as 0, wrapping on Int overflow. For
     * the no-argument instance every term is 0, so the hash is 0.
     */
    override fun hashCode(): Int {
      var result = installAddonId?.hashCode() ?: 0
      result = 31 * result + (redirectToInstalledAddonDetails?.hashCode() ?: 0)
      result = 31 * result + (redirectToAddonDetails?.hashCode() ?: 0)
      result = 31 * result + (searchQuery?.hashCode() ?: 0)
      return result
    }

    /**
     * Checks the same fields as hashCode, so directions that compare equal always hash equally;
     * the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalAddonsManagementFragment) return false

      if (installAddonId != other.installAddonId) return false
      if (redirectToInstalledAddonDetails != other.redirectToInstalledAddonDetails) return false
      if (redirectToAddonDetails != other.redirectToAddonDetails) return false
      if (searchQuery != other.searchQuery) return false

      return true
    }

    /**
     * Lists every field with its property name, which can differ from the Bundle key.
     */
    override fun toString(): String =
        "ActionGlobalAddonsManagementFragment(installAddonId=${this.installAddonId}, redirectToInstalledAddonDetails=${this.redirectToInstalledAddonDetails}, redirectToAddonDetails=${this.redirectToAddonDetails}, searchQuery=${this.searchQuery})"
  }

  /**
   * Opens the bookmark editor for one bookmark, identified by a non-null guid string.
   */
  class ActionGlobalBookmarkEditFragment(
      val guidToEdit: String
  ) : NavDirections {
    /**
     * Fixed to true and not a constructor parameter. It is still written to the Bundle and still
     * takes part in equality and hashing, so the destination always receives true.
     */
    val requiresSnackbarPaddingForToolbar: Boolean = true

    override val actionId: Int = R.id.action_global_bookmarkEditFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("guidToEdit", this.guidToEdit)
        result.putBoolean("requiresSnackbarPaddingForToolbar",
            this.requiresSnackbarPaddingForToolbar)
        return result
      }

    /**
     * Because the flag is always true, the hash is always 31 * guidToEdit.hashCode() + 1, wrapping
     * on overflow.
     */
    override fun hashCode(): Int {
      var result = guidToEdit.hashCode()
      result = 31 * result + (if (requiresSnackbarPaddingForToolbar) 1 else 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalBookmarkEditFragment) return false

      if (guidToEdit != other.guidToEdit) return false
      if (requiresSnackbarPaddingForToolbar != other.requiresSnackbarPaddingForToolbar) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalBookmarkEditFragment(guidToEdit=${this.guidToEdit}, requiresSnackbarPaddingForToolbar=${this.requiresSnackbarPaddingForToolbar})"
  }

  /**
   * Opens the bookmark list rooted at the given folder identifier string, which must not be null.
   */
  class ActionGlobalBookmarkFragment(
      val currentRoot: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_bookmarkFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("currentRoot", this.currentRoot)
        return result
      }

    /**
     * The hash is just the root string's hash, and equality compares only that string, so two
     * directions to the same root are interchangeable.
     */
    override fun hashCode(): Int {
      var result = currentRoot.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalBookmarkFragment) return false

      if (currentRoot != other.currentRoot) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalBookmarkFragment(currentRoot=${this.currentRoot})"
  }

  /**
   * Opens the browser. A null activeSessionId is still written under the key, as a null String.
   */
  class ActionGlobalBrowser(
      val activeSessionId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_browser

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("activeSessionId", this.activeSessionId)
        return result
      }

    override fun hashCode(): Int {
      var result = activeSessionId?.hashCode() ?: 0
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalBrowser) return false

      if (activeSessionId != other.activeSessionId) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalBrowser(activeSessionId=${this.activeSessionId})"
  }

  /**
   * Opens the collection creation flow at a given step. The two tab-id arrays are optional, while
   * the step and the collection id are required.
   */
  class ActionGlobalCollectionCreationFragment(
      val saveCollectionStep: SaveCollectionStep,
      val tabIds: Array<String>?,
      val selectedTabIds: Array<String>?,
      val selectedTabCollectionId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_collectionCreationFragment

    override val arguments: Bundle
      /**
       * Same warning suppression as above; here it covers the SaveCollectionStep casts.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putStringArray("tabIds", this.tabIds)
        result.putStringArray("selectedTabIds", this.selectedTabIds)
        // A Long is primitive, so the key is always present with a concrete value, even when the
        // caller passes a placeholder.
        result.putLong("selectedTabCollectionId", this.selectedTabCollectionId)
        // Here the last branch throws UnsupportedOperationException, so an unsupported
        // SaveCollectionStep type fails when arguments is read instead of silently dropping the
        // key. An enum passes the Serializable branch because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(SaveCollectionStep::class.java)) {
          result.putParcelable("saveCollectionStep", this.saveCollectionStep as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SaveCollectionStep::class.java)) {
          result.putSerializable("saveCollectionStep", this.saveCollectionStep as Serializable)
        } else {
          throw UnsupportedOperationException(SaveCollectionStep::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * contentHashCode hashes the array elements. A null array adds 0, and an empty array adds 1
     * (Arrays.hashCode of an empty array) before the next multiply.
     */
    override fun hashCode(): Int {
      var result = saveCollectionStep.hashCode()
      result = 31 * result + (tabIds?.contentHashCode() ?: 0)
      result = 31 * result + (selectedTabIds?.contentHashCode() ?: 0)
      result = 31 * result + selectedTabCollectionId.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalCollectionCreationFragment) return false

      if (saveCollectionStep != other.saveCollectionStep) return false
      // != on arrays compares references, not contents. Two directions built from separate arrays
      // holding the same tab ids therefore compare unequal, even though their hashes match.
      if (tabIds != other.tabIds) return false
      if (selectedTabIds != other.selectedTabIds) return false
      if (selectedTabCollectionId != other.selectedTabCollectionId) return false

      return true
    }

    /**
     * Arrays.toString prints the elements, or "null" for a null array. Plain interpolation of an
     * array would print only its type and identity hash.
     */
    override fun toString(): String =
        "ActionGlobalCollectionCreationFragment(saveCollectionStep=${this.saveCollectionStep}, tabIds=${Arrays.toString(this.tabIds)}, selectedTabIds=${Arrays.toString(this.selectedTabIds)}, selectedTabCollectionId=${this.selectedTabCollectionId})"
  }

  /**
   * Opens the browser for an external app. Both the session id and the manifest string are
   * optional, and both are written even when null.
   */
  class ActionGlobalExternalAppBrowser(
      val activeSessionId: String?,
      val webAppManifest: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_external_app_browser

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("activeSessionId", this.activeSessionId)
        result.putString("webAppManifest", this.webAppManifest)
        return result
      }

    override fun hashCode(): Int {
      var result = activeSessionId?.hashCode() ?: 0
      result = 31 * result + (webAppManifest?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalExternalAppBrowser) return false

      if (activeSessionId != other.activeSessionId) return false
      if (webAppManifest != other.webAppManifest) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalExternalAppBrowser(activeSessionId=${this.activeSessionId}, webAppManifest=${this.webAppManifest})"
  }

  /**
   * Opens a grouped history view with a required title and an optional array of History items.
   */
  class ActionGlobalHistoryMetadataGroup(
      val title: String,
      val historyMetadataItems: Array<History>?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_history_metadata_group

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // putParcelableArray accepts this array directly, which type-checks only because History
        // is Parcelable. A null array is stored as null.
        result.putParcelableArray("historyMetadataItems", this.historyMetadataItems)
        return result
      }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + (historyMetadataItems?.contentHashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalHistoryMetadataGroup) return false

      if (title != other.title) return false
      // This is a reference comparison, as with the collection arrays, so only the same array
      // instance counts as equal here.
      if (historyMetadataItems != other.historyMetadataItems) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalHistoryMetadataGroup(title=${this.title}, historyMetadataItems=${Arrays.toString(this.historyMetadataItems)})"
  }

  /**
   * Opens home with three arguments. focusOnCollection defaults to -1 both in the no-argument
   * constructor and in the companion factory.
   */
  class ActionGlobalHome(
      val youChatSearchTerms: String?,
      val focusOnCollection: Long,
      val focusOnAddressBar: Boolean
  ) : NavDirections {
    /**
     * Equivalent to the factory called with no arguments: no search terms, collection -1, and
     * address-bar focus off.
     */
    constructor() : this(youChatSearchTerms = null, focusOnCollection = -1, focusOnAddressBar = false)

    override val actionId: Int = R.id.action_global_home

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Key order in the Bundle has no effect, because the destination reads each value by name.
        result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
        result.putLong("focusOnCollection", this.focusOnCollection)
        result.putString("youChatSearchTerms", this.youChatSearchTerms)
        return result
      }

    /**
     * Long.hashCode xors the high and low 32 bits. For -1 both halves are all ones and cancel to
     * 0, so the default instance hashes to 31 * (31 * 0 + 0) + 0 = 0.
     */
    override fun hashCode(): Int {
      var result = if (focusOnAddressBar) 1 else 0
      result = 31 * result + focusOnCollection.hashCode()
      result = 31 * result + (youChatSearchTerms?.hashCode() ?: 0)
      return result
    }

    /**
     * Compares the fields in the same order they are hashed, ending with the nullable search
     * terms.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalHome) return false

      if (focusOnAddressBar != other.focusOnAddressBar) return false
      if (focusOnCollection != other.focusOnCollection) return false
      if (youChatSearchTerms != other.youChatSearchTerms) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalHome(focusOnAddressBar=${this.focusOnAddressBar}, focusOnCollection=${this.focusOnCollection}, youChatSearchTerms=${this.youChatSearchTerms})"
  }

  /**
   * Opens the quick settings sheet for one site. Every argument except sitePermissions is required
   * and non-null.
   */
  class ActionGlobalQuickSettingsSheetDialogFragment(
      val sessionId: String,
      val title: String,
      val url: String,
      val isSecured: Boolean,
      val sitePermissions: SitePermissions?,
      val permissionHighlights: PermissionHighlightsState,
      val isTrackingProtectionEnabled: Boolean,
      val gravity: Int,
      val certificateName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_quickSettingsSheetDialogFragment

    override val arguments: Bundle
      /**
       * Suppresses the cast warning for both the SitePermissions and PermissionHighlightsState
       * casts below.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("sessionId", this.sessionId)
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("isSecured", this.isSecured)
        // The nullable cast passes a null sitePermissions through, and it is stored as null under
        // the key. The check tests the class, not the value, so an unsupported SitePermissions
        // type would throw even when the field is null.
        if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
          result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
          result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
        } else {
          throw UnsupportedOperationException(SitePermissions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("gravity", this.gravity)
        result.putString("certificateName", this.certificateName)
        // permissionHighlights is non-null, so a non-null cast is used. A type that is neither
        // Parcelable nor Serializable makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
          result.putParcelable("permissionHighlights", this.permissionHighlights as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
          result.putSerializable("permissionHighlights", this.permissionHighlights as Serializable)
        } else {
          throw UnsupportedOperationException(PermissionHighlightsState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isTrackingProtectionEnabled", this.isTrackingProtectionEnabled)
        return result
      }

    override fun hashCode(): Int {
      var result = sessionId.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + url.hashCode()
      result = 31 * result + (if (isSecured) 1 else 0)
      result = 31 * result + (sitePermissions?.hashCode() ?: 0)
      result = 31 * result + permissionHighlights.hashCode()
      result = 31 * result + (if (isTrackingProtectionEnabled) 1 else 0)
      // gravity is already an Int and is added as its own hash, so for example gravity 80 adds
      // exactly 80 after the multiply.
      result = 31 * result + gravity
      result = 31 * result + certificateName.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalQuickSettingsSheetDialogFragment) return false

      if (sessionId != other.sessionId) return false
      if (title != other.title) return false
      if (url != other.url) return false
      if (isSecured != other.isSecured) return false
      if (sitePermissions != other.sitePermissions) return false
      if (permissionHighlights != other.permissionHighlights) return false
      if (isTrackingProtectionEnabled != other.isTrackingProtectionEnabled) return false
      if (gravity != other.gravity) return false
      if (certificateName != other.certificateName) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalQuickSettingsSheetDialogFragment(sessionId=${this.sessionId}, title=${this.title}, url=${this.url}, isSecured=${this.isSecured}, sitePermissions=${this.sitePermissions}, permissionHighlights=${this.permissionHighlights}, isTrackingProtectionEnabled=${this.isTrackingProtectionEnabled}, gravity=${this.gravity}, certificateName=${this.certificateName})"
  }

  /**
   * Opens the search dialog. The session id is stored under "session_id" rather than its property
   * name, so the destination must read that exact key.
   */
  class ActionGlobalSearchDialog(
      val sessionId: String?,
      val useWidgetSearchEngine: Boolean,
      val useYouChat: Boolean,
      val pastedText: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_search_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("session_id", this.sessionId)
        result.putString("pastedText", this.pastedText)
        result.putBoolean("useWidgetSearchEngine", this.useWidgetSearchEngine)
        result.putBoolean("useYouChat", this.useYouChat)
        return result
      }

    /**
     * Null session id and pasted text both contribute 0, so a direction with only default values
     * hashes to 0.
     */
    override fun hashCode(): Int {
      var result = sessionId?.hashCode() ?: 0
      result = 31 * result + (pastedText?.hashCode() ?: 0)
      result = 31 * result + (if (useWidgetSearchEngine) 1 else 0)
      result = 31 * result + (if (useYouChat) 1 else 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSearchDialog) return false

      if (sessionId != other.sessionId) return false
      if (pastedText != other.pastedText) return false
      if (useWidgetSearchEngine != other.useWidgetSearchEngine) return false
      if (useYouChat != other.useYouChat) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalSearchDialog(sessionId=${this.sessionId}, pastedText=${this.pastedText}, useWidgetSearchEngine=${this.useWidgetSearchEngine}, useYouChat=${this.useYouChat})"
  }

  /**
   * Opens settings, optionally scrolled to one preference given by its key string.
   */
  class ActionGlobalSettingsFragment(
      val preferenceToScrollTo: String?
  ) : NavDirections {
    /**
     * No-argument form, which opens settings without a preference to scroll to.
     */
    constructor() : this(
        preferenceToScrollTo = null
    )

    override val actionId: Int = R.id.action_global_settingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under the snake-case key preference_to_scroll_to, which the destination must read
        // by that name.
        result.putString("preference_to_scroll_to", this.preferenceToScrollTo)
        return result
      }

    override fun hashCode(): Int {
      var result = preferenceToScrollTo?.hashCode() ?: 0
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSettingsFragment) return false

      if (preferenceToScrollTo != other.preferenceToScrollTo) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalSettingsFragment(preferenceToScrollTo=${this.preferenceToScrollTo})"
  }

  /**
   * Opens the share sheet for a required array of ShareData items, with optional session id and
   * subject.
   */
  class ActionGlobalShareFragment(
      val `data`: Array<ShareData>,
      val showPage: Boolean,
      val sessionId: String?,
      val shareSubject: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_shareFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Written as a Parcelable array, which compiles only because ShareData is Parcelable.
        result.putParcelableArray("data", this.data)
        result.putBoolean("showPage", this.showPage)
        result.putString("sessionId", this.sessionId)
        result.putString("shareSubject", this.shareSubject)
        return result
      }

    override fun hashCode(): Int {
      // data is non-null, so contentHashCode is taken directly; an empty array starts the hash at
      // 1.
      var result = data.contentHashCode()
      result = 31 * result + (if (showPage) 1 else 0)
      result = 31 * result + (sessionId?.hashCode() ?: 0)
      result = 31 * result + (shareSubject?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalShareFragment) return false

      // This is a reference comparison, so separately built arrays with the same share items make
      // the directions unequal.
      if (data != other.data) return false
      if (showPage != other.showPage) return false
      if (sessionId != other.sessionId) return false
      if (shareSubject != other.shareSubject) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalShareFragment(data=${Arrays.toString(this.data)}, showPage=${this.showPage}, sessionId=${this.sessionId}, shareSubject=${this.shareSubject})"
  }

  /**
   * Opens the site-permission screen for a single required phone feature.
   */
  class ActionGlobalSitePermissionsManagePhoneFeature(
      val phoneFeature: PhoneFeature
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_SitePermissionsManagePhoneFeature

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Tries Parcelable first, then Serializable, so an enum that is not Parcelable takes the
        // Serializable branch. A type that is neither makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(PhoneFeature::class.java)) {
          result.putParcelable("phoneFeature", this.phoneFeature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneFeature::class.java)) {
          result.putSerializable("phoneFeature", this.phoneFeature as Serializable)
        } else {
          throw UnsupportedOperationException(PhoneFeature::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun hashCode(): Int {
      var result = phoneFeature.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalSitePermissionsManagePhoneFeature) return false

      if (phoneFeature != other.phoneFeature) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalSitePermissionsManagePhoneFeature(phoneFeature=${this.phoneFeature})"
  }

  /**
   * Opens the tab history dialog for an optional session id, which is written even when null.
   */
  class ActionGlobalTabHistoryDialogFragment(
      val activeSessionId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_tabHistoryDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("activeSessionId", this.activeSessionId)
        return result
      }

    override fun hashCode(): Int {
      var result = activeSessionId?.hashCode() ?: 0
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalTabHistoryDialogFragment) return false

      if (activeSessionId != other.activeSessionId) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalTabHistoryDialogFragment(activeSessionId=${this.activeSessionId})"
  }

  /**
   * Opens the tabs tray with flags for multiselect, fade-in and useYou, an optional focused group
   * tab, and the page to show.
   */
  class ActionGlobalTabsTrayFragment(
      val enterMultiselect: Boolean,
      val focusGroupTabId: String?,
      val useYou: Boolean,
      val page: Page,
      val useFadeInAnimation: Boolean
  ) : NavDirections {
    /**
     * Default form: starts on Page.NormalTabs with every flag false and no focused group, matching
     * the factory's defaults.
     */
    constructor() : this(enterMultiselect = false, focusGroupTabId = null, useYou = false, page =
        Page.NormalTabs, useFadeInAnimation = false)

    override val actionId: Int = R.id.action_global_tabsTrayFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("enterMultiselect", this.enterMultiselect)
        result.putString("focusGroupTabId", this.focusGroupTabId)
        result.putBoolean("useYou", this.useYou)
        // As in the add-ons direction, this chain has no throwing branch. If Page were neither
        // Parcelable nor Serializable, the page key would be left out.
        if (Parcelable::class.java.isAssignableFrom(Page::class.java)) {
          result.putParcelable("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page::class.java)) {
          result.putSerializable("page", this.page as Serializable)
        }
        result.putBoolean("useFadeInAnimation", this.useFadeInAnimation)
        return result
      }

    /**
     * For the default instance every Boolean and null term is 0, so the hash reduces to 31 *
     * Page.NormalTabs.hashCode(), wrapping on overflow.
     */
    override fun hashCode(): Int {
      var result = if (enterMultiselect) 1 else 0
      result = 31 * result + (focusGroupTabId?.hashCode() ?: 0)
      result = 31 * result + (if (useYou) 1 else 0)
      result = 31 * result + page.hashCode()
      result = 31 * result + (if (useFadeInAnimation) 1 else 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalTabsTrayFragment) return false

      if (enterMultiselect != other.enterMultiselect) return false
      if (focusGroupTabId != other.focusGroupTabId) return false
      if (useYou != other.useYou) return false
      if (page != other.page) return false
      if (useFadeInAnimation != other.useFadeInAnimation) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalTabsTrayFragment(enterMultiselect=${this.enterMultiselect}, focusGroupTabId=${this.focusGroupTabId}, useYou=${this.useYou}, page=${this.page}, useFadeInAnimation=${this.useFadeInAnimation})"
  }

  /**
   * Opens the tracking protection panel for one site. Its sitePermissions argument is handled the
   * same way as in the quick settings sheet, including the throw for an unsupported type.
   */
  class ActionGlobalTrackingProtectionPanelDialogFragment(
      val sessionId: String,
      val url: String,
      val trackingProtectionEnabled: Boolean,
      val sitePermissions: SitePermissions?,
      val gravity: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_trackingProtectionPanelDialogFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("sessionId", this.sessionId)
        result.putString("url", this.url)
        result.putBoolean("trackingProtectionEnabled", this.trackingProtectionEnabled)
        if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
          result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
          result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
        } else {
          throw UnsupportedOperationException(SitePermissions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("gravity", this.gravity)
        return result
      }

    override fun hashCode(): Int {
      var result = sessionId.hashCode()
      result = 31 * result + url.hashCode()
      result = 31 * result + (if (trackingProtectionEnabled) 1 else 0)
      result = 31 * result + (sitePermissions?.hashCode() ?: 0)
      // gravity is added as its raw Int value, as in the quick settings sheet.
      result = 31 * result + gravity
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalTrackingProtectionPanelDialogFragment) return false

      if (sessionId != other.sessionId) return false
      if (url != other.url) return false
      if (trackingProtectionEnabled != other.trackingProtectionEnabled) return false
      if (sitePermissions != other.sitePermissions) return false
      if (gravity != other.gravity) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalTrackingProtectionPanelDialogFragment(sessionId=${this.sessionId}, url=${this.url}, trackingProtectionEnabled=${this.trackingProtectionEnabled}, sitePermissions=${this.sitePermissions}, gravity=${this.gravity})"
  }

  /**
   * Carries only the padSnackbar flag, which defaults to false in the no-argument form.
   */
  class ActionGlobalTurnOnSync(
      val padSnackbar: Boolean
  ) : NavDirections {
    constructor() : this(padSnackbar = false)

    override val actionId: Int = R.id.action_global_turn_on_sync

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("padSnackbar", this.padSnackbar)
        return result
      }

    /**
     * The hash is 1 when padSnackbar is true and 0 otherwise.
     */
    override fun hashCode(): Int {
      var result = if (padSnackbar) 1 else 0
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalTurnOnSync) return false

      if (padSnackbar != other.padSnackbar) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalTurnOnSync(padSnackbar=${this.padSnackbar})"
  }

  /**
   * Opens an extension's action popup. The extension id is required and the title is optional.
   */
  class ActionGlobalWebExtensionActionPopupFragment(
      val webExtensionId: String,
      val webExtensionTitle: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webExtensionActionPopupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("webExtensionId", this.webExtensionId)
        result.putString("webExtensionTitle", this.webExtensionTitle)
        return result
      }

    override fun hashCode(): Int {
      var result = webExtensionId.hashCode()
      result = 31 * result + (webExtensionTitle?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalWebExtensionActionPopupFragment) return false

      if (webExtensionId != other.webExtensionId) return false
      if (webExtensionTitle != other.webExtensionTitle) return false

      return true
    }

    override fun toString(): String =
        "ActionGlobalWebExtensionActionPopupFragment(webExtensionId=${this.webExtensionId}, webExtensionTitle=${this.webExtensionTitle})"
  }

  /**
   * Has the same three arguments, keys and defaults as ActionGlobalHome but a different action id.
   * Because equals checks the class first, the two never compare equal, even with equal fields.
   */
  class ActionStartupHome(
      val youChatSearchTerms: String?,
      val focusOnCollection: Long,
      val focusOnAddressBar: Boolean
  ) : NavDirections {
    /**
     * Same defaults as ActionGlobalHome's no-argument constructor.
     */
    constructor() : this(youChatSearchTerms = null, focusOnCollection = -1, focusOnAddressBar = false)

    override val actionId: Int = R.id.action_startup_home

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
        result.putLong("focusOnCollection", this.focusOnCollection)
        result.putString("youChatSearchTerms", this.youChatSearchTerms)
        return result
      }

    override fun hashCode(): Int {
      var result = if (focusOnAddressBar) 1 else 0
      result = 31 * result + focusOnCollection.hashCode()
      result = 31 * result + (youChatSearchTerms?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStartupHome) return false

      if (focusOnAddressBar != other.focusOnAddressBar) return false
      if (focusOnCollection != other.focusOnCollection) return false
      if (youChatSearchTerms != other.youChatSearchTerms) return false

      return true
    }

    override fun toString(): String =
        "ActionStartupHome(focusOnAddressBar=${this.focusOnAddressBar}, focusOnCollection=${this.focusOnCollection}, youChatSearchTerms=${this.youChatSearchTerms})"
  }

  /**
   * Defines only actionId and arguments, so instances use identity equality, identity hashing and
   * the default toString.
   */
  class ActionGlobalLocationSelectorFragment(
      val location: WeatherLocation
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_locationSelectorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putSerializable accepts location only because WeatherLocation is Serializable. The field
        // is non-null, so the key always holds a value.
        result.putSerializable("location", this.location)
        return result
      }
  }

  /**
   * Like the location direction, it relies on identity equality. Bitmap is Parcelable, so it goes
   * into the Bundle directly, and a null bitmap is stored as null.
   */
  class ActionGlobalWallpaperEditorFragment(
      val bitmap: Bitmap?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_wallpaperEditorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("bitmap", this.bitmap)
        return result
      }
  }

  /**
   * Factories fill in defaults so call sites name only the arguments they change. Each call
   * returns a new instance.
   */
  companion object {
    /**
     * Only installAddonId can be set through this factory; the two Addon redirects and the search
     * query are always null. Setting them requires the constructor.
     */
    fun actionGlobalAddonsManagementFragment(installAddonId: String? = null):
        ActionGlobalAddonsManagementFragment =
        ActionGlobalAddonsManagementFragment(
        installAddonId = installAddonId,
        redirectToInstalledAddonDetails = null,
        redirectToAddonDetails = null,
        searchQuery = null
    )

    /**
     * The parameters are listed in a different order from the constructor, and named arguments map
     * each one. Reordering either list therefore cannot swap values between fields.
     */
    fun actionGlobalHome(
      focusOnAddressBar: Boolean = false,
      focusOnCollection: Long = -1,
      youChatSearchTerms: String? = null,
    ): ActionGlobalHome = ActionGlobalHome(
        youChatSearchTerms = youChatSearchTerms,
        focusOnCollection = focusOnCollection,
        focusOnAddressBar = focusOnAddressBar
    )

    /**
     * sessionId has no default, so callers must pass it explicitly, even when it is null.
     */
    fun actionGlobalSearchDialog(
      sessionId: String?,
      pastedText: String? = null,
      useWidgetSearchEngine: Boolean = false,
      useYouChat: Boolean = false,
    ): ActionGlobalSearchDialog = ActionGlobalSearchDialog(
        sessionId = sessionId,
        pastedText = pastedText,
        useWidgetSearchEngine = useWidgetSearchEngine,
        useYouChat = useYouChat
    )

    /**
     * Takes only the guid, because the snackbar padding flag is fixed inside the class.
     */
    fun actionGlobalBookmarkEditFragment(guidToEdit: String): ActionGlobalBookmarkEditFragment =
        ActionGlobalBookmarkEditFragment(guidToEdit)

    fun actionGlobalBookmarkFragment(currentRoot: String): ActionGlobalBookmarkFragment =
        ActionGlobalBookmarkFragment(currentRoot)

    /**
     * Leaving activeSessionId out gives a direction whose Bundle holds null under
     * "activeSessionId".
     */
    fun actionGlobalBrowser(activeSessionId: String? = null): ActionGlobalBrowser = ActionGlobalBrowser(activeSessionId)

    fun actionGlobalLocationSelectorFragment(location: WeatherLocation): ActionGlobalLocationSelectorFragment =
        ActionGlobalLocationSelectorFragment(location)

    fun actionGlobalSettingsFragment(preferenceToScrollTo: String? = null): ActionGlobalSettingsFragment =
        ActionGlobalSettingsFragment(preferenceToScrollTo)

    /**
     * data has no default and must be supplied; every other argument defaults to false or null.
     */
    fun actionGlobalShareFragment(
      data: Array<ShareData>,
      showPage: Boolean = false,
      sessionId: String? = null,
      shareSubject: String? = null,
    ): ActionGlobalShareFragment = ActionGlobalShareFragment(data, showPage, sessionId, shareSubject)

    fun actionGlobalTabHistoryDialogFragment(activeSessionId: String? = null): ActionGlobalTabHistoryDialogFragment =
        ActionGlobalTabHistoryDialogFragment(activeSessionId)

    /**
     * The defaults match the no-argument constructor, so calling this with no arguments gives an
     * instance equal to ActionGlobalTabsTrayFragment().
     */
    fun actionGlobalTabsTrayFragment(
      enterMultiselect: Boolean = false,
      focusGroupTabId: String? = null,
      useYou: Boolean = false,
      page: Page = Page.NormalTabs,
      useFadeInAnimation: Boolean = false,
    ): ActionGlobalTabsTrayFragment =
        ActionGlobalTabsTrayFragment(enterMultiselect, focusGroupTabId, useYou, page, useFadeInAnimation)

    /**
     * Calling this without a bitmap gives a direction whose Bundle holds null under "bitmap".
     */
    fun actionGlobalWallpaperEditorFragment(bitmap: Bitmap? = null): ActionGlobalWallpaperEditorFragment =
        ActionGlobalWallpaperEditorFragment(bitmap)

    /**
     * The title defaults to null, which is still written under "webExtensionTitle".
     */
    fun actionGlobalWebExtensionActionPopupFragment(
      webExtensionId: String,
      webExtensionTitle: String? = null,
    ): ActionGlobalWebExtensionActionPopupFragment =
        ActionGlobalWebExtensionActionPopupFragment(webExtensionId, webExtensionTitle)
  }
}
