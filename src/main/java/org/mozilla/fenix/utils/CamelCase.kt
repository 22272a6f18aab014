package org.mozilla.fenix.utils

/**
 * Splits camel case with an underscore, one pattern at a time: [acronymPattern] splits an acronym
 * from the word after it ("AIArt" -> "AI_Art"), [normalPattern] a lower-case letter or digit from
 * the capital after it ("webDesign" -> "web_Design").
 */
val acronymPattern = Regex("([A-Z]+)([A-Z][a-z])")
val normalPattern = Regex("([a-z\\d])([A-Z])")

fun String.processCamelCaseRegex(pattern: Regex): String = replace(pattern, "$1_$2")
