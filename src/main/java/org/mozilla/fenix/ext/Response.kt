package org.mozilla.fenix.ext

import mozilla.components.concept.fetch.Response

// True for a 2xx status.
val Response.isSuccess: Boolean
    get() = status in 200..299
