/*
 * Converts a member search request, which has a cursor, a limit and a nested query, to and from
 * B2BRequests.Organization.SearchMembersRequest with Moshi. All three fields are optional, so
 * fromJson records in mask0 which keys appeared. If all three appeared, it calls the plain
 * constructor. Otherwise it uses the default-arguments constructor, which is found by reflection
 * once and cached in constructorRef. The nested query is delegated to whatever adapter Moshi
 * supplies for B2BRequests.SearchQuery.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class B2BRequests_Organization_SearchMembersRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.Organization.SearchMembersRequest>() {
    /**
     * The key order gives indices 0 to 2, and each branch clears bit 1 shl index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cursor",
            "limit",
            "query",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cursor",
        )

    /**
     * The boxed Int type lets an absent or null limit stay null instead of becoming 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "limit",
        )

    /**
     * Reading and writing of the nested query object is handed to this adapter.
     */
    private val searchQueryAdapter: JsonAdapter<B2BRequests.SearchQuery> =
        moshi.adapter(
            B2BRequests.SearchQuery::class.java,
            emptySet(),
            "query",
        )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.Organization.SearchMembersRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.Organization.SearchMembersRequest {
        reader.beginObject()
        var cursor: String? = null
        var limit: Int? = null
        var query: B2BRequests.SearchQuery? = null
        // Bits 0x1, 0x2 and 0x4 are cleared as cursor, limit and query appear; any bit still set
        // makes the constructor use that field's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // skipped in turn.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // This result has no null check, so a JSON null for cursor is assigned as
                    // null.
                    cursor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    query = searchQueryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
        // Example: a body with only limit gives mask0 0xfffffffd, so the else branch runs and
        // cursor and query take their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            B2BRequests.Organization.SearchMembersRequest(
                cursor = cursor,
                limit = limit,
                query = query,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature is the three field types, then the Int mask, then the marker
                // class.
                constructorRef =
                    B2BRequests.Organization.SearchMembersRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        B2BRequests.SearchQuery::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // This path never throws for a missing key because no field is required.
            constructorRef.newInstance(
                cursor,
                limit,
                query,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BRequests.Organization.SearchMembersRequest?,
    ) {
        // Writing null requires wrapping the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three keys are always written in this order, whatever their values.
        writer.beginObject()
        writer.name("cursor")
        stringAdapter.toJson(writer, value.cursor)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("query")
        searchQueryAdapter.toJson(writer, value.query)
        writer.endObject()
    }

    /**
     * A capacity of 67 matches the length of the appended text exactly.
     */
    override fun toString(): String =
        buildString(67) { append("GeneratedJsonAdapter(B2BRequests.Organization.SearchMembersRequest)") }
}
