package com.quavivan.chat.ui.utils;

import app.ui.model.l_2;

public interface StatusBarManager {
    /**
     * Paired with setColor; the interface fixes no order between the two calls.
     */
    void clearColor();

    void setColor(l_2 color);
}
