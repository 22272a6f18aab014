/*
 * Builds a history entry from the job's id, label and hourly flag, saves it, then signals
 * completion.
 */
package app.chat2

import S5.HistoryEntry

suspend fun saveJob(
    completion: v8.q_2,
    repositories: ChatServiceState,
    jobId: String,
    jobLabel: String,
    hourlyRate: Boolean
) {
    val entry = HistoryEntry(
        56,
        null,
        jobId,
        jobId,
        jobLabel,
        hourlyRate,
    )

    repositories.save(
        entry,
        hourlyRate,
    )
    // Runs only after save returns, so an exception from save skips it.
    completion.T(X7.B_2.a)
}
