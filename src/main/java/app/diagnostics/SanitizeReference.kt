/*
 * Exposes LogScrubber.sanitize as a top-level (String) -> String function value.
 */
package app.diagnostics

 val sanitize = LogScrubber::sanitize
