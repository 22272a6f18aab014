/*
 * Maps each navigation destination to what it draws on screen. Every Destination function takes a
 * content scope and the current back stack entry. It either draws its content directly, or first
 * decodes its typed route with toRoute and passes the route's fields to the view as arguments. The
 * singleton object at the end wraps each function in a composable lambda whose receiver is that
 * scope, so each destination can be handed around as a stored value. Control flows from a lambda
 * to its Destination function and then to the view, and no state is shared between them.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import app.chat.model.AgentToken
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.utils.enableVerticalScroll
import com.quavivan.chat.ui.view.AIModelsView
import com.quavivan.chat.ui.view.AgentsView
import com.quavivan.chat.ui.view.AuthView
import com.quavivan.chat.ui.view.CHRPActionsView
import com.quavivan.chat.ui.view.CHRPView
import com.quavivan.chat.ui.view.DebugView
import com.quavivan.chat.ui.view.FeedbackView
import com.quavivan.chat.ui.view.ForceUpdateView
import com.quavivan.chat.ui.view.FreemiumView
import com.quavivan.chat.ui.view.GetYouProView
import com.quavivan.chat.ui.view.HomeView
import com.quavivan.chat.ui.view.ImageView
import com.quavivan.chat.ui.view.PDFView
import com.quavivan.chat.ui.view.SearchView
import com.quavivan.chat.ui.view.SelectTextView
import com.quavivan.chat.ui.view.SettingsView
import com.quavivan.chat.ui.view.SidebarThreadActionsView
import com.quavivan.chat.ui.view.SourcesBottomSheetView
import com.quavivan.chat.ui.view.WorkflowStepDetailView
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * This destination and the four after it, up to ForceUpdateDestination, read no route arguments.
 * Each one calls its view with no parameters.
 */
@Composable
internal fun HomeDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  HomeView()
}

@Composable
internal fun CHRPDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  CHRPView()
}

@Composable
internal fun SettingsDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  SettingsView()
}

@Composable
internal fun DebugDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  DebugView()
}

@Composable
internal fun ForceUpdateDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  ForceUpdateView()
}

/**
 * toRoute turns the entry's arguments back into an ImageViewScreen route object, and the route's
 * content field becomes the image key.
 */
@Composable
internal fun ImageViewDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  val args: Navigation.ImageViewScreen = backStackEntry.toRoute<Navigation.ImageViewScreen>()
  ImageView(imageContentKey = args.content)
}

/**
 * Decodes the route and then parses its encodedSteps string into a list of AgentToken.
 * Json.decodeFromString throws a SerializationException if the string is not a valid list for that
 * serializer, so the sender must encode the steps with the same list serializer. The route's index
 * is passed on as the initial step.
 */
@Composable
internal fun WorkflowStepDetailDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry):
    Unit {
  val args: Navigation.WorkflowStepDetailScreen = backStackEntry.toRoute<Navigation.WorkflowStepDetailScreen>()
  // The steps travel as a JSON-encoded list
  WorkflowStepDetailView(initialIndex = args.index, steps = Json.decodeFromString(ListSerializer(AgentToken.serializer()), args.encodedSteps))
}

@Composable
internal fun PDFViewerDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  // All seven route fields are passed through unchanged. The thumbnail has its own filename, user
  // filename and storage account type, kept separate from those of the main file.
  val args: Navigation.PDFViewerScreen = backStackEntry.toRoute<Navigation.PDFViewerScreen>()
  PDFView(
    title = args.title,
    filename = args.filename,
    userFilename = args.userFilename,
    storageAccountType = args.storageAccountType,
    thumbnailFilename = args.thumbnailFilename,
    thumbnailUserFilename = args.thumbnailUserFilename,
    thumbnailStorageAccountType = args.thumbnailStorageAccountType,
  )
}

@Composable
internal fun SelectTextDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry): Unit {
  // The text to show comes inside the route object itself, so it is held in the back stack entry's
  // arguments rather than looked up elsewhere.
  val args: Navigation.SelectTextScreen = backStackEntry.toRoute<Navigation.SelectTextScreen>()
  SelectTextView(text = args.text)
}

/**
 * From here to the end of the file, each destination receives a ColumnScope instead of an
 * AnimatedContentScope, so its lambda below must have a ColumnScope receiver.
 */
@Composable
internal fun SearchViewDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  SearchView()
}

@Composable
internal fun SourcesBottomSheetDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  SourcesBottomSheetView()
}

/**
 * Draws only an empty Box that fills the available space, which gives a blank destination with no
 * view.
 */
@Composable
internal fun EmptySheetDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  Box(Modifier.fillMaxSize())
}

/**
 * AuthView and GetYouProView are the only ColumnScope views given a modifier, and that modifier
 * comes from enableVerticalScroll. All the others are called without one.
 */
@Composable
internal fun AuthDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  AuthView(modifier = Modifier.enableVerticalScroll())
}

@Composable
internal fun GetYouProDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  GetYouProView(modifier = Modifier.enableVerticalScroll())
}

@Composable
internal fun FreemiumDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  FreemiumView()
}

@Composable
internal fun AIModelsDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  AIModelsView()
}

@Composable
internal fun AgentsDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  AgentsView()
}

@Composable
internal fun SidebarThreadActionsDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  SidebarThreadActionsView()
}

@Composable
internal fun FeedbackDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  // The question, answer and conversation-turn ids from the FeedbackScreen route are passed to the
  // view by name.
  val args: Navigation.FeedbackScreen = backStackEntry.toRoute<Navigation.FeedbackScreen>()
  FeedbackView(
    chatTurnQuestionId = args.chatTurnQuestionId,
    chatTurnAnswerId = args.chatTurnAnswerId,
    conversationTurnId = args.conversationTurnId,
  )
}

@Composable
internal fun CHRPActionsDestination(scope: ColumnScope, backStackEntry: NavBackStackEntry): Unit {
  val args: Navigation.CHRPActionsScreen = backStackEntry.toRoute<Navigation.CHRPActionsScreen>()
  // The route field targetString feeds the view parameter of the same name.
  CHRPActionsView(targetString = args.targetString)
}

/**
 * Holds one composable lambda per Destination function above, each created once as a field so the
 * same instance is reused. Each lambda passes its receiver as the scope argument and forwards the
 * back stack entry unchanged.
 */
object `ComposableSingletons$AppNavigationHostKt` {
  /**
   * lambda_1 to lambda_9 take an AnimatedContentScope receiver and lambda_10 to lambda_20 take ColumnScope, matching the
   * scope parameter of the function each one calls.
   */
  internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    HomeDestination(this, backStackEntry)
  }

  /**
   * The lambda numbers follow the order of the functions above, so lambda_n calls the n-th
   * Destination function; for example, lambda_2 calls the second one, CHRPDestination.
   */
  internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    CHRPDestination(this, backStackEntry)
  }

  internal val lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    SettingsDestination(this, backStackEntry)
  }

  internal val lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    DebugDestination(this, backStackEntry)
  }

  internal val lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    ForceUpdateDestination(this, backStackEntry)
  }

  internal val lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    ImageViewDestination(this, backStackEntry)
  }

  internal val lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    WorkflowStepDetailDestination(this, backStackEntry)
  }

  internal val lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    PDFViewerDestination(this, backStackEntry)
  }

  internal val lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    SelectTextDestination(this, backStackEntry)
  }

  /**
   * lambda_10 is the first lambda with a ColumnScope receiver, matching SearchViewDestination, the
   * first function that takes a ColumnScope.
   */
  internal val lambda_10: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    SearchViewDestination(this, backStackEntry)
  }

  internal val lambda_11: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    SourcesBottomSheetDestination(this, backStackEntry)
  }

  internal val lambda_12: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    EmptySheetDestination(this, backStackEntry)
  }

  internal val lambda_13: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    AuthDestination(this, backStackEntry)
  }

  internal val lambda_14: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    GetYouProDestination(this, backStackEntry)
  }

  internal val lambda_15: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    FreemiumDestination(this, backStackEntry)
  }

  internal val lambda_16: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    AIModelsDestination(this, backStackEntry)
  }

  internal val lambda_17: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    AgentsDestination(this, backStackEntry)
  }

  internal val lambda_18: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    SidebarThreadActionsDestination(this, backStackEntry)
  }

  internal val lambda_19: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    FeedbackDestination(this, backStackEntry)
  }

  /**
   * lambda_20, the last lambda, calls CHRPActionsDestination, which decodes its own route inside
   * that function rather than in this lambda.
   */
  internal val lambda_20: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    CHRPActionsDestination(this, backStackEntry)
  }
}
