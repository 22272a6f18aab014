/*
 * Converts a magic-link invite request between JSON objects and the Kotlin model, mapping
 * snake_case keys to constructor parameters. Reading collects each known key into a local and
 * tracks in a bit mask which optional keys appeared. It then builds the object either through the
 * plain constructor or through a defaults constructor found by reflection and cached in
 * constructorRef. Writing emits all seven keys in a fixed order, using delegate adapters obtained
 * once from the Moshi instance at construction.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

public class B2BRequests_MagicLinks_Invite_InviteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.MagicLinks.Invite.InviteRequest>() {
    /**
     * The order of these names fixes the indexes selectName returns, so the when branches in
     * fromJson depend on it; inserting a name shifts every later index and its mask bit.
     */
    private val options: Options = Options.of(
        "email_address",
        "invite_redirect_url",
        "invite_template_id",
        "name",
        "untrusted_metadata",
        "locale",
        "roles",
    )

    private val emailAddressAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "emailAddress")

    /**
     * This one nullable adapter reads and writes all five optional string fields, not only the
     * redirect URL.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inviteRedirectUrl")

    private val untrustedMetadataAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "untrustedMetadata",
        )

    private val rolesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "roles",
        )

    /**
     * Holds the defaults constructor after its first lookup so later reads skip reflection;
     * volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<B2BRequests.MagicLinks.Invite.InviteRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(B2BRequests.MagicLinks.Invite.InviteRequest)"

    override fun fromJson(reader: JsonReader): B2BRequests.MagicLinks.Invite.InviteRequest {
        var emailAddress: String? = null
        var inviteRedirectUrl: String? = null
        var inviteTemplateId: String? = null
        var name: String? = null
        var untrustedMetadata: Map<String, Any>? = null
        var locale: String? = null
        var roles: List<String>? = null
        // Starts with every bit set, and each optional key found clears its bit (2 for the
        // redirect URL through 64 for roles). Bit 0 belongs to emailAddress and is never cleared,
        // since that field has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, whereas an absent key is
                // caught after the loop by missingProperty.
                0 -> emailAddress = emailAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "emailAddress",
                    "email_address",
                    reader,
                )
                1 -> {
                    inviteRedirectUrl = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of being replaced by the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    inviteTemplateId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    untrustedMetadata = untrustedMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    locale = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    roles = rolesAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Keys not in options yield -1 and are dropped together with their value, so
                    // unknown fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 2+4+8+16+32+64 = 126 from -1 gives -127, which means all six optional keys
        // appeared and no default is needed, so the ordinary constructor is called.
        return if (mask0 == -127) {
            B2BRequests.MagicLinks.Invite.InviteRequest(
                emailAddress = emailAddress
                    ?: throw Util.missingProperty("emailAddress", "email_address", reader),
                inviteRedirectUrl = inviteRedirectUrl,
                inviteTemplateId = inviteTemplateId,
                name = name,
                untrustedMetadata = untrustedMetadata,
                locale = locale,
                roles = roles,
            )
        } else {
            // Otherwise the defaults constructor takes the seven values plus the mask and a
            // marker, and uses the default for each parameter whose bit is still set. For example,
            // JSON with only email_address and name gives mask0 = -1 and not 8 = -9, so every
            // optional field except name takes its default.
            val localConstructor: Constructor<B2BRequests.MagicLinks.Invite.InviteRequest> =
                this.constructorRef
                    ?: B2BRequests.MagicLinks.Invite.InviteRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // emailAddress has no default, so its absence throws missingProperty in this branch as
            // well; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                emailAddress ?: throw Util.missingProperty(
                    "emailAddress",
                    "email_address",
                    reader,
                ),
                inviteRedirectUrl,
                inviteTemplateId,
                name,
                untrustedMetadata,
                locale,
                roles,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.MagicLinks.Invite.InviteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether a null value keeps its key
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email_address")
        emailAddressAdapter.toJson(writer, value_.emailAddress)
        writer.name("invite_redirect_url")
        stringAdapter.toJson(writer, value_.inviteRedirectUrl)
        writer.name("invite_template_id")
        stringAdapter.toJson(writer, value_.inviteTemplateId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("untrusted_metadata")
        untrustedMetadataAdapter.toJson(writer, value_.untrustedMetadata)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("roles")
        rolesAdapter.toJson(writer, value_.roles)
        writer.endObject()
    }
}
