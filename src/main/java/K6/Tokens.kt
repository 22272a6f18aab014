package K6

import androidx.compose.ui.unit.dp

// Dimension tokens under their short names: n_2 and O_2 spacing and sizes, V_2 corner radii,
// a0_2 icon sizes.

object n_2 {
    val b = 16.dp
    val i = 32.dp
}

object O_2 {
    val g = 8.dp
}

object V_2 {
    /** In dp, as a plain float for the Java caller. */
    @JvmField val a: Float = 8f
    val b = 12.dp
}

object a0_2 {
    val e = 20.dp
}
