package app.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Copies every value of [flow] into the scale factor of [element].
 */
class FontScaleCollector(
    val flow: MutableStateFlow<Float>,
    val element: FontScaleHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a StateFlow never completes, so this runs until its coroutine is cancelled.
        flow.collect { element.scaleFactor.update(it) }
    }
}
