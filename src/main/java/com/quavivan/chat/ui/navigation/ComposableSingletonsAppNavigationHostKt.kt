package com.quavivan.chat.ui.navigation

import K1.o_2
import M5.y3
import android.os.Bundle
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import b0.p_2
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
import r.j_2
import y.B_2
import y.q_2

@Composable
internal fun HomeDestination(scope: j_2, backStackEntry: o_2): Unit {
  HomeView()
}

@Composable
internal fun CHRPDestination(scope: j_2, backStackEntry: o_2): Unit {
  // Rebuild the route object from the saved state and the destination's argument defaults
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  // Keys stay the destination's argument names; only each value is replaced by its a field.
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument -> argument.value.a }
  // Passing the route's own serializer fixes the result type; destinations with arguments all
  // repeat these three steps with their own route class.
  val args: Navigation.CHRPScreen = N1.d_2.b(Navigation.CHRPScreen.serializer(), savedState, lambdaArguments)
  CHRPView(focusOnShow = args.focusOnShow)
}

@Composable
internal fun SettingsDestination(scope: j_2, backStackEntry: o_2): Unit {
  SettingsView()
}

@Composable
internal fun DebugDestination(scope: j_2, backStackEntry: o_2): Unit {
  DebugView()
}

@Composable
internal fun ForceUpdateDestination(scope: j_2, backStackEntry: o_2): Unit {
  ForceUpdateView()
}

@Composable
internal fun ImageViewDestination(scope: j_2, backStackEntry: o_2): Unit {
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument -> argument.value.a }
  val args: Navigation.ImageViewScreen = N1.d_2.b(Navigation.ImageViewScreen.serializer(), savedState, lambdaArguments)
  ImageView(data = args.content)
}

@Composable
internal fun WorkflowStepDetailDestination(scope: j_2, backStackEntry: o_2):
    Unit {
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument -> argument.value.a }
  val args: Navigation.WorkflowStepDetailScreen = N1.d_2.b(Navigation.WorkflowStepDetailScreen.serializer(), savedState, lambdaArguments)
  // The steps travel as a JSON-encoded list
  WorkflowStepDetailView(index = args.index, steps = V8.d_2.d.a(U8.d_2(y3.serializer(), 0), args.encodedSteps))
}

@Composable
internal fun PDFViewerDestination(scope: j_2, backStackEntry: o_2): Unit {
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument -> argument.value.a }
  val args: Navigation.PDFViewerScreen = N1.d_2.b(Navigation.PDFViewerScreen.serializer(), savedState, lambdaArguments)
  // All seven fields pass through unchanged; the thumbnail trio mirrors the main file's filename,
  // user filename and storage account type.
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
internal fun SelectTextDestination(scope: j_2, backStackEntry: o_2): Unit {
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument -> argument.value.a }
  val args: Navigation.SelectTextScreen = N1.d_2.b(Navigation.SelectTextScreen.serializer(), savedState, lambdaArguments)
  SelectTextView(text = args.text)
}

@Composable
internal fun SearchViewDestination(scope: B_2, backStackEntry: o_2): Unit {
  SearchView()
}

@Composable
internal fun SourcesBottomSheetDestination(scope: B_2, backStackEntry: o_2): Unit {
  SourcesBottomSheetView()
}

@Composable
internal fun EmptySheetDestination(scope: B_2, backStackEntry: o_2): Unit {
  q_2.a(c_2.c)
}

@Composable
internal fun AuthDestination(scope: B_2, backStackEntry: o_2): Unit {
  AuthView(modifier = p_2.b.enableVerticalScroll())
}

@Composable
internal fun GetYouProDestination(scope: B_2, backStackEntry: o_2): Unit {
  GetYouProView(modifier = p_2.b.enableVerticalScroll())
}

@Composable
internal fun FreemiumDestination(scope: B_2, backStackEntry: o_2): Unit {
  FreemiumView()
}

@Composable
internal fun AIModelsDestination(scope: B_2, backStackEntry: o_2): Unit {
  AIModelsView()
}

@Composable
internal fun AgentsDestination(scope: B_2, backStackEntry: o_2): Unit {
  AgentsView()
}

@Composable
internal fun SidebarThreadActionsDestination(scope: B_2, backStackEntry: o_2): Unit {
  SidebarThreadActionsView()
}

@Composable
internal fun FeedbackDestination(scope: B_2, backStackEntry: o_2): Unit {
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument ->
      argument.value.a }
  val args: Navigation.FeedbackScreen = N1.d_2.b(Navigation.FeedbackScreen.serializer(), savedState, lambdaArguments)
  // The three ids go in by name, so their order here need not match the view's parameter order.
  FeedbackView(
    chatTurnQuestionId = args.chatTurnQuestionId,
    chatTurnAnswerId = args.chatTurnAnswerId,
    conversationTurnId = args.conversationTurnId,
  )
}

@Composable
internal fun CHRPActionsDestination(scope: B_2, backStackEntry: o_2): Unit {
  val savedState: Bundle = backStackEntry.a() ?: Bundle()
  val lambdaArguments: Map<String, Any?> = backStackEntry.b.arguments.mapValues { argument ->
      argument.value.a }
  val args: Navigation.CHRPActionsScreen = N1.d_2.b(Navigation.CHRPActionsScreen.serializer(), savedState, lambdaArguments)
  // The route field targetString feeds the view parameter targetText.
  CHRPActionsView(targetText = args.targetString)
}

/**
 * Each destination's content is held as a val, so the same lambda instance is reused instead of a
 * new one per call.
 */
object `ComposableSingletons$AppNavigationHostKt` {
  /**
   * lambda_1 to lambda_9 take a j_2 receiver and lambda_10 to lambda_20 take B_2, matching the
   * scope parameter of the function each one calls.
   */
  internal val lambda_1: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    HomeDestination(this, backStackEntry)
  }

  internal val lambda_2: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    CHRPDestination(this, backStackEntry)
  }

  internal val lambda_3: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    SettingsDestination(this, backStackEntry)
  }

  internal val lambda_4: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    DebugDestination(this, backStackEntry)
  }

  internal val lambda_5: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    ForceUpdateDestination(this, backStackEntry)
  }

  internal val lambda_6: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    ImageViewDestination(this, backStackEntry)
  }

  internal val lambda_7: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    WorkflowStepDetailDestination(this, backStackEntry)
  }

  internal val lambda_8: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    PDFViewerDestination(this, backStackEntry)
  }

  internal val lambda_9: @Composable j_2.(o_2) -> Unit = { backStackEntry ->
    SelectTextDestination(this, backStackEntry)
  }

  internal val lambda_10: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    SearchViewDestination(this, backStackEntry)
  }

  internal val lambda_11: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    SourcesBottomSheetDestination(this, backStackEntry)
  }

  internal val lambda_12: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    EmptySheetDestination(this, backStackEntry)
  }

  internal val lambda_13: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    AuthDestination(this, backStackEntry)
  }

  internal val lambda_14: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    GetYouProDestination(this, backStackEntry)
  }

  internal val lambda_15: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    FreemiumDestination(this, backStackEntry)
  }

  internal val lambda_16: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    AIModelsDestination(this, backStackEntry)
  }

  internal val lambda_17: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    AgentsDestination(this, backStackEntry)
  }

  internal val lambda_18: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    SidebarThreadActionsDestination(this, backStackEntry)
  }

  internal val lambda_19: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    FeedbackDestination(this, backStackEntry)
  }

  internal val lambda_20: @Composable B_2.(o_2) -> Unit = { backStackEntry ->
    CHRPActionsDestination(this, backStackEntry)
  }
}
