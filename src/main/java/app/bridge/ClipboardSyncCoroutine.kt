/*
 * Suspends forever on a cancellable continuation. It first takes the owner's focusOwner service,
 * calls c() on its platform service, and stores the result of O0.I_2 in service.b.
 */
package app.bridge

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts an input session on the owner's service and suspends until cancelled.
 */
class ClipboardSyncCoroutine(
    private val owner: ViewAttachListener,
) : suspend (TextInputRequest) -> Nothing {

    override suspend fun invoke(request: TextInputRequest): Nothing =
        suspendCancellableCoroutine { continuation ->
            val service = owner.focusOwner
            val platformService = service.a
            platformService.c()
            val session = O0.I_2(service, platformService)
            service.b.set(session)
            // The continuation is never resumed, so the call ends only when it is cancelled. At
            // that point the A.q0_2 handler, built from the request and owner, runs.
            continuation.invokeOnCancellation(A.q0_2(4, request, owner))
        }
}
