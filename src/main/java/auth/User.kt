/*
 * Models an account that can carry identifiers from several sources, along with emails and profile
 * data. Display email, full name and the new-user flag are computed once, when the instance is
 * built. resolveId picks the first identifier present. Equality, hashing and toString are
 * overridden, and toString masks every email before printing.
 */
package auth

import app.buildconfig.BuildKonfigEnv
import app.chat.tasks.AppUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit

/**
 * The fixed serial name keeps the serialized type name independent of this class's package.
 */
@Serializable
@SerialName("com.quavivan.chat.data.model.authentication.User")
data class User(
    val descopeId: String,
    val solnoviaId: String? = null,
    val solnoviaDescopeId: String? = null,
    val auth0Id: String? = null,
    val emails: List<String> = emptyList(),
    val firstName: String? = null,
    private val lastName: String? = null,
    val profilePictureUrl: String? = null,
    val createdAt: Instant = Clock.System.now(),
    val phone: String? = null,
) {
    /**
     * Empty string when emails is empty, otherwise the first entry.
     */
    val email: String = emails.firstOrNull() ?: ""

    val name: String = run {
        // Both parts are required: firstName "Ana" with lastName "Lee" gives "Ana Lee", while a
        // null lastName gives an empty name.
        if (firstName == null || lastName == null) {
            return@run null
        }
        "$firstName $lastName"
    } ?: ""

    // A user counts as new while the account is younger than the configured threshold (in minutes)
    val isNew: Boolean = try {
        (Clock.System.now() - createdAt).toLong(DurationUnit.MINUTES) < expiryThreshold
    } catch (e: Exception) {
        // Evaluated once at construction, so isNew does not change as the instance ages; any
        // exception while computing it yields false.
        false
    }

    /**
     * Priority: solnoviaDescopeId, then auth0Id, then solnoviaId, with descopeId as the fallback.
     */
    fun resolveId(): String =
        solnoviaDescopeId ?: auth0Id ?: solnoviaId ?: descopeId

    // Derived properties (email, name, isNew) take no part in equality
    override fun equals(other: Any?): Boolean =
        other is User && descopeId == other.descopeId && solnoviaId == other.solnoviaId &&
                solnoviaDescopeId == other.solnoviaDescopeId && auth0Id == other.auth0Id && emails == other.emails &&
                firstName == other.firstName && lastName == other.lastName &&
                profilePictureUrl == other.profilePictureUrl && createdAt == other.createdAt && phone == other.phone

    override fun hashCode(): Int {
        // Hashes only a subset of the fields compared in equals, so equal users still hash
        // equally.
        var result = auth0Id?.hashCode() ?: 0
        result = 31 * result + (solnoviaId?.hashCode() ?: 0)
        result = 31 * result + emails.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (profilePictureUrl?.hashCode() ?: 0)
        return 31 * result + createdAt.hashCode()
    }

    /**
     * Names, phone and picture URL are left out, and emails are masked.
     */
    override fun toString(): String =
        "User(id=${resolveId()}, descopeId=$descopeId, solnoviaId=$solnoviaId, " +
                "solnoviaDescopeId=$solnoviaDescopeId, auth0Id=$auth0Id, " +
                "emails=${emails.map { AppUtils.maskEmail(it) }}, email=${AppUtils.maskEmail(email)}, createdAt=$createdAt, " +
                "isNew=$isNew)"

    companion object {
        /**
         * Read on first use, then shared by every User instance.
         */
        private val expiryThreshold by lazy {
            BuildKonfigEnv.instance.solnoviaExpireTimeOtp
        }
    }
}
