package app.chat.tasks

class ResultDispatchCoroutine(val owner: MediaPicker) : suspend (ActivityResultRequest) -> Unit {

	/**
	 * Completes each request's deferred with its launch result; any other ActivityResultRequest throws and
	 * leaves its deferred uncompleted.
	 */
	override suspend fun invoke(request: ActivityResultRequest) {
		when (request) {
			is RequestPermissions -> {
				request.result.complete(owner.launchRequestPermissions(request))
			}

			is TakePhoto -> {
				request.result.complete(owner.launchTakePhoto(request))
			}

			is PickVisualMedia -> {
				request.result.complete(owner.launchPickVisualMedia(request))
			}

			is PickFilesRequest -> {
				request.result.complete(owner.launchPickFiles(request))
			}

			else -> throw NoWhenBranchMatchedException()
		}
	}
}
