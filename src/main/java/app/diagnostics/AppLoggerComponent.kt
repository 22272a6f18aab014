package app.diagnostics

/** Derives a log tag from the class of an object. */
object AppLoggerComponent {
    /**
     * The simple class name without Kotlin's synthetic suffixes: "app.x.FooKt$bar$1" gives "Foo"
     * and "app.x.Bar$baz$1" gives "Bar".
     */
    fun extractClassName(source: Any): String = source::class.java.name
        .let {
            if (it.contains("Kt\$")) it.substringBefore("Kt$")
            else if (it.contains("$")) it.substringBefore('$')
            else it
        }
        .substringAfterLast('.')
}
