/*
 * Stores typed values in the inherited map a, seeded from initialExtras; getExtra casts each
 * stored value unchecked.
 */
package app.extras

import F1.a_2
import F1.b_2
import F1.c_2

internal class RequestExtras(initialExtras: c_2 = a_2.b) : c_2() {
  init {
    a.putAll(initialExtras.a)
  }

  fun <T : Any> getExtra(key: b_2<T>): T? =
    @Suppress("UNCHECKED_CAST")
    a[key] as T?

  fun <T : Any> putExtra(key: b_2<T>, value: T?) {
    a[key] = value
  }
}
