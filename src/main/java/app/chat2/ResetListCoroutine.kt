/*
 * Empties recents, then has the state holder reload its initial page.
 */
package app.chat2

internal class ResetListCoroutine(private val owner: AgentSelectionViewModel) {
    suspend fun reset() {
        owner.recentsState.value = emptyList()
        owner.stateHolder.loadInitialPage()
    }
}
