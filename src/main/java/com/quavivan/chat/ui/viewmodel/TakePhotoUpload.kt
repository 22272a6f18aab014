package com.quavivan.chat.ui.viewmodel

import levels.LogLevel
import logging.Logging
import services.Services
import app.chat.tasks.Failure
import app.chat.tasks.Success

internal class TakePhotoUpload(private val viewModel: CHRPViewModel, private val method: String) {
	suspend operator fun invoke() {
		val result = viewModel.system.takePhoto()
		when (result) {
			is Success -> {
				// Only what loadUntilSizeLimit returns for this single photo is uploaded; method
				// is passed through to both calls.
				val pendingAttachments = viewModel.loadUntilSizeLimit(listOf(result.result), method, true)
				viewModel.uploadAttachments(pendingAttachments, method)
			}
			// The failure is logged under the view model's tag and nothing is uploaded.
			is Failure -> Logging.log(Services.logger(), LogLevel.ERROR, false, "CHRPViewModel", method, result.exception, null, { "Unable to take photo for upload" }, 1958)
		}
	}
}
