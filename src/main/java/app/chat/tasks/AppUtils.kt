/*
 * Collects app-wide helpers: building the user agent and download URLs, filtering image-load
 * errors before logging, masking email addresses, and running an action behind a permission check.
 * The user agent and permission steps pull a ChatRepository from the DI container on each call,
 * while URLs and the version name come from AppConfig.
 */
package app.chat.tasks

import android.os.Build
import di.DiHolder
import app.di3.AppConfig
import io.ktor.http.encodeURLParameter
import coil.network.HttpException as ImageRequestException
import app.helpers.AppUtils as LogUtils
import app.logging.ErrorCode
import app.preferences.PreferenceSource
import repository.ChatRepository
import org.kodein.di.instance

object AppUtils {
    /**
     * Logger fetched from AppHelpers on first access, then reused.
     */
    val lazyHolder by lazy { app.chat.util.AppHelpers.getLogger() }

    fun setupIosPlatform() {
        // Only iOS needs platform setup.
        if (getAppPlatform() != Platform.iOS) {
            return
        }
    }

    /** The platform this build runs on. */
    fun getAppPlatform(): Platform = Platform.Android

    /** The app's version name, as the build settings give it. */
    val appVersion: String
        get() = AppConfig.config.versionName

    /**
     * Version name and code come from the ChatRepository, the SDK level from the device.
     */
    fun buildUserAgent(): String {
        val platform = DiHolder.diDirect.instance<ChatRepository>()
        return "Mozi1la/5.0 (compatible; YouMobile/1.0; Android ${Build.VERSION.SDK_INT}) Version/${platform.getVersionName()} Build/${platform.getVersionCode()}"
    }

    fun buildDownloadUrl(
        userFilename: String?,
        filePath: String?,
        storageType: String?,
        isImage: Boolean,
    ): String {
        // Each part is URL-encoded with spaces as %20, not '+'; a null argument stays null and
        // appears in the query as the text null.
        val userFileName = userFilename?.encodeURLParameter(false)
        val escapedPath = filePath?.encodeURLParameter(false)
        val escapedStorageType = storageType?.encodeURLParameter(false)
        val parts = listOf(
            "filePath=$escapedPath",
            "userFilename=$userFileName",
            "storageAccountType=$escapedStorageType",
            "viewType=download",
            "isProjectSource=false",
            "isImage=$isImage",
            "shouldUseNewEndpoint=true",
        )
        val query = parts.joinToString(separator = "&", prefix = "?")
        return AppConfig.baseUrl + "/api/download" + query
    }

    fun logLoadError(
        errorMsg: String,
        method: String,
        ex: Throwable,
    ) {
        val message = ex.message
        // Image-request exceptions and these known network messages (timeouts, DNS failure,
        // dropped connections, null request data) are not logged; anything else is.
        if (
            ex !is ImageRequestException &&
            message != "The request's data is null." &&
            message?.startsWith("Socket timeout has expired") != true &&
            message?.startsWith("Connect timeout has expired") != true &&
            message?.startsWith("Unable to resolve host") != true &&
            message?.startsWith("unexpected end of stream") != true &&
            message != "Software caused connection abort"
        ) {
            // The method name serves as both class name and Type attribute.
            LogUtils.logError(
                LogUtils.logger(),
                className = method,
                throwable = ex,
                attributes = mapOf("Type" to method),
                errorCode = ErrorCode.FailedToLoadImage,
                message = { errorMsg },
            )
        }
    }

    fun maskEmail(email: String): String {
        fun maskText(
            prefix: Int,
            text: String,
        ): String = text
            .mapIndexed { index, c ->
                if (index < prefix) c else '*'
            }
            .joinToString("")

        fun getMaskedEmail(
            prefix: String,
            domain: String,
        ): String {
            // Only the name before the first '+' is masked and the tag is kept: john+x gives
            // jo**+x.
            val (name, tag) = prefix.split('+', limit = 2)
                .let { if (it.size > 1) it[0] to it[1] else it[0] to "" }
            val maskedName = maskText(2, name)
            return "$maskedName+$tag@$domain"
        }
        return try {
            val atIndex = email.indexOf('@')
            if (atIndex != -1) {
                val prefix = email.substring(0, atIndex)
                val domain = email
                    .takeIf { it.length > atIndex + 1 }
                    ?.substring(atIndex + 1)
                    .orEmpty()
                val maskedDomain = maskText(1, domain)
                if (prefix.indexOf('+') != -1) {
                    getMaskedEmail(prefix, maskedDomain)
                } else {
                    val maskedPrefix = maskText(2, prefix)
                    "$maskedPrefix@$maskedDomain"
                }
            } else {
                maskText(2, email)
            }
        } catch (e: Exception) {
            ""
        }
    }

    // Makes sure the permission is granted (asking for it if needed) before running the action.
    suspend fun runSuspendCatching(
        request: InputRequest,
        namedRequest: NamedRequest?,
        flag: PreferenceSource<Boolean>?,
        action: suspend () -> Any?,
    ): Outcome {
        // Already granted permissions skip all prompts; a refused prompt, or any exception from
        // the action, becomes a Failure.
        return try {
            val platform = DiHolder.diDirect.instance<ChatRepository>()
            if (!platform.isPermissionGranted(request)) {
                if (
                    namedRequest != null &&
                    flag?.value != true &&
                    platform.shouldShowPermissionRationale(request)
                ) {
                    // Set before the alert so the rationale shows only once per stored flag; with
                    // a null flag it can show on every call.
                    flag?.value = true
                    if (!platform.showConfirmationAlert(namedRequest)) {
                        throw AppException(request)
                    }
                }

                if (!platform.requestPermission(request)) {
                    throw AppException(request)
                }
            }
            Success(action())
        } catch (e: Exception) {
            Failure(e)
        }
    }

    /**
     * emailRegex finds an address inside text; strictEmailRegex must match the whole string. Both
     * need a final label of two or more characters.
     */
    val emailRegex = "[^\\s@]+@([^\\s@.,]+\\.)+[^\\s@.,]{2,}".toRegex()
    val strictEmailRegex = """^[^\s@]+@([^\s@.,]+\.)+[^\s@.,]{2,}$""".toRegex()
    /**
     * Greedy: in [a] and [b] the group captures a] and [b.
     */
    val bracketedTextRegex = "\\[(.+)]".toRegex()
}
