/*
 * Works as a function with two modes. Mode 0 takes a regex match and returns the values entry
 * named by group 1; any other mode returns whether the string is absent from values.
 */
package app.resources

import kotlin.text.MatchResult

class TemplateTransform(
    private val values: List<String>,
    private val mode: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val result: Any
        when (mode) {
            0 -> {
                val matchResult = value as MatchResult
                // The group is 1-based: "2" selects values[1], while "0" or a number past the end
                // throws IndexOutOfBoundsException.
                val index = matchResult.groupValues[1].toInt() - 1
                result = values[index] as CharSequence
            }
            else -> {
                val text = value as String
                result = !values.contains(text)
            }
        }
        return result
    }
}
