/*
 * Provides shared zero-argument lambdas chosen by kind; kind 1 returns true and every other kind
 * returns Unit.
 */
package app.state

class ConstantLambda(val kind : Int) : () -> Any {
    companion object {
        val noOpFirst = ConstantLambda(0)

        val alwaysTrue = ConstantLambda(1)

        val noOpSecond = ConstantLambda(2)

        val noOpThird = ConstantLambda(3)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> { }
            1 -> { true }
            2 -> { }
            else -> { }
        }
    }
}
