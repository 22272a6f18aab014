/*
 * Interface for setting the status bar to a StatusBarColor or clearing it.
 */
package com.quavivan.chat.ui.utils;

import statusbar.StatusBarColor;

public interface StatusBarManager {
    void clearColor();

    void setColor(StatusBarColor color);
}
