/*
 * Accepts only an exact, case-sensitive match of expected, returning null on success and an error
 * message built from expected otherwise.
 */
package app.validation

import app.ids.ObfuscatedIds

public class LiteralStringParser(private val expected: String) : ValidationRule(
    "the predefined string $expected",
    expected.length) {

    override fun validate(context: ValidationContext, input: String): ValidationMessage? = when {
        input == expected -> null
        else -> ObfuscatedIds(expected, 2)
    }
}
