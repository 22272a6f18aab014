/*
 * Serializable Named identified by a URL string. Its name is the url itself, so equality and
 * hashing depend only on url.
 */
package app.named

import java.io.Serializable

class UrlSource(val url: String) : Named, Serializable {
    override val name: String get() = url

    override operator fun equals(other: Any?): Boolean {
        if (this === other)return true
        if (other !is UrlSource)return false
        if (url != other.url)return false
        if (name != other.name)return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Because name is url, a url hash h yields 31*h + h = 32*h, which wraps on Int overflow.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Url(url=$url, name=${name})"
    }
}
