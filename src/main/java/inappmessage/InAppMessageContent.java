/*
 * Marks serializable in-app content that wraps one InAppMessage; its serializer is reached through
 * Companion.
 */
package inappmessage;

import kotlinx.serialization.Serializable;

@Serializable
public interface InAppMessageContent {
    public static final InAppMessageContentCompanion Companion = InAppMessageContentCompanion.INSTANCE;

    InAppMessage getMessage();
}
