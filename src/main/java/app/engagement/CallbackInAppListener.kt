/*
 * Keeps Braze's default in-app message handling and adds two hooks: one callback runs when a
 * message is about to be shown immediately, and another runs when its view closes.
 */
package app.engagement

import app.bridge.FocusActionFunction
import app.notification.deferred.SwitchTask
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener

internal class CallbackInAppListener(
    private val onDisplayNow: SwitchTask,
    private val onClosed: FocusActionFunction
) : DefaultInAppMessageManagerListener() {
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // The display decision stays with the default listener. The callback fires only for
        // DISPLAY_NOW, not for deferred or discarded messages.
        val operation = super.beforeInAppMessageDisplayed(inAppMessage)
        if (operation == InAppMessageOperation.DISPLAY_NOW) {
            onDisplayNow()
        }
        return operation
    }

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
        // The close callback runs before the default close handling, not after.
        onClosed()
        super.afterInAppMessageViewClosed(inAppMessage)
    }
}
