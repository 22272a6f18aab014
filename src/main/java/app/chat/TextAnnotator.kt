/*
 * Adapts two kinds of callback to one Function1, with the mode fixed at construction. An
 * AnnotationGenerator payload annotates a range of a parsed node's children. A Ref.LongRef payload
 * is passed, together with the offset, to CHRPViewModel.configureSizeLimitDialog.
 */
package app.chat

import app.diagnostics.ScopeReceiver
import app.markdown.ParsedNode
import com.launchdarkly.sdk.android.L
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import kotlin.jvm.internal.Ref

class TextAnnotator : Function1<Any, Any> {
    /**
     * Holds either an AnnotationGenerator or a Ref.LongRef. Because invoke casts it according to
     * mode, a payload that does not match its mode throws ClassCastException.
     */
    private val payload: Any
    private val offset: Int
    private val mode: Int

    constructor(payload: AnnotationGenerator, offset: Int, mode: Int) {
        this.payload = payload
        this.offset = offset
        this.mode = mode
    }

    // Modes 0 and 1 annotate a range of the node's children; any other mode delegates to CHRPViewModel.
    override fun invoke(p1: Any): Any = when (mode) {
        0 -> {
            val children = (p1 as ParsedNode).children
            // Each child is annotated at offset plus 2 with a fixed 4. Mode 1 passes narrower
            // bounds to L.U (2 and lastIndex - 1) than mode 0 (1 and lastIndex).
            for (i in L.U(1, children.lastIndex)) AnnotationGenerator.annotate(
                payload as AnnotationGenerator,
                children[i] as ParsedNode,
                offset + 2,
                4
            )
            Unit
        }
        1 -> {
            val children = (p1 as ParsedNode).children
            for (i in L.U(2, children.lastIndex - 1)) AnnotationGenerator.annotate(
                payload as AnnotationGenerator,
                children[i] as ParsedNode,
                offset + 2,
                4
            )
            Unit
        }
        else -> {
            CHRPViewModel.configureSizeLimitDialog(offset, payload as Ref.LongRef, p1 as ScopeReceiver)
        }
    }

    constructor(offset: Int, payload: Ref.LongRef) {
        this.payload = payload
        this.offset = offset
        this.mode = 2
    }
}
