package com.solnovia.sdk.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The generated adapters' shared lookup: the adapter Moshi has for [type] with no qualifier
 * annotations; [name] labels errors and [expression] is the text reported if Moshi returned null.
 */
object MoshiAdapterLookup {
    fun <T> adapter(moshi: Moshi, type: Type?, name: String, expression: String): JsonAdapter<T> =
        checkNotNull(moshi.adapter<T>(type, emptySet(), name)) { expression }
}
