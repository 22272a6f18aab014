package com.quavivan.chat.ui.view

// Default content type for the log items: none.
private object LogViewerNullKey : (Any?) -> Any? {
    /**
     * All items share one null content type.
     */
    override fun invoke(item: Any?): Any? = null
}
