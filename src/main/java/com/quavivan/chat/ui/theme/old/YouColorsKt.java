/*
 * Empty final class in the old theme package; it declares no members.
 */
package com.quavivan.chat.ui.theme.old;

public final class YouColorsKt {
}
