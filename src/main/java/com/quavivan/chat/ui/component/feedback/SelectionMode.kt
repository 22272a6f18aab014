package com.quavivan.chat.ui.component.feedback

/**
 * Different feedback question forms.
 */
enum class SelectionMode(val value: String) {
    /**
     * These strings are what fromString matches exactly, case included; changing one breaks
     * parsing of that mode.
     */
    SINGLE_CHOICE("single_choice"), // Only one option can be selected.
    MULTIPLE_CHOICE("multiple_choice"), // Many options can be selected at once.
    FREEFORM("freeform"); // A simple text field.

    companion object {
        /** @see [SelectionMode.value] */
        fun fromString(value: String): SelectionMode {
            // Any string that matches no value, empty included, becomes FREEFORM instead of
            // throwing.
            return SelectionMode.entries.firstOrNull { it.value == value } ?: FREEFORM
        }
    }
}
