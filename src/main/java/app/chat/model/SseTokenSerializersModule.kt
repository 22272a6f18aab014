/*
 * Sets up decoding of AppData payloads in two ways: a SerializersModule for open polymorphism, and
 * a SealedClassSerializer built on request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object SseTokenSerializersModule {

    val module: SerializersModule = SerializersModule {
        // Wikipedia is the only registered subclass. Every other discriminator falls back to
        // YdcAppNameSerializer, so unrecognised app payloads decode as UnknownYdcAppData.
        polymorphic(AppData::class) {
            subclass(Wikipedia::class, Wikipedia.serializer())
            defaultDeserializer { YdcAppNameSerializer }
        }


    }

    fun serializer(): KSerializer<*> {
        // Subclasses and serializers are paired by position, so UnknownYdcAppData goes with
        // YdcAppNameSerializer. The class annotation makes Json read the type from the ydcAppName
        // key. Each call builds a new serializer instance.
        return SealedClassSerializer<AppData>(
            "com.quavivan.chat.data.model.chat.SSEToken.AppData",
            AppData::class,
            arrayOf(UnknownYdcAppData::class, Wikipedia::class),
            arrayOf(
                YdcAppNameSerializer,
                Wikipedia.serializer(),
            ),
            arrayOf(
                JsonClassDiscriminatorImpl("ydcAppName"),
            ),
        )
    }

}
