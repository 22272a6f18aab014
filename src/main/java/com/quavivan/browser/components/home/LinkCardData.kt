package com.quavivan.browser.components.home

data class LinkCardData(
    val name: String,
    val description: String,
    val icon: Int,
    val url: String
) {
    // Hash and string form list the icon first, ahead of the constructor order.
    override fun hashCode(): Int {
        // All four properties feed the hash, the same ones the generated equals compares, so equal
        // cards always hash alike.
        var result = icon
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        return 31 * result + url.hashCode()
    }

    override fun toString(): String =
        "LinkCardData(icon=$icon, name=$name, description=$description, url=$url)"
}
