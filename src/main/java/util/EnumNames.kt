package util

/** A server name such as "runtime" or "page_load" as an enum constant name ("Runtime", "PageLoad"). */
fun toEnumName(name: String): String =
    name.split('_', '-', ' ').filter { it.isNotEmpty() }.joinToString("") { part ->
        part.lowercase().replaceFirstChar { it.uppercaseChar() }
    }
