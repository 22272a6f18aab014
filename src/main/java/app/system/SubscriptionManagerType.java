/*
 * Kodein type token that captures SubscriptionManager as its generic argument.
 */
package app.system;

import android.telephony.SubscriptionManager;
import org.kodein.type.TypeReference;

public final class SubscriptionManagerType extends TypeReference<SubscriptionManager> {
}
