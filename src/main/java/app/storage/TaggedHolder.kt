package app.storage

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.Magnifier
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import animation.ArcSegment
import animation.EnumOrdinals
import animation.FloatSpec
import animation.SpecCollection
import api.JwtServerResponse
import api.LoginOptions
import api.MaskedAddressResponse
import auth.AuthError
import auth.DeliveryMethod
import cache.MemoryKey
import cache.MemoryValue
import cache.RealMemory
import cache.WeakEntry
import client.ApiClient
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.gson.internal.ObjectConstructor
import com.launchdarkly.sdk.android.F_2
import common.ValueHolder
import credentialerrors.CredentialError
import credentials.CredentialCallback
import credentials.CredentialResponse
import daead.DaeadSetup
import daead.DaeadWrapper
import decode.ResponseDecoder
import errors.ErrorFactory
import flow.FailureJob
import flow.ResultHandler
import fragment.FragmentMenuProvider
import geometry.OffsetBits
import image.BitmapImage
import image.CachedImage
import image.ExtraLookup
import image.ImageLoaderImpl
import image.LoadListener
import inject.ValueSource
import keyers.Keyer
import app.typeface.KeyEventMatcher
import lambdas.ResultMessage
import levels.LogPriority
import managers.AeadSetup
import managers.FactoryEntry
import managers.KeyManagerSpec
import mapping.ResponseMapper
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo
import messages.FixedMessage
import primitives.AuthenticatedCipher
import primitives.DeterministicCipher
import primitives.PrimitiveRegistry
import profile.DiagnosticsCallback
import app.proto.keyformat.KeyTemplate
import app.proto.keyformat.OutputPrefixType
import proto.SivKeyProto
import app.bridge2.ProxyHandler
import app.image.request.ImageRequest
import request.RequestKeys
import app.image.request.RequestOptions
import results.FlowResult
import scale.DecodeMath
import securecrypto.EncryptedPrefs
import securecrypto.EncryptedPrefsEditor
import securecrypto.KeyScheme
import securecrypto.MasterKeySpecs
import securecrypto.ValueScheme
import selection.PointerSelectionObserver
import selection.SelectionAdjustment
import selection.TextSelectionManager
import session.KeyValueStore
import size.PixelDimension
import size.Precision
import size.Scale
import size.Size
import strings.StringSource
import tasks.CompletionListener
import tasks.PendingTask
import text.DragHandleMode
import text.KeyCodes
import text.KeyCommandMapper
import textinput.EditorValue
import textlayout.TextRanges
import tracing.Tracer
import transport.EventSchemaHelper
import unit.TextUnitTypes
import unit.TextUnits
import app.http.util.HttpUtils
import view.InsetsViewController
import view.MenuContributor
import widget.LegacyViewController
import widget.MenuHoverListener

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import javax.crypto.KeyGenerator

import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.reflect.KClass

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

/**
 * Each instance plays one role chosen by its constructor; kind records which one. Every method
 * casts value to the type its role needs, so calling a method meant for another role throws
 * ClassCastException.
 */
open class TaggedHolder : ValueSource<Any>, KeyCommandMapper, KeyValueStore, PointerSelectionObserver,
    DiagnosticsCallback, StringSource, ObjectConstructor<Any>, CompletionListener<Any?>, MenuHoverListener,
    CredentialCallback<CredentialResponse, CredentialError>, SpecCollection {

    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) { this.kind = kind; this.value = value }

    /**
     * value must be a ValueHolder that wraps a Context.
     */
    override fun provide(): Any {
        val context = (value as ValueHolder).value as Context
        val schemaVersion: Int = EventSchemaHelper.schemaVersion
        return EventSchemaHelper(schemaVersion, context, "com.google.android.datatransport.events")
    }

    constructor(kind: Int, flag: Boolean) { this.kind = kind }

    constructor(context: Context) {
        kind = 0
        val holder = PreferenceStore.from(context)
        this.value = holder
        holder.prepare()
        holder.refresh()
    }

    constructor(client: ApiClient) { kind = 4; value = client }

    constructor(imageLoader: ImageLoaderImpl, listener: F_2) {
        kind = 24; value = imageLoader
    }

    /**
     * Bytes are decoded as UTF-8, and null bytes give an empty string.
     */
    override fun get(): String { val byteArray = value as ByteArray?; return byteArray?.toString(Charset.forName("UTF-8")) ?: "" }

    override fun get(index: Int): FloatSpec { return value as FloatSpec }

    constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) {
        kind = 27
        // n time points give n-1 arcs. Arc i joins points[i] to points[i + 1].
        val arcCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(arcCount)
        // mode carries over between arcs, so an arc code outside 0..5 reuses the previous arc's
        // mode (1 for the first arc).
        var lastMode = 1
        var mode = 1
        for (i in 0 until arcCount) {
            // Maps each arc mode code to a segment mode; code 3 alternates the last start direction.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> { lastMode = 1; mode = lastMode }
                2 -> { lastMode = 2; mode = lastMode }
                // lastMode starts at 1, so the first code-3 arc uses 2. Codes 0, 4 and 5 leave
                // lastMode untouched, so alternation continues from the last 1 or 2.
                3 -> { lastMode = if (lastMode != 1) 1 else 2; mode = lastMode }
                4 -> mode = 4
                5 -> mode = 5
            }
            val current = points[i]
            // Each segment reads a pair of values, so the count is size/2 rounded up. For example,
            // 4 values give 2 segments.
            val segmentCount = current.size % 2 + current.size / 2
            val segments = arrayOfNulls<ArcSegment>(segmentCount)
            for (j in 0 until segmentCount) {
                val k = j * 2
                segments[j] = ArcSegment(
                    mode, timePoints[i], timePoints[i + 1],
                    points[i][k], points[i][k + 1], points[i + 1][k], points[i + 1][k + 1]
                )
            }
            arcs[i] = segments
        }
        value = arcs
    }

    constructor(view: View) {
        kind = 23
        // InsetsViewController is used from API 30; older versions get LegacyViewController.
        if (Build.VERSION.SDK_INT >= 30) {
            value = InsetsViewController(2, view).apply { targetView = view }
        } else {
            value = LegacyViewController(2, view)
        }
    }

    /**
     * Creates encrypted preferences backed by the file named filename. It throws
     * IllegalArgumentException unless the master key spec is AES-256, GCM, NoPadding and
     * encrypt|decrypt (purposes 3).
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Context, filename: String) {
        kind = 6
        val keySpec = MasterKeySpecs.aes256GcmSpec
        if (keySpec.keySize != 256) throw IllegalArgumentException("invalid key size, want 256 bits got ${keySpec.keySize} bits")
        if (!keySpec.blockModes.contentEquals(arrayOf("GCM"))) throw IllegalArgumentException("invalid block mode, want GCM got ${keySpec.blockModes.contentToString()}")
        if (keySpec.purposes != 3) throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${keySpec.purposes}")
        if (!keySpec.encryptionPaddings.contentEquals(arrayOf("NoPadding"))) throw IllegalArgumentException("invalid padding mode, want NoPadding got ${keySpec.encryptionPaddings.contentToString()}")
        // Authentication that must be repeated for every single operation is rejected. Only keys
        // that stay unlocked for at least one second after authentication are accepted.
        if (keySpec.isUserAuthenticationRequired && keySpec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }

        val keystoreAlias = keySpec.keystoreAlias
        val keystore = KeyStore.getInstance("AndroidKeyStore")
        keystore.load(null)
        // The master key is generated only when its alias is absent, so later launches reuse it.
        // That keeps keysets already wrapped by it decryptable.
        if (!keystore.containsAlias(keystoreAlias)) {
            KeyGenerator.getInstance("AES", "AndroidKeyStore").apply {
                init(keySpec)
                generateKey()
            }
        }
        val masterKeyAlias = keySpec.keystoreAlias
        val aeadTemplate = KeyScheme.AES256_SIV
        val primitiveTemplate = ValueScheme.AES256_GCM

        // Reading the field initializes the deterministic AEAD setup.
        val configToken = DaeadSetup.token
        // Key managers and wrappers must be registered before the keysets below are built and
        // getPrimitive is called, or no primitive can be found for them.
        val factories = arrayOf(FactoryEntry(DeterministicCipher::class.java, 9))
        PrimitiveRegistry.registerKeyManager(KeyManagerSpec(SivKeyProto::class.java, factories, 8), true)
        PrimitiveRegistry.registerWrapper(DaeadWrapper())
        AeadSetup.register()

        // Two keysets share the preferences file under fixed names. The deterministic one encrypts
        // preference names, so the same name always maps to the same stored key and can be looked
        // up. The other encrypts values.
        val keyBuilder = ApiClient(4)
        keyBuilder.keyTemplate = aeadTemplate.keyTemplate
        keyBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", filename)
        val keyUri = "android-keystore://$masterKeyAlias"
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyBuilder.masterKeyUri = keyUri
        val keyManager = keyBuilder.build()
        val keyHandle = synchronized(keyManager) {
            (keyManager.delegate as ProxyHandler).getKeysetHandle()
        }

        val valueBuilder = ApiClient(4)
        valueBuilder.keyTemplate = primitiveTemplate.keyTemplate
        valueBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", filename)
        val valueUri = "android-keystore://$masterKeyAlias"
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueBuilder.masterKeyUri = valueUri
        val valueManager = valueBuilder.build()
        val valueHandle = synchronized(valueManager) {
            (valueManager.delegate as ProxyHandler).getKeysetHandle()
        }

        val deterministicCipher = keyHandle.getPrimitive(DeterministicCipher::class.java) as DeterministicCipher
        val authenticatedCipher = valueHandle.getPrimitive(AuthenticatedCipher::class.java) as AuthenticatedCipher
        val sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        this.value = EncryptedPrefs(filename, sharedPreferences, authenticatedCipher, deterministicCipher)
    }

    /**
     * Kind 13 holds a SparseArray with initial capacity 10 and kind 16 holds an insertion-ordered
     * set. Every other kind holds an insertion-ordered map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) { 13 -> { this.value = SparseArray<Any>(10) }
            16 -> { this.value = LinkedHashSet<Any>() }
            else -> { this.value = LinkedHashMap<Any, Any>() } }
    }

    /**
     * Holds both this object's monitor and the store lock. apply() writes to disk asynchronously.
     */
    @Synchronized
    fun clearPreferences() {
        val store = value as PreferenceStore
        store.lock.withLock { store.prefs.edit().clear().apply() }
    }

    /**
     * Pending hover callbacks for every menu are dropped first, so at most one delayed callback is
     * queued. If menu is not currently showing, nothing is posted. next is the menu shown after
     * it, or null when it is the last.
     */
    override fun scheduleDelayed(menu: MenuModel, item: MenuEntry) {
        val popup = value as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(null)
        val callbacks = popup.showingMenus
        val index = callbacks.indexOfFirst { (it as ShownMenuInfo).menu === menu }
        if (index == -1) return
        val next = if (index + 1 < callbacks.size) callbacks[index + 1] as ShownMenuInfo else null
        val delayedCallback = HoverRunnable(this, next, item, menu)
        val scheduledTime = SystemClock.uptimeMillis() + 200L
        // Posting with menu as the token lets cancelCallback remove just this callback. The 200 ms
        // delay uses uptimeMillis, the clock postAtTime expects.
        popup.hoverHandler.postAtTime(delayedCallback, menu, scheduledTime)
    }

    override fun onInstallResult(resultCode: Int, exception: Serializable?) {
        val name = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"; 2 -> "RESULT_ALREADY_INSTALLED"; 3 -> "RESULT_UNSUPPORTED_ART_VERSION"; 4 -> "RESULT_NOT_WRITABLE"; 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"; 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"; 7 -> "RESULT_IO_EXCEPTION"; 8 -> "RESULT_PARSE_EXCEPTION"; 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"; 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"; else -> ""
        }
        // Codes 6 to 8 are failures and are logged as errors with the exception. Unlisted codes,
        // such as 9, log an empty name.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) { Log.e("ProfileInstaller", name, exception as Throwable?) } else { Log.d("ProfileInstaller", name) }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun putString(key: String, data: String) { val editor = (this.value as EncryptedPrefs).edit() as EncryptedPrefsEditor; editor.putString(key, data); editor.apply() }

    /**
     * InvocationTargetException is unwrapped so the constructor's own exception becomes the cause.
     * An access failure is treated as impossible.
     */
    override fun construct(): Any {
        val constructor = value as Constructor<*>
        try { return constructor.newInstance() }
        catch (e: InstantiationException) { throw RuntimeException("Failed to invoke $constructor with no args", e) }
        catch (e: InvocationTargetException) { throw RuntimeException("Failed to invoke $constructor with no args", e.targetException) }
        catch (e: IllegalAccessException) { throw AssertionError(e) }
    }

    // Nothing to do when a drag ends.
    override fun onDragDone() {}

    /**
     * A continuation that was cancelled or already resumed is left alone, because resuming it
     * again would throw.
     */
    override fun resumeWithResult(e: CredentialError) { val continuation = value as CancellableContinuation<CredentialResponse>; if (continuation.isActive) continuation.resumeWith(Result.failure(e)) }

    override fun getString2(key: String): String? { return (value as EncryptedPrefs).getString(key, null) }

    override fun removeString(key: String) { val editor = (value as EncryptedPrefs).edit() as EncryptedPrefsEditor; editor.remove(key); editor.apply() }

    /**
     * Removes only callbacks posted with this menu as token.
     */
    override fun cancelCallback(menu: MenuModel, item: MenuEntry) { val popup = value as CascadingPopup; popup.hoverHandler.removeCallbacksAndMessages(menu) }

    /**
     * Returns false, leaving the gesture unhandled, when selection is disabled, the text is empty,
     * or no layout exists yet. A previous raw offset of -1 marks that no drag offset has been
     * seen.
     */
    override fun onStart(downPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = value as TextSelectionManager
        if (manager.isEnabled() && manager.currentValue().annotatedString.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                manager.focusRequester?.requestFocus()
                manager.dragBeginPosition = downPosition
                manager.previousRawDragOffset = -1
                manager.setSelectionMode(true)
                updateSelection(manager.currentValue(), manager.dragBeginPosition, true, adjustment)
                return true
            }
        }
        return false
    }

    override fun logCompressedDiagnostic() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    /**
     * Counts the latch down on every completion, whether the task succeeded or failed.
     */
    override fun onComplete(task: PendingTask<Any?>) { (this.value as CountDownLatch).countDown() }

    override fun onDrag(dragPosition: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = value as TextSelectionManager
        if (manager.isEnabled() && manager.currentValue().annotatedString.text.length != 0) {
            val state = manager.state
            if (state != null && state.layoutResult() != null) {
                updateSelection(manager.currentValue(), dragPosition, false, adjustment)
                return true
            }
        }
        return false
    }

    fun writeByte2(value: Byte) { (this.value as Parcel).writeByte(value) }

    fun writeFloat2(value: Float) { (this.value as Parcel).writeFloat(value) }

    override fun onResult(result: CredentialResponse) { val continuation = value as CancellableContinuation<CredentialResponse>; if (continuation.isActive) continuation.resumeWith(Result.success(result)) }

    /**
     * Writes one type byte, 1 or 2 for the two recognised types and 0 otherwise. A float value
     * follows only when the raw type is nonzero, so a reader must read the float only in that
     * case.
     */
    fun writeTypedValue(value: Long) {
        val unitType = TextUnits.rawType(value)
        var v = 0L
        val floatBits = TextUnitTypes.isSame(unitType, v)
        val typeBits = if (floatBits) {
            v
        } else if (TextUnitTypes.isSame(unitType, 0x100000000L)) {
            1L
        } else if (TextUnitTypes.isSame(unitType, 0x200000000L)) {
            2L
        } else {
            v
        }
        writeByte2(typeBits.toByte())
        val isSpecified = !TextUnitTypes.isSame(TextUnits.rawType(value), 0L)
        if (isSpecified) {
            writeFloat2(TextUnits.value(value))
        }
    }

    /**
     * Modifier branches are checked in a fixed order: Shift+Ctrl, then Ctrl, then Shift, then Alt.
     * So Ctrl+Alt+Backspace takes the Ctrl branch and yields 22. A result of 0 means no shortcut
     * matched, and the event goes to the delegate.
     */
    override fun mapKeyEventToCode(event: KeyEvent): Int {
        var ctrl = 0
        if (event.isShiftPressed && event.isCtrlPressed) {
            val ktKey = HttpUtils.keyOf(event.keyCode)
            if (KeyEventMatcher.matches(ktKey, KeyCodes.directionLeft)) { ctrl = 35 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.directionRight)) { ctrl = 36 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.directionUp)) { ctrl = 38 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.directionDown)) { ctrl = 37 }
        } else if (event.isCtrlPressed) {
            val ktKey = HttpUtils.keyOf(event.keyCode)
            if (KeyEventMatcher.matches(ktKey, KeyCodes.directionLeft)) { ctrl = 4 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.directionRight)) { ctrl = 3 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.directionUp)) { ctrl = 6 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.directionDown)) { ctrl = 5 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.keyH)) { ctrl = 20 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.delete)) { ctrl = 23 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.backspace)) { ctrl = 22 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.backslash)) { ctrl = 43 }
        } else if (event.isShiftPressed) {
            val ktKey = HttpUtils.keyOf(event.keyCode)
            if (KeyEventMatcher.matches(ktKey, KeyCodes.moveHome)) { ctrl = 41 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.moveEnd)) { ctrl = 42 }
        } else if (event.isAltPressed) {
            val ktKey = HttpUtils.keyOf(event.keyCode)
            if (KeyEventMatcher.matches(ktKey, KeyCodes.backspace)) { ctrl = 24 }
            else if (KeyEventMatcher.matches(ktKey, KeyCodes.delete)) { ctrl = 25 }
        }
        if (ctrl != 0) return ctrl
        return (value as ProxyHandler).mapKeyEventToCode(event)
    }

    /**
     * Returns null when memory-cache reads are disabled, no memory cache exists, the key misses,
     * or the cached image does not fit this request.
     */
    fun getCacheValue(request: ImageRequest, key: MemoryKey, size: Size, scale: Scale): MemoryValue? {
        val readEnabled = request.memoryCachePolicy.readEnabled
        var result: MemoryValue? = null
        if (!readEnabled) {
            return null
        }
        val memoryCache = (this.value as ImageLoaderImpl).options.memoryCacheLazy.value as RealMemory?
        var matched = false
        var cached: MemoryValue? = null
        if (memoryCache != null) {
            // The strong cache is tried first. The weak cache is consulted only on a strong miss.
            cached = memoryCache.strongCache.get(key)
            if (cached == null) {
                val weakCache = memoryCache.weakCache
                cached = synchronized(weakCache.lock) {
                    val entries = (weakCache.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (entries != null) {
                        var found: MemoryValue? = null
                        // The first weak entry whose image is still alive wins. Cleanup runs under
                        // the same lock after every lookup for a known key.
                        for (index in 0 until entries.size) {
                            val entry = entries[index] as WeakEntry
                            val image = entry.imageRef.get() as CachedImage?
                            found = if (image != null) MemoryValue(image, entry.extras) else null
                            if (found != null) break
                        }
                        weakCache.cleanUp()
                        found
                    } else {
                        null
                    }
                }
            }
        }
        if (cached != null) {
            val image = cached.image
            val bitmapImage = if (image is BitmapImage) image else null
            val hardwareAllowed = if (bitmapImage != null) {
                val config = bitmapImage.bitmap.config
                // A null bitmap config counts as ARGB_8888. Hardware bitmaps are reused only when
                // the request allows hardware.
                !((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE
                        && !(ExtraLookup.read(request, RequestKeys.allowHardware) as Boolean))
            } else {
                true
            }
            if (hardwareAllowed) {
                val sampledValue = cached.extras["coil#is_sampled"]
                val isSampled = (sampledValue as? Boolean) ?: false
                // An original-size request never matches a sampled (downscaled) image.
                if (size == Size.ORIGINAL) {
                    if (!isSampled) {
                        matched = true
                    }
                } else {
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        // When the key carries a transformation size, the cached image matches
                        // only a request for exactly that size string.
                        matched = transformationSize == size.toString()
                    } else {
                        val srcWidth = image.width()
                        val srcHeight = image.height()
                        val widthDimension = size.width
                        // A dimension that is not in pixels becomes Int.MAX_VALUE.
                        val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                        val multiplier = DecodeMath.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                        val inexact = request.precision == Precision.INEXACT
                        val sizeMatches = if (inexact) {
                            // The multiplier is capped at 1, so inexact matching never assumes
                            // upscaling. A match needs only one dimension within 1 px. Example: a
                            // 200×100 image at multiplier 0.5 scales to 100 wide and matches a 100
                            // px target width.
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            abs(dstWidth - srcWidth * downsample) <= 1.0 || abs(dstHeight - downsample * srcHeight) <= 1.0
                        } else {
                            (HttpUtils.isMinOrMax(dstWidth) || abs(dstWidth - srcWidth) <= 1)
                                    && (HttpUtils.isMinOrMax(dstHeight) || abs(dstHeight - srcHeight) <= 1)
                        }
                        if (sizeMatches) {
                            matched = true
                        } else if ((multiplier == 1.0 || inexact) && (!(multiplier > 1.0) || !isSampled)) {
                            matched = true
                        }
                    }
                }
            }
            if (matched) {
                result = cached
            }
        }
        return result
    }

    /**
     * Keyers are tried in list order, and the first one whose type accepts data and returns a
     * non-null key wins. With no key the result is null.
     */
    fun newCacheKey(request: ImageRequest, data: Any, options: RequestOptions, listener: LoadListener): MemoryKey? {
        val keyers = (this.value as ImageLoaderImpl).components.keyers
        var key: String? = null
        for (index in 0 until keyers.size) {
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.first as Keyer<Any>
            if ((pair.second as KClass<*>).isInstance(data)) {
                key = keyer.key(data, options)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val transformationsKey = RequestKeys.transformations
        val empty = (ExtraLookup.read(request, transformationsKey) as List<*>).isEmpty()
        var extras = request.extras
        if (!empty) {
            val mutableExtras = extras.toMutableMap()
            val transformations = ExtraLookup.read(request, transformationsKey) as List<*>
            if (transformations.size > 0) {
                // Entries cannot be cast to a usable transformation type.
                transformations[0]!!.javaClass
                throw ClassCastException()
            }
            // A transformation size in extras ties the key to the requested size, which
            // getCacheValue checks.
            mutableExtras["coil#transformation_size"] = options.size.toString()
            extras = mutableExtras
        }
        return MemoryKey(key, extras)
    }

    /**
     * Code 0 finishes with true and code 3 with false. Any other code launches the failure job on
     * the handler's scope, and onFinished may be null.
     */
    fun onSignInResult(result: FlowResult) {
        val handler = this.value as ResultHandler
        when (result.code) {
            0 -> { Tracer.log(HttpUtils.logger(), LogPriority.STANDARD, false, null, null, null, null, FixedMessage(10), 2046); handler.onFinished?.invoke(true) }
            3 -> { Tracer.log(HttpUtils.logger(), LogPriority.STANDARD, false, null, null, null, null, FixedMessage(11), 2046); handler.onFinished?.invoke(false) }
            else -> { Tracer.log(HttpUtils.logger(), LogPriority.STANDARD, false, null, null, null, null, ResultMessage(9, result), 2046); handler.scope.launch(block = FailureJob(handler, null)) }
        }
    }

    /**
     * Kind 21 holds an ActionMenuView; every other kind holds a Toolbar.
     */
    fun notifyMenuChanged(menu: MenuModel) {
        when (this.kind) {
            21 -> { (this.value as ActionMenuView).mMenuBuilderCallback?.notifyMenuChanged(menu) }
            else -> {
                val toolbar = this.value as Toolbar
                val outerMenuPresenter = toolbar.mMenuView.mPresenter
                // While the overflow popup is showing, menu providers are not asked to re-prepare.
                if (outerMenuPresenter != null) { val actionMenuPresenter = outerMenuPresenter.overflowPopup; if (actionMenuPresenter != null && actionMenuPresenter.isShowing()) { return } }
                (toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<MenuContributor>).forEach { item -> (item as FragmentMenuProvider).host.dispatchPrepareMenu(menu) }
            }
        }
    }

    /**
     * Options are validated before the request, so invalid options fail without a network call.
     * Locale.ROOT keeps the path independent of the device locale.
     */
    @Throws(AuthError::class)
    suspend fun fetchMaskedContact(
        method: DeliveryMethod, loginId: String, optionsList: List<Any?>?
    ): String {
        if (optionsList != null) {
            LoginOptions.validate(optionsList)
        }
        val response = (this.value as ApiClient).post(
            "auth/otp/signup-in/${method.name.lowercase(Locale.ROOT)}", ResponseDecoder(4),
            mapOf("loginId" to loginId, "loginOptions" to optionsList?.let { LoginOptions.toMap(it) }), emptyMap(),
        ) as MaskedAddressResponse
        // Ordinal 0 expects a masked email and ordinals 1 and 2 expect a masked phone. A missing
        // field raises an unexpected-response AuthError.
        return when (method.ordinal) {
            0 -> response.maskedEmail ?: throw ErrorFactory.withMessage(AuthError.unexpectedResponse, null, "masked email not received", null, 5)
            1, 2 -> response.maskedPhone ?: throw ErrorFactory.withMessage(AuthError.unexpectedResponse, null, "masked phone not received", null, 5)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun showMagnifier(sourceCenter: Long, targetOffset: Long, zoom: Float) {
        val x = OffsetBits.x(sourceCenter); val y = OffsetBits.y(sourceCenter)
        (this.value as Magnifier).show(x, y)
    }

    /**
     * A collapsed selection shows the cursor handle; otherwise the selection handles are shown.
     */
    fun updateSelection(fieldValue: EditorValue, position: Long, startOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val manager = value as TextSelectionManager

        val isSelectionCollapsed = TextRanges.isCollapsed(
            TextSelectionManager.adjustSelection(manager, fieldValue, position, startOfSelection, false, adjustment, false)
        )
        val newTextAlignment = when {
            isSelectionCollapsed -> DragHandleMode.Cursor
            else -> DragHandleMode.Selection
        }

        manager.setHandleMode(newTextAlignment)
    }

    /**
     * Uses the same locale-independent path rule as fetchMaskedContact.
     */
    suspend fun verifyOtp(method: DeliveryMethod, loginId: String, code: String): Any? {
        val response = (this.value as ApiClient).post(
            "auth/otp/verify/${method.name.lowercase(Locale.ROOT)}", ResponseDecoder(5),
            mapOf("loginId" to loginId, "code" to code),
        ) as JwtServerResponse
        return ResponseMapper.toAuthResponse(response)
    }

    companion object {
        /** Shared instance created by [getInstance]. */
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Returns the shared instance, creating it from the application context on first use.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedHolder {
            // The application context is stored so the shared instance never keeps an Activity
            // alive.
            val appContext = context.applicationContext

            synchronized(TaggedHolder::class.java) {
                // Only the first caller creates the instance. Later calls return it even if they
                // pass a different context.
                return instance ?: TaggedHolder(appContext).also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun createKeyset(typeUrl: String, serializedKeyFormat: ByteArray): TaggedHolder {
            val aeadKeyTemplateBuilder = KeyTemplate.newBuilder()
            aeadKeyTemplateBuilder.c()
            KeyTemplate.setTypeUrl(
                aeadKeyTemplateBuilder.b as KeyTemplate,
                typeUrl
            )
            val value = h_2.q(serializedKeyFormat, 0, serializedKeyFormat.size)
            aeadKeyTemplateBuilder.c()
            KeyTemplate.setValue(
                aeadKeyTemplateBuilder.b as KeyTemplate,
                value
            )
            // Prefix ordinals outside 0..3 are rejected with IllegalArgumentException.
            val prefixType = EnumOrdinals.ordinal(1)
            val outputPrefixTypeProto =
                when (prefixType) {
                    0 -> OutputPrefixType.TINK
                    1 -> OutputPrefixType.LEGACY
                    2 -> OutputPrefixType.RAW
                    3 -> OutputPrefixType.CRUNCHY
                    else -> throw java.lang.IllegalArgumentException("Unknown output prefix type")
                }
            aeadKeyTemplateBuilder.c()
            KeyTemplate.setOutputPrefixType(
                aeadKeyTemplateBuilder.b as KeyTemplate,
                outputPrefixTypeProto
            )

            return TaggedHolder(9, aeadKeyTemplateBuilder.a() as KeyTemplate)
        }
    }
}
