/*
 * Validates a run of digits whose length must fall between minLength and maxLength, parses it as
 * an Int and hands ParsedDigits to the setter. Length errors come back as DigitCountValidation, a
 * value from the setter as ParsedValue, and null means the input was accepted.
 */
package app.validation

import app.decimal.ParsedDigits
import app.schema.ChoiceState

public class DigitsParser(
    public val minLength: Int?,
    public val maxLength: Int?,
    private val setter: ChoiceState,
    name: String,
) : ValidationRule(name, minLength.takeIf { it == maxLength }) {

    init {
        // A null minLength fails this check too, so minLength is always between 1 and 9.
        require(minLength in 1..9) {
            "Invalid length for field $name: ${minLength.takeIf { it == maxLength }}"
        }
    }

    override fun validate(context: ValidationContext, input: String): ValidationMessage? {
        return when {
            // With minLength 3 and maxLength 5, "12" gives DigitCountValidation(3, 0), "123456"
            // gives (5, 1), and "0042" reaches the setter as ParsedDigits(42, 4), keeping the
            // leading zeros in the length.
            minLength != null && input.length < minLength -> DigitCountValidation(minLength, 0)
            maxLength != null && input.length > maxLength -> DigitCountValidation(maxLength, 1)

            else -> input.toIntOrNull()?.let { ParsedDigits(it, input.length) }?.let { parsed ->
                val createdValue = setter.convert(context, parsed)
                // This return leaves validate directly and skips the trailing fallback, so a null
                // setter result means success.
                createdValue ?: return null
                ParsedValue(createdValue)
            }
        }
        // Input that doesn't parse as an Int is reported as longer than nine digits
        ?: DigitCountValidation(9, 1)
    }
}
