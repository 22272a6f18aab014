/*
 * Dispatches a Markdown element to its Compose renderer by an integer kind fixed at construction.
 * Each instance is a three-argument function that takes the element, the Composer and an int of
 * change flags. The shared companion instances cover kinds 0 to 21, and invoke uses kind to pick
 * the element type to cast p1 to and the renderer to call. Every branch goes through
 * renderSkippable, which fills in the element's change bits and may skip the group. If it does not
 * skip, the branch shifts or masks the flags to fit the element's parameter position in the
 * callee.
 */
package markdown

import androidx.compose.runtime.Composer
import app.markdown2.BulletedList
import app.markdown2.Blockquote
import app.markdown2.Code
import app.markdown2.CodeBlock
import app.markdown2.Divider
import app.markdown2.H1
import app.markdown2.H2
import app.markdown2.H3
import app.markdown2.H4
import app.markdown2.H5
import app.markdown2.H6
import app.markdown2.Image
import app.markdown2.LineBreak
import app.markdown2.Link
import app.markdown2.LinkDefinition
import app.markdown2.Math
import app.markdown2.MathBlock
import app.markdown2.NumberedList
import app.markdown2.SETextH1
import app.markdown2.SETextH2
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
 * kind selects the branch in invoke; any value without its own case, not only 21, falls to the H1
 * branch.
 */
class ElementRendererSwitch(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * One shared instance per kind 0–21. Kind 21 has no case of its own and reaches the else
     * branch, which renders H1.
     */
    companion object {
        /**
         * JvmField exposes each instance to Java as a plain static field with no getter.
         */
        @JvmField val rendererOfIndex0:      ElementRendererSwitch =  ElementRendererSwitch(0)
        @JvmField val rendererOfIndex1:      ElementRendererSwitch =  ElementRendererSwitch(1)
        @JvmField val rendererOfIndex2:      ElementRendererSwitch =  ElementRendererSwitch(2)
        @JvmField val rendererOfIndex3:      ElementRendererSwitch =  ElementRendererSwitch(3)
        @JvmField val rendererOfIndex4:      ElementRendererSwitch =  ElementRendererSwitch(4)
        @JvmField val rendererOfIndex5:      ElementRendererSwitch =  ElementRendererSwitch(5)
        @JvmField val rendererOfIndex6:      ElementRendererSwitch =  ElementRendererSwitch(6)
        @JvmField val rendererOfIndex7:      ElementRendererSwitch =  ElementRendererSwitch(7)
        @JvmField val rendererOfIndex8:      ElementRendererSwitch =  ElementRendererSwitch(8)
        @JvmField val rendererOfIndex9:      ElementRendererSwitch =  ElementRendererSwitch(9)
        @JvmField val rendererOfIndex10:      ElementRendererSwitch =  ElementRendererSwitch(10)
        @JvmField val rendererOfIndex11:      ElementRendererSwitch =  ElementRendererSwitch(11)
        @JvmField val rendererOfIndex12:      ElementRendererSwitch =  ElementRendererSwitch(12)
        @JvmField val rendererOfIndex13:      ElementRendererSwitch =  ElementRendererSwitch(13)
        @JvmField val rendererOfIndex14:      ElementRendererSwitch =  ElementRendererSwitch(14)
        @JvmField val rendererOfIndex15:      ElementRendererSwitch =  ElementRendererSwitch(15)
        @JvmField val rendererOfIndex16:      ElementRendererSwitch =  ElementRendererSwitch(16)
        @JvmField val rendererOfIndex17:      ElementRendererSwitch =  ElementRendererSwitch(17)
        @JvmField val rendererOfIndex18:      ElementRendererSwitch =  ElementRendererSwitch(18)
        @JvmField val rendererOfIndex19:      ElementRendererSwitch =  ElementRendererSwitch(19)
        @JvmField val rendererOfIndex20:      ElementRendererSwitch =  ElementRendererSwitch(20)
        @JvmField val rendererOfIndex21:      ElementRendererSwitch =  ElementRendererSwitch(21)
    }

    // Skips rendering when the element is unchanged and the composer allows skipping.
    private inline fun <T : Any> renderSkippable(element: T, composer: Composer, changed: Int, render: (T, Composer, Int) -> Unit) {
        // Bits 1 and 2 (mask 6) hold the element's change state. Zero means unknown, so the
        // composer is asked and sets 4 if it reports a change, else 2.
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(element)) 4 else 2
        }
        // 0x13 keeps bits 0, 1 and 4, and a skip needs bits 1 and 4 set with bit 0 clear. With
        // changed=16 and an unchanged element the flags are 18, which matches, so the group is
        // skipped while composer.skipping holds. With changed=0 and an unchanged element the flags
        // are 2, which never matches, so render runs. With changed=16 and a changed element the
        // flags are 20, which masks to 16, so render runs.
        if ((flags and 0x13) == 18 && composer.skipping) {
            // The renderer is not called at all, so the composer keeps what it emitted for this
            // group before.
            composer.skipToGroupEnd()
        } else {
            // The lambda receives the completed flags, not the caller's original value.
            render(element, composer, flags)
        }
    }

    /**
     * p1 must be the element type for this kind, p2 a Composer and p3 a Number. A mismatch throws
     * ClassCastException at the cast before anything is rendered.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when is used as a statement, so its branch results are dropped and every path
        // reaches the return below.
        when (kind) {
            // Callees that take null first get the element as their second argument, so its bits
            // move up three places and are masked by 0x70. Flags 18 give 144, which masks to 16,
            // and flags 4 give 32.
            20  -> renderSkippable(p1 as Divider, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> TagProvider.renderDivider(null, element, composer, (flags shl 3) and 0x70) }
            // Callees that take the element first keep only bits 1 to 3 through 0xe, so flags 20
            // become 4.
            19  -> renderSkippable(p1 as CodeBlock, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> CodeBlockRenderer.render(element, composer, flags and 0xe) }
            18  -> renderSkippable(p1 as Blockquote, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> IconLoader.renderBlockquote(null, element, composer, (flags shl 3) and 0x70) }
            17  -> renderSkippable(p1 as Link, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> AppUtils.elementContent(null, element, composer, (flags shl 3) and 0x70) }
            16  -> renderSkippable(p1 as Math, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> MathRenderer.RenderElement(element, composer, flags and 0xe) }
            15  -> renderSkippable(p1 as Code, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> DiHolder.renderCode(element, composer, flags and 0xe) }
            14  -> renderSkippable(p1 as MathBlock, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> MathBlockRenderer.renderElement(element, composer, flags and 0xe) }
            13  -> renderSkippable(p1 as Table, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> ContentTypes.renderTable(null, element, composer, (flags shl 3) and 0x70) }
            12  -> renderSkippable(p1 as BulletedList, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> renderBulletedList(null, element, composer, (flags shl 3) and 0x70) }
            11  -> renderSkippable(p1 as LineBreak, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> ComposeHelper.indentedSpacer(null, element, composer, (flags shl 3) and 0x70) }
            10  -> renderSkippable(p1 as NumberedList, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> renderNumberedList(null, element, composer, (flags shl 3) and 0x70) }
            9   -> renderSkippable(p1 as Image, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> ImageRenderer.renderImage(null, element, composer, (flags shl 3) and 0x70) }
            8   -> renderSkippable(p1 as LinkDefinition, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> LinkDefinitionRenderer.renderLinkDefinition(null, element, composer, (flags shl 3) and 0x70) }
            // Kinds 7 and 6 both call L.c with the same argument layout and differ only in the
            // cast, SETextH2 here and SETextH1 below.
            7   -> renderSkippable(p1 as SETextH2, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> L.c(null, element, composer, (flags shl 3) and 0x70) }
            6   -> renderSkippable(p1 as SETextH1, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> L.c(null, element, composer, (flags shl 3) and 0x70) }
            5   -> renderSkippable(p1 as H6, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel6(null, element, composer, (flags shl 3) and 0x70) }
            4   -> renderSkippable(p1 as H5, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel5(null, element, composer, (flags shl 3) and 0x70) }
            3   -> renderSkippable(p1 as H4, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel4(null, element, composer, (flags shl 3) and 0x70) }
            2   -> renderSkippable(p1 as H3, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel3(null, element, composer, (flags shl 3) and 0x70) }
            1   -> renderSkippable(p1 as H2, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel2(null, element, composer, (flags shl 3) and 0x70) }
            0   -> renderSkippable(p1 as Text, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> TextRenderer.renderText(null, element, composer, (flags shl 3) and 0x70) }
            else -> renderSkippable(p1 as H1, p2 as Composer, (p3 as Number).toInt()) { element, composer, flags -> HeadingRenderer.renderHeadingLevel1(null, element, composer, (flags shl 3) and 0x70) }
        }
        // Unit is returned for every kind, whether the group was skipped or rendered.
        return Unit
    }
}
