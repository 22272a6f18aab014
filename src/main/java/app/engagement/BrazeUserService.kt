package app.engagement

import app.auth.EmailUpdate
import app.chat.util.AppHelpers
import app.chat2.MessageSupplier2
import app.helpers.LogUtils
import app.lazy.Lazy2
import app.lazy.lazy2
import app.logging.Custom
import com.braze.Braze

internal class BrazeUserService : NetworkMonitorKey {

    /**
     * The Braze instance is fetched on first use, not when this service is built.
     */
    private val brazeInstance: Lazy2<Braze> = lazy2 { Braze.getInstance(AppWrapper.getContext()) }

    override fun changeUserId(userID: String) {
        // Switching users is skipped when the id already matches. A null current user never
        // matches, so it always switches.
        if (brazeInstance.value.currentUser?.userId != userID) {
            brazeInstance.value.changeUser(userID)
            LogUtils.logDebug2(
                AppHelpers.getLogger(),
                tag = Custom("Contoso Braze"),
                sensitive = false,
                lazyMsg = MessageSupplier2(28)
            )
        } else {
            LogUtils.logDebug2(
                AppHelpers.getLogger(),
                tag = Custom("Contoso Braze"),
                sensitive = false,
                lazyMsg = MessageSupplier2(29)
            )
        }
    }

    override fun setEmail(email: String) {
        // With no current user, the email is dropped and nothing is logged.
        brazeInstance.value.currentUser?.let {
            it.setEmail(email)
            LogUtils.logDebug2(
                AppHelpers.getLogger(),
                tag = Custom("Contoso Braze"),
                sensitive = false,
                lazyMsg = EmailUpdate(email, 14)
            )
        }
    }
}
