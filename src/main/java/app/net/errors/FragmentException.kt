package app.net.errors

import B1.y_2

/**
 * Carries the fragment with the exception so handlers can tell where it came from. The message may
 * be null.
 */
abstract class FragmentException(val fragment: y_2, message: String?) : RuntimeException(message)
