/*
 * Collects Compose helpers for the chat UI. The modifiers tint, cap height, fade or clip content,
 * or turn raw pointer input into scroll, long-press, click and hidden multi-tap callbacks. The
 * composables fetch view models and other dependencies through diDirect and collect app-wide flows
 * for as long as they stay in composition. View models come from the ViewModelManager held by the
 * ChatViewModel that DI returns for ChatActions, and rememberViewModel looks them up through that
 * manager. The file ends with a converter from code to syntax-highlighted AnnotatedString and two
 * drawing-heavy composables, a divider split by text and a popup alert.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.events.ChatActions
import app.events.ChatViewModel
import app.auth2.AuthLifecycle
import auth.LoggedIn
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.viewmodel.ViewModel
import design.CornerRadii
import dimens.Elevations
import design.SyntaxColors
import dev.snipme.highlights.Highlights
import dev.snipme.highlights.model.BoldHighlight
import dev.snipme.highlights.model.ColorHighlight
import dev.snipme.highlights.model.SyntaxLanguage
import dev.snipme.highlights.model.SyntaxTheme
import di.diDirect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import org.kodein.di.instance
import app.preferences.AppSettings

/**
 * Paints the brush only where the content already has pixels. SrcAtop keeps the destination alpha,
 * and the offscreen layer makes that destination this node's own content rather than whatever lies
 * behind it.
 */
@Suppress("SuspiciousModifierThen")
fun Modifier.tintWithBrush(brush: Brush, alpha: Float = 1.0f) = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithCache {
        onDrawWithContent {
            drawContent()
            drawRect(brush = brush, alpha = alpha, blendMode = BlendMode.SrcAtop)
        }
    }

/**
 * Measures the child with its max height capped at maxHeight and writes the height it was laid out
 * at into currentHeight on each placement pass. For example, a 200dp cap on content wanting 300dp
 * lays out at 200dp and stores 200dp, while 120dp content stores 120dp.
 */
fun Modifier.wrapContentHeightWithMax(maxHeight: Dp, currentHeight: MutableState<Dp>): Modifier =
    this.then(
        layout { measurable, constraints ->
            val result = measurable.measure(constraints.copy(maxHeight = maxHeight.roundToPx()))
            layout(result.width, result.height) {
                result.place(0, 0)
                currentHeight.value = result.height.toDp()
            }
        }
    )

@Composable
inline fun <reified VM : ViewModel> rememberViewModel(): VM {
    val viewModelManager = rememberViewModelManager()
    // Bumped by the manager's listener so the view model is looked up again
    var invalidationCounter by remember { mutableStateOf(0) }
    // The view model and whether it was newly created
    val (viewModel, isNew) = remember(viewModelManager, invalidationCounter) {
        viewModelManager.createOrGetViewModel(VM::class) { viewModelManager.createViewModelInstance<VM>() }
    }
    // The composable that created the view model owns it and tells the manager when it leaves
    // composition. Other callers register a listener that bumps invalidationCounter on disposal,
    // which changes the remember key and runs createOrGetViewModel again.
    if (isNew) {
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(VM::class)
            }
        }
    } else {
        DisposableEffect(viewModelManager) {
            val listener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    invalidationCounter++
                }
            }
            // Listen to state changes
            viewModelManager.registerListener(VM::class, listener)

            onDispose {
                viewModelManager.unregisterListener(VM::class, listener)
            }
        }
    }

    return viewModel
}

/**
 * Remembered once per call site. The cast requires the ChatActions binding to be a ChatViewModel,
 * otherwise it throws ClassCastException.
 */
@Composable
fun rememberViewModelManager(): ViewModelManager {
    return remember {
        (diDirect.instance<ChatActions>() as ChatViewModel).viewModelManager
    }
}

/**
 * Converts the safe-drawing top inset from pixels to Dp and animates changes. For example, 72px at
 * density 3 gives a target of 24dp.
 */
@Composable
fun getTopInsetsPadding(): State<Dp> {
    val density = LocalDensity.current
    val topInsetPx = WindowInsets.safeDrawing.getTop(density)
    val topInset = remember(topInsetPx, density) {
        with(density) { topInsetPx.toDp() }
    }
    return animateDpAsState(topInset)
}

/**
 * Forwards every event on the global eventFlow to NativeAlertPresenter while this call stays in
 * composition. The collection is cancelled when it leaves and restarts if the ChatViewModel
 * instance changes.
 */
@Composable
fun nativeAlertPresenter() {
    val global = getGlobal()
    // Listen for native alert events
    LaunchedEffect(global) {
        global.eventFlow.collect {
            NativeAlertPresenter.emit(it)
        }
    }
}

/**
 * composed gives each use site its own remembered scroll state.
 */
fun Modifier.enableVerticalScroll(): Modifier = composed {
    verticalScroll(rememberScrollState())
}

/**
 * Inside composed, this is a fresh empty Modifier, so the lambda's result is chained after the
 * caller's existing modifiers. A null obj adds nothing.
 */
fun <T> Modifier.ifNotNull(obj: T?, modifier: @Composable Modifier.(T) -> Modifier): Modifier = composed {
    obj?.let { modifier(it) } ?: this
}

fun Modifier.iff(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier = composed {
    if (condition) modifier() else this
}

@Composable
fun rememberYouSnackbarState(): YouSnackbarState {
    return remember {
        YouSnackbarState()
    }
}

/**
 * Fires onSuccess after a hidden gesture. The first press must be held for initialPressDurationMs
 * to unlock counting, and then tapsRequired counted taps must follow. With the defaults, a 5 s
 * hold unlocks, the seventh counted tap fires, and 15 s without a press clears the unlock and the
 * count.
 */
fun Modifier.secretTapListener(
    tapsRequired: Int = 7,
    initialPressDurationMs: Long = 5000,
    resetMs: Long = 15000,
    onSuccess: () -> Unit
) = pointerInput(Unit) {
    // Resolved once each time the gesture block starts. debugScreenEnabled is read again on every
    // tap, so enabling it makes any single tap succeed.
    val store = diDirect.instance<AppSettings>()
    val scope = CoroutineScope(Dispatchers.Main)
    var resetJob: Job? = null
    var tapCount = 0
    var unlocked = false
    detectTapGestures(
        onPress = {
            resetJob?.cancel()
            if (!unlocked) {
                // Taps only count after the first press was held long enough
                unlocked = withTimeoutOrNull(initialPressDurationMs) { tryAwaitRelease() } == null
            }
            resetJob = scope.launch {
                delay(resetMs)
                unlocked = false
                tapCount = 0
            }
        },
        onTap = {
            if (store.debugScreenEnabled) {
                onSuccess()
                return@detectTapGestures
            }
            if (unlocked && ++tapCount == tapsRequired) {
                onSuccess()
            }
        }
    )
}

fun Modifier.onVerticalScroll(requireUnconsumed: Boolean = false, onScroll: (Float) -> Unit): Modifier = composed {
    val density = LocalDensity.current
    // Converts the default 48dp threshold to pixels. At density 2.75 this is 132px.
    val minDistancePx = remember(density) { with(density) { 48.dp.toPx() } }
    onVerticalScroll(minDistancePx, requireUnconsumed, onScroll)
}

/**
 * Accumulates the first pointer's vertical movement. Each time the absolute total reaches
 * minDistancePx, it reports the signed total (negative is upward) and starts again from zero. For
 * example, with 132px and moves of -50, -50 and -40, it reports -140 once. Events are not
 * consumed, so other handlers still receive them.
 */
fun Modifier.onVerticalScroll(
    minDistancePx: Float,
    requireUnconsumed: Boolean = false,
    onScroll: (Float) -> Unit
): Modifier = this.then(
    pointerInput(requireUnconsumed, onScroll) {
        // Vertical drag accumulated until it reaches the minimum distance
        var accumulatedDy = 0f
        // accumulatedDy lives outside the gesture loop, so movement left below the threshold at
        // the end of one gesture carries into the next.
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = requireUnconsumed)
            do {
                val event = awaitPointerEvent()
                val change = event.changes.firstOrNull() ?: break
                // When consumed events are to be ignored, the gesture ends as soon as another
                // handler claims the move.
                if (requireUnconsumed && change.isConsumed) break
                accumulatedDy += change.positionChange().y
                if (abs(accumulatedDy) >= minDistancePx) {
                    onScroll(accumulatedDy)
                    accumulatedDy = 0f
                }
            } while (change.pressed)
        }
    }
)

/**
 * awaitLongPressOrCancellation returns null if the pointer lifts or is cancelled before the
 * long-press timeout, so only a held press reports its local position. Nothing is consumed.
 */
fun Modifier.onLongPress(requireUnconsumed: Boolean = false, onLongPress: (Offset) -> Unit): Modifier =
    this.then(
        pointerInput(requireUnconsumed, onLongPress) {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = requireUnconsumed)
                val longPress = awaitLongPressOrCancellation(down.id)
                if (longPress != null) {
                    onLongPress(longPress.position)
                }
            }
        }
    )

/**
 * Consumes both down and up even when disabled, so handlers below or around it that check
 * consumption never see the tap. A null up means the pointer left the bounds or the gesture was
 * cancelled, and then no click is reported.
 */
fun Modifier.consumedClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    this.then(
        pointerInput(enabled, onClick) {
            awaitEachGesture {
                val down = awaitFirstDown()
                down.consume()
                val up = waitForUpOrCancellation()
                if (up != null) {
                    up.consume()
                    if (enabled) {
                        onClick()
                    }
                }
            }
        }
    )

/**
 * The interaction source is remembered per call site, and a null indication removes the ripple.
 */
@Composable
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    return clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Same as noRippleClickable, but built through composed so it can be called outside a composable.
 * Leaving onDoubleClick null lets single clicks fire without waiting to see whether a second tap
 * follows.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.noRippleCombinedClickable(
    enabled: Boolean = true,
    onLongClick: () -> Unit,
    onClick: () -> Unit = {},
    onDoubleClick: (() -> Unit)? = null,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick
    )
}

/**
 * Returns a stable lambda, rebuilt only when the focus manager or keyboard controller changes. It
 * calls clearFocus() first, then force-clears Compose focus, then hides the keyboard if a
 * controller exists.
 */
@Composable
fun rememberClearFocus(): () -> Unit {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    return remember(focusManager, keyboardController) {
        {
            clearFocus()
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
    }
}

/**
 * Resolves from DI once per call site and keeps the same instance across recompositions.
 */
@Composable
inline fun <reified T : Any> cInject(): T {
    return remember { diDirect.instance<T>() }
}

@Composable
fun getGlobal(): ChatViewModel = cInject<ChatActions>() as ChatViewModel

/**
 * The getter of a property named global compiles to getGlobal on the JVM, which would clash with
 * the function above. The JvmName avoids that.
 */
@get:JvmName("globalProperty")
val global: ChatViewModel
    @Composable get() = getGlobal()

/**
 * Maps each auth state to whether it is LoggedIn and drops the false values, so onHide is only
 * ever called with true. The effect is keyed on auth alone, so the onHide captured in the first
 * composition is the one that gets called.
 */
@Composable
fun listenForAuthUpdates(onHide: (Boolean) -> Unit) {
    val auth = cInject<AuthLifecycle>()
    // Reports each time a user becomes logged in.
    LaunchedEffect(auth) {
        auth.authState.map { it is LoggedIn }.filter { it }.collect { onHide(it) }
    }
}

/**
 * Reads the list's layout info during composition, so this recomposes as the list scrolls.
 */
@Composable
fun Modifier.fadeIfNotFullyVisible(listState: LazyListState, index: Int): Modifier {
    val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    // Items scrolled partly off the top fade in proportion to the hidden part
    val targetAlpha = if (itemInfo == null) {
        0f
    } else {
        val offset = itemInfo.offset
        if (offset < 0) offset.toFloat() / itemInfo.size + 1f else 1f
    }
    val alpha by animateFloatAsState(targetAlpha, animationSpec = tween(durationMillis = 1000))
    return graphicsLayer(alpha = alpha)
}

/**
 * Maps each Outline variant onto a canvas clip. A rounded rectangle has no direct clip call, so it
 * is first turned into a path.
 */
fun Canvas.clipToOutline(outline: Outline, clipOp: ClipOp = ClipOp.Intersect) {
    when (outline) {
        is Outline.Generic -> clipPath(outline.path, clipOp)
        is Outline.Rectangle -> clipRect(outline.rect, clipOp)
        is Outline.Rounded -> {
            val path = Path()
            path.addRoundRect(outline.roundRect)
            clipPath(path, clipOp)
        }
    }
}

/**
 * Runs the Highlights library over the string with a theme built from SyntaxColors. It then adds a
 * bold or color span over each returned location of the unchanged text, and highlight types other
 * than these two are ignored.
 */
fun String.annotateWithSyntaxHighlighting(language: SyntaxLanguage): AnnotatedString {
    val theme = SyntaxTheme(
        "YDCTheme",
        SyntaxColors.code,
        SyntaxColors.keyword,
        SyntaxColors.string,
        SyntaxColors.literal,
        SyntaxColors.comment,
        SyntaxColors.literal,
        SyntaxColors.comment,
        SyntaxColors.punctuation,
        SyntaxColors.mark
    )
    val highlights = Highlights.Builder()
        .code(this)
        .language(language)
        .theme(theme)
        .build()
        .getHighlights()
    return buildAnnotatedString {
        append(this@annotateWithSyntaxHighlighting)
        highlights.forEach { highlight ->
            when (highlight) {
                is BoldHighlight -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    highlight.location.start,
                    highlight.location.end
                )
                is ColorHighlight -> addStyle(
                    SpanStyle(color = Color(highlight.rgb).copy(alpha = 1f)),
                    highlight.location.start,
                    highlight.location.end
                )
            }
        }
    }
}

/**
 * Draws a horizontal divider with text centred on it. The line is cut away behind the text and the
 * padding around it, and the vertical padding is half the measured text height so the line runs
 * through the text's middle.
 */
@Composable
fun DividerWithEmbeddedText(
    modifier: Modifier = Modifier,
    text: String,
    textPadding: Dp,
    thickness: Dp,
    color: Color,
    textStyle: TextStyle
) {
    val textMeasurer = rememberTextMeasurer()
    var halfTextHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val colorizedTextStyle = remember(textStyle, color) { textStyle.copy(color = color) }
    Divider(
        modifier = modifier
            .graphicsLayer {
                // Offscreen compositing makes BlendMode.Clear erase only this layer's line, not
                // whatever is drawn beneath the divider.
                clip = false
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithCache {
                val textLayout = textMeasurer.measure(text, style = colorizedTextStyle, maxLines = 1)
                val paddingPx = with(density) { textPadding.toPx() }
                val centerX = size.width / 2f
                val textWidth = textLayout.size.width.toFloat()
                val textLeft = centerX - textWidth / 2f
                val textOffset = Offset(textLeft, 0f)
                val textHeightPx = textLayout.size.height.toFloat()
                val gapSize = Size(paddingPx * 2 + textWidth, textHeightPx)
                val gapOffset = Offset(textLeft - paddingPx, 0f)
                // The first frame uses zero padding. Writing the measured half height here updates
                // state read by padding below, so the divider recomposes at its full height. For
                // example, 20px text adds 10px above and below the line.
                halfTextHeight = with(density) { (textHeightPx / 2f).toDp() }
                onDrawWithContent {
                    drawContent()
                    // Cut the line out behind the text
                    drawRect(color = color, topLeft = gapOffset, size = gapSize, blendMode = BlendMode.Clear)
                    drawText(
                        textMeasurer,
                        text,
                        topLeft = textOffset,
                        style = colorizedTextStyle,
                        maxLines = 1
                    )
                }
            }
            .padding(vertical = halfTextHeight),
        color = color,
        thickness = thickness
    )
}

/**
 * Shows a popup placed by the given provider, with a surface three quarters of the available width
 * holding the title, the body and one button. The button calls the same onDismissRequest that the
 * popup uses for dismissal.
 */
@Composable
fun YouAlert(
    title: String,
    body: String,
    button: String,
    positionProvider: PopupPositionProvider,
    properties: PopupProperties = PopupProperties(),
    onDismissRequest: () -> Unit
) {
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.75f),
            shape = RoundedCornerShape(CornerRadii.alert),
            color = getTheme().oldColors.backgroundPrimary,
            elevation = Elevations.alert
        ) {
            Column {
                Text(text = title)
                Text(text = body)
                TextButton(onClick = onDismissRequest) {
                    Text(text = button)
                }
            }
        }
    }
}
