/*
 * Content-type function that returns null for every item, so a lazy list treats all items as one
 * content type.
 */
package org.mozilla.fenix.home

object HomeFragmentItemsContentType : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
