package com.quavivan.browser.toolbarV2.enums

/**
 * Represents the location of a toolbar element, either at the end of the domain layout,
 * or placed relative to its start or end.
 */
sealed interface ToolbarLocation {

    /**
     * The element is located at the end of the domain layout.
     */
    object End : ToolbarLocation

    /**
     * The element is located relative to the end, with an offset of 0.
     * All instances are equal to each other.
     */
    class RelativeToEnd : ToolbarLocation {
        /**
         * Equality is by type alone, so any two RelativeToEnd instances compare equal in when
         * checks and collections.
         */
        override fun equals(other: Any?): Boolean = this === other || other is RelativeToEnd

        /**
         * Must stay constant, because equals treats every instance as equal.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "RelativeToEnd(offset=0)"
    }

    /**
     * The element is located relative to the start, with an offset of 0.
     * All instances are equal to each other.
     */
    class RelativeToStart : ToolbarLocation {
        /**
         * Equality is by type alone, so any two RelativeToStart instances compare equal.
         */
        override fun equals(other: Any?): Boolean = this === other || other is RelativeToStart

        override fun hashCode(): Int = 0

        override fun toString(): String = "RelativeToStart(offset=0)"
    }
}
