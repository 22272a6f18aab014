/*
 * Lets the user pick a single image through the Android visual media picker, then passes it
 * through loadUntilSizeLimit and uploads the result as attachments. Both steps are tagged with the
 * caller's method name. If the picker fails, the exception is logged with a photo picker message
 * and no upload runs.
 */
package com.quavivan.chat.ui.viewmodel

import app.helpers.AppUtils
import app.http.util.HttpUtils
import app.logging.EmptyTag
import app.chat.tasks.AndroidSystemApis
import app.chat.tasks.Failure
import app.chat.tasks.Success
import files.toNamedRequests

suspend fun CHRPViewModel.openPhotoPicker(method: String) {
    // The cast throws if system is not an AndroidSystemApis instance.
    when (val it = ((system as AndroidSystemApis).pickVisualMedia(
        type = "image/*",
        limit = 1
    ))) {
        is Success<*> -> {
            loadUntilSizeLimit(
                uploadRequests = it.toNamedRequests(),
                methodName = method,
                asArtifact = false
            ).let {
                uploadAttachments(
                    attachments = it,
                    methodName = method
                )
            }
        }

        is Failure -> {
            AppUtils.logError(
                HttpUtils.getLogger(),
                EmptyTag,
                false,
                "CHRPViewModel",
                method,
                it.ex,
                null,
                message = { "Unable to pick files from the photo picker" }
            )
        }
    }
}
