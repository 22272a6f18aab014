/*
 * Supplies fresh CallBuilder instances whose block is preset to RequestBlock.
 */
package app.http.call

object CallFactory : () -> CallBuilder {
    override fun invoke(): CallBuilder = CallBuilder().apply { block = RequestBlock }
}
