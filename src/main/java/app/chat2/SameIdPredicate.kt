/*
 * Matches an ActionItem whose id equals the given agent's id; both kind branches apply this same
 * test.
 */
package app.chat2

class SameIdPredicate(
    private val kind: Int,
    private val agent: app.chat.model.ActionItem
) : (app.chat.model.ActionItem) -> Boolean {

    override operator fun invoke(p1: app.chat.model.ActionItem): Boolean {
        return when (kind) {
            0 -> {
                p1.id == agent.id
            }
            else -> {
                p1.id == agent.id
            }
        }
    }
}
