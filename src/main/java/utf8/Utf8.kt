package utf8

public object Utf8 {
    /**
     * Decodes the UTF-8 bytes from [beginIndex] up to [endIndex], replacing malformed sequences with U+FFFD.
     */
    @JvmStatic
    public fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String {
        // Range is checked before allocating; an empty range returns an empty string.
        if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
            throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$beginIndex endIndex=$endIndex")
        }

        // One char per input byte always suffices: an n-byte sequence yields at most n chars (four
        // bytes give two), and each U+FFFD consumes at least one byte.
        val chars = CharArray(endIndex - beginIndex)
        var i: Int = beginIndex
        var j: Int = 0

        while (i < endIndex) {
            // Bytes are signed, so hi >= 0 means 0x00..0x7F, and lead bytes 0x80..0xFF are
            // negative.
            val hi: Int = bytes[i].toInt()

            if (hi >= 0) {
                // One byte (U+0000..U+007F)

                // Try the most common case: ASCII only
                chars[j++] = hi.toChar()
                i++

                while (i < endIndex) {
                    val b: Int = bytes[i].toInt()
                    if (b >= 0) {
                        i++
                        chars[j++] = b.toChar()
                    } else {
                        break
                    }
                }

                continue
            }

            // Arithmetic shift of the sign-extended byte: 110xxxxx shifted right by 5 gives -2.
            if ((hi shr 5) == -2) { // hi is [0xC0, 0xDF]
                // Two bytes (U+0080..U+07FF)

                if (endIndex <= i + 1) {
                    // Malformed: Byte "hi" starts a two-byte char but no byte follows

                    // Insert U+FFFD
                    chars[j++] = 0xFFFD.toChar()

                    // Only hi is consumed, so a following byte is examined again as a possible
                    // lead byte.
                    i += 1
                } else {
                    val lo: Int = bytes[i + 1].toInt()

                    if ((lo and 0xC0) != 0x80) {
                        // Malformed: Byte "lo" is not a continuation byte

                        // Insert U+FFFD
                        chars[j++] = 0xFFFD.toChar()

                        i += 1
                    } else {
                        // Combine hi and lo into a character U+0080..U+07FF

                        val ucs4: Int = (hi shl 6) xor lo xor 0xF80

                        // The xor with 0xF80 cancels the sign extension and marker bits: C3 A9
                        // gives 0xE9; C0 80 gives 0, which is overlong.
                        if (ucs4 < 0x80) {
                            // Malformed: overlong encoding

                            // Insert U+FFFD
                            chars[j++] = 0xFFFD.toChar()
                        } else {
                            // Normal
                            chars[j++] = ucs4.toChar()
                        }

                        i += 2
                    }
                }
                continue
            }

            if ((hi shr 4) == -2) { // hi is [0xE0, 0xEF]
                // Three bytes (U+0800..U+FFFF)

                if (endIndex <= i + 2) {
                    // Malformed: Byte "hi" starts a three-byte char but fewer than two bytes follow

                    // Insert U+FFFD
                    chars[j++] = 0xFFFD.toChar()

                    var b: Int = i + 1

                    // Consumes one valid continuation byte with hi so a truncated sequence yields
                    // a single U+FFFD.
                    if (endIndex <= b || (bytes[b].toInt() and 0xC0) != 0x80) {
                        // Skip only byte "hi"
                        i += 1
                    } else {
                        // Skip byte "hi" and the continuation byte after it
                        i += 2
                    }
                } else {
                    var lo1: Int = bytes[i + 1].toInt()

                    if ((lo1 and 0xC0) != 0x80) {
                        // Malformed: Byte "lo1" is not a continuation byte

                        // Insert U+FFFD
                        chars[j++] = 0xFFFD.toChar()

                        i += 1
                    } else {
                        var lo2: Int = bytes[i + 2].toInt()

                        if ((lo2 and 0xC0) != 0x80) {
                            // Malformed: Byte "lo2" is not a continuation byte

                            // Insert U+FFFD
                            chars[j++] = 0xFFFD.toChar()

                            // Consumes hi and lo1 only; lo2 is examined again as a new lead byte.
                            i += 2
                        } else {
                            // Combine hi, lo1 and lo2 into a Code Point U+0800..U+FFFF

                            val ucs4: Int = (hi shl 12) xor (lo1 shl 6) xor lo2 xor 0xFFFE1F80.toInt()

                            // Example: E2 82 AC combines to 0x20AC; E0 80 80 gives 0, which is
                            // overlong.
                            if (ucs4 < 0x800) {
                                // Malformed: overlong encoding

                                // Insert U+FFFD
                                chars[j++] = 0xFFFD.toChar()
                            } else if (ucs4 in 0xD800..0xDFFF) {
                                // Malformed: encoded surrogate

                                // Insert U+FFFD
                                chars[j++] = 0xFFFD.toChar()
                            } else {
                                // Normal, char is a BMP codePoint
                                // (U+0800..U+D7FF; U+E000..U+FFFF)
                                chars[j++] = ucs4.toChar()
                            }

                            i += 3
                        }
                    }
                }
                continue
            }

            // Only 0xF0..0xF7 pass; stray continuation bytes 0x80..0xBF and 0xF8..0xFF each become
            // one U+FFFD.
            if ((hi shr 3) != -2) { // hi is not a valid leading byte
                // Insert U+FFFD
                chars[j++] = 0xFFFD.toChar()
                i++
                continue
            }

            // Four bytes (U+10000..U+10FFFF)
            if (endIndex <= i + 3) {
                // Malformed: Byte "hi" starts a four-byte char but fewer than three bytes follow

                // Insert U+FFFD
                chars[j++] = 0xFFFD.toChar()

                var b: Int = i + 1
                // Like the three-byte case, up to two valid continuation bytes are consumed so
                // truncation yields one U+FFFD.
                if (endIndex <= b || (bytes[b].toInt() and 0xC0) != 0x80) {
                    // Skip only byte "hi"
                    i += 1
                } else {
                    b = i + 2
                    if (endIndex <= b || (bytes[b].toInt() and 0xC0) != 0x80) {
                        // Skip byte "hi" and one continuation byte
                        i += 2
                    } else {
                        // Skip byte "hi" and two continuation bytes
                        i += 3
                    }
                }
            } else {
                var lo1: Int = bytes[i + 1].toInt()
                if ((lo1 and 0xC0) != 0x80) {
                    // Malformed: Byte "lo1" is not a continuation byte

                    // Insert U+FFFD
                    chars[j++] = 0xFFFD.toChar()

                    i += 1
                } else {
                    var lo2: Int = bytes[i + 2].toInt()
                    if ((lo2 and 0xC0) != 0x80) {
                        // Malformed: Byte "lo2" is not a continuation byte

                        // Insert U+FFFD
                        chars[j++] = 0xFFFD.toChar()

                        i += 2
                    } else {
                        var lo3: Int = bytes[i + 3].toInt()
                        if ((lo3 and 0xC0) != 0x80) {
                            // Malformed: Byte "lo3" is not a continuation byte

                            // Insert U+FFFD
                            chars[j++] = 0xFFFD.toChar()

                            i += 3
                        } else {
                            // Combine hi, lo1, lo2 and lo3 into a Code Point U+10000..U+10FFFF

                            val ucs4: Int =
                                (hi shl 18) xor (lo1 shl 12) xor (lo2 shl 6) xor lo3 xor 0x381F80

                            // Example: F0 9F 98 80 combines to 0x1F600; F4 90 80 80 gives
                            // 0x110000, out of range.
                            if (ucs4 > 0x10FFFF) {
                                // Malformed: beyond the Unicode range

                                // Insert U+FFFD
                                chars[j++] = 0xFFFD.toChar()
                            } else if (ucs4 in 0xD800..0xDFFF) {
                                // Malformed: encoded surrogate

                                // Insert U+FFFD
                                chars[j++] = 0xFFFD.toChar()
                            } else if (ucs4 < 0x10000) {
                                // Malformed: overlong encoding

                                // Insert U+FFFD
                                chars[j++] = 0xFFFD.toChar()
                            } else if (ucs4 == 0xFFFD) {
                                // Insert U+FFFD
                                chars[j++] = 0xFFFD.toChar()
                            } else {
                                // Normal, written as a surrogate pair
                                // (U+10000..U+10FFFF)
                                chars[j++] =
                                    ((ucs4 ushr 10) + 0xD7C0).toChar()
                                // The high unit comes from (ucs4 ushr 10) + 0xD7C0, which folds in
                                // the 0x10000 offset: U+1F600 gives D83D, then DE00.
                                chars[j++] =
                                    (0xDC00 + (ucs4 and 0x03FF)).toChar()
                            }

                            i += 4
                        }
                    }
                }
            }
        }
        // j can be below chars.size after replacements or pairs, so only the filled prefix is
        // used.
        return String(chars, 0, j)
    }
}
