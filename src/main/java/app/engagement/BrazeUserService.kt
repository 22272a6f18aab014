/*
 * Sends the current user's id and email to Braze and logs each change through the shared debug
 * logger under a fixed scope. The Braze instance is created from the app context on first use and
 * reused afterwards.
 */
package app.engagement

import app.auth.EmailUpdate
import app.chat.util.AppHelpers
import app.chat2.MessageSupplier2
import app.helpers.AppUtils
import app.logging.Custom
import com.braze.Braze

internal class BrazeUserService : NetworkMonitorKey {

    /**
     * lazy delays Braze.getInstance until the first call, so the app context must be ready by
     * then. Default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val brazeInstance: Lazy<Braze> = lazy { Braze.getInstance(AppWrapper.getContext()) }

    override fun changeUserId(userID: String) {
        // changeUser runs only when the id differs, and a missing current user counts as
        // different. Each branch logs its own message supplier.
        if (brazeInstance.value.currentUser?.userId != userID) {
            brazeInstance.value.changeUser(userID)
            AppUtils.logDebug(
                AppHelpers.getLogger(),
                baseScope = Custom("Contoso Braze"),
                isDebug = false,
                message = MessageSupplier2(28)
            )
        } else {
            AppUtils.logDebug(
                AppHelpers.getLogger(),
                baseScope = Custom("Contoso Braze"),
                isDebug = false,
                message = MessageSupplier2(29)
            )
        }
    }

    override fun setEmail(email: String) {
        // With no current user the email is dropped and nothing is logged.
        brazeInstance.value.currentUser?.let {
            it.setEmail(email)
            AppUtils.logDebug(
                AppHelpers.getLogger(),
                baseScope = Custom("Contoso Braze"),
                isDebug = false,
                message = EmailUpdate(email, 14)
            )
        }
    }
}
