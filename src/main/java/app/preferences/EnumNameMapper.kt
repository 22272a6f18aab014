/*
 * Maps an enum constant to its declared name; kind 0 and every other kind both return name, so the
 * two shared instances give equal strings.
 */
package app.preferences

class EnumNameMapper(val kind: Int) : (Enum<*>) -> String {

    override fun invoke(value: Enum<*>): String {
        when (kind) {
            0 -> {
                return value.name
            }
            else -> {
                return value.name
            }
        }
    }

    companion object {
        @JvmField
        val OPTION_NAMES = EnumNameMapper(0)

        @JvmField
        val CHOICE_NAMES = EnumNameMapper(1)
    }
}
