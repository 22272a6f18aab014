/*
 * Treats null and false alike, returning true only for exactly true.
 */
package app.billing

class BooleanTrueContinuation {
    suspend operator fun invoke(value: Boolean?): Boolean {
        return value == true
    }
}
