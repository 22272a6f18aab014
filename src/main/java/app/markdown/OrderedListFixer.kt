/*
 * Turns the nodes listed by a() into numbered list groups and appends them to generator.elements
 * as one TableCell. Each node's number is parsed from the trailing digits of one child's text, and
 * then its elements are built. A TextRun with an inline digit marker, as matched by
 * ORDERED_LIST_REGEX, is cut so that the text after the marker opens a further group. The items of
 * TableCell elements that follow such a cut join the same flat sequence with shifted indents. When
 * no node yields a group, generator.elements is left unchanged.
 */
package app.markdown

import app.chat.AnnotationGenerator
import app.chat.AnnotationGenerator.Companion.normalizeFor
import app.markdown.model.Element
import app.markdown.model.ListItemGroup
import app.markdown.model.TableCell
import app.markdown.model.TextRun
import app.markdown.model.TextSpan
import com.launchdarkly.sdk.android.L
import r8.x_2

abstract class OrderedListFixer {

    companion object {
        /** Text followed by spacing, a single digit with '.' or ')' and the rest of the line. */
        @JvmField
        val ORDERED_LIST_REGEX = (kotlin.text.Regex("(.+?)([\\s\\u2005]+)(\\d)[.)]\\s(.+)"))

        /**
         * Splits list items whose text holds a further inline numbered item into separate groups
         * and adds the resulting list to the generator's elements.
         */
        @JvmStatic
        fun q9.a_2.fixOrderedLists(generator: AnnotationGenerator, start: Int) {
            // Only nodes whose a equals p9.a_2.d are processed, and each adds zero or more groups
            // in order.
            val listItems = this.a()
                .filter { it.a == p9.a_2.d }
            val groups = ArrayList<ListItemGroup>()

            for (node in listItems) {
                val numberNode = node.a().find { it.a == p9.c_2.C }
                // A missing number node or a number that doesn't parse leaves the header null, and
                // the node adds nothing; cutting at the first '.' or ')' turns "12." into "12".
                val numberText = numberNode?.let { generator.textOf(it).split('.', ')').firstOrNull() }
                // Position where the trailing digits start and the number they form.
                val orderedListHeader = numberText?.let { text ->
                    var digitsStart = x_2.q0(text)
                    if (digitsStart != -1) {
                        // Walks left while characters are not below '0' and stops one past the
                        // first one that is: from index 3 of "  12" it passes '2' and '1', meets
                        // the space at 1 and leaves 2. With no such character it ends at -1.
                        while (digitsStart >= 0) {
                            if (text[digitsStart] < '0') {
                                digitsStart++
                                break
                            }
                            digitsStart--
                        }
                        val numberStart = L.s(digitsStart, x_2.p0(text))
                        text.substring(numberStart).toIntOrNull()?.let { Pair(numberStart, it) }
                    } else {
                        null
                    }
                }
                val objects = if (orderedListHeader != null) {
                    val collection = ArrayList<ListItemGroup>()
                    // The node's own groups use the position where its number starts, offset by
                    // the caller's start.
                    val indent = orderedListHeader.first + start
                    val number = orderedListHeader.second
                    val listNodes = generator.buildElements(node, list = true).normalizeFor(node)
                    var orderedTextElements = ArrayList<Element>()

                    // split decides whether the last list still needs a group after the loop;
                    // nestedOffset stays set from a cut run through the TableCell elements right
                    // after it.
                    var split = false
                    var nestedOffset: Int? = null
                    for (element in listNodes) {
                        if (element is TextRun) {
                            val text = element.text
                            // The lazy head makes the earliest marker the cut point, and the text
                            // after it becomes one run that is not matched again. For "Buy milk 2.
                            // Call mom" the head is "Buy milk", the digit is "2", rest is "Call
                            // mom" and restStart is 12.
                            val matchResult = ORDERED_LIST_REGEX.find(text)
                            if (matchResult != null) {
                                val head = matchResult.groupValues[1]
                                val space = o9.a_2.s(matchResult.groupValues[2])
                                val nextNumber = matchResult.groupValues[3]
                                val rest = matchResult.groupValues[4]
                                val addedText = x_2.V0(rest, ' ')
                                val restStart = matchResult.groups[4]!!.range.first
                                val headInSpans = ArrayList<TextSpan>()
                                val addedTextInSpans = ArrayList<TextSpan>()

                                // Spans of the head stay, the others are moved onto the added text.
                                for (span in element.spans) {
                                    // Spans are split at head.length. With a head length of 8, a
                                    // span 5..12 becomes 5..8 on the head, and its remainder is
                                    // shifted by the offset at which the rest of the line starts.
                                    if (span.start < head.length && span.end <= head.length) {
                                        headInSpans.add(span)
                                    } else if (span.start < head.length) {
                                        headInSpans.add(span.copy(end = head.length))
                                        addedTextInSpans.add(span.copy(start = 0, end = maxOf(0, span.end - restStart)))
                                    } else {
                                        // Clamping at 0 keeps offsets from going negative: with
                                        // restStart 12, a span 9..11 over the marker "2." becomes
                                        // 0..0.
                                        addedTextInSpans.add(
                                            span.copy(start = maxOf(0, span.start - restStart), end = maxOf(0, span.end - restStart))
                                        )
                                    }
                                }

                                orderedTextElements.add(TextRun(head, head, headInSpans))
                                // Everything gathered so far, plus the head, closes with the
                                // node's indent and number; a fresh list then opens the group for
                                // the inline item.
                                collection.add(ListItemGroup(orderedTextElements, indent, number))
                                orderedTextElements = ArrayList<Element>()
                                // Its indent is o9.a_2.s of the spacing plus start, and its number
                                // is the matched digit, or 1 if that doesn't parse.
                                collection.add(
                                    ListItemGroup(orderedTextElements, space + start, nextNumber.toIntOrNull() ?: 1)
                                )
                                nestedOffset = o9.a_2.s(rest)
                                orderedTextElements.add(TextRun(addedText, addedText, addedTextInSpans))
                                split = true
                            } else {
                                orderedTextElements.add(element)
                                // Any element other than a TableCell clears nestedOffset, so only
                                // cells that follow a cut run, possibly after other cells, have
                                // their items shifted into collection.
                                nestedOffset = null
                            }
                        } else if (element is TableCell) {
                            if (nestedOffset != null) {
                                val offset = nestedOffset
                                val adjustedListItems = element.items.map { oldElement ->
                                    oldElement.copy(indent = oldElement.indent + offset)
                                }
                                for (item in adjustedListItems) {
                                    collection.add(item)
                                }
                            }
                        } else {
                            orderedTextElements.add(element)
                            nestedOffset = null
                        }
                    }
                    // After a cut, the last group was created with the very list that later
                    // elements went into, so only an unsplit, non-empty node adds a group here.
                    if (!split && !orderedTextElements.isEmpty()) {
                        collection.add(ListItemGroup(orderedTextElements, indent, number))
                    }
                    collection
                } else {
                    null
                }
                if (objects != null) {
                    groups.addAll(objects)
                }
            }
            if (!groups.isEmpty()) {
                generator.elements.add(TableCell(generator.textOf(this), groups))
            }
        }
    }
}
