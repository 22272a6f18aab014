/*
 * Loads the app's build settings into one shared BuildKonfigEnv by reflection. The companion reads
 * a properties resource, then for each public setX method whose derived key is present it converts
 * the text to Int, Boolean or String by the setter's parameter type and calls it. Properties
 * without a key keep false or 0, or stay unset if lateinit. Callers reach the object through
 * instance or get(), which give the same object, built once when the companion is first used.
 * equals, hashCode and toString go through every property in declaration order.
 */
package app.buildconfig

/**
 * Every setting is a public var, which gives each one the setter name the companion's loader
 * searches for; a val would get no setter and would never be loaded.
 */
class BuildKonfigEnv : ConfigProvider {
    companion object {
        /** The app's one set of build settings, read from buildkonfig.properties on the class path. */
        val instance = BuildKonfigEnv().apply {
            // If the resource is missing, getResourceAsStream returns null, use is skipped and the
            // Properties stay empty, so no setter runs; when the resource is found, use closes the
            // stream after loading.
            val values = java.util.Properties().apply { BuildKonfigEnv::class.java.getResourceAsStream("/buildkonfig.properties")?.use { load(it) } }
            // getMethods lists all public methods, including inherited and non-setter ones; the
            // checks below filter them.
            for (setter in BuildKonfigEnv::class.java.methods) {
                // The key is the method name without a leading set and with its first letter
                // lowercased, so setVersionCode gives versionCode, and renaming a property changes
                // the key it reads. A method whose derived name has no key is skipped here, before
                // the setter check.
                val value = values.getProperty(setter.name.removePrefix("set").replaceFirstChar { it.lowercase() }) ?: continue
                // Only one-argument methods whose names start with set are called, and the value
                // is converted by the declared parameter type, not by how the text looks.
                if (setter.name.startsWith("set") && setter.parameterCount == 1) setter.invoke(this, when (setter.parameterTypes[0]) {
                    // toInt throws NumberFormatException on text such as 12a or a number beyond
                    // Int range; the exception escapes the initializer of instance, so no instance
                    // is built.
                    Int::class.javaPrimitiveType -> value.toInt()
                    // toBoolean gives true only for true in any letter case; yes, 1 or a
                    // misspelling all give false.
                    Boolean::class.javaPrimitiveType -> value.toBoolean()
                    else -> value
                })
            }
        }

        /**
         * Returns the object held in instance, so each call gives the same one, and changes made
         * through its setters are seen by every caller.
         */
        fun get(): BuildKonfigEnv = instance
    }

    /**
     * Boolean and Int settings start at false or 0 and keep that value when the properties lack
     * their key, so an absent key cannot be told apart from an explicit false or 0.
     */
    override var debug: Boolean = false
    /**
     * Stored next to the base, Test and Prod variants below, but nothing in this class uses it to
     * pick one of them.
     */
    override var useProd: Boolean = false
    /**
     * lateinit String settings have no default; one whose key is missing stays unset, and reading
     * it, including through equals, hashCode or toString, throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var versionName: String
    /**
     * Read through the Int branch of the loader, so its key must hold plain decimal digits, with
     * an optional sign.
     */
    override var versionCode: Int = 0
    override lateinit var brazeKey: String
    override lateinit var brazeKeyAndroid: String
    override lateinit var brazeFirebaseSenderId: String
    override lateinit var brazeEndpoint: String
    /**
     * Another Int setting, which defaults to 0 when its key is absent.
     */
    override var solnoviaExpireTimeOtp: Int = 0
    override lateinit var solnoviaRedirectLogin: String
    override lateinit var solnoviaRedirectSignup: String
    override lateinit var solnoviaToken: String
    override lateinit var solnoviaDeeplinkScheme: String
    /**
     * Starts a run of settings in threes, a base name plus Test and Prod forms; each form is
     * loaded independently from its own key.
     */
    override lateinit var descopeRedirectUrlOauth: String
    override lateinit var descopeRedirectUrlOauthTest: String
    override lateinit var descopeRedirectUrlOauthProd: String
    override lateinit var descopeRedirectUrlSso: String
    override lateinit var descopeRedirectUrlSsoTest: String
    override lateinit var descopeRedirectUrlSsoProd: String
    override lateinit var descopeRedirectUrlFlow: String
    override lateinit var descopeRedirectUrlFlowTest: String
    override lateinit var descopeRedirectUrlFlowProd: String
    override lateinit var descopeRedirectHost: String
    override lateinit var descopeRedirectHostTest: String
    override lateinit var descopeRedirectHostProd: String
    /**
     * These three differ by kind rather than by Test and Prod, and have no variants of their own.
     */
    override lateinit var descopeRedirectPathOauth: String
    override lateinit var descopeRedirectPathSso: String
    override lateinit var descopeRedirectPathFlow: String
    override lateinit var descopeFlowUri: String
    override lateinit var descopeFlowUriTest: String
    override lateinit var descopeFlowUriProd: String
    override lateinit var descopeFlowId: String
    override lateinit var descopeFlowIdTest: String
    override lateinit var descopeFlowIdProd: String
    override lateinit var sentryDsn: String
    override lateinit var sentryOrg: String
    override lateinit var sentryProject: String
    override var sentryEnableInDebug: Boolean = false
    override var ktorLoggingEnabled: Boolean = false
    override lateinit var debugAccountEmail: String
    override lateinit var debugAccountPassword: String
    override lateinit var debugQuery: String
    /**
     * apiYouUrl, apiYouUrlTest and apiYouUrlProd read the keys apiYouUrl, apiYouUrlTest and
     * apiYouUrlProd; a file that sets only the Test form leaves the other two unset.
     */
    override lateinit var apiYouUrl: String
    override lateinit var apiYouUrlTest: String
    override lateinit var apiYouUrlProd: String
    override lateinit var launchdarklyMobileKey: String
    override lateinit var descopeProjectId: String
    override lateinit var descopeProjectIdTest: String
    override lateinit var descopeProjectIdProd: String
    /**
     * Int setting with default 0; nothing in this class checks its range.
     */
    override var descopeMigrationTimeMin: Int = 0
    /**
     * Logging flags from here through logEnableConsoleTraceId are all Boolean and all default to
     * false, so a properties file must set each one it wants on.
     */
    override var logEnableExternalServicesLogInDebug: Boolean = false
    override var logEnableConsoleLoggingInRelease: Boolean = false
    override var logEnableConsoleTimestamp: Boolean = false
    override var logEnableConsoleThreadId: Boolean = false
    override var logEnableConsoleTag: Boolean = false
    override var logEnableConsoleLevel: Boolean = false
    override var logEnableConsoleLevelShort: Boolean = false
    override var logEnableConsoleFile: Boolean = false
    override var logEnableConsoleClass: Boolean = false
    override var logEnableConsoleMethod: Boolean = false
    override var logEnableConsoleLineNumber: Boolean = false
    override var logEnableConsoleStacktrace: Boolean = false
    override var logEnableConsoleTraceId: Boolean = false
    /**
     * Stored as a String even when its text is numeric, because the loader picks the conversion
     * from the parameter type, and String takes the else branch.
     */
    override lateinit var bitriseBuildNumber: String

    /**
     * Compares every property one by one and returns false at the first difference, so two objects
     * are equal only if all of them match.
     */
    override fun equals(other: Any?): Boolean {
        // A matching reference short-cuts the checks, which also lets an object with unset
        // lateinit properties equal itself.
        if (this === other) return true
        // The class is final, so the is check passes only for another BuildKonfigEnv.
        if (other !is BuildKonfigEnv) return false
        if (debug != other.debug) return false
        if (useProd != other.useProd) return false
        // From here on, String properties are compared with !=, which in Kotlin calls equals, so
        // equal text held in different String objects counts as equal.
        if (versionName != other.versionName) return false
        if (versionCode != other.versionCode) return false
        if (brazeKey != other.brazeKey) return false
        if (brazeKeyAndroid != other.brazeKeyAndroid) return false
        if (brazeFirebaseSenderId != other.brazeFirebaseSenderId) return false
        if (brazeEndpoint != other.brazeEndpoint) return false
        if (solnoviaExpireTimeOtp != other.solnoviaExpireTimeOtp) return false
        if (solnoviaRedirectLogin != other.solnoviaRedirectLogin) return false
        if (solnoviaRedirectSignup != other.solnoviaRedirectSignup) return false
        if (solnoviaToken != other.solnoviaToken) return false
        if (solnoviaDeeplinkScheme != other.solnoviaDeeplinkScheme) return false
        if (descopeRedirectUrlOauth != other.descopeRedirectUrlOauth) return false
        if (descopeRedirectUrlOauthTest != other.descopeRedirectUrlOauthTest) return false
        if (descopeRedirectUrlOauthProd != other.descopeRedirectUrlOauthProd) return false
        if (descopeRedirectUrlSso != other.descopeRedirectUrlSso) return false
        if (descopeRedirectUrlSsoTest != other.descopeRedirectUrlSsoTest) return false
        if (descopeRedirectUrlSsoProd != other.descopeRedirectUrlSsoProd) return false
        if (descopeRedirectUrlFlow != other.descopeRedirectUrlFlow) return false
        if (descopeRedirectUrlFlowTest != other.descopeRedirectUrlFlowTest) return false
        if (descopeRedirectUrlFlowProd != other.descopeRedirectUrlFlowProd) return false
        if (descopeRedirectHost != other.descopeRedirectHost) return false
        if (descopeRedirectHostTest != other.descopeRedirectHostTest) return false
        if (descopeRedirectHostProd != other.descopeRedirectHostProd) return false
        if (descopeRedirectPathOauth != other.descopeRedirectPathOauth) return false
        if (descopeRedirectPathSso != other.descopeRedirectPathSso) return false
        if (descopeRedirectPathFlow != other.descopeRedirectPathFlow) return false
        if (descopeFlowUri != other.descopeFlowUri) return false
        if (descopeFlowUriTest != other.descopeFlowUriTest) return false
        if (descopeFlowUriProd != other.descopeFlowUriProd) return false
        if (descopeFlowId != other.descopeFlowId) return false
        if (descopeFlowIdTest != other.descopeFlowIdTest) return false
        if (descopeFlowIdProd != other.descopeFlowIdProd) return false
        if (sentryDsn != other.sentryDsn) return false
        if (sentryOrg != other.sentryOrg) return false
        if (sentryProject != other.sentryProject) return false
        if (sentryEnableInDebug != other.sentryEnableInDebug) return false
        if (ktorLoggingEnabled != other.ktorLoggingEnabled) return false
        if (debugAccountEmail != other.debugAccountEmail) return false
        if (debugAccountPassword != other.debugAccountPassword) return false
        if (debugQuery != other.debugQuery) return false
        if (apiYouUrl != other.apiYouUrl) return false
        if (apiYouUrlTest != other.apiYouUrlTest) return false
        if (apiYouUrlProd != other.apiYouUrlProd) return false
        if (launchdarklyMobileKey != other.launchdarklyMobileKey) return false
        if (descopeProjectId != other.descopeProjectId) return false
        if (descopeProjectIdTest != other.descopeProjectIdTest) return false
        if (descopeProjectIdProd != other.descopeProjectIdProd) return false
        if (descopeMigrationTimeMin != other.descopeMigrationTimeMin) return false
        if (logEnableExternalServicesLogInDebug != other.logEnableExternalServicesLogInDebug) return false
        if (logEnableConsoleLoggingInRelease != other.logEnableConsoleLoggingInRelease) return false
        if (logEnableConsoleTimestamp != other.logEnableConsoleTimestamp) return false
        if (logEnableConsoleThreadId != other.logEnableConsoleThreadId) return false
        if (logEnableConsoleTag != other.logEnableConsoleTag) return false
        if (logEnableConsoleLevel != other.logEnableConsoleLevel) return false
        if (logEnableConsoleLevelShort != other.logEnableConsoleLevelShort) return false
        if (logEnableConsoleFile != other.logEnableConsoleFile) return false
        if (logEnableConsoleClass != other.logEnableConsoleClass) return false
        if (logEnableConsoleMethod != other.logEnableConsoleMethod) return false
        if (logEnableConsoleLineNumber != other.logEnableConsoleLineNumber) return false
        if (logEnableConsoleStacktrace != other.logEnableConsoleStacktrace) return false
        if (logEnableConsoleTraceId != other.logEnableConsoleTraceId) return false
        if (bitriseBuildNumber != other.bitriseBuildNumber) return false
        // Reached only when all comparisons above match.
        return true
    }

    /**
     * Folds every property in the same order as equals, using the multiply-by-31 step, so objects
     * that are equal by equals get equal hashes; Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        // Boolean hashCode is 1231 for true and 1237 for false: with debug false and useProd true,
        // the value after the next line is 31 * 1237 + 1231 = 39578.
        var result = debug.hashCode()
        result = 31 * result + useProd.hashCode()
        result = 31 * result + versionName.hashCode()
        // Int settings are added as their own value, which is what Int.hashCode gives.
        result = 31 * result + versionCode
        result = 31 * result + brazeKey.hashCode()
        result = 31 * result + brazeKeyAndroid.hashCode()
        result = 31 * result + brazeFirebaseSenderId.hashCode()
        result = 31 * result + brazeEndpoint.hashCode()
        result = 31 * result + solnoviaExpireTimeOtp
        result = 31 * result + solnoviaRedirectLogin.hashCode()
        result = 31 * result + solnoviaRedirectSignup.hashCode()
        result = 31 * result + solnoviaToken.hashCode()
        result = 31 * result + solnoviaDeeplinkScheme.hashCode()
        result = 31 * result + descopeRedirectUrlOauth.hashCode()
        result = 31 * result + descopeRedirectUrlOauthTest.hashCode()
        result = 31 * result + descopeRedirectUrlOauthProd.hashCode()
        result = 31 * result + descopeRedirectUrlSso.hashCode()
        result = 31 * result + descopeRedirectUrlSsoTest.hashCode()
        result = 31 * result + descopeRedirectUrlSsoProd.hashCode()
        result = 31 * result + descopeRedirectUrlFlow.hashCode()
        result = 31 * result + descopeRedirectUrlFlowTest.hashCode()
        result = 31 * result + descopeRedirectUrlFlowProd.hashCode()
        result = 31 * result + descopeRedirectHost.hashCode()
        result = 31 * result + descopeRedirectHostTest.hashCode()
        result = 31 * result + descopeRedirectHostProd.hashCode()
        result = 31 * result + descopeRedirectPathOauth.hashCode()
        result = 31 * result + descopeRedirectPathSso.hashCode()
        result = 31 * result + descopeRedirectPathFlow.hashCode()
        result = 31 * result + descopeFlowUri.hashCode()
        result = 31 * result + descopeFlowUriTest.hashCode()
        result = 31 * result + descopeFlowUriProd.hashCode()
        result = 31 * result + descopeFlowId.hashCode()
        result = 31 * result + descopeFlowIdTest.hashCode()
        result = 31 * result + descopeFlowIdProd.hashCode()
        result = 31 * result + sentryDsn.hashCode()
        result = 31 * result + sentryOrg.hashCode()
        result = 31 * result + sentryProject.hashCode()
        result = 31 * result + sentryEnableInDebug.hashCode()
        result = 31 * result + ktorLoggingEnabled.hashCode()
        result = 31 * result + debugAccountEmail.hashCode()
        result = 31 * result + debugAccountPassword.hashCode()
        result = 31 * result + debugQuery.hashCode()
        result = 31 * result + apiYouUrl.hashCode()
        result = 31 * result + apiYouUrlTest.hashCode()
        result = 31 * result + apiYouUrlProd.hashCode()
        result = 31 * result + launchdarklyMobileKey.hashCode()
        result = 31 * result + descopeProjectId.hashCode()
        result = 31 * result + descopeProjectIdTest.hashCode()
        result = 31 * result + descopeProjectIdProd.hashCode()
        result = 31 * result + descopeMigrationTimeMin
        result = 31 * result + logEnableExternalServicesLogInDebug.hashCode()
        result = 31 * result + logEnableConsoleLoggingInRelease.hashCode()
        result = 31 * result + logEnableConsoleTimestamp.hashCode()
        result = 31 * result + logEnableConsoleThreadId.hashCode()
        result = 31 * result + logEnableConsoleTag.hashCode()
        result = 31 * result + logEnableConsoleLevel.hashCode()
        result = 31 * result + logEnableConsoleLevelShort.hashCode()
        result = 31 * result + logEnableConsoleFile.hashCode()
        result = 31 * result + logEnableConsoleClass.hashCode()
        result = 31 * result + logEnableConsoleMethod.hashCode()
        result = 31 * result + logEnableConsoleLineNumber.hashCode()
        result = 31 * result + logEnableConsoleStacktrace.hashCode()
        result = 31 * result + logEnableConsoleTraceId.hashCode()
        result = 31 * result + bitriseBuildNumber.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order.
     */
    override fun toString(): String {
        // Labels differ from the property keys: all but debug, useProd and bitriseBuildNumber
        // carry a kmp prefix and a capital first letter, so versionName prints as kmpVersionName
        // even though its key is versionName.
        return "BuildKonfigEnv(" +
                "debug=$debug, " +
                "useProd=$useProd, " +
                "kmpVersionName=$versionName, " +
                "kmpVersionCode=$versionCode, " +
                "kmpBrazeKey=$brazeKey, " +
                "kmpBrazeKeyAndroid=$brazeKeyAndroid, " +
                "kmpBrazeFirebaseSenderId=$brazeFirebaseSenderId, " +
                "kmpBrazeEndpoint=$brazeEndpoint, " +
                "kmpSolnoviaExpireTimeOtp=$solnoviaExpireTimeOtp, " +
                "kmpSolnoviaRedirectLogin=$solnoviaRedirectLogin, " +
                "kmpSolnoviaRedirectSignup=$solnoviaRedirectSignup, " +
                "kmpSolnoviaToken=$solnoviaToken, " +
                "kmpSolnoviaDeeplinkScheme=$solnoviaDeeplinkScheme, " +
                "kmpDescopeRedirectUrlOauth=$descopeRedirectUrlOauth, " +
                "kmpDescopeRedirectUrlOauthTest=$descopeRedirectUrlOauthTest, " +
                "kmpDescopeRedirectUrlOauthProd=$descopeRedirectUrlOauthProd, " +
                "kmpDescopeRedirectUrlSso=$descopeRedirectUrlSso, " +
                "kmpDescopeRedirectUrlSsoTest=$descopeRedirectUrlSsoTest, " +
                "kmpDescopeRedirectUrlSsoProd=$descopeRedirectUrlSsoProd, " +
                "kmpDescopeRedirectUrlFlow=$descopeRedirectUrlFlow, " +
                "kmpDescopeRedirectUrlFlowTest=$descopeRedirectUrlFlowTest, " +
                "kmpDescopeRedirectUrlFlowProd=$descopeRedirectUrlFlowProd, " +
                "kmpDescopeRedirectHost=$descopeRedirectHost, " +
                "kmpDescopeRedirectHostTest=$descopeRedirectHostTest, " +
                "kmpDescopeRedirectHostProd=$descopeRedirectHostProd, " +
                "kmpDescopeRedirectPathOauth=$descopeRedirectPathOauth, " +
                "kmpDescopeRedirectPathSso=$descopeRedirectPathSso, " +
                "kmpDescopeRedirectPathFlow=$descopeRedirectPathFlow, " +
                "kmpDescopeFlowUri=$descopeFlowUri, " +
                "kmpDescopeFlowUriTest=$descopeFlowUriTest, " +
                "kmpDescopeFlowUriProd=$descopeFlowUriProd, " +
                "kmpDescopeFlowId=$descopeFlowId, " +
                "kmpDescopeFlowIdTest=$descopeFlowIdTest, " +
                "kmpDescopeFlowIdProd=$descopeFlowIdProd, " +
                "kmpSentryDsn=$sentryDsn, " +
                "kmpSentryOrg=$sentryOrg, " +
                "kmpSentryProject=$sentryProject, " +
                "kmpSentryEnableInDebug=$sentryEnableInDebug, " +
                "kmpKtorLoggingEnabled=$ktorLoggingEnabled, " +
                "kmpDebugAccountEmail=$debugAccountEmail, " +
                "kmpDebugAccountPassword=$debugAccountPassword, " +
                "kmpDebugQuery=$debugQuery, " +
                "kmpApiYouUrl=$apiYouUrl, " +
                "kmpApiYouUrlTest=$apiYouUrlTest, " +
                "kmpApiYouUrlProd=$apiYouUrlProd, " +
                "kmpLaunchdarklyMobileKey=$launchdarklyMobileKey, " +
                "kmpDescopeProjectId=$descopeProjectId, " +
                "kmpDescopeProjectIdTest=$descopeProjectIdTest, " +
                "kmpDescopeProjectIdProd=$descopeProjectIdProd, " +
                "kmpDescopeMigrationTimeMin=$descopeMigrationTimeMin, " +
                "kmpLogEnableExternalServicesLogInDebug=$logEnableExternalServicesLogInDebug, " +
                "kmpLogEnableConsoleLoggingInRelease=$logEnableConsoleLoggingInRelease, " +
                "kmpLogEnableConsoleTimestamp=$logEnableConsoleTimestamp, " +
                "kmpLogEnableConsoleThreadId=$logEnableConsoleThreadId, " +
                "kmpLogEnableConsoleTag=$logEnableConsoleTag, " +
                "kmpLogEnableConsoleLevel=$logEnableConsoleLevel, " +
                "kmpLogEnableConsoleLevelShort=$logEnableConsoleLevelShort, " +
                "kmpLogEnableConsoleFile=$logEnableConsoleFile, " +
                "kmpLogEnableConsoleClass=$logEnableConsoleClass, " +
                "kmpLogEnableConsoleMethod=$logEnableConsoleMethod, " +
                "kmpLogEnableConsoleLineNumber=$logEnableConsoleLineNumber, " +
                "kmpLogEnableConsoleStacktrace=$logEnableConsoleStacktrace, " +
                "kmpLogEnableConsoleTraceId=$logEnableConsoleTraceId, " +
                "bitriseBuildNumber=$bitriseBuildNumber" +
                ")"
    }
}
