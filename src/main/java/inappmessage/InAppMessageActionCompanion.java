/*
 * Builds a sealed-class serializer for InAppMessageAction under a fixed serial name. Each call
 * creates a new serializer. Because the subclass and serializer arrays are both empty, the
 * serializer registers no concrete subtypes.
 */
package inappmessage;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class InAppMessageActionCompanion {
    public static final InAppMessageActionCompanion INSTANCE = new InAppMessageActionCompanion();

    public final KSerializer serializer() {
        return new SealedClassSerializer("com.quavivan.chat.data.model.inappmessage.InAppMessageAction", Reflection.getOrCreateKotlinClass(InAppMessageAction.class), new KClass[0], new KSerializer[0], new Annotation[0]);
    }
}
