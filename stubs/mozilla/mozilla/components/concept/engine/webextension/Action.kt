// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.webextension): a web extension's toolbar or page action.
package mozilla.components.concept.engine.webextension

import android.graphics.Bitmap

// A button a web extension adds: its label, badge, icon loader and click handler. Null fields
// are not set (an override leaves them to the extension's default action).
data class Action(
    val title: String?,
    val enabled: Boolean?,
    val loadIcon: (suspend (Int) -> Bitmap?)?,
    val badgeText: String?,
    val badgeTextColor: Int?,
    val badgeBackgroundColor: Int?,
    val onClick: () -> Unit,
) {
    // This action with every field [override] sets replacing this one's.
    fun copyWithOverride(override: Action?): Action =
        if (override == null) {
            this
        } else {
            Action(
                title = override.title ?: title,
                enabled = override.enabled ?: enabled,
                loadIcon = override.loadIcon ?: loadIcon,
                badgeText = override.badgeText ?: badgeText,
                badgeTextColor = override.badgeTextColor ?: badgeTextColor,
                badgeBackgroundColor = override.badgeBackgroundColor ?: badgeBackgroundColor,
                onClick = override.onClick,
            )
        }
}
