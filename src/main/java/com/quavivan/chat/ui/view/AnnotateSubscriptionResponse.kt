/*
 * Highlights a subscription response string as JavaScript, falling back to a brace pair on two
 * lines when the string is null.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.text.AnnotatedString
import com.quavivan.chat.ui.utils.annotateWithSyntaxHighlighting
import dev.snipme.highlights.model.SyntaxLanguage

private fun annotateSubscriptionResponse(
    subscriptionResponseObject: String?
): AnnotatedString {
    return (subscriptionResponseObject ?: "{\n}").annotateWithSyntaxHighlighting(
        SyntaxLanguage.JAVASCRIPT
    )
}
