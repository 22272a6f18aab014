/*
 * Holds small standalone helpers that share no state. One group turns integer codes into labels
 * and view changes: fragment effect operation types, final states and crossing states map to
 * names, Android visibility values map to final-state codes, and a final state is applied to a
 * view by removing it or setting its visibility. The rest build strings, hashes, pairs and maps,
 * record change flags and groups on a SlotComposer in a fixed order, and run Kotlin null checks
 * that throw with a supplied name.
 */
package app.bridge

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.compose.ComposableBlock
import app.events.EventRecord
import app.factories.Binding
import app.helpers.PropertyKey
import app.holders.ValueHolder
import app.pairs.Pairs
import app.runtime.GroupScope
import app.runtime.SlotComposer
import app.style.StyleValue
import app.support.EnumIndex
import app.values.TextValue
import com.braze.managers.c_2
import com.quavivan.chat.ui.component.agents.TextJoiner
import java.time.Clock
import java.time.Instant
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Codes outside 1..3 yield the text "null", not a null reference; for example 2 gives "ADDING".
 */
fun describeOperationType(type: Int): String =
    if (type == 1) {
        "NONE"
    } else if (type == 2) {
        "ADDING"
    } else if (type == 3) {
        "REMOVING"
    } else {
        "null"
    }

/**
 * Uses the same final-state codes that stateForVisibility produces, so 2 reads "VISIBLE", 3 "GONE"
 * and 4 "INVISIBLE"; 1, "REMOVED", has no visibility counterpart.
 */
fun describeFinalState(state: Int): String =
    if (state == 1) {
        "REMOVED"
    } else if (state == 2) {
        "VISIBLE"
    } else if (state == 3) {
        "GONE"
    } else if (state == 4) {
        "INVISIBLE"
    } else {
        "null"
    }

fun describeCrossingState(state: Int): String =
    if (state == 1) {
        "CROSSED"
    } else if (state == 2) {
        "NOT_CROSSED"
    } else if (state == 3) {
        "COLLAPSED"
    } else {
        "null"
    }

/**
 * Applies the final [state] to [view]: removes it from its parent or changes its visibility.
 */
fun applyStateToView(view: View, state: Int) {
    // The branch follows the ordinal EnumIndex returns for state, not state itself; an ordinal
    // outside 0..3 leaves the view untouched.
    when (EnumIndex.ordinalOf(state)) {
        0 -> {
            // A view without a parent is already detached, so removal is skipped silently.
            val parent = view.parent as ViewGroup?
            if (parent != null) {
                // The verbose check keeps the message string from being built unless
                // FragmentManager verbose logging is on.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view from container $parent",
                    )
                }
                parent.removeView(view)
            }
        }
        1 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
            }
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            }
            view.visibility = View.GONE
        }
        3 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
            }
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * Maps View.VISIBLE (0) to 2, View.INVISIBLE (4) to 4 and View.GONE (8) to 3, matching
 * describeFinalState; any other value throws IllegalArgumentException.
 */
fun stateForVisibility(visibility: Int): Int =
    if (visibility == 0) {
        2
    } else if (visibility == 4) {
        4
    } else if (visibility == 8) {
        3
    } else {
        throw IllegalArgumentException(TextJoiner.join(visibility, "Unknown visibility "))
    }

/**
 * A fully transparent visible view counts as invisible.
 */
fun stateOf(view: View): Int =
    if (view.alpha == 0.0f && view.visibility == 0) {
        // Alpha 0 with visibility 0 gives 4, even though stateForVisibility(0) would give 2.
        4
    } else {
        stateForVisibility(view.visibility)
    }

/**
 * Int arithmetic wraps on overflow; a style hash of 10 with seed 3 and factor 31 gives (10 + 3) *
 * 31 = 403.
 */
fun hashWithStyle(seed: Int, factor: Int, style: StyleValue): Int = (style.hashCode() + seed) * factor

fun hashWithString(seed: Int, factor: Int, text: String): Int = (text.hashCode() + seed) * factor

fun pairWithCheck(
    key: PropertyKey,
    value: TextValue,
    checked: ValueHolder?,
    paramName: String,
): Pair<PropertyKey, TextValue> {
    // The pair is built before the check, and checked itself is never stored; a null checked
    // throws NullPointerException naming paramName.
    val pair = Pair(key, value)
    Intrinsics.checkNotNullParameter(checked, paramName)
    return pair
}

fun textPair(text: String, key: PropertyKey): Pair<*, *> = Pairs.of(key, TextValue(text))

fun openPreferences(
    prefix: String,
    context: Context,
    first: String,
    second: String,
    mode: Int,
): SharedPreferences = c_2.a(context, first, second, StringBuilder(prefix), mode)

/**
 * Records the change flag before opening the group, then reads the next slot once that group is
 * open.
 */
fun changedThenSlot(key: Int, composer: SlotComposer, value: Boolean): Any? {
    composer.changed(value)
    composer.startGroup(key)
    return composer.nextSlot()
}

fun groupsThenSlot(composer: SlotComposer, firstKey: Int, secondKey: Int): Any? {
    composer.startGroup(firstKey)
    composer.startGroup(secondKey)
    return composer.nextSlot()
}

fun bundleValue(
    bundle: Bundle?,
    bundleName: String,
    key: String?,
    keyName: String,
    lookupKey: String,
): Any? {
    // Each check throws NullPointerException naming the given name; the lookup uses lookupKey, so
    // key is only checked, never read.
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    Intrinsics.checkNotNullParameter(key, keyName)
    return bundle!!.get(lookupKey)
}

/**
 * For example joinInts(3, 4, "x=", ",") returns "x=3,4".
 */
fun joinInts(first: Int, second: Int, prefix: String, separator: String): String =
    StringBuilder(prefix).append(first).append(separator).append(second).toString()

fun joinIntsWithSuffix(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()

/**
 * Appends to the caller's builder, so the builder keeps the added text after the call.
 */
fun appendLong(value: Long, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun joinWithChar(prefix: String, middle: String, last: Char): String =
    StringBuilder(prefix).append(middle).append(last).toString()

fun joinFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun appendEvent(builder: StringBuilder, event: EventRecord, suffix: String): String {
    builder.append(event)
    builder.append(suffix)
    return builder.toString()
}

fun appendList(builder: StringBuilder, list: List<*>, suffix: String): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

fun builderOfFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Reads the current moment from the UTC system clock; the check throws with expressionName if the
 * instant is null.
 */
fun currentInstant(expressionName: String): Instant {
    val instant = Clock.systemUTC().instant()
    Intrinsics.checkNotNullExpressionValue(instant, expressionName)
    return instant
}

fun singleEntryMap(type: Class<*>, binding: Binding): HashMap<Class<*>, Binding> {
    val map = HashMap<Class<*>, Binding>()
    map.put(type, binding)
    return map
}

fun mutablePropertyOf(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

fun invokeThenStartGroup(arg: Int, block: ComposableBlock, scope: GroupScope, composer: SlotComposer, key: Int) {
    block.invoke(scope, composer, arg)
    composer.startReplaceGroup(key)
}

fun recordThreeChanges(composer: SlotComposer, first: Boolean, second: Boolean, third: Boolean) {
    composer.changed(first)
    composer.changed(second)
    composer.changed(third)
}

fun recordFourChanges(composer: SlotComposer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.changed(first)
    composer.changed(second)
    composer.changed(third)
    composer.changed(fourth)
}

/**
 * Any non-null value throws ClassCastException; null returns normally.
 */
fun requireNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}
