package app.bridge

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.b_2
import app.collections.ItemVector
import app.coroutines.CoroutineLauncher
import app.diagnostics.Diagnostics
import app.focus.FocusEventReceiver
import app.focus.FocusEvents
import app.focus.FocusInvalidator
import app.focus.FocusPropertiesProvider
import app.focus.FocusStatus
import app.focus.FocusTargetElement
import app.helpers.AppUtils
import app.logging.CustomTag
import app.navigation.BackHandlerHost
import app.nodes.ElementNode
import app.nodetree.DelegatingElementNode
import app.nodetree.NodeTraversal
import app.shims.ContentCaptureApi29
import app.shims.ContentCaptureApi30
import app.shims.ContentCaptureSessionWrapper
import app.startup.BrazeInitializer
import app.startup.BrazeSetup
import app.support.MessageSupplier
import app.textedit.TextEditController
import pelbevel.ChatStreamSession
import com.launchdarkly.sdk.android.L
import com.quavivan.chat.DescopeActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument function reference whose invoke() branches on kind, so one class serves many
 * bound callbacks. The receiver must be the type that kind's branch casts it to, or invoke()
 * throws ClassCastException.
 */
class FocusActionFunction : FunctionReferenceImpl, () -> Any? {

    @JvmField
    val kind: Int

    /**
     * Fills in the reflection metadata only: kind 4 describes ChatStreamSession.onUnauthorized and
     * every other kind describes DescopeActivity.finish. invoke() still dispatches on kind alone.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        if (kind == 4) ChatStreamSession::class.java else DescopeActivity::class.java,
        if (kind == 4) "onUnauthorized" else "finish",
        if (kind == 4) "onUnauthorized()V" else "finish()V",
        0
    ) {
        this.kind = kind
    }

    /**
     * kind is kept apart from the reflection metadata, so the name and signature given here do not
     * affect which branch invoke() runs.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kinds 1 and 3 to 10 return Unit. Kind 0 may return null, and kind 2 returns whatever
     * focusRect() gives.
     */
    override fun invoke(): Any? {
        val inactive = FocusStatus.Inactive
        return when (kind) {
            0 -> {
                // Stays null below API 29, or when the view has no content capture session.
                var wrapper: ContentCaptureSessionWrapper? = null
                val view = this.receiver as View
                val sdk = Build.VERSION.SDK_INT
                // A value of 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES. This call needs API 30,
                // while reading the session needs only 29.
                if (sdk >= 30) {
                    ContentCaptureApi30.setImportantForContentCapture(view, 1)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureApi29.getContentCaptureSession(view)
                    if (session != null) {
                        wrapper = ContentCaptureSessionWrapper(session, view)
                    }
                }
                wrapper
            }
            1 -> {
                val view = this.receiver as HostView
                // Focus is cleared only when the view or a descendant holds it, so an unfocused
                // view is left alone.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                Unit
            }
            2 -> (this.receiver as HostView).focusRect()
            3 -> {
                (this.receiver as DescopeActivity).finish()
                Unit
            }
            4 -> {
                ChatStreamSession.handleUnauthorized(this.receiver as ChatStreamSession)
                Unit
            }
            5 -> {
                val controller = this.receiver as TextEditController
                // performPrimary runs before performCleanup; changing the order changes what the
                // cleanup sees.
                controller.performPrimary()
                controller.performCleanup()
                Unit
            }
            6 -> {
                (this.receiver as TextEditController).performSecondary()
                Unit
            }
            7 -> {
                (this.receiver as BackHandlerHost).handleBack()
                Unit
            }
            8 -> {
                (this.receiver as BackHandlerHost).handleBack()
                Unit
            }
            9 -> {
                // Three passes, and their order matters. The properties pass fills targetNodes.
                // The event pass reads targetNodes and fills changedTargets. The target pass reads
                // both.
                val invalidator = this.receiver as FocusInvalidator
                val propertiesNodes = invalidator.propertiesNodes
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // Index of the last metadata group that holds slots. With fewer than two metadata
                // words the set is treated as empty and the scan is skipped.
                val propertiesLast = propertiesMetadata.size - 2
                val targetNodes = invalidator.targetNodes
                // Scan every full slot of the set's packed metadata groups.
                if (propertiesLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = propertiesMetadata[group]
                        // Each Long packs 8 one-byte slot controls. This test is true when the
                        // group has at least one full slot, so groups with no full slot are
                        // skipped whole.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 7 for the last group and 8 for earlier ones. For example,
                            // group 2 with last 2: (0).inv() ushr 31 = 1, so 7 slots. Group 0 with
                            // last 2: (-2).inv() = 1, which shifts to 0, so 8 slots.
                            val slots = 8 - ((group - propertiesLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // A control byte below 128 (high bit clear) marks a full slot.
                                // Element index = group * 8 + slot.
                                if ((word and 0xffL) < 128L) {
                                    val propertiesNode =
                                        (propertiesElements[(group shl 3) + slot] as FocusPropertiesProvider) as ElementNode
                                    val head = propertiesNode.node
                                    if (head.isAttached) {
                                        // Collect the focus targets reachable from this node, unwrapping delegates.
                                        var stack: ItemVector<ElementNode?>? = null
                                        var current: ElementNode? = head
                                        while (current != null) {
                                            if (current is FocusTargetElement) {
                                                targetNodes.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingElementNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // The first matching delegate replaces current and
                                                        // the loop repeats without popping. Each later match
                                                        // pushes current (once) and the delegate onto the
                                                        // stack, which is created lazily.
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = ItemVector(arrayOfNulls<ElementNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // With zero matches or more than one, the next node
                                                // comes from the stack. popOrNull ends the walk when
                                                // the stack is missing or empty.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.popOrNull(stack)
                                        }
                                        val root = propertiesNode.node
                                        // head was already checked as attached, so this only fires
                                        // if the walk above detached the node.
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = ItemVector(arrayOfNulls<ElementNode>(16))
                                        val firstChild = root.child
                                        // With no child in its own chain, the root's child nodes
                                        // are gathered via addChildren instead.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val popped = branches.removeAt(branches.size - 1) as ElementNode
                                            // This node's chain holds no 0x400 node, so its chain
                                            // is skipped and the search moves on to its children.
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, popped)
                                                continue
                                            }
                                            var node: ElementNode? = popped
                                            while (node != null) {
                                                // Only the first 0x400 node down each chain is
                                                // expanded. Nodes below it are not pushed, so their
                                                // targets come only through delegate unwrapping.
                                                if ((node.kindSet and 0x400) != 0) {
                                                    var nodeStack: ItemVector<ElementNode?>? = null
                                                    while (node != null) {
                                                        if (node is FocusTargetElement) {
                                                            targetNodes.add(node)
                                                        } else if ((node.kindSet and 0x400) != 0 && node is DelegatingElementNode) {
                                                            var delegate = node.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        node = delegate
                                                                    } else {
                                                                        if (nodeStack == null) {
                                                                            nodeStack = ItemVector(arrayOfNulls<ElementNode>(16))
                                                                        }
                                                                        if (node != null) {
                                                                            nodeStack.add(node)
                                                                            node = null
                                                                        }
                                                                        nodeStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        node = NodeTraversal.popOrNull(nodeStack)
                                                    }
                                                    break
                                                }
                                                node = node.child
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == propertiesLast) {
                            break
                        }
                        group++
                    }
                }
                // Cleared here, before the event pass. Anything added to this set after this point
                // makes the check at the end fail.
                propertiesNodes.clear()
                val eventNodes = invalidator.eventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventsLast = eventMetadata.size - 2
                val changedTargets = invalidator.changedTargets
                if (eventsLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - eventsLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val eventReceiver = eventElements[(group shl 3) + slot] as FocusEventReceiver
                                    val eventNode = eventReceiver as ElementNode
                                    val head = eventNode.node
                                    // A detached receiver is told Inactive and is not searched for
                                    // targets.
                                    if (!head.isAttached) {
                                        eventReceiver.onFocusEvent(inactive)
                                    } else {
                                        // hasMultipleTargets turns true on the second target
                                        // found. lastTarget keeps the most recently visited one.
                                        var hasMultipleTargets = false
                                        var needsDispatch = true
                                        var lastTarget: FocusTargetElement? = null
                                        var stack: ItemVector<ElementNode?>? = null
                                        var current: ElementNode? = head
                                        while (current != null) {
                                            if (current is FocusTargetElement) {
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // Targets invalidated in this pass notify their event nodes themselves.
                                                if (targetNodes.contains(current)) {
                                                    changedTargets.add(current)
                                                    needsDispatch = false
                                                }
                                                lastTarget = current
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingElementNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = ItemVector(arrayOfNulls<ElementNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.popOrNull(stack)
                                        }
                                        val root = eventNode.node
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = ItemVector(arrayOfNulls<ElementNode>(16))
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val popped = branches.removeAt(branches.size - 1) as ElementNode
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, popped)
                                            } else {
                                                var node: ElementNode? = popped
                                                while (node != null) {
                                                    if ((node.kindSet and 0x400) != 0) {
                                                        var nodeStack: ItemVector<ElementNode?>? = null
                                                        while (node != null) {
                                                            if (node is FocusTargetElement) {
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.contains(node)) {
                                                                    changedTargets.add(node)
                                                                    needsDispatch = false
                                                                }
                                                                lastTarget = node
                                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingElementNode) {
                                                                var delegate = node.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            node = delegate
                                                                        } else {
                                                                            if (nodeStack == null) {
                                                                                nodeStack = ItemVector(arrayOfNulls<ElementNode>(16))
                                                                            }
                                                                            if (node != null) {
                                                                                nodeStack.add(node)
                                                                                node = null
                                                                            }
                                                                            nodeStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            node = NodeTraversal.popOrNull(nodeStack)
                                                        }
                                                        break
                                                    }
                                                    node = node.child
                                                }
                                            }
                                        }
                                        // Dispatch happens only if none of the receiver's targets
                                        // were invalidated in this pass. It sends the combined
                                        // status for several targets, the single target's status
                                        // for one, and Inactive for none.
                                        if (needsDispatch) {
                                            eventReceiver.onFocusEvent(
                                                if (hasMultipleTargets) FocusEvents.combinedStatus(eventReceiver)
                                                else lastTarget?.focusStatus() ?: inactive
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == eventsLast) {
                            break
                        }
                        group++
                    }
                }
                eventNodes.clear()
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val targetsLast = targetMetadata.size - 2
                if (targetsLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - targetsLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTargetElement
                                    // Detached targets are dropped without refreshing or
                                    // dispatching.
                                    if (target.isAttached) {
                                        val previousStatus = target.focusStatus()
                                        target.refreshFocus()
                                        // Events go out when refreshFocus changed the status, or
                                        // when an event receiver deferred to this target. A target
                                        // neither changed nor deferred to stays silent.
                                        if (previousStatus != target.focusStatus() || changedTargets.contains(target)) {
                                            FocusEvents.dispatchFocusEvents(target)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == targetsLast) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are cleared before onInvalidated, so that callback starts from empty
                // sets.
                targetNodes.clear()
                changedTargets.clear()
                invalidator.onInvalidated.invoke()
                // Each set must still be empty after the callbacks, including onInvalidated. A
                // non-empty set is logged and then NullPointerException is thrown.
                if (!propertiesNodes.isEmpty()) {
                    L.Q("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!eventNodes.isEmpty()) {
                    L.Q("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!targetNodes.isEmpty()) {
                    L.Q("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
                Unit
            }
            10 -> {
                val owner = this.receiver as b_2
                // owner.c runs only when owner.f reports exactly Inactive.
                if (owner.f.focusStatus() == inactive) {
                    owner.c.invoke()
                }
                Unit
            }
            else -> {
                // Every kind not listed above lands here, so any receiver other than BrazeSetup
                // fails the cast.
                val setup = this.receiver as BrazeSetup
                AppUtils.logDebug(
                    Diagnostics.logger(),
                    CustomTag("Example Braze"),
                    false,
                    null,
                    null,
                    null,
                    null,
                    MessageSupplier(4),
                    2046
                )
                // Starts Braze setup asynchronously in the scheduler's scope, so invoke() returns
                // before initialization completes.
                CoroutineLauncher.launchCoroutine(
                    setup.scheduler.scope,
                    null,
                    null,
                    BrazeInitializer(setup.application, setup, null),
                    3
                )
                Unit
            }
        }
    }
}
