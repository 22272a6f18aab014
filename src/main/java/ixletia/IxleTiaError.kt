package ixletia

public data class IxleTiaError(
    public var errorcode: ParseErrorCode = ParseErrorCode.ErrorNone,

    public var errordesc: String = "",
) {
    public fun clear() {
        errorcode = ParseErrorCode.ErrorNone
        errordesc = ""
    }

    /**
     * A null source leaves the current code and description unchanged.
     */
    public fun copyFrom(other: IxleTiaError?) {
        if (other != null) {
            errorcode = other.errorcode
            errordesc = other.errordesc
        }
    }
}
