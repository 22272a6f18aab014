/*
 * Moves the tray pager to a position and selects the matching indicator tab.
 */
package org.mozilla.fenix.tabstray

private class SelectTabPositionReference(
    private val fragment: TabsTrayFragment,
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, smoothScroll: Boolean) {
        // The view binding must exist, or the `!!` throws.
        val binding = fragment._youTabsTrayBinding!!
        binding.pager.setCurrentItem(position, smoothScroll)
        // A position with no indicator tab skips selection.
        binding.pageIndicator.getTabAt(position)?.select()
    }
}
