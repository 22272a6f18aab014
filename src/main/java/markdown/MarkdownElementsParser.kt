package markdown

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.chat.AppConfig
import app.chat.Flavor
import app.markdown2.Blockquote
import app.markdown2.BulletedList
import app.markdown2.Cell
import app.markdown2.Code
import app.markdown2.CodeBlock
import app.markdown2.Column
import app.markdown2.ContentBlock
import app.markdown2.Divider
import app.markdown2.H1
import app.markdown2.H2
import app.markdown2.H3
import app.markdown2.H4
import app.markdown2.H5
import app.markdown2.H6
import app.markdown2.Image
import app.markdown2.InlineNode
import app.markdown2.Item
import app.markdown2.Link
import app.markdown2.ListEntry
import app.markdown2.ListItem2
import app.markdown2.Math
import app.markdown2.MathBlock
import app.markdown2.NumberedList
import app.markdown2.SETextH1
import app.markdown2.SETextH2
import app.markdown2.Table
import app.markdown2.Text
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes as E
import org.intellij.markdown.MarkdownTokenTypes as T
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.findChildOfType
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * A parsed markdown text: its top-level [elements], the inline nodes placed in their texts (each
 * text holds an inline-content placeholder keyed by the node's id) and link URLs by raw label.
 */
data class MarkdownElements(
    val elements: List<ContentBlock>,
    val inlines: List<InlineNode>,
    val links: Map<String, String>,
)

/** Parses markdown in the flavour of [config] into renderable elements. */
class MarkdownElementsParser(private val config: AppConfig) {
    private val parser = org.intellij.markdown.parser.MarkdownParser(
        when (config.flavor) {
            Flavor.GitHub -> GFMFlavourDescriptor()
        }
    )

    fun parse(text: String): MarkdownElements {
        val converter = ElementsConverter(text)
        val root = parser.buildMarkdownTreeFromString(text)
        converter.collectDefinitions(root)
        val elements = converter.blocks(root.children)
        return MarkdownElements(elements, converter.inlines, converter.links)
    }
}

/** Turns the parser's tree into elements; ids count up from "0" within one text. */
private class ElementsConverter(private val source: String) {
    private var nextId = 0
    val inlines = ArrayList<InlineNode>()
    val links = LinkedHashMap<String, String>()

    private fun id(): String = (nextId++).toString()

    private fun ASTNode.text(): String = getTextInNode(source).toString()

    /** The text inside a bracketed label or a delimited span, without its outer delimiters. */
    private fun ASTNode.inner(): String = text().let { if (it.length >= 2) it.substring(1, it.length - 1) else it }

    /** Reads every link definition first, so references before their definition resolve too. */
    fun collectDefinitions(node: ASTNode) {
        if (node.type == E.LINK_DEFINITION) {
            val label = node.findChildOfType(E.LINK_LABEL)?.inner()
            val url = node.findChildOfType(E.LINK_DESTINATION)?.text()
            if (label != null && url != null) links[label] = url.removeSurrounding("<", ">")
        }
        node.children.forEach { collectDefinitions(it) }
    }

    fun blocks(nodes: List<ASTNode>): MutableList<ContentBlock> {
        val out = ArrayList<ContentBlock>()
        for (node in nodes) {
            when (node.type) {
                E.ATX_1 -> out.add(H1(id(), heading(node)))
                E.ATX_2 -> out.add(H2(id(), heading(node)))
                E.ATX_3 -> out.add(H3(id(), heading(node)))
                E.ATX_4 -> out.add(H4(id(), heading(node)))
                E.ATX_5 -> out.add(H5(id(), heading(node)))
                E.ATX_6 -> out.add(H6(id(), heading(node)))
                E.SETEXT_1 -> out.add(SETextH1(id(), heading(node)))
                E.SETEXT_2 -> out.add(SETextH2(id(), heading(node)))
                E.PARAGRAPH -> out.add(paragraph(node))
                E.BLOCK_QUOTE -> out.add(Blockquote(id(), blocks(node.children)))
                E.CODE_FENCE -> {
                    val language = node.findChildOfType(T.FENCE_LANG)?.text()?.trim()
                    // The content lines and their line ends, from the line after the opening fence.
                    val body = node.children
                        .dropWhile { it.type != T.EOL }
                        .drop(1)
                        .filter { it.type == T.CODE_FENCE_CONTENT || it.type == T.EOL }
                        .joinToString("") { it.text() }
                    out.add(CodeBlock(id(), body.trimEnd('\n'), language))
                }
                E.CODE_BLOCK -> out.add(
                    CodeBlock(id(), node.children.filter { it.type == T.CODE_LINE || it.type == T.EOL }.joinToString("") { it.text() }.trimEnd('\n'), null)
                )
                E.UNORDERED_LIST -> out.add(
                    BulletedList(id(), ArrayList(listItems(node).map { Item(it.second, 0) }))
                )
                E.ORDERED_LIST -> {
                    val items = ArrayList<ListEntry>()
                    listItems(node).forEachIndexed { index, (number, content) ->
                        items.add(ListItem2(content, 0, number ?: (index + 1)))
                    }
                    out.add(NumberedList(id(), items))
                }
                E.LINK_DEFINITION -> Unit
                T.HORIZONTAL_RULE -> out.add(Divider(id()))
                GFMElementTypes.TABLE -> out.add(table(node))
                GFMElementTypes.BLOCK_MATH -> out.add(MathBlock(id(), node.text().trim().removeSurrounding("$$").trim()))
                T.EOL, T.WHITE_SPACE, T.BLOCK_QUOTE -> Unit
                else -> if (node.text().isNotBlank()) out.add(Text(id(), AnnotatedString(node.text().trimEnd())))
            }
        }
        return out
    }

    private fun heading(node: ASTNode): MutableList<ContentBlock> {
        val content = node.findChildOfType(T.ATX_CONTENT)
            ?: node.findChildOfType(T.SETEXT_CONTENT)
        val children = content?.children.orEmpty().dropWhile { it.type == T.WHITE_SPACE }
        return mutableListOf(Text(id(), inline(children)))
    }

    /** A paragraph holding a lone image becomes an image block; any other, a text. */
    private fun paragraph(node: ASTNode): ContentBlock {
        // A paragraph that is one $$ ... $$ span is display math.
        val raw = node.text().trim()
        if (raw.length > 4 && raw.startsWith("$$") && raw.endsWith("$$")) return MathBlock(id(), raw.removeSurrounding("$$").trim())
        val parts = node.children.filter { it.type != T.WHITE_SPACE && it.type != T.EOL }
        val image = parts.singleOrNull()?.takeIf { it.type == E.IMAGE }
        if (image != null) {
            val link = image.findChildOfType(E.INLINE_LINK)
            val label = link?.findChildOfType(E.LINK_TEXT)?.inner().orEmpty()
            val url = link?.findChildOfType(E.LINK_DESTINATION)?.text().orEmpty()
            val title = link?.findChildOfType(E.LINK_TITLE)?.inner()
            return Image(id(), AnnotatedString(label), url, title)
        }
        return Text(id(), inline(node.children))
    }

    /** Each item's number (ordered lists) and content. */
    private fun listItems(node: ASTNode): List<Pair<Int?, MutableList<ContentBlock>>> =
        node.children.filter { it.type == E.LIST_ITEM }.map { item ->
            val number = item.findChildOfType(T.LIST_NUMBER)?.text()?.takeWhile { it.isDigit() }?.toIntOrNull()
            number to blocks(item.children.filter { it.type != T.LIST_BULLET && it.type != T.LIST_NUMBER })
        }

    private fun table(node: ASTNode): Table {
        val separator = node.findChildOfType(GFMTokenTypes.TABLE_SEPARATOR)?.text().orEmpty()
        val columns = separator.split('|').map { it.trim() }.filter { it.isNotEmpty() }.map { spec ->
            Column(
                when {
                    spec.startsWith(":") && spec.endsWith(":") -> TextAlign.Center
                    spec.endsWith(":") -> TextAlign.End
                    else -> TextAlign.Start
                }
            )
        }
        val rows = node.children.filter { it.type == GFMElementTypes.HEADER || it.type == GFMElementTypes.ROW }.map { row ->
            row.children.filter { it.type == GFMTokenTypes.CELL }.map { cell ->
                Cell(mutableListOf(Text(id(), inline(cell.children.dropWhile { it.type == T.WHITE_SPACE }.dropLastWhile { it.type == T.WHITE_SPACE }))))
            }
        }
        return Table(id(), ArrayList(columns), rows, node.findChildOfType(GFMElementTypes.HEADER) != null)
    }

    private fun inline(nodes: List<ASTNode>): AnnotatedString = buildAnnotatedString { appendInline(nodes) }

    private fun AnnotatedString.Builder.placeInline(node: InlineNode, alternate: String) {
        inlines.add(node)
        appendInlineContent(node.id, alternate)
    }

    private fun AnnotatedString.Builder.appendInline(nodes: List<ASTNode>) {
        for (node in nodes) {
            when (node.type) {
                E.EMPH -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendInline(node.children.withoutMarks(T.EMPH)) }
                E.STRONG -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInline(node.children.withoutMarks(T.EMPH)) }
                GFMElementTypes.STRIKETHROUGH -> withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                    appendInline(node.children.withoutMarks(GFMTokenTypes.TILDE))
                }
                E.CODE_SPAN -> {
                    val code = node.children.filter { it.type != T.BACKTICK }.joinToString("") { it.text() }.trim()
                    placeInline(Code(id(), code), code)
                }
                GFMElementTypes.INLINE_MATH -> {
                    val equation = node.children.filter { it.type != GFMTokenTypes.DOLLAR }.joinToString("") { it.text() }.trim()
                    placeInline(Math(id(), equation), equation)
                }
                E.INLINE_LINK, E.FULL_REFERENCE_LINK, E.SHORT_REFERENCE_LINK -> {
                    val text = node.findChildOfType(E.LINK_TEXT)
                    val reference = node.findChildOfType(E.LINK_LABEL)
                    val labelRaw = (reference ?: text)?.inner().orEmpty()
                    val destination = node.findChildOfType(E.LINK_DESTINATION)
                    // A reference without a definition is plain text.
                    if (destination == null && labelRaw !in links) {
                        append(node.text())
                        continue
                    }
                    destination?.let { links[labelRaw] = it.text().removeSurrounding("<", ">") }
                    val label: MutableList<ContentBlock> = mutableListOf(Text(id(), AnnotatedString((text ?: reference)?.inner().orEmpty())))
                    val title = node.findChildOfType(E.LINK_TITLE)?.let { mutableListOf<ContentBlock>(Text(id(), AnnotatedString(it.inner()))) }
                    placeInline(Link(id(), labelRaw, label, title), labelRaw)
                }
                E.AUTOLINK, GFMTokenTypes.GFM_AUTOLINK -> {
                    val url = node.text().removeSurrounding("<", ">")
                    links[url] = url
                    placeInline(Link(id(), url, mutableListOf(Text(id(), AnnotatedString(url))), null), url)
                }
                E.IMAGE -> append(node.findChildOfType(E.INLINE_LINK)?.findChildOfType(E.LINK_TEXT)?.inner().orEmpty())
                T.HARD_LINE_BREAK, T.EOL -> append('\n')
                else -> if (node.children.isEmpty()) append(node.text()) else appendInline(node.children)
            }
        }
    }

    private fun List<ASTNode>.withoutMarks(mark: IElementType): List<ASTNode> = filter { it.type != mark }
}
