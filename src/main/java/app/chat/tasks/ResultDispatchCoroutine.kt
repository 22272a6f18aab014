package app.chat.tasks

class ResultDispatchCoroutine(val owner: MediaPicker) : suspend (MediaAction) -> Unit {

	/**
	 * Completes each request's deferred with its launch result; any other MediaAction throws and
	 * leaves its deferred uncompleted.
	 */
	override suspend fun invoke(request: MediaAction) {
		when (request) {
			is RequestPermissions -> {
				request.deferred.complete(owner.launchRequestPermissions(request))
			}

			is TakePhoto -> {
				request.deferred.complete(owner.launchTakePhoto(request))
			}

			is PickVisualMediaRequest -> {
				request.deferred.complete(owner.launchPickImages(request))
			}

			is PickFilesRequest -> {
				request.deferred.complete(owner.launchPickFiles(request))
			}

			else -> throw NoWhenBranchMatchedException()
		}
	}
}
