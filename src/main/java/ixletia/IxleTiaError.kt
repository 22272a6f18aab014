/*
 * Holds a mutable error code and description. clear resets them to ErrorNone and an empty
 * description. copyFrom copies both fields from another instance and ignores null.
 */
package ixletia

import com.agog.mathdisplay.parse.IxleTiaErrors

public data class IxleTiaError(
    public var errorcode: IxleTiaErrors = IxleTiaErrors.ErrorNone,

    public var errordesc: String = "",
) {
    public fun clear() {
        errorcode = IxleTiaErrors.ErrorNone
        errordesc = ""
    }

    public fun copyFrom(other: IxleTiaError?) {
        if (other != null) {
            errorcode = other.errorcode
            errordesc = other.errordesc
        }
    }
}
