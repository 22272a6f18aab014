/*
 * Takes a photo through the view model's system and, on Success, loads and uploads it, passing
 * method to each call it makes.
 */
package com.quavivan.chat.ui.viewmodel

import app.helpers.AppUtils
import app.chat.tasks.Failure
import app.chat.tasks.Success
import files.toNamedRequests

internal class TakePhotoUpload(private val viewModel: CHRPViewModel, private val method: String) {
	suspend operator fun invoke() {
		val result = viewModel.system.takePhoto()
		when (result) {
			is Success<*> -> {
				// Only the attachments returned after the size limit is applied are handed to
				// uploadAttachments.
				val pendingAttachments = viewModel.loadUntilSizeLimit(result.toNamedRequests(), method, true)
				viewModel.uploadAttachments(pendingAttachments, method)
			}
			// The failure is logged under the view model's tag and nothing is uploaded.
			is Failure -> AppUtils.logError(AppUtils.logger(), null, false, "CHRPViewModel", method, result.ex, null, null, null, { "Unable to take photo for upload" }, 1958)
		}
	}
}
