/*
 * Implements Annotation by hand for JsonClassDiscriminator, comparing, hashing and printing by its
 * single discriminator string.
 */
package app.chat.model

import kotlinx.serialization.json.JsonClassDiscriminator

internal class JsonClassDiscriminatorImpl(val discriminator: String) : Annotation {
override fun equals(other: Any?): Boolean {
    // Equality needs a JsonClassDiscriminator with the same discriminator text; the annotation
    // type alone is not enough.
    if(other !is JsonClassDiscriminator) {
        return false
    }
    val otherValue = other.discriminator
    if (this.discriminator != otherValue) {
        return false
    }
    return true
}


override fun hashCode(): Int {
    var result = 0
    result = 0x2a300764 xor discriminator.hashCode()
    return result
}


override fun toString(): String {
    return buildString {
        append("@")
        append(annotationType().canonicalName)
        append("(")
        append("discriminator=${ this@JsonClassDiscriminatorImpl.discriminator }")
        append(")")
    }
}


fun annotationType(): Class<out Annotation> {
    return JsonClassDiscriminator::class.java
}
}
