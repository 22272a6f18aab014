/*
 * Dispatches each value collected from a flow to one of several handlers chosen by an integer kind
 * fixed at construction, so one collector class serves unrelated collect sites. Kinds 0 to 2 end
 * the chain: they write a mutable state, move or animate a target, or track active interactions
 * and launch animations in a coroutine scope. Kinds 3 and 4 map the value through a view model or
 * a preference and forward the result downstream. Any other kind runs a suspending side effect and
 * then forwards the original value. Each branch casts delegate and payload to the types it needs,
 * so a wrong pairing fails with a ClassCastException at the first emission.
 */
package app.request

import A9.m_2
import J.T_2
import M.t_2
import M.x_2
import M.y_2
import M.z_2
import androidx.compose.runtime.MutableState
import app.promotion.Source
import app.chat.model.ConversationState
import app.chat2.AgentSelectionViewModel
import app.preferences.SerializedPreference
import com.launchdarkly.sdk.android.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import s.C_2
import s.E0_2
import x.o_2
import x.p_2

/**
 * Flow collector shared by several collect sites; [kind] selects what is done with each
 * emitted value, while [delegate] and [payload] hold the targets that kind works on.
 */
class MultiCollector(
    val kind: Int,
    val delegate: Any?,
    val payload: Any?
) : FlowCollector<Any?> {

    /** Runs [block] on each value before passing the value on to [delegate]. */
    constructor(delegate: FlowCollector<*>, block: suspend (Any?) -> Any?) : this(5, delegate, block)

    /**
     * Animations started in kinds 1 and 2 are launched in the payload scope rather than awaited,
     * so they can outlive this call, while the forwarding kinds suspend until the downstream emit
     * returns.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                this.delegate as MutableState<Any?>
                // FetchSuspendLambda builds kind 0 with its state and block, so each emitted chat
                // becomes the state's new value through block.
                this.delegate.value = (this.payload as Function1<ConversationState, Any?>).invoke(value as ConversationState)
            }
            1 -> {
                this.delegate as s.e_2
                // Only the packed field a_4 is used; the jump branch wraps it in a new h0.c_2
                // instead of passing on the received object.
                val packedValue = (value as h0.c_2).a_4
                // Animate only when both positions are set and differ on this axis, else jump there.
                if (L.E((this.delegate.e() as h0.c_2).a_4) && L.E(packedValue) && h0.c_2.f((this.delegate.e() as h0.c_2).a_4) != h0.c_2.f(packedValue)) {
                    (this.payload as CoroutineScope).launch(block = T_2(this.delegate, packedValue, null))
                } else {
                    this.delegate.f(h0.c_2(packedValue))
                }
            }
            2 -> {
                val change = value as x.k_2
                // o_2 changes go to the delegate together with the scope, while p_2 and n_2
                // changes pass only their field a to w.
                if (change is o_2) {
                    this.delegate as m_2
                    this.payload as CoroutineScope
                    this.delegate.f(change, this.payload)
                } else if (change is p_2) {
                    this.delegate as m_2
                    this.delegate.w(change.a)
                } else if (change is x.n_2) {
                    this.delegate as m_2
                    this.delegate.w(change.a)
                } else {
                    // Any other change type goes through the list bookkeeping below, which lives
                    // on the delegate's a field cast to z_2.
                    val builder = (this.delegate as m_2).a as z_2
                    this.payload as CoroutineScope
                    val isHover = change is x.h_2
                    val isFocus = change is x.d_2
                    val isInteraction = change is x.b_2
                    // Interactions that are currently active; the most recent one drives the state layer.
                    val delayTicks = builder.d as ArrayList<Any?>
                    // Start events append the change itself, and each matching end event removes
                    // the start it carries in a, so a start that never ends stays in the list.
                    if (isHover) {
                        delayTicks.add(change)
                    } else if (change is x.i) {
                        delayTicks.remove(change.a)
                    } else if (isFocus) {
                        delayTicks.add(change)
                    } else if (change is x.e_2) {
                        delayTicks.remove(change.a)
                    } else if (isInteraction) {
                        delayTicks.add(change)
                    } else if (change is x.c_2) {
                        delayTicks.remove(change.a)
                    } else {
                        if (change !is x.a_2) {
                            // Unrecognised change types return here before touching the list or
                            // builder.e, so they never start an animation.
                            return
                        }
                        delayTicks.remove(change.a)
                    }
                    // builder.e holds the entry that last drove an animation, and a new one is
                    // launched only when the top of the list differs from it. Example: after a
                    // hover start and then a focus start the list is [hover, focus] and last is
                    // the focus; ending that focus leaves [hover], so last becomes the hover.
                    val last = delayTicks.lastOrNull() as x.k_2?
                    if (builder.e != last) {
                        if (last != null) {
                            // The float is chosen by the type of the incoming change, not by last,
                            // so in the example above the focus end passes 0f while the spec comes
                            // from the hover on top.
                            val animationSpec = if (isHover) {
                                ((builder.b as MutableState<*>).value as M.h_2).c
                            } else if (isFocus) {
                                ((builder.b as MutableState<*>).value as M.h_2).b
                            } else if (isInteraction) {
                                ((builder.b as MutableState<*>).value as M.h_2).a
                            } else {
                                0f
                            }
                            this.payload.launch(
                                block = x_2(
                                    builder,
                                    animationSpec,
                                    if (last is x.h_2) {
                                        t_2.a
                                    } else if (last is x.d_2) {
                                        E0_2(45, C_2.c, 2)
                                    } else if (last is x.b_2) {
                                        E0_2(45, C_2.c, 2)
                                    } else {
                                        t_2.a
                                    },
                                    null,
                                )
                            )
                        } else {
                            // lock is the previous top, read before builder.e is updated; its type
                            // picks the spec for the animation that runs once nothing is active.
                            val lock = builder.e as x.k_2?
                            this.payload.launch(
                                block = y_2(
                                    builder,
                                    if (lock !is x.h_2 && lock !is x.d_2 && lock is x.b_2) {
                                        E0_2(150, C_2.c, 2)
                                    } else {
                                        t_2.a
                                    },
                                    null,
                                )
                            )
                        }
                        // Recording last, null included, keeps later events that leave the same
                        // top in place from relaunching an animation.
                        builder.e = last
                    }
                }
            }
            3 -> {
                val first = (value as Triple<*, *, *>).first as Source
                val second = value.second as List<*>
                val third = value.third as List<*>
                val resolveRecents = (this.payload as AgentSelectionViewModel).resolveRecents(first, second, third)
                this.delegate as FlowCollector<Any?>
                // Kind 3 expects a Triple of a Source and two lists, and forwards whatever
                // resolveRecents returns.
                return this.delegate.emit(resolveRecents)
            }
            4 -> {
                // Kind 4 receives strings and forwards the preference's resolved value in their
                // place.
                val resolveValue = (this.payload as SerializedPreference).resolveValue(value as String)
                this.delegate as FlowCollector<Any?>
                return this.delegate.emit(resolveValue)
            }
            else -> {
                this.delegate as FlowCollector<Any?>
                (this.payload as suspend (Any?) -> Any?).invoke(value)
                // The side effect's result is discarded; downstream gets the original value only
                // after the side effect finishes, and an exception thrown there skips the forward.
                return this.delegate.emit(value)
            }
        }
    }
}
