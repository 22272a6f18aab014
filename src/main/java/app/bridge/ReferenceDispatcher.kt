/*
 * ReferenceDispatcher is a one-argument callable that picks its behaviour from an integer kind
 * fixed at construction. It runs that behaviour against the receiver held by its
 * FunctionReferenceImpl base. The branches cover focus search into and out of an embedded view,
 * text-field key handling with dead-key composition, auth-event checks, text extraction,
 * choice-value lookups, and forwarding to pagers, view models and failure handlers. Each branch
 * casts both the receiver and the argument to the types it expects, so a dispatcher built with
 * mismatched receiver and kind fails with a ClassCastException on its first call.
 */
package app.bridge

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.chat2.AgentSelectionViewModel
import app.di.DIException
import app.focus.ConditionEvaluator
import app.focus.EvaluationContext
import app.focus.FocusState
import app.graphics.RectConversions
import app.interop.FocusInterop
import app.interop.NodeTraversal
import app.jobs.ViewModelHolder
import app.keys.KeyTypes
import app.chat.model.ActionItem
import app.chat.model.RawAgentTokenData
import app.chat.model.TextEvent
import app.node.NodeOwners
import app.paging.PagerLoader
import app.schema.AlwaysTruePredicate
import app.schema.ChoiceAdapter
import app.schema.ChoiceState
import app.schema.ValuePredicate
import app.strings.TextJoin
import app.text.KeyCommandAction
import app.text.TextFieldKeyInput
import app.textfield.ExecutionStateHolder
import app.textinput.EditorValue
import app.textinput.TextInput
import app.textlayout.LongRangeUtils
import app.typeface.KeyEventInfo
import app.typeface.KeyEventWrapper
import app.values.FieldValue
import auth.AuthCancelled
import auth.AuthEvent
import auth.AuthSuccess
import auth.ExceptionFailure
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Bound function reference; [kind] selects which member of the bound receiver [invoke] runs.
 */
class ReferenceDispatcher : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Chooses the branch of invoke; kinds not listed there (including negatives and anything above
     * 21) fall to the failure-forwarding branch.
     */
    val kind: Int

    /**
     * Binds AlwaysTruePredicate.INSTANCE as the receiver, and kind 14 makes invoke return true for
     * any argument without touching it.
     */
    constructor() : super(1, AlwaysTruePredicate.INSTANCE, AlwaysTruePredicate::class.java, "test", "test(Ljava/lang/Object;)Z", 0) {
        kind = 14
    }

    /**
     * Only kind 21 gets PagerLoader.refresh metadata; every other kind passed here is described as
     * ChoiceState.getterNotNull, whatever branch it will actually run.
     */
    constructor(kind: Int, receiver: Any?) : super(
        1,
        receiver,
        if (kind == 21) PagerLoader::class.java else ChoiceState::class.java,
        if (kind == 21) "refresh" else "getterNotNull",
        if (kind == 21) "refresh(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        else "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;",
        0
    ) {
        this.kind = kind
    }

    /**
     * Takes the full reflective metadata explicitly, so the description and the kind can be set
     * independently.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    override fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            // Register a one-shot deferred action with the evaluator.
            val action = arg as () -> Unit
            // The contains check makes registration idempotent: passing the same action instance
            // twice leaves it in the list once.
            val pending = (receiver as Evaluator).pending
            if (!pending.contains(action)) {
                pending.add(action)
            }
            Unit
        }

        1 -> {
            // Searches for the next focusable view in the requested direction and hands focus to it.
            val direction = (arg as EvaluationContext).value
            val eval = receiver as Evaluator
            // Directions 7 and 8 are rejected before any mapping to an Android direction, so they
            // never reach the FocusFinder search.
            if (EvaluationContext.isSame(direction, 7) || EvaluationContext.isSame(direction, 8)) {
                false
            } else {
                val androidDirection = ConditionEvaluator.direction(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                val statePos = eval.currentState()
                // When the evaluator has no current state, there is no seed rectangle and the
                // search starts from the currently focused descendant instead.
                val seedRect = statePos?.let(RectConversions::toRect)
                val finder = FocusFinder.getInstance()
                val candidate = if (seedRect == null) finder.findNextFocus(eval, eval.findFocus(), androidDirection)
                                else finder.findNextFocusFromRect(eval, seedRect, androidDirection)
                // The result is only whether a found candidate lies in the requested direction
                // from the seed rectangle; no candidate yields false.
                candidate?.let { ConditionEvaluator.isInDirection(it, androidDirection, seedRect) } ?: false
            }
        }

        2 -> {
            // Key handling for a text field: typed characters are committed, other keys are
            // mapped to editing commands.
            val be = (arg as KeyEventWrapper).nativeEvent
            val eval = receiver as TextFieldKeyInput
            // Only key-down events with a non-control code point can become typed text; everything
            // else goes to the command mapping below.
            val characterInput =
                if (be.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(be.unicodeChar)) {
                    // Thread a two-stroke dead-key composition ('´' + 'e' → 'é') by threading the
                    // pending dead-key code point across successive keystrokes.
                    val combiner = eval.deadKeyCombiner
                    val unicodeChar = be.unicodeChar
                    val codePoint: Int? =
                        if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // A dead key only records the accent and yields null, so that
                            // keystroke falls through to the command path instead of inserting
                            // text.
                            combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            val pending = combiner.pendingDeadChar
                            if (pending != null) {
                                combiner.pendingDeadChar = null
                                // getDeadChar returns 0 when the accent cannot combine with this
                                // character, and the raw character is then inserted on its own;
                                // either way the pending accent is consumed.
                                KeyCharacterMap.getDeadChar(pending, unicodeChar)
                                    .takeIf { it != 0 } ?: unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                    codePoint?.let { TextInput(StringBuilder().appendCodePoint(it).toString(), 1) }
                } else null
            val grid = eval.selectionState
            val dockInUse = eval.editable
            if (characterInput != null) {
                // Typed characters are only committed when the field is editable.
                if (dockInUse) {
                    val batch = listOf(characterInput)
                    eval.applyCommands(batch)
                    // Clearing the cached position after a commit keeps later selection handling
                    // from reusing a position that predates the edit.
                    grid.cachedPosition = null
                    true
                } else false
            } else if (!KeyTypes.matches(KeyEventInfo.type(be), 2)) {
                false
            } else {
                val plan = eval.keyMapping.commandFor(be)
                // A command code of 0 means the mapping has no command for this key.
                if (plan == 0) {
                    false
                } else {
                    // Commands in these ranges change the text and need an editable field.
                    val needsEditable = when (plan) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    // On a read-only field a text-changing command, for example code 20, returns
                    // false without running, while a code such as 5 still runs.
                    if (needsEditable && !dockInUse) {
                        false
                    } else {
                        // The flag starts true and is handed to the command action, which can
                        // clear it; its final value is what this branch returns.
                        val claimed = Ref.BooleanRef()
                        claimed.element = true
                        val atom = KeyCommandAction(plan, eval, claimed)
                        val host = eval.state.layoutResult()
                        val position = eval.value
                        val nav = eval.offsetMapping
                        // The command edits this holder rather than the live value, so the result
                        // can be compared with the original before anything is reported.
                        val wrapper = ExecutionStateHolder(position, nav, host, grid)
                        atom.invoke(wrapper)
                        val editedText = wrapper.text
                        // onValueChange fires only when the text or the selection actually
                        // changed, so a cursor move that hits a boundary produces no callback.
                        if (!LongRangeUtils.areEqual(wrapper.selection, position.selection) || editedText != position.text) {
                            eval.onValueChange.invoke(EditorValue.copyWith(position, editedText, wrapper.selection, 4))
                        }
                        val handoff = eval.undoTracker
                        // The next undo snapshot is forced after every executed command, whether
                        // or not the value changed.
                        if (handoff != null) handoff.forceNextSnapshot = true
                        claimed.element
                    }
                }
            }
        }

        3 -> {
            // Accepts only the known auth event types.
            val event = arg as AuthEvent
            // Any AuthEvent subtype other than these three throws DIException; the three accepted
            // ones produce Unit.
            when (event) {
                is ExceptionFailure, is AuthSuccess, is AuthCancelled -> Unit
                else -> throw DIException()
            }
            Unit
        }

        4 -> {
            // Same check as kind 3.
            val event = arg as AuthEvent
            when (event) {
                is ExceptionFailure, is AuthSuccess, is AuthCancelled -> Unit
                else -> throw DIException()
            }
            Unit
        }

        5 -> {
            // Token text accessor returning the text string.
            val td = arg as RawAgentTokenData
            // A null token text becomes an empty string, so callers always receive a non-null
            // String.
            td.text ?: ""
        }

        6 -> {
            // Text event → text projection.
            val textEvent = arg as TextEvent
            textEvent.data.text
        }

        7 -> {
            val td = arg as RawAgentTokenData
            td.text ?: ""
        }

        8 -> {
            val textEvent = arg as TextEvent
            textEvent.data.text
        }

        9 -> {
            val td = arg as RawAgentTokenData
            td.text ?: ""
        }

        10 -> (receiver as ChoiceState).getterNotNull(arg) as FieldValue

        11 -> {
            // Value → label lookup.
            val r = receiver as ChoiceAdapter
            val range = r.range
            // The accessor result must be a Number; it is truncated to Int before the label
            // lookup.
            val idxValue = (range.accessor.getterNotNull(arg) as Number).toInt()
            // Labels are indexed from minValue: with minValue 1 and a value of 3, the label at
            // index 2 is used.
            val rawIdx = idxValue - range.minValue
            // getOrNull turns an index outside the label list, including a negative one from a
            // value below minValue, into null and so into the fallback message.
            val label = r.labels.getOrNull(rawIdx) as String?
            label ?: TextJoin.join(
                AgentsComposeUtils.joinNumber(idxValue, "The value ", " of "),
                range.name,
                " does not have a corresponding string representation"
            )
        }

        12 -> {
            // Reads the receiver's property from the given value.
            (receiver as ChoiceState).property.get(arg)
        }

        // Delegates the test directly to the bound predicate with the unchanged argument.
        13 -> (receiver as ValuePredicate).test(arg)

        14 -> true

        15 -> (receiver as ChoiceState).getterNotNull(arg) as Int?

        16 -> (receiver as ChoiceState).getterNotNull(arg) as Int?

        17 -> {
            // Focus entering the embedded view: try to move focus into it in the requested direction.
            val direction = (arg as EvaluationContext).value
            val e = receiver as NodeTraversal
            val view = FocusInterop.embeddedView(e)
            // If the embedded view already holds focus, entry proceeds without a direction check.
            if (!view.isFocused && !view.hasFocus()) {
                val holder = (NodeOwners.requireOwner(e) as Evaluator).focusOwner
                val hostView = NodeOwners.requireOwner(e) as View
                val inDir = ConditionEvaluator.isInDirection(
                    view,
                    ConditionEvaluator.direction(direction),
                    FocusInterop.rectFor(holder, hostView, view)
                )
                // Entry is allowed only when the embedded view lies in the requested direction
                // from the rectangle computed for it; otherwise it is cancelled.
                if (inDir) FocusState.DEFAULT else FocusState.CANCEL
            } else {
                FocusState.DEFAULT
            }
        }

        18 -> {
            // Focus leaving the embedded view: move to the next view inside it, or back to the host view.
            val direction = (arg as EvaluationContext).value
            val e = receiver as NodeTraversal
            val view = FocusInterop.embeddedView(e)
            // When the embedded view holds no focus, there is nothing to move and the default
            // outcome is returned.
            if (!view.hasFocus()) FocusState.DEFAULT else {
                val holder = (NodeOwners.requireOwner(e) as Evaluator).focusOwner
                val hostView = NodeOwners.requireOwner(e) as View
                // A view that is not a ViewGroup has no children to move between, so focus goes
                // straight back to the host view.
                if (view !is ViewGroup) {
                    if (!hostView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                    FocusState.DEFAULT
                } else {
                    val rect = FocusInterop.rectFor(holder, hostView, view)
                    // An unmapped direction falls back to moving down.
                    val dir = ConditionEvaluator.direction(direction) ?: View.FOCUS_DOWN
                    val f = FocusFinder.getInstance()
                    // The search continues from the focused child when there is one, and otherwise
                    // starts from the embedded view's rectangle.
                    val pv = e.focusedChild
                    val target = if (pv != null) f.findNextFocus(hostView as ViewGroup, pv, dir)
                                 else f.findNextFocusFromRect(hostView as ViewGroup, rect, dir)
                    // Focus stays inside the embedded view only when the found target is its
                    // descendant; the host's own exit is then cancelled.
                    if (target != null && FocusInterop.isDescendant(view, target)) {
                        target.requestFocus(dir, rect)
                        FocusState.CANCEL
                    } else {
                        // Failing to return focus to the host throws, so this exit never ends with
                        // no view focused.
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusState.DEFAULT
                    }
                }
            }
        }

        19 -> {
            val r = (receiver as io.ktor.utils.io.z_2) as io.ktor.utils.io.k_2
            r.i(arg as Continuation<*>)
        }

        20 -> {
            // Passes the action item to the view model.
            val s = receiver as AgentSelectionViewModel
            val item = arg as ActionItem
            // The call's result is discarded and the branch always yields Unit.
            s.selectAction(item)
            Unit
        }

        21 -> {
            val p = receiver as PagerLoader
            // The result of the suspend call is returned as-is, which may be the coroutine
            // suspension marker rather than a final value.
            p.refresh(arg as Continuation<*>)
        }

        else -> {
            // Forwards the throwable to the receiver.
            val h = receiver as ViewModelHolder
            // A non-Throwable argument fails the cast before the holder is reached.
            h.handleFailure(arg as Throwable)
            Unit
        }
    }
}
