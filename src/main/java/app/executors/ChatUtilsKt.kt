/*
 * Collects stateless helpers used across the app. They encode and decode text, combine and compare
 * byte arrays, check indices, emit card, divider, lazy-list and markdown-list UI through the
 * composer, search modifier-node chains, capture TLS session details, bridge edge-effect APIs and
 * parse SVG streams. The functions keep no mutable state of their own and do not call one another,
 * apart from outOfBoundsMessage, which builds the messages for the position checks. Each
 * composable helper follows one pattern: open a restart group, fold the caller's change flags into
 * a dirty mask, skip or resolve defaults, emit, then close the group and register a restart
 * lambda. The composer calls must stay balanced in that order.
 */
package app.executors

import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.VerticalAlignElement
import buffer.ByteSource
import buffer.RangeChecks
import buffer.SegmentRecycler
import buffer.SegmentedBuffer
import buffer.SourceStrings
import cards.CardColorSet
import cards.CardElevationSpec
import cards.CardRestartLambda
import cards.ClickableCardRestartLambda
import cards.ContentColorLocals
import cards.Surfaces
import com.quavivan.chat.ui.component.agents.ComponentHelpers
import common.CommonHelpers
import content.ContentViews
import content.UnitChecks
import decoding.DecoderSupport
import drawing.FillMode
import encoding.EncoderSupport
import errors.UnmatchedBranchException
import fling.DefaultFling
import fling.FlingSpec
import fonts.FontFamilyRef
import fonts.FontSlant
import fonts.FontSynthesisMode
import fonts.FontWeightValue
import functions.Callback0
import functions.Callback1
import functions.Callback2
import graphics.ColorValue
import graphics.RectangleShapes
import graphics.ShadowValue
import graphics.ShapeValue
import interaction.InteractionSourceRef
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.util.Arrays
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import json.JsonValueDecoder
import json.JsonValueEncoder
import lambdas.ComposableBlock
import lambdas.LambdaFactory
import layouts.Arrangements
import layouts.Boxes
import layouts.Columns
import layouts.HorizontalSpacing
import layouts.PaddingSpec
import layouts.Rows
import layouts.Spacers
import layouts.VerticalSpacing
import lazylist.LazyListRestartLambda
import lazylist.ListState
import lazylist.ListStateHelpers
import listviews.ListMarkerLambda
import listviews.MarkdownRestartLambda
import lists.ImmutableLists
import locale.LocaleProvider
import markdown.BulletListElement
import markdown.MarkdownListElement
import markdown.MarkdownListItem
import markdown.OrderedListElement
import markdowntheme.MarkdownTheme
import material.ClickableCardContentLambda
import material.ColorLocals
import material.ColorPalette
import material.ContentWrapperLambda
import material.DividerRestartLambda
import material.TextViews
import materialize.LayoutMaterializer
import modifier.Alignments
import modifier.EmptyModifier
import modifier.HorizontalAlign
import modifier.ModifierNode
import modifier.UiModifier
import modifier.VerticalAlign
import node.DelegatingUiNode
import node.LayoutTreeNode
import node.NodeSetters
import node.NodeTraversal
import node.SemanticsNodeModifier
import okio.BufferedSource
import overscroll.EdgeEffectLegacy
import overscroll.EdgeEffectModern
import platform.ComposeSteps
import platform.PlatformLocals
import remembering.DecayHelpers
import remembering.InteractionHelpers
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerMarkers
import runtime.MutableValueState
import runtime.RuntimeHelpers
import runtime.SkippableUpdater
import semantics.SemanticsEntry
import serial.ValueDecoder
import serial.ValueEncoder
import store.StateStore
import store.StateStoreImpl
import store.StoreSnapshot
import strokes.StrokeSpec
import suppliers.ListSupplierLambda
import svg.SvgDocumentParser
import svgimage.SvgImage
import textformat.BaselineOffset
import textformat.DecorationValue
import textformat.ForegroundStyle
import textformat.GeometricTransform
import textformat.HyphenCodes
import textformat.LineBreakCodes
import textformat.TextAlignCodes
import textformat.TextDirectionCodes
import textformat.TextIndentValue
import textformat.TextMotionValue
import textformat.UnspecifiedForeground
import textstyle.DefaultForegroundLambda
import textstyle.ParagraphDefaults
import textstyle.ParagraphStyleValue
import textstyle.SpanDefaults
import textstyle.SpanStyleValue
import textstyle.TextStyleValue
import themelocals.ThemeLocals
import tls.CipherSuiteSpec
import tls.TlsHandshake
import tlsnames.TlsVersionLookup
import units.DensityScale
import units.DensityValue
import units.DpValue
import units.LayoutDirectionValue
import vectors.GrowableVector

abstract class ChatUtilsKt {
    companion object {

        /**
         * Returns the first index at or after startIndex that holds neither a space nor a tab, or
         * line.length when only blanks remain. For example "  \tx" from 0 gives 3. A startIndex at
         * or beyond the length is returned unchanged, because the loop test fails at once.
         */
        @JvmStatic
        fun skipSpacesAndTabs(line: CharSequence, startIndex: Int): Int {
            var index = startIndex
            while (index < line.length && (line[index] == ' ' || line[index] == '\t')) {
                index++
            }
            return index
        }

        /**
         * UTF-8 is read through SourceStrings.readString. Any other charset is decoded by
         * DecoderSupport with a fresh decoder and Int.MAX_VALUE as its limit argument, so the
         * encoding is not detected from the bytes.
         */
        @JvmStatic
        fun readStringFromSource(source: ByteSource, charset: Charset): String {
            return if (charset == Charsets.UTF_8) SourceStrings.readString(source)
            else DecoderSupport.decodeSource(charset.newDecoder(), source, Int.MAX_VALUE)
        }

        // Fills every unspecified span and paragraph attribute with its default value.
        @JvmStatic
        fun resolveParagraphStyle(style: TextStyleValue, direction: LayoutDirectionValue): TextStyleValue {
            // Each span attribute below is kept when set and replaced when it is null or
            // unspecified. The resolved style therefore carries concrete values for every field it
            // lists.
            val span = style.spanStyle
            val foreground = span.foreground
            // An unspecified foreground is replaced by whatever DefaultForegroundLambda produces
            // at call time, cast to ForegroundStyle.
            val resolvedForeground =
                if (foreground == UnspecifiedForeground.instance) DefaultForegroundLambda.instance.invoke() as ForegroundStyle
                else foreground
            val fontSize = if (UnitChecks.isUnspecified(span.fontSize)) SpanDefaults.defaultFontSize else span.fontSize
            val fontWeight = span.fontWeight ?: FontWeightValue.normal
            // Missing slant and synthesis values fall back to the raw codes 0 and 1 before being
            // wrapped.
            val fontStyle = FontSlant(span.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesisMode(span.fontSynthesis?.value ?: 1)
            val fontFamily = span.fontFamily ?: FontFamilyRef.defaultFamily
            val fontFeatureSettings = span.fontFeatureSettings ?: ""
            var letterSpacing = span.letterSpacing
            if (UnitChecks.isUnspecified(letterSpacing)) {
                letterSpacing = SpanDefaults.defaultLetterSpacing
            }
            val baselineShift = BaselineOffset(span.baselineShift?.multiplier ?: 0.0f)
            val geometricTransform = span.geometricTransform ?: GeometricTransform.none
            val localeList = span.localeList ?: LocaleProvider.instance.currentLocales()
            // A background equal to 16L is treated as unset and swapped for
            // SpanDefaults.defaultBackground. Every other value, including 0L, is kept.
            val background = if (span.background == 16L) SpanDefaults.defaultBackground else span.background
            val textDecoration = span.textDecoration ?: DecorationValue.none
            val shadow = span.shadow ?: ShadowValue.none
            val drawStyle = span.drawStyle ?: FillMode.instance
            val resolvedSpan = SpanStyleValue(
                resolvedForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow,
                span.platformStyle, drawStyle
            )
            val paragraph = style.paragraphStyle
            // A textAlign equal to Int.MIN_VALUE becomes code 5. Other values pass through as
            // given.
            val textAlign = if (TextAlignCodes.matches(paragraph.textAlign, Int.MIN_VALUE)) 5 else paragraph.textAlign
            val textDirection = paragraph.textDirection
            // Content (3) and unspecified directions are resolved from the layout direction.
            val resolvedDirection = if (TextDirectionCodes.matches(textDirection, 3)) {
                // Worked case: with textDirection 3 and a layout direction of ordinal 1, the
                // result is 5. With Int.MIN_VALUE and ordinal 0, the next branch gives 1. Any
                // ordinal other than 0 or 1 throws UnmatchedBranchException.
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw UnmatchedBranchException()
                }
            } else if (TextDirectionCodes.matches(textDirection, Int.MIN_VALUE)) {
                when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw UnmatchedBranchException()
                }
            } else {
                textDirection
            }
            val lineHeight = if (UnitChecks.isUnspecified(paragraph.lineHeight)) ParagraphDefaults.defaultLineHeight else paragraph.lineHeight
            val textIndent = paragraph.textIndent ?: TextIndentValue.none
            // A lineBreak of 0 counts as unset, and hyphens use Int.MIN_VALUE as their unset
            // marker, mapped to 1.
            val lineBreak = if (paragraph.lineBreak == 0) LineBreakCodes.defaultValue else paragraph.lineBreak
            val hyphens = if (HyphenCodes.matches(paragraph.hyphens, Int.MIN_VALUE)) 1 else paragraph.hyphens
            val textMotion = paragraph.textMotion ?: TextMotionValue.defaultMotion
            val resolvedParagraph = ParagraphStyleValue(
                textAlign, resolvedDirection, lineHeight, textIndent, paragraph.platformStyle,
                paragraph.lineHeightStyle, lineBreak, hyphens, textMotion
            )
            // The platform styles of the span, paragraph and whole style are copied through
            // untouched. The lineHeightStyle is too, so only the listed fields are normalised.
            return TextStyleValue(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        /**
         * Returns the bytes of text in the given charset. Only the UTF-8 branch configures strict
         * error handling.
         */
        @JvmStatic
        fun encodeToBytes(text: String, charset: Charset): ByteArray {
            val utf8 = Charsets.UTF_8
            if (charset == utf8) {
                val length = text.length
                val encoder = utf8.newEncoder()
                // REPORT makes CharsetEncoder.encode throw a CharacterCodingException on malformed
                // or unmappable input, for example an unpaired surrogate, rather than substituting
                // bytes.
                val action = CodingErrorAction.REPORT
                val buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
                    .encode(CharBuffer.wrap(text, 0, length))
                // When the encoder's buffer is array-backed, starts at offset 0 and is filled
                // exactly, its array is returned without a copy.
                if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.remaining() == buffer.array().size) {
                    return buffer.array()
                }
                // Otherwise the remaining bytes are copied into an array sized to fit, which drops
                // the spare capacity the encoder allocated.
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                return bytes
            }
            // Other charsets are encoded by EncoderSupport over the whole range 0 until
            // text.length.
            return EncoderSupport.encodeRange(charset.newEncoder(), text, 0, text.length)
        }

        // Encodes the text as UTF-8 straight into the buffer's segments; unpaired surrogates become '?'.
        @JvmStatic
        fun writeUtf8ToSink(sink: SegmentedBuffer, text: String) {
            val length = text.length
            val string = text.toString()
            // Validates the range 0..length against the string before any byte is written.
            RangeChecks.checkBounds(string.length, 0, length)
            var index = 0
            while (index < length) {
                val current = string[index].code
                val ch = string[index]
                var next: Int
                // Code units from 0x80 up take the multi-byte branches. Smaller ones take the
                // ASCII fast path in the else branch.
                if (ch >= '\u0080') {
                    // Two-byte form for U+0080..U+07FF. For example, 'é' (0xE9) becomes 0xC3 0xA9:
                    // 0xE9 shr 6 is 3, ORed with 0xC0, then 0xE9 and 0x3F is 0x29, ORed with 0x80.
                    if (ch < '\u0800') {
                        val segment = sink.writableSegment(2)
                        val limit = segment.limit
                        val data = segment.data
                        data[limit] = ((current shr 6) or 0xc0).toByte()
                        data[limit + 1] = ((current and 0x3f) or 0x80).toByte()
                        segment.limit = limit + 2
                        sink.size = sink.size + 2
                        index++
                        continue
                    }
                    // Characters outside the surrogate range D800..DFFF that reach here lie in
                    // U+0800..U+FFFF and take three bytes.
                    if (ch < '\ud800' || ch > '\udfff') {
                        val segment = sink.writableSegment(3)
                        val limit = segment.limit
                        val data = segment.data
                        data[limit] = ((current shr 12) or 0xe0).toByte()
                        data[limit + 1] = (((current shr 6) and 0x3f) or 0x80).toByte()
                        data[limit + 2] = ((current and 0x3f) or 0x80).toByte()
                        segment.limit = limit + 3
                        sink.size = sink.size + 3
                        index++
                        continue
                    }
                    // From here the unit is a surrogate. next is set now so that the fallback '?'
                    // case advances by exactly one unit at the loop's end.
                    next = index + 1
                    val low = if (next < length) string[next] else '\u0000'
                    // A surrogate pair is accepted only when the current unit is a high surrogate
                    // (at most 0xDBFF) and the following one is a low surrogate. A lone low
                    // surrogate, or a high one at the end of text, falls to '?'.
                    if (current <= 56319 && '\udc00' <= low && low < '\ue000') {
                        // Worked pair: D83D followed by DE00. (0xDE00 and 0x3FF) is 0x200, and
                        // (0xD83D and 0x3FF) shl 10 is 0xF400. Their OR is 0xF600, and adding
                        // 0x10000 gives U+1F600, written as F0 9F 98 80.
                        val codePoint = ((low.code and 0x3ff) or ((current and 0x3ff) shl 10)) + 65536
                        val segment = sink.writableSegment(4)
                        val limit = segment.limit
                        val data = segment.data
                        data[limit] = ((codePoint shr 18) or 0xf0).toByte()
                        data[limit + 1] = (((codePoint shr 12) and 0x3f) or 0x80).toByte()
                        data[limit + 2] = (((codePoint shr 6) and 0x3f) or 0x80).toByte()
                        data[limit + 3] = ((codePoint and 0x3f) or 0x80).toByte()
                        segment.limit = limit + 4
                        sink.size += 4L
                        index += 2
                        continue
                    }
                    // Byte 63 is '?'. The segment limit and the sink size are both advanced by
                    // one, so the two stay in step.
                    val segment = sink.writableSegment(1)
                    val position = segment.limit
                    segment.limit = position + 1
                    segment.data[position] = 63
                    sink.size += 1L
                } else {
                    // ASCII fast path: copies a run of ASCII characters into the current segment
                    // in one pass. It stops at the first non-ASCII character or when the segment
                    // is full.
                    val segment = sink.writableSegment(1)
                    // offset is -index, so index + offset is the position relative to the run's
                    // start. Bytes land at segment.limit plus that position while limit is left
                    // unchanged until the run ends.
                    val offset = -index
                    // end caps the run at the segment's free space. For example, with 5 bytes free
                    // and index 10, no more than indices 10..14 are copied.
                    val end = Math.min(length, segment.remainingCapacity() + index)
                    next = index + 1
                    val data = segment.data
                    data[segment.limit + (index + offset)] = current.toByte()
                    while (next < end) {
                        val following = string[next]
                        if (following >= '\u0080') {
                            break
                        }
                        data[segment.limit + (next + offset)] = following.code.toByte()
                        next++
                    }
                    // written is next - index, the length of the run. The first character is
                    // always included, so written is at least 1 here.
                    val written = offset + next
                    // For runs longer than one, written is checked against 0..remainingCapacity
                    // before the segment and sink sizes grow by it.
                    if (written != 1) {
                        if (written < 0 || written > segment.remainingCapacity()) {
                            val message = ComponentHelpers.startMessage(written, "Invalid number of bytes written: ", ". Should be in 0..")
                                .append(segment.remainingCapacity()).toString()
                            throw IllegalStateException(message)
                        }
                        if (written != 0) {
                            segment.limit += written
                            sink.size += written.toLong()
                        } else if (segment.size() == 0) {
                            val head = sink.head!!
                            val newHead = head.next
                            sink.head = newHead
                            if (newHead == null) {
                                sink.tail = null
                            } else {
                                newHead.prev = null
                            }
                            head.next = null
                            SegmentRecycler.recycle(head)
                        }
                    } else {
                        segment.limit += written
                        sink.size += written.toLong()
                    }
                }
                // Each ASCII run resumes at the first character it did not copy, so that character
                // is examined again by the branches above.
                index = next
            }
        }

        /**
         * XORs length bytes from first and second into output using relative get and put. Each of
         * the three buffers' positions moves forward by length.
         */
        @JvmStatic
        fun xorByteBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            // The check runs before any byte moves, so a failing call leaves all three positions
            // unchanged. A length of 0 passes and does nothing.
            if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0 until length) {
                output.put((first.get().toInt() xor second.get().toInt()).toByte())
            }
        }

        /**
         * Requires equal lengths and XORs the whole arrays from offset 0. A new array is returned
         * and neither input is modified.
         */
        @JvmStatic
        fun xorBytes(first: ByteArray, second: ByteArray): ByteArray {
            if (first.size == second.size) {
                return xorBytesWithOffsets(first, second, 0, 0, first.size)
            }
            throw IllegalArgumentException("The lengths of x and y should match.")
        }

        /**
         * Returns a new array of length bytes, the XOR of first from firstOffset and second from
         * secondOffset.
         */
        @JvmStatic
        fun xorBytesWithOffsets(first: ByteArray, second: ByteArray, firstOffset: Int, secondOffset: Int, length: Int): ByteArray {
            // The bounds are compared as size - length < offset rather than offset + length >
            // size, so large offsets cannot overflow. Example: size 8, length 4 and offset 5 gives
            // 4 < 5, which throws. Negative offsets are not rejected by this test.
            if (length < 0 || first.size - length < firstOffset || second.size - length < secondOffset) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val result = ByteArray(length)
            for (i in 0 until length) {
                result[i] = (first[i + firstOffset].toInt() xor second[i + secondOffset].toInt()).toByte()
            }
            return result
        }

        /**
         * Accepts 0 <= index < size and otherwise throws, choosing the message by cause.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (!(index >= 0 && index < size)) {
                // Order of checks: a negative index is reported first. A non-negative index with a
                // negative size is an argument error, not an index error. Otherwise the index is
                // at or past size, for example index 3 with size 3.
                if (index >= 0) {
                    if (size < 0) {
                        throw IllegalArgumentException(ComponentHelpers.concatNumber(size, "negative size: "))
                    }
                    throw IndexOutOfBoundsException(CommonHelpers.format("%s (%s) must be less than size (%s)", "index", index, size))
                }
                throw IndexOutOfBoundsException(CommonHelpers.format("%s (%s) must not be negative", "index", index))
            }
        }

        /**
         * Unlike checkIndex, index == size is allowed, since a position may point just past the
         * last element. Example: index 5 with size 5 passes, and 6 throws.
         */
        @JvmStatic
        fun checkPosition(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
            }
        }

        /**
         * Checks start, then end, then their order. Each bound may equal size, and start == end is
         * allowed, which describes an empty range.
         */
        @JvmStatic
        fun checkStartEndIndices(start: Int, end: Int, size: Int) {
            if (start >= 0 && start <= size) {
                if (end < 0 || end > size) {
                    throw IndexOutOfBoundsException(outOfBoundsMessage(end, size, "end index"))
                }
                // Reached only once both indices lie in 0..size, so the only remaining fault is a
                // reversed range such as start 4 and end 2.
                if (end < start) {
                    throw IndexOutOfBoundsException(CommonHelpers.format("end index (%s) must not be less than start index (%s)", end, start))
                }
                return
            }
            throw IndexOutOfBoundsException(outOfBoundsMessage(start, size, "start index"))
        }

        /**
         * Builds, but does not throw, the out-of-bounds message for a position that has already
         * failed its check. The caller throws it.
         */
        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return CommonHelpers.format("%s (%s) must not be negative", description, index)
            }
            // A negative size is reported as an IllegalArgumentException here rather than in a
            // message, because no index can then be valid.
            if (size < 0) {
                throw IllegalArgumentException(ComponentHelpers.concatNumber(size, "negative size: "))
            }
            return CommonHelpers.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        /**
         * Emits a non-clickable card surface. Each parameter's change state is folded into the
         * dirty mask, and the whole body is skipped when nothing changed.
         */
        @JvmStatic
        fun surfaceWithBorder(
            modifier: UiModifier?,
            shape: ShapeValue?,
            colors: CardColorSet,
            elevation: CardElevationSpec,
            border: StrokeSpec?,
            content: ComposableBlock,
            composer: ComposeContext,
            changedFlags: Int,
            defaultMask: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(1179621553)
            // Each parameter has a three-bit slot in changedFlags. If the caller left a slot at
            // zero, the composer is asked, and 4 (changed) or 2 (same) is shifted into that slot:
            // 4 and 2 for modifier, 32 and 16 for shape, and so on.
            var dirty = if ((changedFlags and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags else changedFlags
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(colors)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(elevation)) 2048 else 1024)
            }
            // Bit 0x10 of defaultMask means the caller omitted border. Its slot is then forced to
            // 0x6000, and border is reset to null when defaults are resolved.
            val borderDefaulted = defaultMask and 0x10
            var resolvedBorder: StrokeSpec?
            if (borderDefaulted != 0) {
                dirty = dirty or 0x6000
                resolvedBorder = border
            } else if ((changedFlags and 0x6000) == 0) {
                resolvedBorder = border
                dirty = dirty or (if (composerImpl.changed(border)) 16384 else 8192)
            } else {
                resolvedBorder = border
            }
            if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 and the "same" bit of every slot, and 74898 is that mask minus
            // bit 0. The test passes only when bit 0 is clear and all six slots read "same", so a
            // single changed slot (4 instead of 2) forces recomposition.
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // Bit 0 of changedFlags says that defaults were already resolved by the caller. If
                // the composer also still considers them valid, the defaults group is skipped.
                if ((changedFlags and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else if (borderDefaulted != 0) {
                    resolvedBorder = null
                }
                composerImpl.endDefaults()
                val containerColor = colors.containerColor
                val tonalElevation = elevation.defaultElevation
                // The elevation state is queried with enabled true and no interaction source. Its
                // slot is moved down three bits into the flag word elevationState reads, and the
                // resulting DpValue becomes the shadow elevation.
                val shadowElevation = (elevation.elevationState(true, null, composerImpl, ((dirty shr 3) and 0x380) or 0x36).value as DpValue).value
                // The content lambda is wrapped so the surface receives a composable block. The
                // wrapper is created with the composer at this point, which ties it to the current
                // group.
                val wrappedContent = LambdaFactory.create(664103990, composerImpl, ContentWrapperLambda(content, 1))
                // The flags passed on are rebuilt from the modifier and shape slots, a constant
                // 0xc00000, and the remaining slots shifted left six bits into the positions
                // Surfaces.surface expects.
                Surfaces.surface(
                    modifier, shape, containerColor, colors.contentColor, tonalElevation, shadowElevation, resolvedBorder,
                    wrappedContent, composerImpl,
                    (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or ((dirty shl 6) and 0x380000), 0
                )
            }
            // endRestartGroup returns null when nothing read observable state inside this group,
            // and then no restart lambda is needed.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the original arguments and masks so that a later
                // recomposition calls this function again with the same inputs.
                scope.updateBlock = CardRestartLambda(modifier, shape, colors, elevation, resolvedBorder, content, changedFlags, defaultMask)
            }
        }

        /**
         * Emits a clickable card whose colors and elevations follow the enabled flag, and whose
         * content sees updated content-color and absolute-elevation locals.
         */
        @JvmStatic
        fun animatedContainer(
            onClick: Callback0,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeValue?,
            colors: CardColorSet,
            elevation: CardElevationSpec,
            border: StrokeSpec?,
            interactionSource: InteractionSourceRef?,
            content: ComposableBlock,
            composer: ComposeContext,
            changedFlags: Int
        ) {
            // isEnabled starts as true. It takes the enabled argument only on the path where the
            // defaults group is skipped.
            var isEnabled = true
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-2024281376)
            val first = if ((changedFlags and 6) == 0) (if (composerImpl.changedInstance(onClick)) 4 else 2) or changedFlags else changedFlags
            // 0x180 marks the enabled slot as static without asking the composer.
            var dirty = (if ((changedFlags and 0x30) == 0) first or (if (composerImpl.changed(modifier)) 32 else 16) else first) or 0x180
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(colors)) 16384 else 8192)
            }
            // 0xd80000 likewise marks the border and interaction-source slots as static, so those
            // two never make the composable recompose on their own.
            var allFlags = (if ((0x30000 and changedFlags) == 0) dirty or (if (composerImpl.changed(elevation)) 131072 else 65536) else dirty) or 0xd80000
            if ((0x6000000 and changedFlags) == 0) {
                allFlags = allFlags or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
            }
            val resolvedBorder: StrokeSpec?
            val resolvedInteraction: InteractionSourceRef?
            val scopeEnabled: Boolean
            // Same skip rule as in surfaceWithBorder, widened to nine slots: bit 0 must be clear
            // and every slot must read "same".
            if ((0x2492493 and allFlags) == 38347922 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedBorder = border
                resolvedInteraction = interactionSource
                scopeEnabled = enabled
            } else {
                composerImpl.startDefaults()
                val interaction: InteractionSourceRef?
                if ((changedFlags and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    // Defaults were resolved earlier, so the passed enabled, border and
                    // interaction source are used as given.
                    composerImpl.skipToGroupEnd()
                    isEnabled = enabled
                    resolvedBorder = border
                    interaction = interactionSource
                } else {
                    // Otherwise this path applies its defaults: a remembered interaction source is
                    // created once and reused, border becomes null, and isEnabled stays true.
                    composerImpl.startReplaceableGroup(63758450)
                    val remembered = composerImpl.rememberedValue()
                    interaction = (if (remembered === ComposerMarkers.empty) InteractionHelpers.rememberNewSource(composerImpl) else remembered) as InteractionSourceRef
                    composerImpl.end(false)
                    // The rememberedValue and updateRememberedValue pattern means the interaction
                    // source survives recomposition; ComposerMarkers.empty signals the first
                    // composition.
                    resolvedBorder = null
                }
                composerImpl.endDefaults()
                // The disabled colors and disabled elevation are picked whenever isEnabled is
                // false.
                val containerColor = if (isEnabled) colors.containerColor else colors.disabledContainerColor
                val contentColor = if (isEnabled) colors.contentColor else colors.disabledContentColor
                val tonalElevation = if (isEnabled) elevation.defaultElevation else elevation.disabledElevation
                val shadowElevation = (elevation.elevationState(
                    isEnabled, interaction, composerImpl,
                    ((allFlags shr 6) and 0xe) or ((allFlags shr 18) and 0x70) or ((allFlags shr 9) and 0x380)
                ).value as DpValue).value
                val wrappedContent = LambdaFactory.create(776921067, composerImpl, ContentWrapperLambda(content, 2))
                composerImpl.startReplaceableGroup(-789752804)
                val elevationLocal = Surfaces.absoluteElevationLocal
                // The absolute elevation is the ambient absolute elevation plus this card's tonal
                // elevation. For example, 2 dp ambient and 1 dp tonal gives 3 dp, which is
                // provided to the content below.
                val absoluteElevation = (composerImpl.consume(elevationLocal) as DpValue).value + tonalElevation
                val contentColorValue = ContentColorLocals.localContentColor.provides(ColorValue(contentColor))
                val elevationValue = elevationLocal.provides(DpValue(absoluteElevation))
                resolvedInteraction = interaction
                // Both locals are provided before the clickable content lambda runs, so the nested
                // content reads the card's content color and elevation.
                RuntimeHelpers.provideLocals(
                    arrayOf(contentColorValue, elevationValue),
                    LambdaFactory.create(
                        1279702876, composerImpl,
                        ClickableCardContentLambda(
                            modifier, shape, containerColor, absoluteElevation, resolvedBorder, resolvedInteraction,
                            isEnabled, onClick, shadowElevation, wrappedContent
                        )
                    ),
                    composerImpl, 48
                )
                composerImpl.end(false)
                scopeEnabled = isEnabled
            }
            // The restart lambda captures the resolved enabled, border and interaction values
            // rather than the raw arguments.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClickableCardRestartLambda(
                    onClick, modifier, scopeEnabled, shape, colors, elevation, resolvedBorder, resolvedInteraction, content, changedFlags
                )
            }
        }

        // Packs both floats' raw bits into one long, the first in the high half.
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun unitDensity(): DensityValue {
            return DensityValue(1.0f, 1.0f)
        }

        /**
         * Emits a horizontal rule with optional start indent. Its color, thickness and indent fall
         * back to defaults when their defaultMask bits (2, 4, 8) are set.
         */
        @JvmStatic
        fun dividerRow(
            modifier: UiModifier,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: ComposeContext,
            changedFlags: Int,
            defaultMask: Int
        ) {
            var resolvedColor = color
            var resolvedThickness = thickness
            var resolvedIndent = startIndent
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1249392198)
            var dirty = if ((changedFlags and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags else changedFlags
            if ((changedFlags and 0x70) == 0) {
                // A defaulted color is reported as "same" (16) without comparing it, since it is
                // resolved from the theme further down.
                val colorFlag = if ((defaultMask and 2) == 0 && composerImpl.changedLong(color)) 32 else 16
                dirty = dirty or colorFlag
            }
            // Defaulted thickness and indent slots are forced to their static values, 0x180 and
            // 0xc00.
            val thicknessDefaulted = defaultMask and 4
            if (thicknessDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changedFlags and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedFloat(thickness)) 256 else 128)
            }
            val indentDefaulted = defaultMask and 8
            if (indentDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changedFlags and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedFloat(startIndent)) 2048 else 1024)
            }
            // Skip test over four slots: 0x16db keeps bit 0 and each slot's "same" bit, and 1170
            // equals 0x492. So all four parameters must read "same".
            if ((dirty and 0x16db) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                if ((changedFlags and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Default color is the palette's onSurface at 12% alpha, read from the
                    // composition local. Default thickness is 1 dp and default indent is 0.
                    if ((defaultMask and 2) != 0) {
                        resolvedColor = ColorValue.copyWithAlpha(0.12f, (composerImpl.consume(ColorLocals.localColors) as ColorPalette).onSurface())
                    }
                    if (thicknessDefaulted != 0) {
                        resolvedThickness = 1f
                    }
                    if (indentDefaulted != 0) {
                        resolvedIndent = 0f
                    }
                }
                composerImpl.endDefaults()
                val emptyModifier = EmptyModifier.instance
                // No wrapping is added when the indent is exactly 0. Otherwise a_2.n is applied to
                // the empty modifier with the indent as its first value.
                val indentModifier: UiModifier =
                    if (resolvedIndent != 0.0f) androidx.compose.foundation.layout.a_2.n(emptyModifier, resolvedIndent, 0.0f, 0.0f, 0.0f, 14)
                    else emptyModifier
                composerImpl.startReplaceableGroup(1228914189)
                // A zero thickness means a single physical pixel.
                val height = if (DpValue.same(resolvedThickness, 0.0f)) 1.0f / (composerImpl.consume(PlatformLocals.localDensity) as DensityScale).density() else resolvedThickness
                composerImpl.end(false)
                // The box's modifier chains the caller's modifier, the indent, c_2.c with 1.0f,
                // c_2.e with the computed height, and a_2.b with the color and rectangle shape.
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier.then(indentModifier), 1.0f), height
                        ),
                        resolvedColor, RectangleShapes.rectangle
                    ),
                    composerImpl, 0
                )
            }
            // The restart lambda stores the resolved values, together with the original
            // defaultMask.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DividerRestartLambda(modifier, resolvedColor, resolvedThickness, resolvedIndent, changedFlags, defaultMask)
            }
        }

        /**
         * Emits a vertical lazy list and fills in defaults for each omitted parameter. Before
         * forwarding, it repacks its own dirty mask into the two flag words that
         * CommonHelpers.lazyList takes.
         */
        @JvmStatic
        fun expandableBlock(
            modifier: UiModifier?,
            state: ListState?,
            contentPadding: PaddingSpec?,
            reverseLayout: Boolean,
            verticalArrangement: VerticalSpacing?,
            horizontalAlignment: HorizontalAlign?,
            flingBehavior: FlingSpec?,
            userScrollEnabled: Boolean,
            content: Callback1,
            composer: ComposeContext,
            changedFlags: Int,
            defaultMask: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-740714857)
            val modifierDefaulted = defaultMask and 1
            // A defaulted modifier sets its slot to 6 directly. Other slots follow the same rule:
            // a defaulted parameter is marked static or reported "same" without asking the
            // composer.
            var dirty = if (modifierDefaulted != 0) {
                changedFlags or 6
            } else if ((changedFlags and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                // A defaulted state is not compared, because it will be replaced by a remembered
                // one.
                dirty = dirty or (if ((defaultMask and 2) == 0 && composerImpl.changed(state)) 32 else 16)
            }
            val paddingDefaulted = defaultMask and 4
            var resolvedPadding = contentPadding
            if (paddingDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            val reverseDefaulted = defaultMask and 8
            if (reverseDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(reverseLayout)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if ((defaultMask and 0x10) == 0 && composerImpl.changed(verticalArrangement)) 16384 else 8192)
            }
            val alignmentDefaulted = defaultMask and 0x20
            var resolvedAlignment = horizontalAlignment
            if (alignmentDefaulted != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 131072 else 65536)
            }
            var resolvedFling = flingBehavior
            if ((0x180000 and changedFlags) == 0) {
                val flingFlag = if ((defaultMask and 0x40) == 0 && composerImpl.changed(flingBehavior)) 1048576 else 524288
                dirty = dirty or flingFlag
            }
            val scrollDefaulted = defaultMask and 0x80
            var scrollEnabled = userScrollEnabled
            if (scrollDefaulted != 0) {
                dirty = dirty or 0xc00000
            } else if ((changedFlags and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changedFlags and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
            }
            val resolvedModifier: UiModifier?
            val resolvedState: ListState?
            val resolvedArrangement: VerticalSpacing?
            val resolvedReverse: Boolean
            // Skip test: bit 0 must be clear and all nine slots must read "same"; 38347922 is
            // 0x2492493 minus bit 0.
            if ((dirty and 0x2492493) == 38347922 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedState = state
                resolvedArrangement = verticalArrangement
                resolvedReverse = reverseLayout
            } else {
                composerImpl.startDefaults()
                // When defaults come from the caller, the slots of parameters that this function
                // would remember (state, arrangement, fling) are cleared. The callee then rechecks
                // them instead of trusting a stale "same".
                if ((changedFlags and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaultMask and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaultMask and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    resolvedModifier = modifier
                    resolvedState = state
                    resolvedArrangement = verticalArrangement
                    if ((defaultMask and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    resolvedReverse = reverseLayout
                } else {
                    resolvedModifier = if (modifierDefaulted != 0) EmptyModifier.instance else modifier
                    // A new list state is remembered when state is defaulted, and its slot is
                    // cleared because that value did not come from the caller.
                    if ((defaultMask and 2) != 0) {
                        resolvedState = ListStateHelpers.rememberListState(composerImpl)
                        dirty = dirty and 0x70.inv()
                    } else {
                        resolvedState = state
                    }
                    var reverse = false
                    if (paddingDefaulted != 0) {
                        val zero = 0f
                        resolvedPadding = PaddingSpec(zero, zero, zero, zero)
                    }
                    // reverse stays false unless reverseLayout was passed explicitly.
                    if (reverseDefaulted == 0) {
                        reverse = reverseLayout
                    }
                    resolvedReverse = reverse
                    // The default arrangement depends on the resolved reverse: false gives
                    // Arrangements.top and true gives Arrangements.bottom.
                    if ((defaultMask and 0x10) != 0) {
                        resolvedArrangement = if (!reverse) Arrangements.top else Arrangements.bottom
                        dirty = dirty and 0xe000.inv()
                    } else {
                        resolvedArrangement = verticalArrangement
                    }
                    if (alignmentDefaulted != 0) {
                        resolvedAlignment = Alignments.start
                    }
                    if ((defaultMask and 0x40) != 0) {
                        // The default fling is remembered and rebuilt only when the decay object
                        // changes or nothing has been remembered yet. A stable decay therefore
                        // keeps the same DefaultFling across recompositions.
                        val decay = DecayHelpers.rememberDecay(composerImpl)
                        val decayChanged = composerImpl.changed(decay)
                        var remembered = composerImpl.rememberedValue()
                        if (decayChanged || remembered === ComposerMarkers.empty) {
                            remembered = DefaultFling(decay)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        resolvedFling = remembered as DefaultFling
                        dirty = dirty and 0x380000.inv()
                    }
                    if (scrollDefaulted != 0) {
                        scrollEnabled = true
                    }
                }
                composerImpl.endDefaults()
                val shifted = dirty shr 3
                // The fifth argument true selects the vertical form. The horizontal arrangement
                // and vertical alignment are passed as null, and the flag words are reassembled by
                // masking and shifting slots from dirty.
                CommonHelpers.lazyList(
                    resolvedModifier, resolvedState, resolvedPadding, resolvedReverse, true, resolvedFling, scrollEnabled, 0,
                    resolvedAlignment, resolvedArrangement, null, null, content, composerImpl,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (shifted and 0x380000) or ((dirty shl 9) and 0xe000000) or
                        ((dirty shl 15) and 0x70000000),
                    (dirty shr 18) and 0x380, 3200
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The last argument 0 distinguishes this restart from the one in
                // expandableBlockFixed, which passes 1, so the lambda can call back the matching
                // function.
                scope.updateBlock = LazyListRestartLambda(
                    resolvedModifier, resolvedState, resolvedPadding, resolvedReverse, resolvedArrangement, resolvedAlignment,
                    resolvedFling, scrollEnabled, content, changedFlags, defaultMask, 0
                )
            }
        }

        /**
         * Emits a horizontal lazy list. When defaults are not supplied by the caller, it sets
         * reverse, padding, fling and scrolling to fixed values whatever was passed.
         */
        @JvmStatic
        fun expandableBlockFixed(
            modifier: UiModifier?,
            state: ListState?,
            contentPadding: PaddingSpec?,
            reverseLayout: Boolean,
            horizontalArrangement: HorizontalSpacing?,
            verticalAlignment: VerticalAlign?,
            flingBehavior: FlingSpec?,
            userScrollEnabled: Boolean,
            content: Callback1,
            composer: ComposeContext,
            changedFlags: Int,
            defaultMask: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1724297413)
            var dirty = if ((changedFlags and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags else changedFlags
            var resolvedState = state
            if ((changedFlags and 0x30) == 0) {
                val stateFlag = if ((defaultMask and 2) == 0 && composerImpl.changed(state)) 32 else 16
                dirty = dirty or stateFlag
            }
            // 0xd80 marks the padding and reverse slots static, so changes to those two arguments
            // alone never trigger recomposition here.
            var flags = dirty or 0xd80
            if ((changedFlags and 0x6000) == 0) {
                flags = flags or (if (composerImpl.changed(horizontalArrangement)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                flags = flags or (if (composerImpl.changed(verticalAlignment)) 131072 else 65536)
            }
            // The fling slot is reported as "same" (0x80000), and the scroll slot is marked static
            // (0xc00000).
            var allFlags = (if ((0x180000 and changedFlags) == 0) flags or 0x80000 else flags) or 0xc00000
            if ((0x6000000 and changedFlags) == 0) {
                allFlags = allFlags or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
            }
            var resolvedReverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            val resolvedFling: FlingSpec?
            val resolvedPadding: PaddingSpec?
            if ((0x2492493 and allFlags) == 38347922 && composerImpl.isSkipping()) {
                // On skip, the passed fling and padding are kept so the restart lambda below
                // receives them.
                composerImpl.skipToGroupEnd()
                resolvedFling = flingBehavior
                resolvedPadding = contentPadding
            } else {
                composerImpl.startDefaults()
                val finalFlags: Int
                // finalFlags always clears the fling slot and also clears the state slot when
                // state is defaulted. lazyList then rechecks those values.
                if ((changedFlags and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedFling = flingBehavior
                    finalFlags = (if ((defaultMask and 2) != 0) allFlags and 0x70.inv() else allFlags) and 0x380000.inv()
                    resolvedPadding = contentPadding
                } else {
                    // Only the list state honours its defaultMask bit. The assignments after it
                    // run unconditionally on this path.
                    if ((defaultMask and 2) != 0) {
                        resolvedState = ListStateHelpers.rememberListState(composerImpl)
                        allFlags = allFlags and 0x70.inv()
                    }
                    // Reverse false, zero padding, a remembered DefaultFling keyed on the decay,
                    // and scrolling on.
                    resolvedReverse = false
                    val zero = 0f
                    resolvedPadding = PaddingSpec(zero, zero, zero, zero)
                    val decay = DecayHelpers.rememberDecay(composerImpl)
                    val decayChanged = composerImpl.changed(decay)
                    var remembered = composerImpl.rememberedValue()
                    if (decayChanged || remembered === ComposerMarkers.empty) {
                        remembered = DefaultFling(decay)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    resolvedFling = remembered as DefaultFling
                    scrollEnabled = true
                    finalFlags = allFlags and 0x380000.inv()
                }
                composerImpl.endDefaults()
                // false selects the horizontal form. The vertical slot pair is passed as null, and
                // the alignment and arrangement are passed in the last two slots.
                CommonHelpers.lazyList(
                    modifier, resolvedState, resolvedPadding, resolvedReverse, false, resolvedFling, scrollEnabled, 0,
                    null, null, verticalAlignment, horizontalArrangement, content, composerImpl,
                    (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
                        (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000),
                    ((finalFlags shr 15) and 0xe) or ((finalFlags shr 9) and 0x70) or ((finalFlags shr 18) and 0x380), 896
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Passes 1 as the last argument, against 0 in expandableBlock, together with the
                // resolved state, padding, reverse, fling and scroll values.
                scope.updateBlock = LazyListRestartLambda(
                    modifier, resolvedState, resolvedPadding, resolvedReverse, horizontalArrangement, verticalAlignment,
                    resolvedFling, scrollEnabled, content, changedFlags, defaultMask, 1
                )
            }
        }

        /**
         * Renders a markdown list as a column of rows. Each row holds a marker, indented by the
         * item's level, followed by the item's content, and a spacer separates consecutive items.
         */
        @JvmStatic
        fun listItemBlock(modifier: UiModifier?, element: MarkdownListElement, composer: ComposeContext, changedFlags: Int) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(960711311)
            // ORing 6 marks the modifier slot static, so only element changes are compared.
            var dirty = changedFlags or 6
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(element)) 32 else 16)
            }
            val resolvedModifier: UiModifier?
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                // The passed modifier is forwarded unchanged when the body is skipped.
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val emptyModifier = EmptyModifier.instance
                // Spacing, indents and marker style are read from the markdown theme provided in
                // the composition.
                val spacing = (composerImpl.consume(ThemeLocals.localMarkdownTheme) as MarkdownTheme).listSpacing
                composerImpl.startReplaceableGroup(1373033932)
                // 32 in the element slot means the composer reported the element as changed, so
                // the marker function is rebuilt.
                val elementChanged = (dirty and 0x70) == 32
                var remembered = composerImpl.rememberedValue()
                if (elementChanged || remembered === ComposerMarkers.empty) {
                    // Ordered lists get ListMarkerLambda with kind 0 and bullet lists with kind 1.
                    // The remembered marker is not rebuilt when only the theme spacing changes.
                    remembered = if (element is OrderedListElement) {
                        ListMarkerLambda(spacing, 0)
                    } else {
                        if (element !is BulletListElement) {
                            // Only ordered and bullet elements are supported. Any other
                            // MarkdownListElement subtype throws.
                            throw UnmatchedBranchException()
                        }
                        ListMarkerLambda(spacing, 1)
                    }
                    composerImpl.updateRememberedValue(remembered)
                }
                val markerText = remembered as Callback1
                composerImpl.end(false)
                composerImpl.startReplaceableGroup(-483455358)
                // Column layout: top arrangement and start alignment. The node is created on first
                // insertion and reused on later compositions.
                val columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocalMap()
                val columnFactory = NodeSetters.factory
                val columnContent = LayoutMaterializer.materializerOf(emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(columnFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.setNodeValue(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composerImpl, columnLocals, NodeSetters.setLocalMap)
                val columnHashSetter = NodeSetters.setKeyHash
                // The compound key hash is written to the node only when inserting or when it
                // differs from the remembered one, which avoids a redundant set on each
                // recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComponentHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnHashSetter)
                }
                ComposeSteps.applyMaterializedContent(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                composerImpl.startReplaceableGroup(2140441973)
                // items() is iterated once for the rows, and it is called again in each pass to
                // find the last index.
                val iterator = element.items().iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next() as MarkdownListItem
                    val nextIndex = index + 1
                    // Each row is padded at its start by spacing.startPadding, and its children
                    // are centred vertically.
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, spacing.startPadding, 0.0f, 0.0f, 0.0f, 14)
                    val rowAlignment = Alignments.centerVertically
                    composerImpl.startReplaceableGroup(693286680)
                    val rowPolicy = Rows.rowPolicy(Arrangements.start, rowAlignment, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocalMap()
                    val rowFactory = NodeSetters.factory
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composerImpl, rowPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composerImpl, rowLocals, NodeSetters.setLocalMap)
                    val rowHashSetter = NodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComponentHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowHashSetter)
                    }
                    ComposeSteps.applyMaterializedContent(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val markerAlignment = VerticalAlignElement(Alignments.top)
                    val level = item.level.toFloat()
                    // The marker's start offset is levelIndent times the level, and markerGap
                    // follows it. For example, level 2 with levelIndent 8 gives 16 before the
                    // marker.
                    val markerModifier = androidx.compose.foundation.layout.a_2.n(
                        markerAlignment, spacing.levelIndent * level, 0.0f, spacing.markerGap, 0.0f, 10
                    )
                    // The marker string comes from the remembered function applied to the item,
                    // styled with spacing.markerStyle.
                    TextViews.text(
                        markerText.invoke(item) as String, markerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, spacing.markerStyle, composerImpl, 0, 0, 65532
                    )
                    // The item's nested markdown content follows the marker in the same row.
                    ContentViews.markdownContent(null, item.content, 0.0f, false, composerImpl, 0, 13)
                    ComposeSteps.endNodeGroups(composerImpl, false, true, false, false)
                    composerImpl.startReplaceableGroup(2140463911)
                    // No spacer is emitted after the last item, so a list of n items gets n - 1
                    // spacers.
                    if (index != element.items().lastIndex) {
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.e(emptyModifier, spacing.itemSpacing))
                    }
                    composerImpl.end(false)
                    index = nextIndex
                }
                // The empty modifier is recorded as the resolved modifier for the restart lambda,
                // not the passed one.
                resolvedModifier = emptyModifier
                ComposeSteps.endNodeGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MarkdownRestartLambda(changedFlags, 7, resolvedModifier, element)
            }
        }

        // Walks the node chain (including delegates) for the first semantics node.
        @JvmStatic
        fun findFocusTarget(layoutNode: LayoutTreeNode, mergingEnabled: Boolean): SemanticsEntry {
            var current: ModifierNode? = layoutNode.nodes.head
            var found: ModifierNode? = null
            // The chain is walked only when some node in it aggregates kind bit 8. The head must
            // be non-null, or !! throws.
            if ((current!!.aggregateChildKindSet and 8) != 0) {
                search@ while (current != null) {
                    // Inside a node carrying bit 8, a depth-first search runs over its delegates.
                    // The stack is allocated only when a node has more than one matching delegate.
                    if ((current.kindSet and 8) != 0) {
                        var candidate: ModifierNode? = current
                        var stack: GrowableVector<ModifierNode>? = null
                        while (candidate != null) {
                            // The first SemanticsNodeModifier found ends the entire search through
                            // the labelled break.
                            if (candidate is SemanticsNodeModifier) {
                                found = candidate
                                break@search
                            }
                            // With exactly one matching delegate, the loop descends into it
                            // directly. With two or more, the current candidate and each further
                            // match are pushed and later popped one at a time.
                            if ((candidate.kindSet and 8) != 0 && candidate is DelegatingUiNode) {
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            // The first match becomes the candidate in place. If a
                                            // second match appears, this candidate is moved to the
                                            // stack and cleared.
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // count == 1 restarts the inner loop on that single delegate. Zero
                                // or several matches fall through to pop the next pending node.
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = NodeTraversal.pop(stack)
                        }
                    }
                    // Once no node below the current one carries bit 8, the walk stops early
                    // instead of visiting the rest of the chain.
                    if ((current.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    current = current.child
                }
            }
            // The search must have found a node; otherwise !! throws. The same applies to
            // collapsedSemantics on the next line.
            val node = ((found!! as SemanticsNodeModifier) as ModifierNode).node
            val configuration = layoutNode.collapsedSemantics()!!
            return SemanticsEntry(node, mergingEnabled, layoutNode, configuration)
        }

        /**
         * Returns true at the first character that is a letter or has a code of 128 or more.
         * "123-" gives false, "1a" gives true and an empty string gives false.
         */
        @JvmStatic
        fun containsLetterOrNonAscii(text: String): Boolean {
            var result = false
            for (i in 0 until text.length) {
                val ch = text[i]
                if (ch.code >= 128 || Character.isLetter(ch)) {
                    result = true
                    break
                }
            }
            return result
        }

        /**
         * Throws with the encoder's runtime class in the message unless the encoder is a
         * JsonValueEncoder. Nothing is returned.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: ValueEncoder) {
            if ((encoder as? JsonValueEncoder) == null) {
                throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class)
            }
        }

        /**
         * An alpha of exactly 1.0f returns the same modifier. Any other value wraps it through
         * graphics a_2.b with alpha as the third argument.
         */
        @JvmStatic
        fun applyAlphaIfNeeded(modifier: UiModifier, alpha: Float): UiModifier {
            return if (alpha != 1.0f) androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126971) else modifier
        }

        /**
         * Returns the decoder cast to JsonValueDecoder, or throws IllegalStateException naming its
         * actual class.
         */
        @JvmStatic
        fun asJsonDecoder(decoder: ValueDecoder): JsonValueDecoder {
            val jsonDecoder = if (decoder is JsonValueDecoder) decoder else null
            if (jsonDecoder == null) {
                throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class)
            }
            return jsonDecoder
        }

        /**
         * Throws NullPointerException with the given message, which may itself be null, when value
         * is null.
         */
        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Returns a composition-scoped state holding projection applied to the store's current
         * value. An effect keyed on the store's updates and that state then runs the remembered
         * collector.
         */
        @JvmStatic
        fun collectProjectedState(store: StateStore, projection: Callback1, composer: ComposeContext): MutableValueState {
            val composerImpl = composer as ComposeContextImpl
            // The state is created once, from the current snapshot's stateHolder value. A later
            // change of store does not reinitialise it.
            var remembered = ComposeSteps.startGroupsAndRemember(composerImpl, 851493358, 1314160817)
            val empty = ComposerMarkers.empty
            if (remembered === empty) {
                remembered = RuntimeHelpers.mutableValueOf(
                    projection.invoke(((store as StateStoreImpl).currentSnapshot() as StoreSnapshot).stateHolder.value)
                )
                composerImpl.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            composerImpl.end(false)
            val updates = (store as StateStoreImpl).updates
            composerImpl.startReplaceGroup(1314164782)
            // The collector is rebuilt when the store instance changes, so a new store gets a
            // collector bound to it, writing into the same state.
            val storeChanged = composerImpl.changedInstance(store)
            var collector = composerImpl.rememberedValue()
            if (storeChanged || collector === empty) {
                collector = ProjectionCollector(store, state, projection, null)
                composerImpl.updateRememberedValue(collector)
            }
            val block = collector as Callback2
            composerImpl.end(false)
            // The effect restarts when updates or state change identity. The end calls on either
            // side must stay paired with the groups opened above.
            RuntimeHelpers.launchEffect(updates, state, block, composerImpl)
            composerImpl.end(false)
            return state
        }

        /**
         * Concatenates the arrays in order into one new array. An empty argument list gives an
         * empty array.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatByteArrays(vararg arrays: ByteArray): ByteArray {
            var length = 0
            for (array in arrays) {
                // The running total is checked before each addition so it cannot overflow. For
                // example, sizes Int.MAX_VALUE and 1 throw on the second array.
                if (length > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                length += array.size
            }
            val result = ByteArray(length)
            var position = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, position, array.size)
                position += array.size
            }
            return result
        }

        /**
         * Returns true when the intent's data has a chatMode or cid query parameter, whatever its
         * value and even if empty, or a tbm parameter equal to "youchat". Null data gives false.
         */
        @JvmStatic
        fun hasChatDeepLinkParams(intent: Intent): Boolean {
            val data = intent.data
            val hasChatMode = data?.getQueryParameter("chatMode") != null
            val dataForCid = intent.data
            val hasCid = dataForCid?.getQueryParameter("cid") != null
            val dataForTbm = intent.data
            val isChatSearch = dataForTbm?.getQueryParameter("tbm") == "youchat"
            return hasChatMode || hasCid || isChatSearch
        }

        /**
         * Returns true only for two non-null arrays of equal length whose bytes all match. Two
         * null arrays compare as false.
         */
        @JvmStatic
        fun constantTimeEquals(first: ByteArray?, second: ByteArray?): Boolean {
            if (first == null || second == null) {
                return false
            }
            if (first.size != second.size) {
                return false
            }
            // Differences are ORed across every index, with no exit at the first mismatch, so the
            // loop runs over the full length whatever the contents.
            var difference = 0
            for (i in first.indices) {
                difference = difference or (first[i].toInt() xor second[i].toInt())
            }
            return difference == 0
        }

        /**
         * Searches upward from the parent, so node itself is never tested. Returns the nearest
         * ancestor for which predicate returns true, or null at the root.
         */
        @JvmStatic
        fun findAncestorNode(node: LayoutTreeNode, predicate: Callback1): LayoutTreeNode? {
            var parent = node.parent()
            while (parent != null) {
                if (predicate.invoke(parent) as Boolean) {
                    return parent
                }
                parent = parent.parent()
            }
            return null
        }

        /**
         * Builds a TlsHandshake from an established session and rejects sessions that report no
         * negotiated cipher suite or protocol.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshake(session: SSLSession): TlsHandshake {
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // The NULL cipher suites, and the protocol "NONE" below, raise IOException. Missing
            // values raise IllegalStateException instead.
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == " + cipherSuite)
            }
            // Both the suite and the TLS version are looked up by their Java names.
            val suite = CipherSuiteSpec.registry.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersionLookup.forJavaName(protocol)
            // If the peer is unverified, getPeerCertificates throws SSLPeerUnverifiedException,
            // which yields an empty list instead of a failure.
            val peerCertificatesList: List<Certificate> = try {
                val peerCertificates = session.peerCertificates
                if (peerCertificates != null) ImmutableLists.immutableListOf(*Arrays.copyOf(peerCertificates, peerCertificates.size))
                else emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            // Both certificate arrays are copied before being wrapped into immutable lists.
            val localCertificates = session.localCertificates
            val localCertificatesList: List<Certificate> =
                if (localCertificates != null) ImmutableLists.immutableListOf(*Arrays.copyOf(localCertificates, localCertificates.size))
                else emptyList()
            // The peer list is passed through ListSupplierLambda rather than as a plain list.
            return TlsHandshake(tlsVersion, suite, localCertificatesList, ListSupplierLambda(peerCertificatesList, 2))
        }

        /**
         * On API 31 and above this reads the effect's current stretch distance. Older releases
         * report 0.
         */
        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectModern.distance(edgeEffect)
            }
            return 0.0f
        }

        // Like findFocusTarget, but only accepts a semantics node that merges its descendants.
        @JvmStatic
        fun findFirstAppliedNode(layoutNode: LayoutTreeNode): SemanticsNodeModifier? {
            var current: ModifierNode? = layoutNode.nodes.head
            var found: ModifierNode? = null
            // Same traversal as findFocusTarget, but a SemanticsNodeModifier that does not merge
            // descendants is neither returned nor searched for delegates. The search moves on to
            // the next pending node.
            if ((current!!.aggregateChildKindSet and 8) != 0) {
                search@ while (current != null) {
                    if ((current.kindSet and 8) != 0) {
                        var candidate: ModifierNode? = current
                        var stack: GrowableVector<ModifierNode>? = null
                        while (candidate != null) {
                            if (candidate is SemanticsNodeModifier) {
                                if (candidate.mergesDescendants()) {
                                    found = candidate
                                    break@search
                                }
                            } else if ((candidate.kindSet and 8) != 0 && candidate is DelegatingUiNode) {
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = NodeTraversal.pop(stack)
                        }
                    }
                    if ((current.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    current = current.child
                }
            }
            // found stays null when nothing qualifies, so the result is null rather than an
            // exception.
            return found as SemanticsNodeModifier?
        }

        /**
         * Alternates characters from first and second, starting with first. first must be as long
         * as second or exactly one longer; for example "ace" and "bd" give "abcde".
         */
        @JvmStatic
        fun interleaveStrings(first: String, second: String): String {
            // Length differences below 0 or above 1 are rejected before any character is copied.
            if (first.length - second.length < 0 || first.length - second.length > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(second.length + first.length)
            for (i in 0 until first.length) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /**
         * Returns the index just past the one code point that starts at start. In "a" followed by
         * an emoji pair, start 1 gives 3, and start 0 gives 1.
         */
        @JvmStatic
        fun offsetByCodePoints(seq: CharSequence, start: Int): Int {
            val length = seq.length
            var index = start
            var count = 0
            if (index < 0 || index > length) {
                throw IndexOutOfBoundsException()
            }
            // The loop runs once. start == length throws, because there is no code point to skip,
            // and a high surrogate without a following low one counts as a single unit.
            while (count < 1) {
                if (index >= length) {
                    throw IndexOutOfBoundsException()
                }
                val ch = seq[index]
                index++
                count++
                if (Character.isHighSurrogate(ch) && index < length && Character.isLowSurrogate(seq[index])) {
                    index++
                }
            }
            return index
        }

        /**
         * On API 31 and above the modern pull returns the distance it actually consumed. Older
         * releases apply the legacy pull and report the whole delta as consumed.
         */
        @JvmStatic
        fun onEdgeEffectPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectModern.pullDistance(edgeEffect, deltaDistance, displacement)
            }
            EdgeEffectLegacy.pull(edgeEffect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Parses an SVG document from a source, first checking whether the stream is
         * gzip-compressed and unwrapping it if so.
         */
        @JvmStatic
        fun parseSvgFromSource(source: BufferedSource): SvgImage {
            var stream: InputStream = source.inputStream()
            val parser = SvgDocumentParser()
            // The parser's document, element, metadata and style fields are cleared before parsing
            // begins.
            parser.document = null
            parser.currentElement = null
            parser.ignoring = false
            parser.inMetadataElement = false
            parser.metadataTagName = null
            parser.metadataContent = null
            parser.inStyleElement = false
            parser.styleContent = null
            // mark and reset are required for peeking at the header, so a stream without mark
            // support is wrapped in a BufferedInputStream.
            if (!stream.markSupported()) {
                stream = BufferedInputStream(stream)
            }
            try {
                stream.mark(3)
                // The first byte is the low half. Bytes 0x1F then 0x8B give 31 + 139 × 256. An
                // empty stream reads -1 twice, giving -257, and is parsed unchanged.
                val header = stream.read() + (stream.read() shl 8)
                stream.reset()
                // 35615 is the gzip magic number read little-endian.
                if (header == 35615) {
                    stream = BufferedInputStream(GZIPInputStream(stream))
                }
            } catch (e: IOException) {
                // The header could not be read; the stream is parsed as it is.
            }
            try {
                // The stream is marked with a 4096-byte read limit before being handed to the
                // parser.
                stream.mark(4096)
                parser.parse(stream)
            } finally {
                // The stream is closed whether or not parsing throws. A failure while closing is
                // logged and not rethrown, so a parse exception still propagates.
                try {
                    stream.close()
                } catch (e: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            // The image wraps whatever document the parser built.
            return SvgImage(parser.document)
        }
    }
}
