/*
 * Copies text to the system clipboard as a plain-text clip. When the text carries span styles,
 * each style is encoded into a tagged byte record, Base64-encoded, and attached as an Annotation
 * span over its character range. The reused Parcel is the only state shared across loop
 * iterations.
 */
package app.bridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64

class ClipboardWriter(context: Context) : TextClipboard {

    /**
     * Fetched once at construction and exposed as a public JVM field.
     */
    @JvmField
    val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Copies the text as plain text; each span style is written field by field into a parcel
     * and attached to its range as a Base64 annotation.
     */
    override fun copyText(text: I0.f_2) {
        // With no span styles, the clip holds the raw string a. No SpannableString or Parcel is
        // created.
        val noStyles = text.b().isEmpty()
        var clipText: CharSequence = text.a
        if (!noStyles) {
            val spannable = SpannableString(clipText)
            val encoder = c4.i(1, false)
            // This first Parcel is recycled at the top of the first iteration. Every range then
            // starts with an empty parcel, so each annotation holds only its own style's fields.
            encoder.b = Parcel.obtain()
            val spanStyles = text.b()
            val size = spanStyles.size
            for (index in 0 until size) {
                val range = spanStyles[index]
                val style = range.a
                (encoder.b as Parcel).recycle()
                encoder.b = Parcel.obtain()
                val unspecifiedColor = i0.w_2.h
                // Each field is written as a one-byte tag (1 to 12) followed by its value. It is
                // emitted only when it differs from the unspecified value or is non-null, so a
                // fully unspecified style yields an empty record.
                if (!i0.w_2.c(style.a.a(), unspecifiedColor)) {
                    encoder.n(1.toByte())
                    (encoder.b as Parcel).writeLong(style.a.a())
                }
                // The same unspecified unit is reused below for letter spacing.
                val unspecifiedUnit = U0.m_2.c
                val fontSize = style.b
                if (!U0.m_2.a(fontSize, unspecifiedUnit)) {
                    encoder.n(2.toByte())
                    encoder.p(fontSize)
                }
                val fontWeight = style.c
                if (fontWeight != null) {
                    encoder.n(3.toByte())
                    (encoder.b as Parcel).writeInt(fontWeight.a)
                }
                val fontStyle = style.d
                if (fontStyle != null) {
                    encoder.n(4.toByte())
                    val value = fontStyle.a
                    // The byte is 1 only when N0.q_2.a(value, 1) holds and N0.q_2.a(value, 0) does
                    // not. Every other value, including unrecognised ones, writes 0.
                    encoder.n(if (N0.q_2.a(value, 0) || !N0.q_2.a(value, 1)) 0.toByte() else 1.toByte())
                }
                val fontSynthesis = style.e
                if (fontSynthesis != null) {
                    encoder.n(5.toByte())
                    val value = fontSynthesis.a
                    // The first of 0 to 3 accepted by N0.r_2.a decides the byte. A value matching
                    // none writes 0, the same byte as the first case.
                    val synthesis = when {
                        N0.r_2.a(value, 0) -> 0
                        N0.r_2.a(value, 1) -> 1
                        N0.r_2.a(value, 2) -> 2
                        N0.r_2.a(value, 3) -> 3
                        else -> 0
                    }
                    encoder.n(synthesis.toByte())
                }
                val featureSettings = style.g
                if (featureSettings != null) {
                    encoder.n(6.toByte())
                    (encoder.b as Parcel).writeString(featureSettings)
                }
                val letterSpacing = style.h
                if (!U0.m_2.a(letterSpacing, unspecifiedUnit)) {
                    encoder.n(7.toByte())
                    encoder.p(letterSpacing)
                }
                val baselineShift = style.i
                if (baselineShift != null) {
                    encoder.n(8.toByte())
                    encoder.o(baselineShift.a)
                }
                val geometricTransform = style.j
                if (geometricTransform != null) {
                    encoder.n(9.toByte())
                    encoder.o(geometricTransform.a)
                    encoder.o(geometricTransform.b)
                }
                val background = style.l
                if (!i0.w_2.c(background, unspecifiedColor)) {
                    encoder.n(10.toByte())
                    (encoder.b as Parcel).writeLong(background)
                }
                val decoration = style.m
                if (decoration != null) {
                    encoder.n(11.toByte())
                    (encoder.b as Parcel).writeInt(decoration.a)
                }
                val shadow = style.n
                if (shadow != null) {
                    encoder.n(12.toByte())
                    (encoder.b as Parcel).writeLong(shadow.a)
                    val offset = shadow.b
                    // A shadow record is tag 12, then shadow.a as a long, then the two floats
                    // taken from the offset by h0.c_2.e and h0.c_2.f, then shadow.c.
                    encoder.o(h0.c_2.e(offset))
                    encoder.o(h0.c_2.f(offset))
                    encoder.o(shadow.c)
                }
                // Flag 0 is Base64.DEFAULT, so long payloads contain line breaks.
                val annotation = Annotation(
                    "androidx.compose.text.SpanStyle",
                    Base64.encodeToString((encoder.b as Parcel).marshall(), 0),
                )
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers range.b up to
                // range.c and does not grow when text is inserted at either edge.
                spannable.setSpan(annotation, range.b, range.c, 33)
            }
            clipText = spannable
        }
        // The clip label is "plain text". Any annotations travel inside the CharSequence rather
        // than as a separate MIME type.
        val data = ClipData.newPlainText("plain text", clipText)
        clipboardManager.setPrimaryClip(data)
    }
}
