package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;

public final class ErrorEventCompanion {
    public static final ErrorEventCompanion INSTANCE = new ErrorEventCompanion();

    /**
     * Same layout as ChatEventCompanion, cut to the two error subtypes. They reuse the serializer
     * objects listed there, and the value is built anew on each call.
     */
    public final Q8.a_2 serializer() {
        p8.d_2 orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ErrorEvent.class);
        p8.d_2[] kClasses = {Reflection.getOrCreateKotlinClass(BackendError.class), Reflection.getOrCreateKotlinClass(LocalErrorEvent.class)};
        Q8.a_2[] kSerializerArr = {BackendErrorSerializer.INSTANCE, UnknownErrorSerializer.INSTANCE};
        Annotation[] annotations = {new EventAnnotation("event")};
        return new Q8.f_2("error", orCreateKotlinClass, kClasses, kSerializerArr, annotations);
    }
}
