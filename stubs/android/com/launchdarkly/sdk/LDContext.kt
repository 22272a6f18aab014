// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk

/** An evaluation context: a kind, a key and string attributes. */
class LDContext internal constructor(
    private val kind: ContextKind,
    private val key: String,
    private val attributes: Map<String, String>,
) {
    fun getKind(): ContextKind = kind

    fun getKey(): String = key

    /** A context is valid when its key is not empty. */
    fun isValid(): Boolean = key.isNotEmpty()

    fun getError(): String? = if (isValid()) null else "context key must not be empty"

    fun getValue(attribute: String): String? = attributes[attribute]

    fun isMultiple(): Boolean = false

    fun getIndividualContextCount(): Int = 1

    fun getIndividualContext(index: Int): LDContext? = if (index == 0) this else null

    override fun toString(): String = buildString {
        append("{\"kind\":\"").append(kind).append("\",\"key\":\"").append(key).append('"')
        attributes.forEach { (name, value) -> append(",\"").append(name).append("\":\"").append(value).append('"') }
        append('}')
    }

    override fun equals(other: Any?): Boolean =
        other is LDContext && other.kind == kind && other.key == key && other.attributes == attributes

    override fun hashCode(): Int = (kind.hashCode() * 31 + key.hashCode()) * 31 + attributes.hashCode()

    companion object {
        @JvmStatic
        fun builder(kind: ContextKind, key: String): ContextBuilder = ContextBuilder(kind, key)

        // A builder for a context of the default kind ("user") with [key].
        @JvmStatic
        fun builder(key: String): ContextBuilder = ContextBuilder(ContextKind.DEFAULT, key)

        @JvmStatic
        fun create(key: String): LDContext = builder(ContextKind.DEFAULT, key).build()
    }
}

class ContextBuilder internal constructor(private val kind: ContextKind, private val key: String) {
    private val attributes = linkedMapOf<String, String>()

    fun set(name: String, value: String?): ContextBuilder {
        if (value == null) attributes.remove(name) else attributes[name] = value
        return this
    }

    fun build(): LDContext = LDContext(kind, key, LinkedHashMap(attributes))
}
