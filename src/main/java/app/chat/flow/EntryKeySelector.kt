/*
 * Returns each back-stack entry's key, as a selector function.
 */
package app.chat.flow

internal object EntryKeySelector : (BackStackEntry) -> String {
    override fun invoke(entry: BackStackEntry): String {
        return entry.key
    }
}
