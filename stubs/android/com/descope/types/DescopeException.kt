// Stand-in for the Descope Android SDK, which no served repository provides: only the members the
// app calls.
package com.descope.types

/** A failed Descope call: an error code and its description. */
class DescopeException(val code: String, val desc: String, message: String? = null, cause: Throwable? = null) :
    Exception(message ?: desc, cause) {
    override fun toString(): String = "DescopeException(code=$code, desc=$desc, message=$message)"
}
