/*
 * Converts a parsed Markdown node list into renderable blocks: each run of adjacent inline nodes
 * becomes one styled AnnotatedString in a text block, and each block node becomes its matching
 * block type. convertBlocks walks the list and remembers where the pending inline run starts. It
 * hands that run to convertNodes whenever a block node arrives and once more at the end. Nested
 * content (notes, containers, quotes, headings, list items, table cells) is converted by recursive
 * convertBlocks calls, and each caller merges the nested definitions and inline contents into its
 * own collections. Every block and inline placeholder takes its id from one counter shared by the
 * whole instance.
 */
package markdown.render

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import ast.BlankLines
import ast.BlockQuote
import ast.BulletList
import ast.ContainerNode
import ast.FencedCode
import app.markdown2.Heading1
import app.markdown2.Heading2
import app.markdown2.Heading3
import app.markdown2.Heading4
import app.markdown2.Heading5
import app.markdown2.Heading6
import ast.HtmlBlock
import ast.Image
import ast.ImageLink
import ast.LineBreak
import ast.Link
import ast.MarkdownNode
import ast.NoteSpan
import ast.OrderedList
import ast.PlainBlock
import ast.RichNoteSpan
import ast.SetextHeading1
import ast.SetextHeading2
import ast.TableNode
import ast.TextRun
import ast.ThematicBreak

import app.markdown2.BulletedList
import app.markdown2.Cell
import blocks.CellAlignment
import blocks.CodeBlock
import app.markdown2.Column
import blocks.ContainerBlock
import blocks.DividerBlock
import blocks.Heading1Block
import blocks.Heading2Block
import blocks.Heading3Block
import blocks.Heading4Block
import blocks.Heading5Block
import blocks.Heading6Block
import blocks.ImageContent
import app.markdown2.ImageNode
import blocks.InlineContent
import blocks.LinkContent
import app.markdown2.ListItem
import blocks.MarkdownBlock
import blocks.NoteContent
import blocks.NumberedList
import blocks.OrderedListItem
import blocks.PlainTextBlock
import blocks.QuoteBlock
import blocks.SetextHeading1Block
import blocks.SetextHeading2Block
import blocks.SpacerBlock
import blocks.TableBlock
import blocks.TextBlock

import kotlinx.atomicfu.atomic

/**
 * Ids are not reset between conversions, so converting two documents with the same instance gives
 * the second one higher ids than the first.
 */
class MarkdownConverter {
    /**
     * The counter starts at 0 and is atomic, so two threads calling nextId on one instance never
     * get the same value from a single increment.
     */
    val idGenerator = atomic(0)

    /**
     * Returns the current value and then increments it, so the first call gives "0", the next "1",
     * and so on.
     */
    fun nextId(): String = idGenerator.getAndIncrement().toString()

    // Builds one text from the inline nodes in range, stopping at the first block node.
    fun convertNodes(
        nodes: List<MarkdownNode>,
        inlineContents: ArrayList<InlineContent>,
        definitions: LinkedHashMap<String, Any?>,
        range: IntRange
    ): AnnotatedString {
        // An empty range yields an empty string, and a block node inside the range ends the text
        // early through the return in the last branch.
        val builder = AnnotatedString.Builder()
        for (index in range) {
            val node = nodes[index]
            // Styled ranges in a TextRun are relative to that run's own text, so the builder
            // length before the append is added to shift them into the combined string. For
            // example, if the builder holds "Hi " (length 3) and the run "bold" has range 0 to 4,
            // the style is applied from 3 to 7.
            val offset = builder.length
            when (node) {
                is TextRun -> {
                    builder.append(node.text)
                    for (styledRange in node.styledRanges) {
                        // Each range sets both weight and style explicitly, so a range that is
                        // only italic still carries a Normal weight.
                        builder.addStyle(
                            SpanStyle(
                                fontWeight = if (styledRange.bold) FontWeight.Bold else FontWeight.Normal,
                                fontStyle = if (styledRange.italic) FontStyle.Italic else FontStyle.Normal
                            ),
                            offset + styledRange.start,
                            offset + styledRange.endExclusive
                        )
                    }
                }

                is LineBreak -> {
                    // The break appends the node's own text rather than a fixed newline character.
                    builder.append(node.text)
                }

                is Link -> {
                    // Links are not appended as text: an inline-content placeholder keyed by the
                    // new id goes into the string, and the LinkContent with the same id goes into
                    // inlineContents, so the two must be matched by id when rendering.
                    val id = nextId()
                    inlineContents.add(LinkContent(id, node.url))
                    builder.appendInlineContent(id)
                }

                is Image -> {
                    // Images use the same placeholder and id pairing as links.
                    val id = nextId()
                    inlineContents.add(ImageContent(id, node.path))
                    builder.appendInlineContent(id)
                }

                is NoteSpan -> {
                    // The note body is converted first, and its nested definitions and inline
                    // contents are merged before this note's own entries. As a result they come
                    // earlier in both collections, and the note's id is higher than the ids of its
                    // body blocks.
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    val id = nextId()
                    // A plain-string title is wrapped in a single TextBlock with its own fresh id;
                    // a null title leaves titleBlocks null.
                    val titleBlocks = node.title?.let { listOf(TextBlock(nextId(), AnnotatedString(it))) }
                    inlineContents.add(NoteContent(id, node.key, converted.nodes, titleBlocks))
                    // This runs after the nested putAll, so if the body holds a definition with
                    // the same key, this note's value replaces it. The LinkedHashMap keeps the key
                    // at its first insertion position.
                    definitions[node.key] = node.value
                    builder.appendInlineContent(id)
                }

                is RichNoteSpan -> {
                    // Only definitions from the nested body and title are merged here; this branch
                    // adds no entry for node.key itself.
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    val id = nextId()
                    // Title nodes go through full block conversion, so a title can hold
                    // block-level content, and its definitions and inline contents are merged as
                    // well.
                    val titleBlocks = node.titleNodes?.let {
                        val convertedTitle = convertBlocks(it)
                        definitions.putAll(convertedTitle.definitions)
                        inlineContents.addAll(convertedTitle.inlineContents)
                        convertedTitle.nodes
                    }
                    inlineContents.add(NoteContent(id, node.key, converted.nodes, titleBlocks))
                    builder.appendInlineContent(id)
                }

                is BlankLines, is ContainerNode, is ThematicBreak, is BlockQuote, is FencedCode, is HtmlBlock,
                is PlainBlock, is Heading1, is Heading2, is Heading3, is Heading4, is Heading5, is Heading6,
                is SetextHeading1, is SetextHeading2, is BulletList, is OrderedList, is ImageLink,
                is TableNode -> return builder.toAnnotatedString()
            }
        }
        return builder.toAnnotatedString()
    }

    /**
     * Each call builds fresh collections and returns them as ConvertedNodes; the blocks are in
     * source order. An empty node list gives empty results.
     */
    fun convertBlocks(nodes: List<MarkdownNode>): ConvertedNodes {
        val blocks = ArrayList<MarkdownBlock>()
        val inlineContents = ArrayList<InlineContent>()
        val definitions = LinkedHashMap<String, Any?>()

        // Start index of the pending run of inline nodes; it is turned into a text block
        // before the next block node and at the end.
        var anchor: Int? = null
        // For example, nodes [TextRun, Link, Heading1, TextRun] set anchor to 0. At index 2 the
        // range 0 until 2 is flushed into one TextBlock before the heading block. The trailing
        // TextRun is flushed after the loop as 3 until 4.
        nodes.forEachIndexed { index, node ->
            when (node) {
                is TextRun, is LineBreak, is Link, is Image, is NoteSpan, is RichNoteSpan -> {
                    // The anchor is set only when no run is pending, so a run keeps its first
                    // index until it is flushed.
                    if (anchor == null) {
                        anchor = index
                    }
                }

                is ContainerNode -> {
                    // The pending text must be flushed before the block is added so that it comes
                    // first in blocks. Resetting anchor makes the next inline node start a new
                    // run.
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // Both the body and the optional extra nodes are converted recursively. The
                    // ContainerBlock takes its id only after both, so its id is higher than any id
                    // inside it.
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    val extra = node.extra?.let {
                        val convertedExtra = convertBlocks(it)
                        definitions.putAll(convertedExtra.definitions)
                        inlineContents.addAll(convertedExtra.inlineContents)
                        convertedExtra.nodes
                    }
                    blocks.add(ContainerBlock(nextId(), node.kind, converted.nodes, node.label, extra))
                }

                is ThematicBreak -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // A divider carries nothing but its id.
                    blocks.add(DividerBlock(nextId()))
                }

                is BlockQuote -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    // Quoted content keeps its nested block structure inside the QuoteBlock.
                    blocks.add(QuoteBlock(nextId(), converted.nodes))
                }

                is FencedCode -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // Code text and language are passed through unchanged.
                    blocks.add(CodeBlock(nextId(), node.code, node.language))
                }

                is HtmlBlock -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // HTML is not rendered; it is shown as a code block whose language is "html".
                    blocks.add(CodeBlock(nextId(), node.text, "html"))
                }

                is PlainBlock -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // Plain blocks keep their text as a raw string, with no inline styling.
                    blocks.add(PlainTextBlock(nextId(), node.text))
                }

                is BlankLines -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // The spacer size is the character length of the blank text, not a line count;
                    // for example, "\n\n" gives 2.
                    blocks.add(SpacerBlock(nextId(), node.text.length))
                }

                is Heading1 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // All heading levels, ATX and setext, follow the same pattern: the heading's
                    // nodes are converted as blocks, so a heading holds blocks rather than a
                    // single string.
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(Heading1Block(nextId(), converted.nodes))
                }

                is Heading2 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(Heading2Block(nextId(), converted.nodes))
                }

                is Heading3 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(Heading3Block(nextId(), converted.nodes))
                }

                is Heading4 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(Heading4Block(nextId(), converted.nodes))
                }

                is Heading5 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(Heading5Block(nextId(), converted.nodes))
                }

                is Heading6 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(Heading6Block(nextId(), converted.nodes))
                }

                is SetextHeading1 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(SetextHeading1Block(nextId(), converted.nodes))
                }

                is SetextHeading2 -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val converted = convertBlocks(node.nodes)
                    definitions.putAll(converted.definitions)
                    inlineContents.addAll(converted.inlineContents)
                    blocks.add(SetextHeading2Block(nextId(), converted.nodes))
                }

                is ImageLink -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    // The image id is taken before the caption is converted, so any placeholders
                    // inside the caption get higher ids than the image block.
                    val id = nextId()
                    // The caption is converted inline over all of its indices; an empty caption
                    // gives an empty AnnotatedString.
                    val text = convertNodes(
                        node.text,
                        inlineContents,
                        definitions,
                        node.text.indices
                    )
                    blocks.add(ImageNode(id, text, node.alt, node.title))
                }

                is BulletList -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val id = nextId()
                    // Each item is converted separately into its own blocks. Its nesting level is
                    // kept as given, so the list stays flat, with depth carried by level.
                    val items = node.items.map { item ->
                        val converted = convertBlocks(item.nodes)
                        definitions.putAll(converted.definitions)
                        inlineContents.addAll(converted.inlineContents)
                        ListItem(converted.nodes, item.level)
                    }
                    blocks.add(BulletedList(id, items))
                }

                is OrderedList -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val id = nextId()
                    val items = node.items.map { item ->
                        val converted = convertBlocks(item.nodes)
                        definitions.putAll(converted.definitions)
                        inlineContents.addAll(converted.inlineContents)
                        // The item's value is passed through unchanged; no numbering is computed
                        // here.
                        OrderedListItem(converted.nodes, item.level, item.value)
                    }
                    blocks.add(NumberedList(id, items))
                }

                is TableNode -> {
                    anchor?.let {
                        val text = convertNodes(nodes, inlineContents, definitions, it until index)
                        blocks.add(TextBlock(nextId(), text))
                        anchor = null
                    }
                    val id = nextId()
                    val columns = node.columns.map { column ->
                        Column(
                            when (column.alignment.ordinal) {
                                0 -> CellAlignment.Left
                                1 -> CellAlignment.Center
                                2 -> CellAlignment.Right
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    }
                    // Rows are a list of row lists, and each cell is converted into its own
                    // blocks, with its definitions and inline contents merged here.
                    val rows = node.cells.map { row ->
                        row.map { cell ->
                            val converted = convertBlocks(cell.nodes)
                            definitions.putAll(converted.definitions)
                            inlineContents.addAll(converted.inlineContents)
                            Cell(converted.nodes)
                        }
                    }
                    // The header-row value is passed through unchanged.
                    blocks.add(TableBlock(id, columns, rows, node.headerRow))
                }
            }
        }
        // The final flush picks up a run of inline nodes that reaches the end of the list, which
        // no block node would otherwise close.
        anchor?.let {
            val text = convertNodes(nodes, inlineContents, definitions, it until nodes.size)
            blocks.add(TextBlock(nextId(), text))
        }
        // The constructor order is blocks, then definitions, then inline contents, which differs
        // from the parameter order of convertNodes.
        return ConvertedNodes(blocks, definitions, inlineContents)
    }
}
