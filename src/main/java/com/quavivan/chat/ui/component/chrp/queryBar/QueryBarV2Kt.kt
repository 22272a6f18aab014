/*
 * Builds a chat query bar in Compose: a top-bordered container with a soft shadow that hosts the
 * query content, plus the buttons and popup menus that content uses, such as the agent picker, the
 * camera/upload menu, a web-search toggle with a short-lived label, and submit, stop-generating
 * and pulsing stop-recording buttons. QueryBarV2 collects state from DI-provided services (login
 * state, billing counts, feature flags, a global focus flag) and passes it, with every callback,
 * into QueryBarV2Content. Menus go through QueryBarMenu, which uses an animated popup when the
 * mobileV4 setting is on and a plain Surface popup otherwise. The animated path keeps the popup
 * composed until its fade-out ends, and only then reports the menu closed.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import app.chat.model.ActionItem
import app.chat.model.AgentMode
import actions.ActionHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import auth.LoggedIn
import com.quavivan.chat.ui.component.feedback.CHRPAgentIcon
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import com.quavivan.chat.ui.utils.global
import com.quavivan.chat.ui.utils.keyboardAsState
import com.quavivan.chat.ui.utils.nativeImePadding
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.view.HomePage
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel
import di.diDirect
import dimens.Radius
import dimens.Sizes
import dimens.Spacing
import analytics.events.AgentSelectorOpened
import app.featureflags.FeatureFlags
import icons.autoAgentIcon
import icons.smartAgentIcon
import icons.stopRecordingIcon
import kotlin.math.round
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.chat2.AgentSelectionViewModel
import app.preferences.AppSettings
import resources.Res
import resources.chat_query_bar_camera_description
import resources.ic_camera
import resources.ic_arrow_up
import resources.ic_globe
import resources.ic_stop
import resources.photo_library
import resources.take_photo
import resources.upload_file
import resources.web_search
import app.auth2.AuthLifecycle
import app.chat.tasks.SpeechRecognitionHelper
import app.connection.ConnectionService
import app.attachments.Attachment
import upload.UploadMode
import app.attachments.MessageContent
import app.named.BytesSource
import app.featureflags.FeatureFlagManager
import billing.BillingRepository

/**
 * Shared 500 ms tween for Float animations, using Compose's default easing.
 */
internal val MicAnimSpec = tween<Float>(durationMillis = 500)

/**
 * Wraps menu rows in a Column whose background follows the theme: background3 in dark mode,
 * background1 in light mode.
 */
@Composable
internal fun AnimatedMenuContent(
  itemAlphas: List<Animatable<Float, AnimationVector1D>>,
  content: @Composable () -> Unit
) {
  // The theme is collected as state, so the background recomposes when dark mode is switched.
  val appTheme by global.themeState.collectAsState()
  val background = if (appTheme.isDark) theme.colors.background3 else theme.colors.background1
  Column(Modifier.background(background)) {
    content()
  }
}

/**
 * Label for one menu row with small vertical padding; the calling Box supplies the horizontal
 * padding and the click target.
 */
@Composable
internal fun MenuText(text: String) {
  Text(text, Modifier.padding(vertical = Spacing.small), style = theme.type.bodyMedium)
}

/**
 * Rounded clickable box shared by the query bar buttons; it passes its pressed state to content so
 * icons can change tint. The background is brandSubtle while pressed or selected, otherwise
 * background4 in dark mode and background3 in light mode. indication = null turns off the ripple,
 * so this background change is the only press feedback.
 */
@Composable
private fun QueryBarButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  selected: Boolean = false,
  onClick: () -> Unit = {},
  content: @Composable (pressed: Boolean) -> Unit = {}
) {
  val appTheme by global.themeState.collectAsState()
  // Remembered so the pressed-state collector below keeps the same source across recompositions;
  // collectIsPressedAsState turns press and release interactions into a Boolean.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  Box(
    modifier
      .clip(RoundedCornerShape(Radius.large))
      .background(
        if (isPressed || selected) theme.colors.brandSubtle
        else if (appTheme.isDark) theme.colors.background4
        else theme.colors.background3
      )
      .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
  ) {
    content(isPressed)
  }
}

/**
 * Column that draws a shadow gradient just above its top edge, then its content, then a top border
 * made of a straight line and two quarter arcs that follow the rounded top corners.
 * drawWithContent comes before clip in the modifier chain, so the shadow drawn at negative y is
 * not cut away by the corner clip. The background modifier comes after it, so drawContent paints
 * that background over most of the shadow.
 */
@Composable
fun TopBorderedColumn(
  modifier: Modifier = Modifier,
  color: Color = Color.Gray,
  borderWidth: Dp,
  cornerRadius: Dp,
  content: @Composable ColumnScope.() -> Unit
) {
  val appTheme by global.themeState.collectAsState()
  Column(
    modifier
      .drawWithContent {
        // soft shadow above the top edge, then the content, then the rounded top border
        val shadowTop = (-12).dp.toPx()
        // The shadow rectangle runs from 12dp above the top down to 48dp, and the gradient runs
        // from -12dp to 50dp. Only the 12dp band above the edge stays visible, where the gradient
        // is just starting from transparent; the rest lies under the content's opaque background.
        val shadowEnd = 50.dp.toPx()
        val shadow = Brush.linearGradient(
          colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.15f), Color.Black.copy(alpha = 0.4f)),
          start = Offset(0f, shadowTop),
          end = Offset(0f, shadowEnd)
        )
        drawRect(shadow, topLeft = Offset(0f, shadowTop), size = Size(size.width, 60.dp.toPx()))
        drawContent()
        // The line runs from radius - strokeWidth to width - radius + strokeWidth, reaching one
        // stroke width into each arc so the joins leave no gap. For example, with radius 24px,
        // stroke 3px and width 400px, it spans x 21 to 379.
        val strokeWidth = borderWidth.toPx()
        val radius = cornerRadius.toPx()
        drawLine(
          color,
          start = Offset(radius - strokeWidth, 0f),
          end = Offset(size.width - radius + strokeWidth, 0f),
          strokeWidth = strokeWidth
        )
        // Each arc is a quarter of a circle in a 2r square. The left one sweeps 180° to 270°, the
        // top-left corner, shifted left by one stroke width. The right one sweeps 270° to 360°,
        // with its square placed at width + stroke - 2r.
        val arcSize = radius * 2
        drawArc(
          color,
          startAngle = 180f,
          sweepAngle = 90f,
          useCenter = false,
          topLeft = Offset(-strokeWidth, 0f),
          size = Size(arcSize, arcSize),
          alpha = 1f,
          style = Stroke(width = strokeWidth)
        )
        drawArc(
          color,
          startAngle = 270f,
          sweepAngle = 90f,
          useCenter = false,
          topLeft = Offset(size.width + strokeWidth - arcSize, 0f),
          size = Size(arcSize, arcSize),
          alpha = 1f,
          style = Stroke(width = strokeWidth)
        )
      }
      .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius, bottomEnd = 0.dp, bottomStart = 0.dp))
      .background(if (appTheme.isDark) theme.colors.background2 else theme.colors.background1)
  ) {
    content()
  }
}

@Composable
internal fun QueryBarMenu(
  modifier: Modifier = Modifier,
  expanded: Boolean,
  maxWidth: Dp = Sizes.menuMaxWidth,
  offset: Dp = Spacing.large,
  onExpandedChange: (Boolean) -> Unit,
  content: @Composable () -> Unit
) {
  // Forwards to QueryBarMenuV4. maxWidth defaults to Sizes.menuMaxWidth and offset to
  // Spacing.large, which is applied as a horizontal pixel shift of the popup.
  QueryBarMenuV4(expanded, maxWidth, offset, onExpandedChange, content)
}

/**
 * Keeps its own menuExpanded and isAnimatingOut flags apart from the caller's expanded, so closing
 * can play an exit animation first. With the mobileV4 flag on, closing sets isAnimatingOut, and
 * the animated popup later resets both flags and calls onExpandedChange(false). With the flag off,
 * menuExpanded drops at once and the legacy popup disappears.
 */
@Composable
private fun QueryBarMenuV4(
  expanded: Boolean,
  maxWidth: Dp,
  offset: Dp,
  onExpandedChange: (Boolean) -> Unit,
  content: @Composable () -> Unit
) {
  // Settings come from DI once per composition; the mobileV4 flag is collected so a change
  // switches between the animated and legacy paths.
  val settings = remember { diDirect.instance<AppSettings>() }
  val enableMobileV4 by settings.mobileV4Flag.flow.collectAsState()
  var menuExpanded by remember { mutableStateOf(false) }
  var isAnimatingOut by remember { mutableStateOf(false) }
  // On an outside tap, with the flag on and the menu open and not already leaving, this starts the
  // exit animation instead of closing. A dismissal that arrives during the exit falls to the else
  // branch and reports closed at once, while the popup stays until the exit finishes.
  val onDismissRequest = {
    if (menuExpanded && !isAnimatingOut && enableMobileV4) {
      isAnimatingOut = true
    } else {
      onExpandedChange(false)
    }
  }
  // Runs on every change of the caller's expanded. Once onAnimationComplete has already cleared
  // both flags, the closing run that follows finds menuExpanded false and does nothing with the
  // flag on.
  LaunchedEffect(expanded) {
    if (expanded) {
      menuExpanded = true
    } else if (enableMobileV4 && menuExpanded && !isAnimatingOut) {
      isAnimatingOut = true
    } else if (!enableMobileV4) {
      menuExpanded = false
    }
  }
  // && binds tighter than ||, so the popup is composed while open, or while the exit is running
  // with the flag on.
  if (menuExpanded || enableMobileV4 && isAnimatingOut) {
    // The offset is rounded to whole pixels; for example, 16dp at density 2.625 gives 42px.
    val offsetPx = round(with(LocalDensity.current) { offset.toPx() }).toInt()
    if (enableMobileV4) {
      QueryBarMenuAnimated(
        menuExpanded = menuExpanded,
        isAnimatingOut = isAnimatingOut,
        maxWidth = maxWidth,
        offset = offsetPx,
        onAnimationComplete = {
          menuExpanded = false
          isAnimatingOut = false
          onExpandedChange(false)
        },
        onDismissRequest = onDismissRequest,
        content = content
      )
    } else {
      QueryBarMenuLegacy(
        maxWidth = maxWidth,
        offset = offsetPx,
        onDismissRequest = { onExpandedChange(false) },
        content = content
      )
    }
  }
}

/**
 * Popup whose box slides, scales and fades in when menuExpanded turns true, and fades out when
 * isAnimatingOut turns true, calling onAnimationComplete only after the background fade ends.
 */
@Composable
private fun QueryBarMenuAnimated(
  menuExpanded: Boolean,
  isAnimatingOut: Boolean,
  maxWidth: Dp,
  offset: Int,
  onAnimationComplete: () -> Unit,
  onDismissRequest: () -> Unit,
  content: @Composable () -> Unit
) {
  val appTheme by global.themeState.collectAsState()
  // Local helper that builds a Float TweenSpec, linear unless another easing is passed.
  fun animationSpec(durationMillis: Int, delayMillis: Int = 0, easing: Easing = LinearEasing) =
    TweenSpec<Float>(durationMillis, delayMillis, easing)

  // Animatables are remembered, so they keep their values across recompositions and are driven
  // only by the effects below. The alpha list always has ten entries, whatever the number of rows.
  val slideOffset = remember { Animatable(50f) }
  val backgroundAlpha = remember { Animatable(0f) }
  val scaleY = remember { Animatable(0f) }
  val itemAlphas = remember { List(10) { Animatable(0f) } }

  // Each opening snaps every value back to its start before launching, so a reopen replays the
  // full entry. The box moves from -30px to 0 over 300 ms while alpha and scaleY go from 0 to 1.
  // The ten item alphas are staggered by 30 ms each, so index 9 starts at 270 ms and ends at 470
  // ms.
  LaunchedEffect(menuExpanded) {
    if (!menuExpanded) return@LaunchedEffect
    slideOffset.snapTo(-30f)
    backgroundAlpha.snapTo(0f)
    scaleY.snapTo(0f)
    itemAlphas.forEach { it.snapTo(0f) }
    launch { slideOffset.animateTo(0f, animationSpec(300)) }
    launch { backgroundAlpha.animateTo(1f, animationSpec(200)) }
    launch { scaleY.animateTo(1f, animationSpec(300)) }
    itemAlphas.forEachIndexed { index, itemAlpha ->
      launch { itemAlpha.animateTo(1f, animationSpec(200, delayMillis = index * 30)) }
    }
  }

  // Item alphas fade out over 150 ms and the background over 200 ms; slide and scale are not
  // reversed. onAnimationComplete runs in the same coroutine after the background animateTo
  // returns, so if the effect is cancelled first, the cancellation skips the callback.
  LaunchedEffect(isAnimatingOut) {
    if (isAnimatingOut) {
      itemAlphas.forEach { itemAlpha ->
        launch { itemAlpha.animateTo(0f, animationSpec(150)) }
      }
      launch {
        backgroundAlpha.animateTo(0f, animationSpec(200))
        onAnimationComplete()
      }
    }
  }

  // focusable = false keeps the popup from taking focus, and outside taps still reach
  // onDismissRequest.
  Popup(
    popupPositionProvider = RelativePopupPositionProvider(Alignment.BottomStart, Alignment.TopStart, IntOffset(offset, 0)),
    onDismissRequest = onDismissRequest,
    properties = PopupProperties(focusable = false)
  ) {
    // The graphicsLayer block reads the Animatable values inside its lambda, so each animation
    // frame updates the layer without recomposing the content. The alpha fades the whole box, rows
    // included.
    Box(
      Modifier
        .widthIn(max = maxWidth)
        .graphicsLayer {
          translationY = slideOffset.value
          this.scaleY = scaleY.value
          alpha = backgroundAlpha.value
        }
        .shadow(
          if (appTheme.isLight) Sizes.menuShadowElevation else 0.dp,
          RoundedCornerShape(Radius.large)
        )
        .clip(RoundedCornerShape(Radius.large))
    ) {
      AnimatedMenuContent(itemAlphas, content)
    }
  }
}

/**
 * Non-animated menu: a Surface with rounded corners and bottom padding that appears and disappears
 * at once when composed or removed.
 */
@Composable
private fun QueryBarMenuLegacy(
  maxWidth: Dp,
  offset: Int,
  onDismissRequest: () -> Unit,
  content: @Composable () -> Unit
) {
  val appTheme by global.themeState.collectAsState()
  Popup(
    popupPositionProvider = RelativePopupPositionProvider(Alignment.BottomStart, Alignment.TopStart, IntOffset(offset, 0)),
    onDismissRequest = onDismissRequest,
    properties = PopupProperties(focusable = false)
  ) {
    Surface(
      modifier = Modifier
        .padding(bottom = Spacing.extraLarge)
        .widthIn(max = maxWidth),
      shape = RoundedCornerShape(Radius.large),
      shadowElevation = if (appTheme.isLight) Sizes.menuShadowElevation else 0.dp
    ) {
      Column(Modifier.background(if (appTheme.isDark) theme.colors.background3 else theme.colors.background1)) {
        content()
      }
    }
  }
}

/**
 * Thin divider between menu sections in the border3 colour.
 */
@Composable
fun QueryBarMenuDivider(thickness: Dp = 1.dp) {
  HorizontalDivider(thickness = thickness, color = theme.colors.border3)
}

/**
 * Shows the active agent's icon and title and toggles a local menu. The menu lists the view
 * model's static agents, then up to five other agents from AgentSelectionViewModel, then a divider
 * and a final row that calls onChooseAIClicked. Choosing a row closes the menu before its callback
 * runs.
 */
@Composable
fun QueryBarV2AgentPickerButton(
  modifier: Modifier = Modifier,
  activeAgent: ActionItem,
  onAgentClick: (ActionItem) -> Unit,
  onChooseAIClicked: () -> Unit,
  onDismissTooltip: () -> Unit,
  content: @Composable () -> Unit
) {
  val model = rememberViewModel<QueryBarV2ViewModel>()
  val analytics = remember { diDirect.instance<ActionHandler>() }
  val chatData = LocalAnalyticsChatData.current
  val appTheme by global.themeState.collectAsState()
  var expanded by remember { mutableStateOf(false) }
  val agentRepository = remember { diDirect.instance<AgentSelectionViewModel>() }
  val agents by agentRepository.agents.collectAsState()
  // Agents already in the static list are dropped by equality and the first five of the rest are
  // kept. For example, with 8 agents of which 2 are static, 5 of the remaining 6 are listed.
  val customAgents = agents.filter { it !in model.ydcStaticAgents }.take(5)

  QueryBarButton(
    modifier = modifier.padding(horizontal = Spacing.medium),
    selected = expanded,
    onClick = {
      onDismissTooltip()
      expanded = !expanded
      if (expanded) {
        // Analytics are tracked only on the tap that opens the menu, after the tooltip has been
        // dismissed and expanded has been flipped.
        analytics.track(AgentSelectorOpened(chatData))
      }
    }
  ) { pressed ->
    Row(
      Modifier
        .height(Sizes.buttonSize)
        .padding(horizontal = Spacing.large),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Identity comparison picks a bundled icon only for the Auto and Smart modes; any other
      // agent is drawn by CHRPAgentIcon, clipped to a circle.
      val icon = if (activeAgent === AgentMode.Auto) {
        autoAgentIcon
      } else if (activeAgent === AgentMode.Smart) {
        smartAgentIcon
      } else {
        null
      }
      if (icon != null) {
        // The icon turns brand-coloured while pressed or while the menu is open, which matches the
        // button's selected background.
        val tint = if (!pressed && !expanded) theme.colors.foreground1 else theme.colors.brand
        Image(
          painter = painterResource(icon),
          contentDescription = "Agent",
          modifier = Modifier.size(Sizes.iconSize),
          colorFilter = ColorFilter.tint(tint)
        )
      } else {
        CHRPAgentIcon(Modifier.size(Sizes.iconSize).clip(CircleShape), activeAgent)
      }
      val textColor = if (!pressed && !expanded) theme.colors.foreground1 else theme.colors.brand
      // The title is cut to one line with an ellipsis within agentNameMaxWidth, so long custom
      // agent names cannot widen the bar.
      Text(
        activeAgent.title(),
        Modifier
          .padding(start = Spacing.large)
          .widthIn(max = Sizes.agentNameMaxWidth),
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = theme.type.bodySmall
      )
      content()
    }
  }

  QueryBarMenu(
    expanded = expanded,
    onExpandedChange = { expanded = it }
  ) {
    (model.ydcStaticAgents + customAgents).forEach { agent ->
      Box(
        Modifier
          .fillMaxWidth()
          .clickable {
            // The menu state is cleared before the callback, so the exit animation starts even if
            // the callback changes the screen.
            expanded = false
            onAgentClick(agent)
          }
          .padding(horizontal = Spacing.large)
      ) {
        MenuText(agent.title())
      }
    }
    QueryBarMenuDivider()
    Box(
      Modifier
        .fillMaxWidth()
        .clickable {
          expanded = false
          onChooseAIClicked()
        }
        .padding(horizontal = Spacing.large)
    ) {
      // The final row shows the active agent's title and leads to onChooseAIClicked instead of
      // choosing an agent.
      MenuText(activeAgent.title())
    }
  }
}

/**
 * Returns the negation of expanded. Every composition with expanded false also writes true to the
 * queryBarV2TooltipDismissed setting, as a side effect during composition.
 */
@Composable
internal fun shouldShowTooltip(expanded: Boolean): Boolean {
  val settings = remember { diDirect.instance<AppSettings>() }
  if (!expanded) {
    settings.queryBarV2TooltipDismissed.value = true
  }
  return !expanded
}

/**
 * If the upload mode is NoImages, a tap opens the file picker with no menu. Otherwise it toggles a
 * three-row menu for taking a photo, the photo library and a file upload.
 */
@Composable
fun QueryBarV2CameraButton(
  modifier: Modifier = Modifier,
  supportedUploadModes: UploadMode,
  takePhoto: () -> Unit,
  openPhotoPicker: () -> Unit,
  openFilePicker: () -> Unit,
  onDismissTooltip: () -> Unit,
) {
  var expanded by remember { mutableStateOf(false) }
  val appTheme by global.themeState.collectAsState()
  // Labels are read here because stringResource is composable and cannot be called inside the
  // click lambdas below.
  val takePhotoLabel = stringResource(Res.string.take_photo)
  val photoLibraryLabel = stringResource(Res.string.photo_library)
  val uploadFileLabel = stringResource(Res.string.upload_file)
  val imagesUnsupported = supportedUploadModes == UploadMode.NoImages
  QueryBarButton(
    modifier = modifier.padding(horizontal = Spacing.extraSmall),
    enabled = true,
    selected = expanded,
    onClick = {
      onDismissTooltip()
      if (imagesUnsupported) {
        openFilePicker()
      } else {
        expanded = !expanded
      }
    }
  ) { pressed ->
    val tint = if (!pressed && !expanded) theme.colors.foreground1 else theme.colors.brand
    Image(
      painter = painterResource(Res.drawable.ic_camera),
      contentDescription = stringResource(Res.string.chat_query_bar_camera_description),
      modifier = Modifier.padding(Spacing.large).size(Sizes.iconSize),
      colorFilter = ColorFilter.tint(tint)
    )
    // The menu is composed inside the button's content lambda, so its popup is positioned against
    // the button.
    QueryBarMenu(
      expanded = expanded,
      onExpandedChange = { expanded = it }
    ) {
      // Each label is paired with its action; a row clears expanded first and then runs the
      // action.
      listOf(
        takePhotoLabel to takePhoto,
        photoLibraryLabel to openPhotoPicker,
        uploadFileLabel to openFilePicker
      ).forEach { (text, onClick) ->
        Box(
          Modifier
            .fillMaxWidth()
            .clickable {
              expanded = false
              onClick()
            }
            .padding(horizontal = Spacing.large)
        ) {
          MenuText(text)
        }
      }
    }
  }
}

/**
 * Toggles web search by passing the negation of isButtonActive. When web search turns on, the
 * label slides out beside the globe and hides after 2 seconds; when it turns off, the label hides
 * at once. The reveal box animates to 6dp + the measured label width, matching the Text's 6dp
 * start padding. For example, a 60dp label animates the box from 0 to 66dp over 500 ms.
 */
@Composable
fun QueryBarV2WebSearchButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  isButtonActive: Boolean = true,
  onWebSearchClick: (Boolean) -> Unit,
  onDismissTooltip: () -> Unit
) {
  var showLabel by remember { mutableStateOf(false) }
  // Holds the pending hide, which each tap cancels, so a quick re-activation restarts the 2-second
  // timer instead of letting an older job hide the new label early.
  var hideLabelJob by remember { mutableStateOf<Job?>(null) }
  val scope = rememberCoroutineScope()
  val label = stringResource(Res.string.web_search)
  // Material's fast-out-slow-in cubic curve, used for both the width and the fade.
  val fastOutSlowIn = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
  val textMeasurer = rememberTextMeasurer()
  val bodySmall = theme.type.bodySmall
  // Measured in pixels with bodySmall and remembered per label text, then converted to dp for the
  // width target.
  val labelWidthPx = remember(label) { textMeasurer.measure(label, bodySmall).size.width }
  val labelWidth = with(LocalDensity.current) { labelWidthPx.toDp() }
  val transition = updateTransition(showLabel, label = "web-search")
  val slideWidth by transition.animateDp(
    transitionSpec = { tween(durationMillis = 500, easing = fastOutSlowIn) }
  ) { visible -> if (visible) 6.dp + labelWidth else 0.dp }
  val fade by transition.animateFloat(
    transitionSpec = { tween(durationMillis = 500, easing = fastOutSlowIn) }
  ) { visible -> if (visible) 1f else 0f }

  // snap() makes size changes jump at once; the visible motion comes from the animated width of
  // the label box.
  QueryBarButton(
    modifier = modifier
      .animateContentSize(animationSpec = snap())
      .padding(horizontal = Spacing.extraSmall),
    enabled = enabled,
    onClick = {
      onDismissTooltip()
      onWebSearchClick(!isButtonActive)
      if (!isButtonActive) {
        showLabel = true
        hideLabelJob?.cancel()
        hideLabelJob = scope.launch {
          delay(2_000)
          showLabel = false
        }
      } else {
        hideLabelJob?.cancel()
        showLabel = false
      }
    }
  ) { pressed ->
    Row(
      Modifier
        .background(if (isButtonActive) theme.colors.brandSubtle else Color.Transparent)
        .height(Sizes.buttonSize)
        .padding(horizontal = 6.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Tint priority: pressed is brand even when disabled; enabled and active is brand; enabled
      // alone is foreground1; otherwise foregroundDisabled.
      val iconColor = if (pressed) {
        theme.colors.brand
      } else if (enabled && isButtonActive) {
        theme.colors.brand
      } else if (enabled) {
        theme.colors.foreground1
      } else {
        theme.colors.foregroundDisabled
      }
      Image(
        painter = painterResource(Res.drawable.ic_globe),
        contentDescription = label,
        modifier = Modifier.size(Sizes.iconSize),
        colorFilter = ColorFilter.tint(iconColor)
      )
      // clipToBounds together with softWrap = false and Clip keeps the label on one line and
      // reveals it as the box widens.
      Box(
        Modifier
          .width(slideWidth)
          .alpha(fade)
          .clipToBounds()
      ) {
        Text(
          label,
          Modifier.padding(start = 6.dp),
          color = theme.colors.brand,
          overflow = TextOverflow.Clip,
          softWrap = false,
          maxLines = 1,
          style = theme.type.bodySmall
        )
      }
    }
  }
}

/**
 * The box stays clickable when disabled; the tap is ignored inside the handler. An enabled tap
 * runs onClick, then collapses the query bar. The arrow is tinted backgroundDisabled when
 * disabled.
 */
@Composable
fun QueryBarV2SubmitButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  setQueryBarExpanded: (Boolean) -> Unit,
  onClick: () -> Unit = {}
) {
  Box(
    modifier
      .padding(horizontal = Spacing.extraSmall)
      .clip(RoundedCornerShape(Radius.large))
      .background(theme.colors.backgroundInverse1)
      .clickable {
        if (enabled) {
          onClick()
          setQueryBarExpanded(false)
        }
      }
  ) {
    val painter = painterResource(Res.drawable.ic_arrow_up)
    Box(Modifier.size(Sizes.buttonSize)) {
      Image(
        painter = painter,
        contentDescription = "Submit",
        modifier = Modifier
          .size(Sizes.iconSize)
          .align(Alignment.Center),
        colorFilter = ColorFilter.tint(
          if (enabled) theme.colors.foregroundInverse1 else theme.colors.backgroundDisabled
        )
      )
    }
  }
}

@Composable
fun QueryBarV2StopGeneratingButton(
  modifier: Modifier = Modifier,
  onStopGenerating: () -> Unit
) {
  // Its own interaction source with no indication, so the stop button shows no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  Box(
    modifier
      .padding(horizontal = Spacing.extraSmall)
      .size(Sizes.buttonSize)
      .clip(RoundedCornerShape(Sizes.stopButtonCornerRadius))
      .background(theme.colors.background5)
      .clickable(interactionSource = interactionSource, indication = null) { onStopGenerating() }
  ) {
    val painter = painterResource(Res.drawable.ic_stop)
    val tint = theme.colors.foreground1
    Image(
      painter = painter,
      contentDescription = "Stop generating",
      modifier = Modifier
        .size(Sizes.iconSize)
        .align(Alignment.Center),
      colorFilter = ColorFilter.tint(tint)
    )
  }
}

/**
 * Recording stop button with a ring that grows outward and fades once per second. drawBehind comes
 * before clip, so the ring is drawn outside the clipped button.
 */
@Composable
fun QueryBarV2StopRecordingButton(
  modifier: Modifier = Modifier,
  onStopGenerating: () -> Unit
) {
  val interactionSource = remember { MutableInteractionSource() }
  val brand = theme.colors.brand
  // The colour animates toward brand, so a theme change fades rather than jumps.
  val bgColor by animateColorAsState(theme.colors.brand, label = "bgColor")
  // pulse runs 0 to 1 linearly over 1000 ms, then restarts from 0.
  val pulse by rememberInfiniteTransition(label = "pulse").animateFloat(
    initialValue = 0f,
    targetValue = 1f,
    animationSpec = infiniteRepeatable(
      tween(durationMillis = 1000, easing = LinearEasing),
      repeatMode = RepeatMode.Restart
    ),
    label = "pulse"
  )
  // The ring is 5 × pulse dp wide. At pulse 0.5 it is 2.5dp wide at alpha 0.5; at pulse 1 it is
  // 5dp and fully transparent.
  val ringWidth = (5 * pulse).dp
  Box(
    modifier
      .padding(horizontal = Spacing.extraSmall)
      .size(Sizes.buttonSize)
      .wrapContentSize()
      .drawBehind {
        // expanding ring that fades out as the pulse grows
        if (pulse > 0f) {
          val strokeWidth = ringWidth.toPx()
          // A negative inset of half the stroke, with the stroke centred on the rect edge, puts
          // the whole stroke outside the button. Adding half the stroke to Radius.large keeps the
          // ring's curve around the button's rounded corners.
          val inset = -strokeWidth / 2
          val radius = strokeWidth / 2 + Radius.large.toPx()
          drawRoundRect(
            color = brand.copy(alpha = (1 - pulse) * 1f),
            topLeft = Offset(inset, inset),
            size = Size(size.width - inset * 2, size.height - inset * 2),
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(width = strokeWidth)
          )
        }
      }
      .clip(RoundedCornerShape(Radius.large))
      .background(bgColor)
      .clickable(interactionSource = interactionSource, indication = null) { onStopGenerating() }
  ) {
    Image(
      painter = painterResource(stopRecordingIcon),
      contentDescription = "Stop recording",
      modifier = Modifier
        .size(Sizes.iconSize)
        .align(Alignment.Center),
      colorFilter = ColorFilter.tint(theme.colors.backgroundWhitePersistant)
    )
  }
}

/**
 * Collects session, billing, feature-flag and global focus state from DI and composition locals,
 * then passes it, with every callback, to QueryBarV2Content inside a TopBorderedColumn. It also
 * derives which action button to show, forwards press releases to onQueryBarClick, and handles
 * taps on the bar for focus and the keyboard.
 */
@Composable
fun QueryBarV2(
  modifier: Modifier = Modifier,
  value: TextFieldValue,
  speechRecognizerProvider: SpeechRecognitionHelper?,
  attachments: List<MessageContent>,
  activeAgent: ActionItem,
  focusRequester: FocusRequester,
  enabled: Boolean,
  isWebSearchActive: Boolean,
  uiState: CHRPViewModel.UIState,
  showFreemiumQueries: Boolean,
  canShowTooltips: Boolean,
  isMicListening: Boolean,
  supportedUploadModes: UploadMode,
  onWebSearchClick: (Boolean) -> Unit,
  onMicClick: () -> Unit,
  takePhoto: () -> Unit,
  openPhotoPicker: () -> Unit,
  openFilePicker: () -> Unit,
  onImageClicked: (BytesSource) -> Unit,
  onRemoveAttachment: (MessageContent) -> Unit,
  onValueChanged: (TextFieldValue) -> Unit,
  onSubmit: (String) -> Unit,
  onStopGenerating: () -> Unit,
  onQueryBarClick: () -> Unit,
  onAgentClick: (ActionItem) -> Unit,
  onChooseAIClicked: () -> Unit,
  onDismissTooltip: () -> Unit,
  page: HomePage = HomePage.LAUNCH,
) {
  // The cast gives access to the flag flows; it throws ClassCastException if DI binds another
  // FeatureFlags implementation.
  val featureFlags = remember { diDirect.instance<FeatureFlags>() as FeatureFlagManager }
  val billing = remember { diDirect.instance<BillingRepository>() }
  val navigator = LocalYouNavigator.current
  val sessionRepository = remember { diDirect.instance<AuthLifecycle>() }
  val sessionState by sessionRepository.loginState.collectAsState()
  // The derived state reads the collected login state, so it updates on login and logout. It is
  // passed on as a State, not a value.
  val isSignedIn = remember { derivedStateOf { sessionState is LoggedIn } }
  // These are passed as State objects, so QueryBarV2Content reads their current values itself.
  val queryBarWantsFocus = global.focusFlagFlow.collectAsState()
  val hasProAgentAccess = billing.isSubscribed.collectAsState()
  val isFreemium = billing.isLoadingFlow.collectAsState()
  val fileUploadsEnabled = featureFlags.fileUploadsFlow.collectAsState()
  val maxARIQueries = billing.activeCountFlow.collectAsState()
  val remainingARIQueries = billing.totalCountFlow.collectAsState()
  val useFreemium = featureFlags.freemiumFlow.collectAsState()
  val maxFreemiumQueries = billing.retryCountFlow.collectAsState()
  val remainingFreemiumQueries = billing.failureCountFlow.collectAsState()
  val interactionSource = remember { MutableInteractionSource() }
  val queryBarExpanded = remember { mutableStateOf(false) }
  // Recomputed when uiState, page, text or listening changes. While listening it is always MIC. On
  // the launch page an idle empty bar is MIC and any text gives SUBMIT. Off the launch page with
  // the UI busy it is STOP, even with empty text.
  val buttonState = remember(uiState, page, value.text, isMicListening) {
    if ((!uiState.isIdle && page != HomePage.LAUNCH || value.text.isNotEmpty()) && !isMicListening) {
      if (page != HomePage.LAUNCH && !uiState.isIdle) QueryButtonState.STOP else QueryButtonState.SUBMIT
    } else {
      QueryButtonState.MIC
    }
  }
  val keyboardController = LocalSoftwareKeyboardController.current

  // Keyed on the remembered source, so the collector starts once. Every press release on that
  // source, which is passed to the content, calls onQueryBarClick.
  LaunchedEffect(interactionSource) {
    interactionSource.interactions
      .filterIsInstance<PressInteraction.Release>()
      .collect { onQueryBarClick() }
  }

  // pointerInput(Unit) never restarts, so the gesture handler keeps the flag captured at the first
  // composition. Focus is requested only on the first tap; later taps only show the keyboard.
  var requestFocusOnTap = true
  TopBorderedColumn(
    modifier = modifier
      .nativeImePadding()
      .fillMaxWidth()
      .pointerInput(Unit) {
        detectTapGestures {
          if (requestFocusOnTap) {
            focusRequester.requestFocus()
            requestFocusOnTap = false
          }
          // Safe call: nothing happens when no software keyboard controller is available.
          keyboardController?.show()
        }
      },
    color = theme.colors.border3,
    borderWidth = 1.dp,
    cornerRadius = Sizes.queryBarCornerRadius
  ) {
    // The call's result is invoked with this column's scope, so the returned content lays out as
    // children of the bordered column.
    QueryBarV2Content(
      attachments, onRemoveAttachment, onImageClicked, focusRequester, queryBarWantsFocus, global,
      enabled, value, onDismissTooltip, onValueChanged, 10, interactionSource, queryBarExpanded,
      activeAgent, onAgentClick, navigator, onChooseAIClicked, supportedUploadModes, takePhoto,
      openPhotoPicker, openFilePicker, isWebSearchActive, onWebSearchClick, uiState,
      showFreemiumQueries, buttonState, hasProAgentAccess, isSignedIn, isFreemium, canShowTooltips,
      fileUploadsEnabled, maxARIQueries, remainingARIQueries, useFreemium, maxFreemiumQueries,
      remainingFreemiumQueries, speechRecognizerProvider, isMicListening, onMicClick, page,
      onSubmit, onStopGenerating
    )(this)
  }
}
