package app.http.call

import M7.f_2

/**
 * Wraps the f_2 value so response handlers can use it as their receiver.
 */
class CallContextHolder(val context: f_2)
