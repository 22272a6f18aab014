/*
 * Sign-in message for a treatment. Each instance fetches the last-shown preference from
 * ComponentHolder for its cooldown trigger type.
 */
package inappmessage

import app.di3.ComponentHolder
import app.promotion.ChatKeyedEntry

data class SignInTrigger(val treatment: ChatKeyedEntry) : InAppMessage2 {
    override val type: TriggerType =
        ReoccurringWithCooldownType(ComponentHolder.getComponent().signInUpfrontLastShownPref)

    override fun toString(): String = "SignIn(treatment=$treatment)"
}
