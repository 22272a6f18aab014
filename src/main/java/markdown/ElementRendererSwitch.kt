package markdown

import androidx.compose.runtime.Composer
import app.markdown2.BulletedList
import app.markdown2.Blockquote
import app.markdown2.Code
import app.markdown2.CodeBlock
import app.markdown2.Divider
import app.markdown2.Heading1
import app.markdown2.Heading2
import app.markdown2.Heading3
import app.markdown2.Heading4
import app.markdown2.Heading5
import app.markdown2.Heading6
import app.markdown2.ImageNode
import app.markdown2.LineBreakNode
import app.markdown2.Link
import app.markdown2.LinkDefinitionNode
import app.markdown2.Math
import app.markdown2.MathBlockNode
import app.markdown2.NumberedListNode
import app.markdown2.SETextHeading1Node
import app.markdown2.SetextHeading
import app.markdown2.Table
import app.markdown2.Text
import app.executors.renderNumberedList
import app.executors.renderBulletedList
import app.ui.common.ComposeHelper
import app.typeface.HeadingRenderer
import app.http2.MathBlockRenderer
import app.http.util.MathRenderer
import app.helpers.AppUtils
import app.core.ImageRenderer
import app.richtext.TextRenderer
import app.richtext.ContentTypes
import app.linkdefs.LinkDefinitionRenderer
import app.di.DiHolder
import app.media.IconLoader
import app.ui.terminal.CodeBlockRenderer
import app.io.TagProvider
import com.launchdarkly.sdk.android.L

/**
 * Dispatches one markdown element to its renderer by kind, shaped as a three-argument function
 * taking the element, the Composer and the changed bitmask. The result is always Unit.
 */
class ElementRendererSwitch(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * One shared instance per kind 0–21. Kind 21 has no case of its own and reaches the else
     * branch, which renders Heading1.
     */
    companion object {
        val rendererOfIndex0:      ElementRendererSwitch =  ElementRendererSwitch(0)
        val rendererOfIndex1:      ElementRendererSwitch =  ElementRendererSwitch(1)
        val rendererOfIndex2:      ElementRendererSwitch =  ElementRendererSwitch(2)
        val rendererOfIndex3:      ElementRendererSwitch =  ElementRendererSwitch(3)
        val rendererOfIndex4:      ElementRendererSwitch =  ElementRendererSwitch(4)
        val rendererOfIndex5:      ElementRendererSwitch =  ElementRendererSwitch(5)
        val rendererOfIndex6:      ElementRendererSwitch =  ElementRendererSwitch(6)
        val rendererOfIndex7:      ElementRendererSwitch =  ElementRendererSwitch(7)
        val rendererOfIndex8:      ElementRendererSwitch =  ElementRendererSwitch(8)
        val rendererOfIndex9:      ElementRendererSwitch =  ElementRendererSwitch(9)
        val rendererOfIndex10:      ElementRendererSwitch =  ElementRendererSwitch(10)
        val rendererOfIndex11:      ElementRendererSwitch =  ElementRendererSwitch(11)
        val rendererOfIndex12:      ElementRendererSwitch =  ElementRendererSwitch(12)
        val rendererOfIndex13:      ElementRendererSwitch =  ElementRendererSwitch(13)
        val rendererOfIndex14:      ElementRendererSwitch =  ElementRendererSwitch(14)
        val rendererOfIndex15:      ElementRendererSwitch =  ElementRendererSwitch(15)
        val rendererOfIndex16:      ElementRendererSwitch =  ElementRendererSwitch(16)
        val rendererOfIndex17:      ElementRendererSwitch =  ElementRendererSwitch(17)
        val rendererOfIndex18:      ElementRendererSwitch =  ElementRendererSwitch(18)
        val rendererOfIndex19:      ElementRendererSwitch =  ElementRendererSwitch(19)
        val rendererOfIndex20:      ElementRendererSwitch =  ElementRendererSwitch(20)
        val rendererOfIndex21:      ElementRendererSwitch =  ElementRendererSwitch(21)
    }

    // Skips rendering when the element is unchanged and the composer allows skipping.
    private inline fun <T : Any> renderSkippable(element: T, composer: Composer, changed: Int, render: (T, Composer, Int) -> Unit) {
        var flags = changed
        // Zero in the bits under mask 6 means the element's change state is unknown, so it is
        // checked against the composer: 4 when it differs, 2 when it is the same.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(element)) 4 else 2
        }
        // Skips only when the masked bits equal exactly 18 (0x12) and the composer is skipping.
        // For example, changed=16 with an unchanged element gives 16|2=18, so it skips. changed=0
        // gives 2, so it still renders.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The renderer gets the updated flags, not the caller's original mask.
            render(element, composer, flags)
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // The renderers whose first argument is null take the element second, so its bits move
            // up one three-bit slot. For example, (4 shl 3) and 0x70 = 0x20, and (0x12 shl 3) and
            // 0x70 = 0x10.
            20  -> renderSkippable(p1 as Divider, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> TagProvider.renderDivider(null, element, composer, (flags shl 3) and 0x70) }
            // Here the element is the first argument, so 0xe keeps its bits in place: 0x12 and 0xe
            // = 2.
            19  -> renderSkippable(p1 as CodeBlock, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> CodeBlockRenderer.render(element, composer, flags and 0xe) }
            18  -> renderSkippable(p1 as Blockquote, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> IconLoader.renderBlockquote(null, element, composer, (flags shl 3) and 0x70) }
            17  -> renderSkippable(p1 as Link, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> AppUtils.elementContent(null, element, composer, (flags shl 3) and 0x70) }
            16  -> renderSkippable(p1 as Math, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> MathRenderer.RenderElement(element, composer, flags and 0xe) }
            15  -> renderSkippable(p1 as Code, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> DiHolder.renderCode(element, composer, flags and 0xe) }
            14  -> renderSkippable(p1 as MathBlockNode, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> MathBlockRenderer.renderElement(element, composer, flags and 0xe) }
            13  -> renderSkippable(p1 as Table, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> ContentTypes.renderTable(null, element, composer, (flags shl 3) and 0x70) }
            12  -> renderSkippable(p1 as BulletedList, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> renderBulletedList(null, element, composer, (flags shl 3) and 0x70) }
            11  -> renderSkippable(p1 as LineBreakNode, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> ComposeHelper.indentedSpacer(null, element, composer, (flags shl 3) and 0x70) }
            10  -> renderSkippable(p1 as NumberedListNode, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> renderNumberedList(null, element, composer, (flags shl 3) and 0x70) }
            9   -> renderSkippable(p1 as ImageNode, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> ImageRenderer.renderImage(null, element, composer, (flags shl 3) and 0x70) }
            8   -> renderSkippable(p1 as LinkDefinitionNode, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> LinkDefinitionRenderer.renderLinkDefinition(null, element, composer, (flags shl 3) and 0x70) }
            // Kinds 6 and 7 share the same renderer call for both setext heading node types.
            7   -> renderSkippable(p1 as SetextHeading, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> L.c(null, element, composer, (flags shl 3) and 0x70) }
            6   -> renderSkippable(p1 as SETextHeading1Node, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> L.c(null, element, composer, (flags shl 3) and 0x70) }
            5   -> renderSkippable(p1 as Heading6, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel6(null, element, composer, (flags shl 3) and 0x70) }
            4   -> renderSkippable(p1 as Heading5, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel5(null, element, composer, (flags shl 3) and 0x70) }
            3   -> renderSkippable(p1 as Heading4, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel4(null, element, composer, (flags shl 3) and 0x70) }
            2   -> renderSkippable(p1 as Heading3, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel3(null, element, composer, (flags shl 3) and 0x70) }
            1   -> renderSkippable(p1 as Heading2, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel2(null, element, composer, (flags shl 3) and 0x70) }
            // p1 must match the node type for its kind, and p3 must be a Number. Otherwise the
            // cast throws ClassCastException before any rendering.
            0   -> renderSkippable(p1 as Text, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> TextRenderer.renderText(null, element, composer, (flags shl 3) and 0x70) }
            else -> renderSkippable(p1 as Heading1, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel1(null, element, composer, (flags shl 3) and 0x70) }
        }
        // Every branch returns Unit, so callers get no value from the dispatch.
        return Unit
    }
}
