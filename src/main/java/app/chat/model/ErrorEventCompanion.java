/*
 * Builds a sealed serializer limited to the two error events, pairing BackendError with
 * BackendErrorSerializer and LocalErrorEvent with UnknownErrorSerializer as ChatEventCompanion
 * does, and choosing between them by the "event" field.
 */
package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;

public final class ErrorEventCompanion {
    public static final ErrorEventCompanion INSTANCE = new ErrorEventCompanion();

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.reflect.KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ErrorEvent.class);
        kotlin.reflect.KClass[] kClasses = {Reflection.getOrCreateKotlinClass(BackendError.class), Reflection.getOrCreateKotlinClass(LocalErrorEvent.class)};
        kotlinx.serialization.KSerializer[] kSerializerArr = {BackendErrorSerializer.INSTANCE, UnknownErrorSerializer.INSTANCE};
        Annotation[] annotations = {new JsonClassDiscriminatorImpl("event")};
        // Base serial name is "error"; each call makes a new serializer.
        return new kotlinx.serialization.SealedClassSerializer("error", orCreateKotlinClass, kClasses, kSerializerArr, annotations);
    }
}
