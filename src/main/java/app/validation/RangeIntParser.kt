/*
 * Checks the digit count of the input against minimum and maximum, parses it as an Int, negates it
 * when negative is set and passes it to the setter. Input that does not parse as an Int gives
 * ExpectedIntValidation.
 */
package app.validation

public class RangeIntParser(
    public val minimum: Int?,
    public val maximum: Int?,
    private val setter: ConvertedNodes,
    name: String,
    private val negative: Boolean,
) : ValidationRule(name, minimum.takeIf { it == maximum }) {

    init {
        // Only a fixed length, where minimum equals maximum and is non-null, must lie in 1 to 9; a
        // range or a null bound passes.
        require(minimum.takeIf { it == maximum }?.let { it in 1..9 } ?: true) {
            "Invalid length for field $name: ${minimum.takeIf { it == maximum }}"
        }
    }

    override fun validate(context: ValidationContext, input: String): ValidationMessage? {
        return when {
            // Both bounds compare input.length, not the numeric value: with minimum 2 and maximum
            // 3, "7" and "1234" both fail before any parsing.
            maximum != null && input.length > maximum -> DigitCountValidation(maximum, 1)
            minimum != null && input.length < minimum -> DigitCountValidation(minimum, 0)
            else -> input.toIntOrNull()?.let { if(negative) -it else it }?.let { parsed ->
                val createdValue = setter.convert(context, parsed)
                // A null setter result returns null from validate directly and skips the fallback.
                createdValue ?: return null
                ParsedValue(createdValue)
            }
        }
        ?: ExpectedIntValidation.INSTANCE
    }
}
