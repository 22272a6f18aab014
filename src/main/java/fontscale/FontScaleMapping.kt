package fontscale

/** Converts between sp and dp for one font scale. */
interface FontScaleMapping {
    fun spToDp(sp: Float): Float

    fun dpToSp(dp: Float): Float
}
