package statusbar

/** A status bar colour: its red, green and blue components (0..1) and the packed ARGB value. */
data class StatusBarColor(
    val red: Float,
    val green: Float,
    val blue: Float,
    val argb: Int,
)
