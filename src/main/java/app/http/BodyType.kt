package app.http

import io.ktor.util.reflect.TypeInfo

/** The type a request body is serialized as. */
typealias BodyType = TypeInfo

/** The Ktor TypeInfo of this body type, without its deprecated reified Java type. */
fun BodyType.toTypeInfo(): TypeInfo = TypeInfo(type, kotlinType)
