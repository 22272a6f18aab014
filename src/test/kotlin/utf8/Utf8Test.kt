package utf8

import org.junit.Assert.assertEquals
import org.junit.Test

class Utf8Test {
    private fun decode(vararg b: Int, from: Int = 0, to: Int = b.size) =
        Utf8.decodeUtf8(ByteArray(b.size) { b[it].toByte() }, from, to)

    @Test
    fun decodesEveryLengthOfSequenceLikeTheJdk() {
        val text = "ascii é € 😀 日本"
        val bytes = text.toByteArray(Charsets.UTF_8)
        assertEquals(text, Utf8.decodeUtf8(bytes, 0, bytes.size))
        // a range in the middle: "é" alone
        val start = "ascii ".length
        assertEquals("é", Utf8.decodeUtf8(bytes, start, start + 2))
    }

    @Test
    fun malformedSequencesBecomeOneReplacementEach() {
        assertEquals("\uFFFDa", decode(0x80, 0x61)) // lone continuation byte
        assertEquals("a\uFFFD", decode(0x61, 0xC3)) // two-byte lead at the end
        assertEquals("\uFFFD", decode(0xC0, 0x80)) // overlong two-byte form
        assertEquals("\uFFFD", decode(0xE2, 0x82)) // truncated three-byte sequence
        assertEquals("\uFFFD", decode(0xED, 0xA0, 0x80)) // an encoded surrogate
        assertEquals("\uFFFDA", decode(0xE2, 0x41)) // lead then a non-continuation byte
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun rangePastTheEndIsRefused() {
        decode(0x61, from = 0, to = 2)
    }
}
