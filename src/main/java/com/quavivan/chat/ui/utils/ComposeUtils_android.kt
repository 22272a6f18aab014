/*
 * Collects the Android-side Compose helpers used by the chat UI: a root wrapper, a snackbar, a
 * box-shadow modifier, inset and keyboard measurement, and navigator setup.
 * SharedRootComposeConfiguration is the entry point. It nests the theme and the providers,
 * measures the bottom insets through getBottomInsetsPadding, which in turn reads keyboardAsState
 * and the window insets, and hands that padding and a weighted modifier to the caller's content.
 * After the layout it starts the alert presenter, the forced-update watcher and the collector for
 * navigation requests sent from outside Compose. rememberYouNavigator builds the navigator that
 * these helpers are given.
 */
package com.quavivan.chat.ui.utils

import analytics.events.AnalyticsChatData
import android.graphics.BlurMaskFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DrawerState
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.navigation.NavHostController
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.BottomSheetNavigator
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.navigation.YouNavigatorImpl
import com.quavivan.chat.ui.theme.YouAppTheme
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.providers.ProvideAnalyticsChatFields
import com.quavivan.chat.ui.utils.providers.ProvideNavigationBarType
import com.quavivan.chat.ui.utils.providers.ProvideViewModelManager
import com.quavivan.chat.ui.utils.providers.ProvideYouNavigator
import app.logging.LoggingService
import di.diDirect
import app.featureflags.FeatureFlagManager
import app.helpers.AppUtils.logger as appLogger
import app.helpers.AppUtils.logDebug
import navbar.NavigationBarType
import navigation.ActionChannel
import org.kodein.di.instance
import app.chat.tasks.AppUtils
import app.chat.tasks.Platform
import safearea.SafeAreaManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}

@Composable
fun NativeIndeterminateLoadingIndicator(modifier: Modifier, color: Color, strokeWidth: Dp) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}

@Composable
fun SharedRootComposeConfiguration(
    modifier: Modifier = Modifier,
    viewModelManager: ViewModelManager,
    analyticsChatData: AnalyticsChatData,
    navigator: YouNavigator,
    safeAreaManagement: SafeAreaManagement = SafeAreaManagement.All,
    content: @Composable ColumnScope.(Modifier, Dp) -> Unit
) {
    // Each provider wraps the next, so the content lambda sees the theme, the view-model manager,
    // the analytics fields and the navigator all at once.
    YouAppTheme {
        ProvideViewModelManager(viewModelManager) {
            ProvideAnalyticsChatFields(analyticsChatData) {
                ProvideYouNavigator(navigator) {
                    // Passing false leaves the IME height out, so this value is only the display
                    // cutout plus the system bar, and it drops to zero while the keyboard is open.
                    val bottomInsetPadding by getBottomInsetsPadding(false)
                    // Any positive bottom inset counts as gesture navigation. For example, 24.dp
                    // gives Gesture and 0.dp gives HardwareOrSoftware, and the result recomputes
                    // only when the padding state changes.
                    val navigationBarType by remember {
                        derivedStateOf {
                            if (bottomInsetPadding > 0.dp) {
                                NavigationBarType.Gesture
                            } else {
                                NavigationBarType.HardwareOrSoftware
                            }
                        }
                    }
                    ProvideNavigationBarType(navigationBarType) {
                        Column(modifier) {
                            // The top spacer takes the safe-drawing top inset only for
                            // SafeAreaManagement.All. Other modes let the content draw under the
                            // status bar.
                            if (safeAreaManagement == SafeAreaManagement.All) {
                                Spacer(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.safeDrawing))
                            }
                            // weight(1f) makes the content fill the column height left after the
                            // spacer. Every mode except None also adds IME padding, so the
                            // keyboard pushes the content up.
                            val contentModifier = remember {
                                if (safeAreaManagement == SafeAreaManagement.None) {
                                    Modifier.weight(1f)
                                } else {
                                    Modifier.weight(1f).nativeImePadding()
                                }
                            }
                            content(contentModifier, bottomInsetPadding)
                        }
                    }
                }
            }
        }
    }

    // These three calls sit outside the provider chain, so they run beside the layout rather than
    // inside the provided scope.
    nativeAlertPresenter()
    checkForForcedUpdate(navigator)
    navigator.handleNavigationRequestsFromOutsideCompose()
}

@Composable
fun YouSnackbar(
    modifier: Modifier,
    text: String,
    shape: Shape,
    textColor: Color,
    containerColor: Color
) {
    Snackbar(
        modifier = modifier,
        shape = shape,
        backgroundColor = containerColor
    ) {
        Text(
            text = text,
            color = textColor,
            style = theme.oldType.body10
        )
    }
}


/**
 * Draws a CSS-like box shadow of the given shape behind the content, or over it when inset is
 * true. It can also clip the content to the same shape.
 */
fun Modifier.boxShadow(
    color: Color,
    blurRadius: Dp,
    spreadRadius: Dp,
    offset: DpOffset,
    shape: Shape,
    clip: Boolean,
    inset: Boolean,
): Modifier {
    // NaN radii and unspecified color or offset are rejected up front, before any drawing, because
    // they would give a meaningless outline size or translation.
    require(color.isSpecified) { "color must be specified." }
    require(blurRadius.value.isNaN().not()) { "blurRadius must be specified." }
    require(spreadRadius.value.isNaN().not()) { "spreadRadius must be specified." }
    require(blurRadius.value >= 0) { "blurRadius can't be negative." }
    require(offset.isSpecified) { "offset must be specified." }

    val shadowModifier = this.drawWithCache {
        onDrawWithContent {
            // An inset shadow is drawn on top of the content, an outer one below it
            if (inset) {
                drawContent()
            }
            val canvas = drawContext.canvas
            val colorArgb = color.toArgb()
            // A zero or infinite radius skips the mask filter, so the outline is painted with a
            // hard edge.
            val hasBlur = blurRadius.value.isFinite() && blurRadius.value != 0f
            val paint = androidx.compose.ui.graphics.Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            if (hasBlur) {
                frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            frameworkPaint.color = colorArgb
            // For inset shadows the spread is negated, which shrinks the shape instead of growing
            // it.
            var spreadRadiusPx = spreadRadius.toPx()
            if (inset) {
                spreadRadiusPx = -spreadRadiusPx
            }
            val contentSize = size
            val outlineDensity = Density(density, fontScale)
            // With a spread of 4px on 100x50 content, the shadow is 108x58. With inset true the
            // spread is -4px and the shadow is 92x42.
            val shadowSize = if (spreadRadiusPx != 0f) {
                Size(contentSize.width + 2 * spreadRadiusPx, contentSize.height + 2 * spreadRadiusPx)
            } else {
                contentSize
            }
            val shadowOutline = shape.createOutline(shadowSize, layoutDirection, outlineDensity)
            val nativeCanvas = canvas.nativeCanvas
            // The save count taken here lets the single restoreToCount below undo the clip, the
            // layer and the translate together.
            val saveCount = nativeCanvas.save()
            if (inset) {
                val contentOutline = if (spreadRadiusPx != 0f) {
                    shape.createOutline(contentSize, layoutDirection, outlineDensity)
                } else {
                    shadowOutline
                }
                // Clipping to the unspread content outline keeps the inverted area inside the
                // content's own shape.
                canvas.clipToOutline(contentOutline)
                val bounds = contentOutline.bounds
                // Inverts the alpha so that only the area outside the shadow shape gets painted
                val layerPaint = Paint()
                // The alpha row maps a to color.alpha*255 − a. Pixels covered by the shadow shape
                // become transparent, and uncovered pixels inside the layer get the shadow's
                // alpha.
                val matrix = ColorMatrix(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 0f, 1f, 0f, 0f,
                        0f, 0f, 0f, -1f, color.alpha * 255f
                    )
                )
                layerPaint.colorFilter = ColorMatrixColorFilter(matrix)
                nativeCanvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, layerPaint)
            }
            // Subtracting the spread re-centres the enlarged shape on the content. In the 4px
            // example the 108x58 shape starts at −4,−4 plus the offset, and an inset shape starts
            // at +4,+4.
            canvas.translate(offset.x.toPx() - spreadRadiusPx, offset.y.toPx() - spreadRadiusPx)
            canvas.drawOutline(shadowOutline, paint)
            nativeCanvas.restoreToCount(saveCount)
            if (!inset) {
                drawContent()
            }
        }
    }
    return if (clip) shadowModifier.clip(shape) else shadowModifier
}

@Composable
fun checkForForcedUpdate(navigator: YouNavigator) {
    val featureFlagService: FeatureFlagManager = remember { diDirect.instance<FeatureFlagManager>() }
    val clearFocus = rememberClearFocus()
    // This flag remembers whether this composition sent the user to the update screen. A false
    // value then redirects to CHRP only after an earlier true, and an initial false is ignored.
    var wasForcedToUpdate by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        AppUtils.getAppPlatform()
        if (Platform.Android.isCurrent()) {
            featureFlagService.forceUpdateAndroidFlow.collect { shouldForceUpdate: Boolean ->
                if (shouldForceUpdate) {
                    wasForcedToUpdate = true
                    // Focus is cleared before the back stack is replaced, so a text field does not
                    // keep the keyboard up over the update screen.
                    clearFocus.invoke()
                    navigator.replaceAndPopUntilRoot(Navigation.ForceUpdateScreen)
                    logDebug(appLogger(), message = { "App version is out-of-date. Initiating forced update process." })
                } else if (wasForcedToUpdate) {
                    wasForcedToUpdate = false
                    navigator.navigate(Navigation.CHRPScreen())
                    logDebug(appLogger(), message = { "Redirecting from forced update to CHRP" })
                }
            }
        }
    }
}

@Composable
private fun getBottomInsetsPadding(imeVisible: Boolean): State<Dp> {
    val density = LocalDensity.current
    val modifier = remember { mutableStateOf(0.dp) }

    val keyboardState by keyboardAsState()
    // The system-bar inset in pixels is turned into Dp once for each pixel and density pair.
    val bottomInsetPx = WindowInsets.systemBars.getBottom(density)
    var navBarHeight: Dp = remember(bottomInsetPx, density) {
        with(density) { bottomInsetPx.toDp() }
    }

    // While the keyboard is open the nav-bar part is zeroed, which is what makes the caller see no
    // gesture bar at that time.
    if (keyboardState.isOpen) {
        navBarHeight = 0.dp
    }
    val animatedNavBarHeight by animateDpAsState(navBarHeight)

    AppUtils.getAppPlatform()
    val cutoutInsetPx = WindowInsets.displayCutout.getBottom(density)
    val cutoutHeight: Dp = remember(cutoutInsetPx, density) {
        with(density) { cutoutInsetPx.toDp() }
    }

    if (imeVisible) {
        val imePadding by getNativeImePadding()
        modifier.value = cutoutHeight + navBarHeight + imePadding
    } else {
        modifier.value = cutoutHeight + navBarHeight
    }

    return modifier
}

@Composable
fun getNativeImePadding(): State<Dp> {
    val density = LocalDensity.current
    val ime = remember { mutableStateOf(0.dp) }
    ime.value = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    return ime
}

fun Modifier.nativeImePadding(): Modifier = this.imePadding()

@Composable
private fun YouNavigator.handleNavigationRequestsFromOutsideCompose() {
    LaunchedEffect(this) {
        ActionChannel.channel.receiveAsFlow().collect { destination ->
            navigate(destination)
        }
    }
}

@Composable
fun keyboardAsState(): State<KeyboardState> {
    val keyboardState = remember { mutableStateOf(KeyboardState.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // The keypad height is the part of the root view below the visible frame. With a
            // 2000px root and a frame bottom of 1400, it is 600px, which is above the 300px
            // threshold, so the state is Opened.
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as open once it covers more than 15% of the screen
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                KeyboardState.Opened
            } else {
                KeyboardState.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        // The listener is removed when the view changes or this effect leaves composition, so no
        // layout callbacks reach a stale state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }
    return keyboardState
}

@Composable
fun rememberYouNavigator(
    initialDestination: Navigation.Destination,
    scope: CoroutineScope,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    crashReporting: LoggingService,
    navigationInterceptor: (Navigation.ActionOrDestination) -> YouNavigatorImpl.HandlerResult = remember {
        { YouNavigatorImpl.HandlerResult.Continue }
    }
): YouNavigator {
    val youNavigator: YouNavigator = remember(navController, bottomSheetNavigator, drawerState) {
        YouNavigatorImpl(
            initialDestination,
            scope,
            navController,
            crashReporting,
            navigationInterceptor,
            bottomSheetNavigator,
            drawerState
        )
    }

    // Keyed on Unit, so onDispose runs once, when this composable leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            youNavigator.onDispose()
        }
    }
    return youNavigator
}
