/*
 * Builds the polymorphic serializer for InAppMessageContent, creating a new SealedClassSerializer
 * on every call.
 */
package inappmessage;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class InAppMessageContentCompanion {
    public static final InAppMessageContentCompanion INSTANCE = new InAppMessageContentCompanion();

    public final KSerializer serializer() {
        // The class and serializer arrays are parallel: SignIn pairs with SignInSerializer and
        // DefaultUI with DefaultUISerializer, so a new subtype must be added to both at the same
        // index.
        return new SealedClassSerializer("com.quavivan.chat.data.model.inappmessage.InAppMessageContent", Reflection.getOrCreateKotlinClass(InAppMessageContent.class), new KClass[]{Reflection.getOrCreateKotlinClass(SignIn.class), Reflection.getOrCreateKotlinClass(DefaultUI.class)}, new KSerializer[]{SignInSerializer.INSTANCE, DefaultUISerializer.INSTANCE}, new Annotation[0]);
    }
}
