/*
 * Callback interface with a single hook, onFocusRequest, for focus requests.
 */
package com.quavivan.chat.ui.utils;

public interface FocusManager {
    void onFocusRequest();
}
