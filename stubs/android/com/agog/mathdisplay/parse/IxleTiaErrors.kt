package com.agog.mathdisplay.parse

/** Stand-in for the unserved math display library: the parse error codes. */
enum class IxleTiaErrors {
    ErrorNone,
    ErrorMismatchBraces,
}
