/*
 * Supplies shared Compose helpers for nested scrolling, keyboard focus, image loading, clicks,
 * shadows, styled text and card layout. When no state is passed in,
 * ClearFocusWhenKeyboardDismissed gets its keyboard state from keyboardAsState. YouCard picks a
 * shape from its radius and hands it to drawColoredShadow before clipping to it. Most helpers keep
 * no state of their own. The keyboard tracking keeps a remembered state that a layout listener
 * updates for as long as its composition lives.
 */
package com.quavivan.browser.utils.compose

import android.graphics.Rect
import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R

// Consumes the vertical part of every scroll and fling before children receive it.
val VerticalScrollConsumer = object : NestedScrollConnection {
    // Returning available with x zeroed claims all the vertical velocity and none of the
    // horizontal: available (30, -500) returns (0, -500), so children only get the 30 horizontal.
    override suspend fun onPreFling(available: Velocity): Velocity = available.copy(x = 0f)
    // Nothing vertical is left after the pre-phases, so the post-phases claim nothing.
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available.copy(x = 0f)
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = Offset.Zero
}

/**
 * Clears focus only on an Opened-to-Closed change. The remembered previous value starts Closed, so
 * a first Closed reading does nothing. A given state drives the effect; without one, this
 * composable tracks the keyboard itself through keyboardAsState. When clearFocus is null, the safe
 * call yields null and the elvis falls back to clearing focus on the hosting view.
 */
@Composable
fun ClearFocusWhenKeyboardDismissed(state: KeyboardState? = null, clearFocus: (() -> Unit)? = null) {
    val previousSwitch = remember { mutableStateOf(KeyboardState.Closed) }
    val view = LocalView.current
    if (state != null) {
        LaunchedEffect(state) {
            if (previousSwitch.value == KeyboardState.Opened && state == KeyboardState.Closed) {
                clearFocus?.invoke() ?: view.clearFocus()
            }
            // Stored after the check, so the next change is compared against this one.
            previousSwitch.value = state
        }
    } else {
        val keyboard by keyboardAsState()
        LaunchedEffect(keyboard) {
            if (previousSwitch.value == KeyboardState.Opened && keyboard == KeyboardState.Closed) {
                clearFocus?.invoke() ?: view.clearFocus()
            }
            previousSwitch.value = keyboard
        }
    }
}

/**
 * With Coil, the drawable comes through the async painter's request instead of being resolved
 * during composition.
 */
@Composable
fun rememberPainter(@DrawableRes resId: Int, useCoil: Boolean = true): Painter {
    // With useCoil false, the painter is loaded synchronously during composition.
    return if (useCoil) rememberAsyncImagePainter(resId)
    else painterResource(resId)
}

/** The picture at [url], with [placeholderResId] shown while it loads or when it fails; without Coil only the placeholder. */
@Composable
fun rememberPainter(url: String?, @DrawableRes placeholderResId: Int, useCoil: Boolean = true): Painter {
    // Resolved even on the Coil path, because the same painter serves as both the loading
    // placeholder and the error image.
    val placeholder = painterResource(placeholderResId)
    return if (useCoil) rememberAsyncImagePainter(url, placeholder = placeholder, error = placeholder)
    else placeholder
}

/**
 * composed gives each use its own remembered interaction source. A null indication drops the
 * ripple while clicks still fire.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) { onClick() }
}

/**
 * Same as noRippleClickable but with long-press support; enabled false turns off both click and
 * long click.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.noRippleCombinedClickable(
    enabled: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = composed {
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick
    )
}

fun Modifier.drawColoredShadow(color: Color = Color.Black,
                               alpha: Float = 0.07f,
                               borderRadius: Dp = 0.dp,
                               offsetX: Dp = 0.dp,
                               offsetY: Dp = 0.dp,
                               blurRadius: Dp = 7.dp,
                               spread: Dp = 0.dp,
                               enabled: Boolean = true,
                               bottomOnly: Boolean = false,
                               circular: Boolean = false
) = if (!enabled) this
else drawBehind {
    // The paint's own colour is fully transparent, so the shape draws invisibly and only its
    // shadow layer, tinted at alpha, shows.
    val transparentColor = color.copy(alpha = 0.0f).toArgb()
    val shadowColor = color.copy(alpha = alpha).toArgb()

    drawIntoCanvas { canvas: Canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparentColor
        frameworkPaint.setShadowLayer(
            blurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // save and restore bracket the scaling, so the spread doesn't leak into later drawing on
        // this canvas.
        canvas.save()
        if (spread > 0.dp) {
            // Grows the shape by spread on every side. For example, width 100px with spread 10px
            // gives 10/100*2+1 = 1.2, so 120px wide.
            val scaleX: Float = spread.toPx() / size.width * 2f + 1f
            val scaleY: Float = spread.toPx() / size.height * 2f + 1f
            val pivotX: Float = size.width / 2f
            val pivotY: Float = size.height / 2f
            val shouldScale = scaleX != 1f || scaleY != 1f
            if (shouldScale) {
                // Translate, scale, then translate back, so the scaling happens about the centre
                // rather than the top-left corner.
                canvas.translate(pivotX, pivotY)
                canvas.scale(scaleX, scaleY)
                canvas.translate(-pivotX, -pivotY)
            }
        }
        // bottomOnly draws just a line along the bottom edge, so the shadow falls below the
        // content; circular and borderRadius play no part then.
        if (bottomOnly) {
            canvas.drawLine(
                p1 = Offset(0f, size.height),
                p2 = Offset(size.width, size.height),
                paint = paint
            )
        } else {
            if (circular) {
                // The radius comes from the width alone, so a box that isn't square gets a circle
                // as wide as the box, centred vertically.
                val radius = size.width / 2f
                canvas.drawCircle(
                    center = Offset(size.width / 2f, size.height / 2f),
                    radius = radius,
                    paint = paint
                )
            } else {
                canvas.drawRoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    radiusX = borderRadius.toPx(),
                    radiusY = borderRadius.toPx(),
                    paint = paint
                )
            }
        }
        canvas.restore()
    }
}

/**
 * normal, bold and annotated run inside an AnnotatedString builder, each appending one run of
 * text.
 */
inline fun AnnotatedString.Builder.normal(text: String) { append(text) }

inline fun AnnotatedString.Builder.bold(text: String) {
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(text)
    }
}

inline fun AnnotatedString.Builder.annotated(text: String) {
    // pushStringAnnotation returns the annotation's index, and pop(this) closes up to that index,
    // so the tag covers exactly the appended text.
    pushStringAnnotation("clickable", "clickable").run {
        append(text)
        pop(this)
    }
}

@Composable
fun youCursor(): Brush {
    val primary = colorResource(id = R.color.you_primary)

    // Compose resolves an infinite end y to the brush area's height, so the stops span the
    // cursor's full height. The top and bottom tenths are transparent and primary fills the
    // middle, with hard edges at the repeated 0.1 and 0.9 stops. For a 20px-tall cursor, colour
    // fills 2px to 18px.
    return Brush.linearGradient(
        0.0f to Color.Transparent  ,
        0.1f to Color.Transparent  ,
        0.1f to primary  ,
        0.9f to primary   ,
        0.9f to Color.Transparent ,
        1.0f to Color.Transparent ,
        start = Offset(0f, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY),
        tileMode = TileMode.Clamp
    )
}

@Composable
fun keyboardAsState(): MutableState<KeyboardState> {
    val state = remember { mutableStateOf(KeyboardState.Closed) }

    val context = LocalView.current
    // Keyed on the view: a new view registers the listener again, and onDispose removes the old
    // one so it doesn't outlive the composition.
    DisposableEffect(context) {
        // Runs on every layout pass of the view tree.
        val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rec = Rect()
            context.getWindowVisibleDisplayFrame(rec)
            val screenHeight = context.rootView.height
            // The height of the root view below the visible window frame. Example: root 2400px
            // with the frame ending at 1500 gives 900px, which is above 360px, so the state is
            // Opened.
            val keypadHeight = screenHeight - rec.bottom
            // The keyboard counts as open once it covers more than 15% of the root view.
            state.value = if (keypadHeight > screenHeight * 0.15) {
                KeyboardState.Opened
            } else {
                KeyboardState.Closed
            }
        }

        context.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
        onDispose {
            context.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
        }

    }

    // Returned as the remembered MutableState so readers recompose on each change; a value a
    // caller writes is overwritten at the next layout pass.
    return state
}

/**
 * With typedValue true, the resource's raw float becomes em, so a dimen holding 1.2 gives 1.2.em.
 * Otherwise the pixels from getDimension are divided by density and used as sp: 16dp at density
 * 2.0 is 32px, which gives 16.sp.
 */
@Composable
fun textDimensionResource(@DimenRes id: Int, typedValue: Boolean = false): TextUnit {
    val context = LocalContext.current

    return if (typedValue) {
        val value = TypedValue()
        context.resources.getValue(id, value, true)
        value.float.em
    } else {
        val density = LocalDensity.current.density
        val pixels = context.resources.getDimension(id)

        (pixels / density).sp
    }
}

@Composable
fun YouCard(
        modifier: Modifier = Modifier,
        cardRadius: Dp = 0.dp,
        backgroundColor: Color = Color.White,
        border: BorderStroke? = null,
        shadowColor: Color = Color.Black,
        shadowAlpha: Float = 0.1f,
        shadowRadius: Dp = Dp.Unspecified,
        shadowSpread: Dp = 0.dp,
        shadowOffsetX: Dp = 0.dp,
        shadowOffsetY: Dp = 0.dp,
        contentAlignment: Alignment = Alignment.TopStart,
        content: @Composable BoxScope.() -> Unit
) {
        // A radius of 0 gives a plain rectangle, Dp.Infinity a circle, and any other value rounded
        // corners; remembered per radius.
        val shape = remember(cardRadius) {
                when {
                        cardRadius == 0.dp -> RectangleShape
                        cardRadius == Dp.Infinity -> CircleShape
                        else -> RoundedCornerShape(cardRadius)
                }
        }

        // The shadow comes first so it draws outside the clip, and the clip then bounds border and
        // background to the shape. The shadow is on only when shadowRadius is specified, and the
        // default Dp.Unspecified is not. The background can use RectangleShape because the clip
        // already shapes it.
        val cardModifier = modifier
                .drawColoredShadow(
                        color = shadowColor,
                        alpha = shadowAlpha,
                        borderRadius = cardRadius,
                        offsetX = shadowOffsetX,
                        offsetY = shadowOffsetY,
                        blurRadius = shadowRadius,
                        spread = shadowSpread,
                        enabled = shadowRadius.isSpecified,
                        circular = shape == CircleShape
                )
                .clip(shape)
                .let { if (border != null) it.border(border, shape) else it }
                .background(backgroundColor, RectangleShape)

        Box(modifier = cardModifier, contentAlignment = contentAlignment, content = content)
}

@Composable
fun MeasureConstrainedViewSize(
    onMeasurement: (width: Dp, height: Dp) -> Unit,
    content: @Composable () -> Unit
) {
    // Measures content under the incoming constraints and lays out at exactly its measured size.
    // Only the first node that content emits is measured and placed, and content must emit at
    // least one.
    SubcomposeLayout { constraints ->
        val measurable = subcompose("content", content)[0].measure(constraints)
        val width = measurable.measuredWidth.toDp()
        val height = measurable.measuredHeight.toDp()
        // Called during measurement, so it runs on every remeasure; for example, 300px wide at
        // density 3.0 reports 100.dp.
        onMeasurement(width, height)
        layout(measurable.measuredWidth, measurable.measuredHeight) {
            measurable.place(0, 0)
        }
    }
}

/**
 * Adds [modifier] only while [predicate] holds.
 */
fun Modifier.thenConditional(modifier: Modifier, predicate: () -> Boolean): Modifier =
    if (predicate()) then(modifier) else this

/**
 * Appends [text] as a link in [color], annotated with [url] so a click handler finds it at the
 * tapped offset. [start] and [end] are the span's place in the raw text it replaces.
 */
fun AnnotatedString.Builder.url(text: String, url: String, start: Int, end: Int, color: Color) {
    // Tagged URL so that annotation lookups by that tag over the link's range return the address;
    // pop() closes the tag after the styled text.
    pushStringAnnotation(tag = "URL", annotation = url)
    withStyle(SpanStyle(color = color)) {
        append(text)
    }
    pop()
}

/**
 * Text with a soft dark shadow under it, readable over pictures (e.g. a wallpaper).
 */
@Composable
fun DropShadowText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Shadow offset and blur are in pixels, not dp: 2px down and a 4px blur, in 40% black.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = color,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            fontSize = fontSize,
            shadow = Shadow(color = Color.Black.copy(alpha = 0.4f), offset = Offset(0f, 2f), blurRadius = 4f),
        ),
    )
}
