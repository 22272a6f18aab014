/*
 * Builds Android typefaces and gathers static helpers. The abstract class leaves creation from a
 * family entry and from font info to subclasses. It supplies defaults for loading a font from a
 * resource file and for picking the closest font by weight and italic. The companion holds helpers
 * exported with @JvmStatic: bounds checks, duration and color formatting or parsing, and Parcel
 * writers. It also holds Compose bodies that cache results in composer slots, and a loader that
 * narrows font resource variants by locale, theme and density. Each Parcel field writer brackets
 * its payload between writeHeaderStart and writeHeaderEnd so the payload length can be filled in
 * afterwards.
 */
package app.typeface

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import androidx.annotation.ColorInt
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.common.api.Status
import com.quavivan.chat.ui.component.agents.AgentsUtils
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext

/**
 * Subclasses must implement both abstract factories. The open methods give fallbacks that
 * subclasses may replace.
 */
abstract class TypefaceCompat {

    abstract fun createFromFamilyEntry(context: Context, entry: c1.e_2, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<h1.i>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, entries: List<*>, value: Int): Typeface? {
        throw IllegalStateException(
            "createFromFontInfoWithFallback must only be called on API 29+"
        )
    }

    /**
     * Returns null in three cases: the helper yields no File, the q8.l_2.n step returns false, or
     * Typeface.createFromFile throws a RuntimeException.
     */
    open fun createFromResourceFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int
    ): Typeface? {
        val tmpFile: File = q8.l_2.B(context) ?: return null
        return try {
            if (!q8.l_2.n(tmpFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every path once tmpFile exists: after success, after the false check and
            // after a caught exception. Other throwables still propagate, but only after the
            // delete.
            tmpFile.delete()
        }
    }

    /**
     * Bit 0 of i selects the target weight (400 or 700) and bit 1 selects italic. Each font scores
     * twice the distance between its c and the target weight, plus 1 when its d differs from the
     * italic flag. For i = 3 (700, italic), a font with c = 600 and d = true scores 200, while c =
     * 700 with d = false scores 1 and wins. An empty array returns null.
     */
    open fun findBestFont(fonts: Array<h1.i>, i: Int): h1.i? {
        val weight = if (i and 1 == 0) 400 else 700
        val italic = i and 2 != 0
        var best: h1.i? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = 2 * Math.abs(font.c - weight) + if (font.d == italic) 0 else 1
            // The comparison is strict, so on equal scores the earlier font in the array is kept.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }


    companion object {
        @JvmStatic
        fun checkSubListRange(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size: Int = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun checkListIndex(list: List<*>, position: Int) {
            val size: Int = list.size
            if (position < 0 || position >= size) {
                throw IndexOutOfBoundsException("Index $position is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun writeIntPair(dest: Parcel, val1: Int, val2: Int) {
            dest.writeInt(val1 or (val2 shl 16))
        }

        @JvmStatic
        fun toKeyCodeLong(keyEvent: KeyEvent): Long {
            return I6.h_2.f(keyEvent.keyCode)
        }

        @JvmStatic
        fun toKeyActionType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0 // Unknown
            }
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            var formatted: String?
            if (duration <= -999500000) {
                formatted = ((duration - 500000000) / 1000000000).toString() + " s "
            } else if (duration <= -999500) {
                formatted = ((duration - 500000) / 1000000).toString() + " ms"
            } else if (duration <= 0) {
                formatted = ((duration - 500) / 1000).toString() + " \u00b5s"
            } else if (duration < 999500) {
                formatted = ((duration + 500) / 1000).toString() + " \u00b5s"
            } else if (duration < 999500000) {
                formatted = ((duration + 500000) / 1000000).toString() + " ms"
            } else {
                formatted = ((duration + 500000000) / 1000000000).toString() + " s "
            }
            // Right-aligns the text in at least six characters, so 1500000 becomes "  2 ms". The
            // seconds forms carry a trailing space of their own.
            return String.format("%6s", formatted)
        }

        @JvmStatic
        fun logFineMessage(tag: b9.a_2, msg: b9.b_2, message: String) {
            val logger: Logger = b9.c_2.j
            logger.fine(msg.b + " " + String.format("%-22s", message) + ": " + tag.a)
        }

        @JvmStatic
        fun unwrapCause(error: v7.k_2): Throwable {
            var current: Throwable = error
            var i = 0
            while (i < 5 && current.cause != null) {
                current = current.cause!!
                // For a chain k_2 -> IOException -> RuntimeException, the walk passes the
                // IOException and stops at the RuntimeException, which is returned.
                if (current !is v7.k_2 && current !is IOException) {
                    break
                }
                i++
            }
            return current
        }

        @JvmStatic
        fun overflowName(i: Int): String {
            return if (isEqualInt(i, 1)) {
                "Clip"
            } else if (isEqualInt(i, 2)) {
                "Ellipsis"
            } else if (isEqualInt(i, 3)) {
                "Visible"
            } else {
                "Invalid"
            }
        }

        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String {
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun shrinkSizeByPadding(padding: Float, size: Long): Long {
            return T4.b_2.c(
                Math.max(0f, h0.a_2.b(size) - padding), Math.max(0f, h0.a_2.c(size) - padding)
            )
        }

        @JvmStatic
        fun rectContains(rect: h0.d_2, x: Float, y: Float): Boolean {
            val left = rect.a_4
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        @JvmStatic
        fun isEqualInt(value: Int, other: Int): Boolean {
            return value == other
        }

        @JvmStatic
        fun isSecureProtocol(protocol: B7.M_2): Boolean {
            return protocol.a == "https" || protocol.a == "wss"
        }

        @JvmStatic
        fun writeStringField(dest: Parcel, headerSize: Int, field: String?) {
            if (field == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            dest.writeString(field)
            writeHeaderEnd(dest, headerPosition)
        }

        @JvmStatic
        fun writeByteArrayField(dest: Parcel, headerSize: Int, field: ByteArray?) {
            if (field == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            dest.writeByteArray(field)
            writeHeaderEnd(dest, headerPosition)
        }

        @JvmStatic
        fun writeParcelableField(
            dest: Parcel, headerSize: Int, field: Parcelable?, parcelableFlags: Int
        ) {
            if (field == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            field.writeToParcel(dest, parcelableFlags)
            writeHeaderEnd(dest, headerPosition)
        }

        @JvmStatic
        fun writeBinderField(dest: Parcel, headerSize: Int, binder: IBinder?) {
            if (binder == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            dest.writeStrongBinder(binder)
            writeHeaderEnd(dest, headerPosition)
        }

        @JvmStatic
        fun writeBundleField(dest: Parcel, headerSize: Int, bundle: Bundle?) {
            if (bundle == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            dest.writeBundle(bundle)
            writeHeaderEnd(dest, headerPosition)
        }

        @JvmStatic
        fun writeParcelableList(
            dest: Parcel, headerSize: Int, list: List<*>?
        ) {
            if (list == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            val N: Int = list.size
            dest.writeInt(N)
            for (i in 0 until N) {
                // Elements must be Parcelable or null. Any other element type fails this cast with
                // a ClassCastException.
                val item = list[i] as Parcelable?
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    // A placeholder int is written first. After the item is written, the writer
                    // seeks back and overwrites the placeholder with the item's byte size, then
                    // returns to the end so later writes append.
                    val sizePosition = dest.dataPosition()
                    dest.writeInt(1) // Header
                    val startPosition = dest.dataPosition()
                    item.writeToParcel(dest, 0)
                    val endPosition = dest.dataPosition()

                    dest.setDataPosition(sizePosition)
                    dest.writeInt((endPosition - startPosition))
                    dest.setDataPosition(endPosition)
                }
            }
            writeHeaderEnd(dest, headerPosition)
        }

        @JvmStatic
        fun writeParcelableArray(
            dest: Parcel, headerSize: Int, list: Array<Parcelable?>?, parcelableFlags: Int
        ) {
            if (list == null) return

            val headerPosition = writeHeaderStart(dest, headerSize)
            val N: Int = list.size
            dest.writeInt(N)
            for (i in 0 until N) {
                val item: Parcelable? = list[i]
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    val sizePosition = dest.dataPosition()
                    dest.writeInt(1) // Header
                    val startPosition = dest.dataPosition()
                    item.writeToParcel(dest, parcelableFlags)
                    val endPosition = dest.dataPosition()

                    dest.setDataPosition(sizePosition)
                    dest.writeInt((endPosition - startPosition))
                    dest.setDataPosition(endPosition)
                }
            }
            writeHeaderEnd(dest, headerPosition)
        }

        // Writes the field header with a length placeholder and returns where the payload starts.
        @JvmStatic
        fun writeHeaderStart(dest: Parcel, headerSize: Int): Int {
            // Or-ing with -0x10000 sets all upper 16 bits, so headerSize must fit in the low 16
            // bits. The following 0 is the length slot that writeHeaderEnd later overwrites.
            dest.writeInt(headerSize or -0x10000)
            dest.writeInt(0)
            return dest.dataPosition()
        }

        @JvmStatic
        fun writeHeaderEnd(dest: Parcel, headerStart: Int) {
            val afterPosition = dest.dataPosition()
            dest.setDataPosition(headerStart - 4)
            dest.writeInt(afterPosition - headerStart)
            dest.setDataPosition(afterPosition)
        }

        /**
         * Each accessor here reads one property's value from U9.f_2 and casts it to H9.b_2. A
         * value of another type raises ClassCastException on call.
         */
        @JvmStatic
        fun drawableV(): H9.b_2 = U9.f_2.v.value as H9.b_2

        @JvmStatic
        fun drawableX(): H9.b_2 = U9.f_2.x.value as H9.b_2

        @JvmStatic
        fun drawableZ(): H9.b_2 = U9.f_2.z.value as H9.b_2

        @JvmStatic
        fun drawableB(): H9.b_2 = U9.f_2.B.value as H9.b_2

        @JvmStatic
        fun drawableC(): H9.b_2 = U9.f_2.C.value as H9.b_2

        @JvmStatic
        fun drawableH(): H9.b_2 = U9.f_2.H.value as H9.b_2

        @JvmStatic
        fun drawableI(): H9.b_2 = U9.f_2.I.value as H9.b_2

        @JvmStatic
        fun drawableJ(): H9.b_2 = U9.f_2.J.value as H9.b_2

        @JvmStatic
        fun drawableW(): H9.b_2 = U9.f_2.W.value as H9.b_2

        @JvmStatic
        fun drawableK0(): H9.b_2 = U9.f_2.k0.value as H9.b_2

        @JvmStatic
        fun drawableLowerN0(): H9.b_2 = U9.f_2.n0.value as H9.b_2

        @JvmStatic
        fun drawableS0(): H9.b_2 = U9.f_2.s0.value as H9.b_2

        @JvmStatic
        fun drawableW0(): H9.b_2 = U9.f_2.w0.value as H9.b_2

        @JvmStatic
        fun drawableX0(): H9.b_2 = U9.f_2.x0.value as H9.b_2

        @JvmStatic
        fun drawableC0(): H9.b_2 = U9.f_2.C0.value as H9.b_2

        @JvmStatic
        fun drawableJ0(): H9.b_2 = U9.f_2.J0.value as H9.b_2

        @JvmStatic
        fun drawableL0(): H9.b_2 = U9.f_2.L0.value as H9.b_2

        @JvmStatic
        fun drawableM0(): H9.b_2 = U9.f_2.M0.value as H9.b_2

        @JvmStatic
        fun drawableN0(): H9.b_2 = U9.f_2.N0.value as H9.b_2

        @JvmStatic
        fun drawableT0(): H9.b_2 = U9.f_2.T0.value as H9.b_2

        @JvmStatic
        fun drawableV0(): H9.b_2 = U9.f_2.V0.value as H9.b_2

        @JvmStatic
        fun drawableY0(): H9.b_2 = U9.f_2.Y0.value as H9.b_2

        @JvmStatic
        fun drawableL1(): H9.b_2 = U9.f_2.l1.value as H9.b_2

        @JvmStatic
        fun drawableM1(): H9.b_2 = U9.f_2.m1.value as H9.b_2

        @JvmStatic
        fun drawableP1(): H9.b_2 = U9.f_2.p1.value as H9.b_2

        @JvmStatic
        fun drawableW1(): H9.b_2 = U9.f_2.w1.value as H9.b_2

        @JvmStatic
        fun drawableF1(): H9.b_2 = U9.f_2.F1.value as H9.b_2

        @JvmStatic
        fun drawableG1(): H9.b_2 = U9.f_2.G1.value as H9.b_2

        @JvmStatic
        fun drawableI1(): H9.b_2 = U9.f_2.I1.value as H9.b_2

        @JvmStatic
        fun drawableQ(): H9.b_2 = U9.f_2.q.value as H9.b_2

        @JvmStatic
        fun drawableR(): H9.b_2 = U9.f_2.r.value as H9.b_2

        @JvmStatic
        fun drawableT(): H9.b_2 = U9.f_2.t.value as H9.b_2

        @JvmStatic
        fun nextChildOfKind(node: z0.n_2, byMask: Int): b0.r_2? {
            var current = (node as b0.r_2).a.f

            // Nothing below carries the requested kind
            if (current == null || current.d and byMask == 0) return null

            while (current != null) {
                val kindSet = current.c
                // This test comes before the mask test. A node whose c has bit 2 set therefore
                // ends the search with null, even when byMask also includes 2.
                if (kindSet and 2 != 0) return null // Stop at a node of kind 2
                if (kindSet and byMask != 0) return current
                current = current.f
            }
            return null
        }

        @JvmStatic
        fun buildOptions(optionsBuilder: (K1.V_2) -> Unit): K1.U_2 {
            val builder = K1.V_2()
            optionsBuilder.invoke(builder)
            val options = builder.a
            options.a = builder.b
            options.b = builder.c
            options.c = builder.d
            options.d = builder.e
            options.e = builder.f
            return K1.U_2(options.a, options.b, options.c, options.d, options.e, options.f, options.g)
        }

        // Short forms are expanded by repeating each hex digit.
        @ColorInt
        @JvmStatic
        fun parseColor(color: String): Int {
            if (!color.startsWith("#")) {
                throw IllegalArgumentException("Invalid color value $color")
            }
            val rgb: Int
            // For length 4, if the digits yield 0xf80, each nibble is repeated: red 0xf * 0x110000
            // = 0xff0000, green 8 * 0x1100 = 0x8800, blue 0. With alpha added the result is
            // 0xffff8800. Length 5 also expands the first nibble into alpha, so 0x8f00 becomes
            // 0x88ff0000.
            when (color.length) {
                4 -> {
                    val value = h9.d_2.H(color.substring(1))
                    val red = ((value shr 8) and 0xf) * 0x110000
                    rgb = ((value and 0xf) * 17) or (red or (((value shr 4) and 0xf) * 0x1100))
                }
                5 -> {
                    val value = h9.d_2.H(color.substring(1))
                    val upper = (((value shr 12) and 0xf) * 0x11000000) or (((value shr 8) and 0xf) * 0x110000)
                    return ((value and 0xf) * 17) or (upper or (((value shr 4) and 0xf) * 0x1100))
                }
                // Six digits get full alpha added at the end, whereas the 9-character form is
                // returned as the digits give it, including their alpha.
                7 -> rgb = h9.d_2.H(color.substring(1))
                9 -> return h9.d_2.H(color.substring(1))
                else -> return -16777216
            }
            return 0xff000000.toInt() or rgb
        }

        @JvmStatic
        fun withBorderLong(
            modifier: b0.s_2, width: Float, color: Long, shape: i0.V_2
        ): b0.s_2 = applyBorder(modifier, width, i0.X_2(color), shape)

        @JvmStatic
        fun applyBorder(
            modifier: b0.s_2, width: Float, brush: i0.X_2, shape: i0.V_2
        ): b0.s_2 = modifier.h(
            BorderModifierNodeElement(
                width, brush, shape
            )
        )

        @JvmStatic
        fun parseTileMode(tileMode: String): Int = when (tileMode) {
            "clamp" -> 0
            "repeated" -> 1
            "mirror" -> 2
            else -> throw UnsupportedOperationException("unknown tileMode: $tileMode")
        }

        @JvmStatic
        fun toPixels(unit: String?, density: U0.b_2): Float {
            return when {
                unit == null -> 0f
                unit.endsWith("dp") ->
                    unit.removeSuffix("dp").toFloat()
                unit.endsWith("px") ->
                    density.z0(unit.removeSuffix("px").toFloat())
                else -> throw UnsupportedOperationException("value should ends with dp or px")
            }
        }

        // Skips spaces and tabs, then one newline together with the indentation after it.
        @JvmStatic
        fun skipLineWhitespace(start: Int, text: String): Int {
            var index = start
            while (index < text.length) {
                val charAt = text[index]
                if (charAt != ' ' && charAt != '\t') {
                    break
                }
                index++
            }
            // Only one newline is consumed, and a second '\n' stops the scan. For "  \n  x" from
            // 0, the scan returns 5. It returns text.length when it runs off the end, and a start
            // at or past the end comes back unchanged.
            if (index < text.length && text[index] == '\n') {
                var charAt: Char
                do {
                    index++
                    if (index >= text.length) {
                        return index
                    }
                    charAt = text[index]
                } while (charAt == ' ' || charAt == '\t')
            }
            return index
        }

        @JvmStatic
        fun toExtractedText(value: O0.B_2): ExtractedText {
            val text = ExtractedText()
            val content = value.a.a
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            // A partialStartOffset of -1 marks this as a full-text report rather than a partial
            // change.
            text.partialStartOffset = -1
            val selection = value.b
            text.selectionStart = I0.M_2.e(selection)
            text.selectionEnd = I0.M_2.d(selection)
            // A flag of 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the content has
            // no newline.
            text.flags = if (!value.a.a.contains('\n')) 1 else 0
            return text
        }

        @JvmStatic
        fun completeWithStatus(status: Status, result: Parcelable?, completion: F4.i) {
            if (status.a <= 0) {
                completion.b(result)
                return
            }
            completion.a(if (status.c != null) H4.a_2(status) else f4.d_2(status))
        }

        @JvmStatic
        fun createPlugin(
            name: String, createConfiguration: () -> Any?, body: (Any?) -> Unit
        ): q7.c_2 {
            return q7.c_2(name, createConfiguration, body)
        }

        @JvmStatic
        suspend fun requestWithDefaults(
            source: x6.a_2, query: String, offset: Int, flag: Boolean, defaults: Int
        ): Any? {
            var start = offset
            if (defaults and 2 != 0) {
                start = 0
            }
            val isFirst = start == 0
            val enabled = if (defaults and 0x10 != 0) false else flag
            return (source as x6.l_2).d(query, start, 15, isFirst, enabled)
        }

        // Suspends until no pointer change is pressed any more.
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: t0.b_2) {
            // The first check uses the changes already present. If that list is empty or none is
            // pressed, the method returns at once without awaiting anything.
            var changes: List<*> = (scope as t0.H_2).e.s.a
            while (true) {
                var pressed = false
                for (index in 0 until changes.size) {
                    if ((changes[index] as t0.w_2).d) {
                        pressed = true
                        break
                    }
                }
                if (!pressed) {
                    return
                }
                // Each later round takes the changes from the call made with t0.k_2.Final and
                // checks them again.
                changes = (scope as t0.H_2).a(t0.k_2.Final).a
            }
        }

        @JvmStatic
        suspend fun runInPointerScope(scope: t0.z_2, block: suspend t0.b_2.() -> Unit) {
            val context = coroutineContext
            (scope as t0.J_2).N0(v.e0_2(context, block, null))
        }

        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: U8.s_2?,
            init: () -> Any?,
            composer: P.m_2,
            changed: Int,
            defaults: Int
        ): Any? {
            var currentSaver = saver
            if (defaults and 2 != 0) {
                currentSaver = Y.n_2.a
            }
            val composerImpl = composer as P.q_2
            val compositeKeyHash = composerImpl.P_3
            val finalKey = compositeKeyHash.toString(36)
            val checkedSaver = currentSaver as U8.s_2
            val registry = composerImpl.k(Y.l_2.a) as Y.j_2?
            var holderValue = composerImpl.M()
            val empty = P.l_2.a
            var value: Any? = null
            // When no holder exists yet, a value saved in the registry under finalKey is restored
            // through saver.c. Without a saved value, or without a registry, init() supplies it.
            if (holderValue == empty) {
                val saved = if (registry != null) registry.b(finalKey) else null
                @Suppress("UNCHECKED_CAST")
                val restored = if (saved != null) (checkedSaver.c as (Any?) -> Any?).invoke(saved) else null
                holderValue = Y.b_2(checkedSaver, registry, finalKey, restored ?: init(), inputs)
                composerImpl.g0(holderValue)
            }
            val holder = holderValue as Y.b_2
            // Arrays.equals compares elements one by one. Any difference in inputs discards the
            // held value, and init() runs again.
            if (Arrays.equals(inputs, holder.e)) {
                value = holder.d
            }
            // A held value of null also leads to init(), so a null value is rebuilt on every call.
            if (value == null) {
                value = init()
            }
            // The saver is only checked when ((changed and 0x70) xor 0x30) exceeds 32. For
            // example, 0x40 gives 0x70 = 112 and is checked, but 0x10 gives 0x20 = 32 and is not.
            val anyChanged = composerImpl.h(holder) or
                (((changed and 0x70) xor 0x30) > 32 && composerImpl.h(checkedSaver)) or
                composerImpl.h(registry) or
                composerImpl.f(finalKey) or
                composerImpl.h(value) or
                composerImpl.h(inputs)
            var effect = composerImpl.M()
            if (anyChanged || effect == empty) {
                effect = Y.a_2(holder, checkedSaver, registry, finalKey, value, inputs)
                composerImpl.g0(effect)
            }
            @Suppress("UNCHECKED_CAST")
            P.d_2.i(effect as () -> Unit, composerImpl)
            return value
        }

        @JvmStatic
        fun contentLayout(modifier: b0.s_2, content: X.a_2, composer: P.m_2, changed: Int) {
            val composerImpl = composer as P.q_2
            composerImpl.Y(-2105228848)
            var dirty: Int
            if (changed and 6 == 0) {
                dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            // The skip branch runs only when dirty masked with 0x13 is exactly 18 (bits 16 and 2
            // set, bit 1 clear) and D() returns true. Otherwise the node is emitted.
            if (dirty and 0x13 == 18 && composerImpl.D()) {
                composerImpl.Q()
            } else {
                val measurePolicy = J.l0_2.a
                val compositeKeyHash = composerImpl.P_3
                val localMap: P.q0_2 = composerImpl.m()
                val materialized = b0.a_2.d(composerImpl, modifier)
                val constructor: z0.j_2 = z0.k_2.b
                // Only ((dirty shr 3) and 0xe) survives this masking, so content receives that
                // value. For example, dirty 18 passes 2, while dirty 34 passes 4.
                val flags = ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380) or 6
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.j0()
                }
                P.d_2.R(composerImpl, measurePolicy, z0.k_2.f)
                P.d_2.R(composerImpl, localMap, z0.k_2.e)
                val setHash: z0.i = z0.k_2.g
                // The hash is only written when O is set or the slot read by M() differs from
                // compositeKeyHash.
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    AgentsUtils.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                P.d_2.R(composerImpl, materialized, z0.k_2.d)
                content.invoke(composerImpl, (flags shr 6) and 0xe)
                composerImpl.q(true)
            }
            // The value stored on u() rebuilds this call from the original modifier, content and
            // changed. It is assigned whether or not the body was skipped.
            composerImpl.u()?.d = J.m0_2(modifier, content, changed, 0)
        }

        @JvmStatic
        fun markdownHeading(modifier: b0.s_2, element: a7.s_2, composer: P.m_2, changed: Int) {
            val composerImpl = composer as P.q_2
            composerImpl.Y(-1406432339)
            val resultModifier: b0.s_2
            val dirty = if (changed and 0x30 == 0) (if (composerImpl.f(element)) 32 else 16) or changed else changed
            if (dirty and 0x11 == 16 && composerImpl.D()) {
                composerImpl.Q()
                resultModifier = modifier
            } else {
                resultModifier = b0.p_2.b
                val typography = composerImpl.k(c7.d_2.a) as W6.s_2
                val localMap = composerImpl.k(c7.b_2.a) as Map<*, *>
                // Each of the six a7 subtypes selects its own typography style. Any other element
                // throws A4.b_2.
                val style: I0.N_2 = when (element) {
                    is a7.m_2 -> typography.i
                    is a7.n_2 -> typography.j
                    is a7.o_2 -> typography.k
                    is a7.p_2 -> typography.l
                    is a7.q_2 -> typography.m
                    is a7.r_2 -> typography.n
                    else -> throw A4.b_2()
                }
                composerImpl.X(-1552505748)
                val styleChanged = composerImpl.f(typography) or composerImpl.f(style)
                var copied = composerImpl.M()
                // The typography copy is rebuilt only when typography or style changed, or the
                // slot still holds the P.l_2.a sentinel.
                if (styleChanged || copied == P.l_2.a) {
                    copied = W6.s_2.a(
                        typography, style, null, style, style, style, style, style, style,
                        b7.m_2.a(typography.o, style), b7.m_2.a(typography.p, style), null, 2031870
                    )
                    composerImpl.g0(copied)
                }
                val headingTypography = copied as W6.s_2
                composerImpl.q(false)
                c7.d_2.a(
                    headingTypography,
                    X.b_2.b(-452180514, composerImpl, W6.i(1, localMap, element)),
                    composerImpl,
                    48
                )
            }
            composerImpl.u()?.d = X6.a_2(changed, 2, resultModifier, element)
        }

        // Picks the font file matching the current language, region, theme and density.
        @JvmStatic
        fun loadFont(resource: H9.c_2, weight: N0.w_2, style: Int, composer: P.m_2, defaults: Int): N0.a_2 {
            val composerImpl = composer as P.q_2
            composerImpl.X(1348157200)
            var fontStyle = style
            // Bit 4 of defaults resets style to 0.
            if (defaults and 4 != 0) {
                fontStyle = 0
            }
            composerImpl.k(H9.m_2.b) as H9.i
            composerImpl.X(1808039825)
            val locale = P0.c_2.a.n().a[0] as P0.a_2
            val isDark = H9.n_2.E(composerImpl)
            val density = composerImpl.k(A0.E0_2.f) as U0.b_2
            composerImpl.X(1697238779)
            val environmentChanged = composerImpl.f(locale) or composerImpl.g(isDark) or composerImpl.f(density)
            var environmentValue = composerImpl.M()
            val empty = P.l_2.a
            if (environmentChanged || environmentValue == empty) {
                val language = H9.d_2(locale.a.language)
                val region = H9.f_2(locale.a.country)
                val theme = if (isDark) H9.q_2.DARK else H9.q_2.LIGHT
                val scale = density.c().toDouble()
                // Scale buckets are bounded by 0.75, 1.0, 1.5, 2.0 and 3.0, each upper bound
                // inclusive. For example, 2.625 falls into XXHDPI and 3.5 into XXXHDPI.
                val densityQualifier = if (scale <= 0.75) H9.a_2.LDPI
                else if (scale <= 1.0) H9.a_2.MDPI
                else if (scale <= 1.5) H9.a_2.HDPI
                else if (scale <= 2.0) H9.a_2.XHDPI
                else if (scale <= 3.0) H9.a_2.XXHDPI
                else H9.a_2.XXXHDPI
                environmentValue = H9.h_2(language, region, theme, densityQualifier)
                composerImpl.g0(environmentValue)
            }
            val environment = environmentValue as H9.h_2
            composerImpl.q(false)
            composerImpl.q(false)
            composerImpl.X(1403526737)
            val pathChanged = composerImpl.f(environment) or composerImpl.f(resource)
            var pathValue = composerImpl.M()
            if (pathChanged || pathValue == empty) {
                val items = (resource.b as Iterable<*>).toList()
                val language = environment.a
                // Items are first kept when their qualifiers include the language, then when they
                // also include the region. If no item matches the region, the fallback is language
                // matches with no region qualifier. If that is also empty, it takes any item with
                // neither a language nor a region qualifier.
                val byLanguage = items.filterTo(ArrayList()) { item ->
                    ((item as H9.o_2).a as Iterable<*>).any { it == language }
                }
                var byRegion = byLanguage.filterTo(ArrayList()) { item ->
                    ((item as H9.o_2).a as Iterable<*>).any { it == environment.b }
                }
                if (byRegion.isEmpty()) {
                    byRegion = byLanguage.filterTo(ArrayList()) { item ->
                        ((item as H9.o_2).a as Iterable<*>).none { it is H9.f_2 }
                    }
                    if (byRegion.isEmpty()) {
                        byRegion = items.filterTo(ArrayList()) { item ->
                            ((item as H9.o_2).a as Iterable<*>).none { it is H9.d_2 || it is H9.f_2 }
                        }
                    }
                }
                val item: H9.o_2
                // A single survivor ends the search. Otherwise the list is narrowed by theme, then
                // by density, and only an exact single match is used. Zero matches or several
                // matches at the end throw IllegalStateException, and the several-match message
                // lists the candidates.
                if (byRegion.size == 1) {
                    item = byRegion.first() as H9.o_2
                } else {
                    val byTheme = H9.m_2.a(byRegion, environment.c)
                    if (byTheme.size == 1) {
                        item = byTheme.first() as H9.o_2
                    } else {
                        val byDensity = H9.m_2.a(byTheme, environment.d)
                        if (byDensity.size != 1) {
                            val id = resource.a
                            if (byDensity.isEmpty()) {
                                throw IllegalStateException("Resource with ID='$id' not found")
                            }
                            throw IllegalStateException(
                                "Resource with ID='$id' has more than one file: " + byDensity.joinToString(transform = H9.l_2.a)
                            )
                        }
                        item = byDensity.first() as H9.o_2
                    }
                }
                pathValue = item.b
                composerImpl.g0(pathValue)
            }
            val path = pathValue as String
            composerImpl.q(false)
            val assets = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).assets
            val settings = arrayOf<N0.s_2>()
            val weightValue = weight.a
            // The weight must lie in 1..1000. For example, 1001 or 0 throws
            // IllegalArgumentException.
            if (1 > weightValue || weightValue >= 1001) {
                throw IllegalArgumentException("'wght' value must be in [1, 1000]. Actual: $weightValue")
            }
            val italic = fontStyle.toFloat()
            // fontStyle must be 0 or 1 after conversion to Float, so style 2 throws here.
            if (!(0.0f <= italic) || !(italic <= 1.0f)) {
                throw IllegalArgumentException("'ital' must be in 0.0f..1.0f. Actual: $italic")
            }
            val variationSettings = N0.v_2(N0.u_2(weightValue), N0.t_2(italic), *settings)
            val font = N0.a_2(assets, path, weight, fontStyle, variationSettings)
            // This is the fourth q(false) call, matching the four X calls made in this method.
            composerImpl.q(false)
            return font
        }
    }


    init {
        ConcurrentHashMap<Any, Any>()
    }
}
