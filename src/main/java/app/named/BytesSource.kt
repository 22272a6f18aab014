/*
 * Serializable Named that pairs a PlatformBytes value with a name. Two instances are equal only
 * when both their bytes and their names are equal.
 */
package app.named

import app.chat.tasks.PlatformBytes
import java.io.Serializable
import java.util.Arrays

class BytesSource(val bytes: PlatformBytes, override val name: String) : Named, Serializable {

    override operator fun equals(other: Any?): Boolean {
        if (this === other)return true
        if (other !is BytesSource)return false
        if (bytes != other.bytes)return false
        if (name != other.name)return false
        return true
    }

    override fun hashCode(): Int {
        // Arrays.hashCode hashes the array's elements, not its identity.
        var result = Arrays.hashCode(bytes.bytes)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bytes(bytes=$bytes, name=$name)"
    }
}
