/*
 * Builds BottomSheetNavigator destinations for a type-safe route class and its argument type map,
 * and gives the composable sheet content to each destination it creates.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

class BottomSheetNavigatorDestinationBuilder(
  navigator: BottomSheetNavigator,
  route: KClass<*>,
  typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
  private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(navigator, route, typeMap) {
  private val composeNavigator = navigator

  /**
   * Called by the NavDestinationBuilder base class during building; each call creates a new
   * Destination bound to the navigator.
   */
  override fun instantiateDestination(): BottomSheetNavigator.Destination =
      BottomSheetNavigator.Destination(composeNavigator, content)
}
