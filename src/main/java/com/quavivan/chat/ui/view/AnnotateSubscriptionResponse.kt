package com.quavivan.chat.ui.view

import androidx.compose.ui.text.AnnotatedString
import com.quavivan.chat.ui.utils.annotateWithSyntaxHighlighting
import syntax.SyntaxLanguage

private fun annotateSubscriptionResponse(
    subscriptionResponseObject: String?
): AnnotatedString {
    return annotateWithSyntaxHighlighting(
        subscriptionResponseObject ?: "{\n}",
        SyntaxLanguage.JAVASCRIPT
    )
}
