/*
 * Models toolbar menu entries as a closed set of data classes, each holding the label, icon and
 * callbacks for its kind of row. Switch and Bookmarks read their on/off value from a Compose
 * State, so whoever observes that state sees toggles as they happen. Addon entries are built from
 * cached web extension data by a suspending factory that loads the icon and turns integer badge
 * colours into Compose colours.
 */
package com.quavivan.browser.components.toolbar.menu

import android.graphics.Bitmap

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import com.quavivan.browser.R
import com.quavivan.browser.toolbar.YouToolbarWebExtensionCache

import org.mozilla.geckoview.Image

/**
 * A single entry of the toolbar menu.
 */
sealed interface YouToolbarMenuItem {
  /**
   * Gives each variant a fixed lowercase tag; because the when covers the sealed type
   * exhaustively, adding a variant without a branch here fails to compile.
   */
  val typeString: String
    get() = when (this) {
      is Text -> "text"
      is Switch -> "switch"
      is Addon -> "addon"
      is Divider -> "divider"
      is Header -> "header"
      is Bookmarks -> "bookmarks"
      is Addons -> "addons"
    }

  data class Header(val text: String) : YouToolbarMenuItem

  data class Divider(val id: String) : YouToolbarMenuItem

  data class Text(
    val text: String,
    val icon: Int,
    val onClick: () -> Unit,
  ) : YouToolbarMenuItem

  data class Switch(
    val text: String,
    val icon: Int = R.drawable.ic_desktop,
    val state: State<Boolean>,
    val onToggle: (Boolean) -> Unit,
  ) : YouToolbarMenuItem

  data class Bookmarks(
    val text: String,
    val icon: Int = R.drawable.ic_bookmarks_menu,
    val bookmarkedState: State<Boolean>,
    val onBookmarkToggle: (Boolean) -> Unit,
    val onClick: () -> Unit,
  ) : YouToolbarMenuItem

  data class Addons(
    val text: String,
    val icon: Int = R.drawable.ic_addons_extensions,
    val arrowVisible: Boolean,
    val onArrowClicked: () -> Unit,
    val onClick: () -> Unit,
  ) : YouToolbarMenuItem

  data class Addon(
    val id: String,
    val text: String,
    val icon: Bitmap?,
    val badgeText: String?,
    val badgeTextColor: Color?,
    val badgeBackgroundColor: Color?,
    val onClick: () -> Unit,
  ) : YouToolbarMenuItem {

    companion object {
      suspend fun fromWebExtensionMenuData(
        id: String,
        data: YouToolbarWebExtensionCache.WebExtensionMenuData,
        size: Int, // Icon size passed to the icon loaders.
        onError: (Int) -> Bitmap?,
      ): Addon {
        // A missing title becomes an empty label rather than null.
        val name = data.action.title ?: ""
        // With no loader the icon stays null; onError supplies a fallback only when the loader
        // throws ImageProcessingException, and any other exception propagates to the caller.
        val icon = data.action.loadIcon?.let {
          try {
            it(size)
          } catch (e: Image.ImageProcessingException) {
            onError(size)
          }
        }
        return Addon(
          id = id,
          text = name,
          icon = icon,
          badgeText = data.action.badgeText,
          badgeTextColor = data.action.badgeTextColor?.let { Color(it) },
          badgeBackgroundColor = data.action.badgeBackgroundColor?.let { Color(it) },
          onClick = data.onClick,
        )
      }
    }
  }
}
