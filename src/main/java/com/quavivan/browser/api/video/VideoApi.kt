package com.quavivan.browser.api.video

import kotlin.reflect.KClass

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.internal.PolymorphismValidator

/**
 * Serializer lookup contract: contextual by class plus type-argument serializers, polymorphic by
 * base class and either a serialized class name or a runtime value.
 */
abstract class VideoApi {
    abstract fun dumpTo(validator: PolymorphismValidator)

    abstract fun getContextual(kClass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    abstract fun getPolymorphic(serializedClassName: String, baseClass: KClass<*>): DeserializationStrategy<*>

    abstract fun getPolymorphic(value: Any, baseClass: KClass<*>): SerializationStrategy<*>
}
