package app.bridge2

import app.bridge.FunctionRefAdapter
import authapi.JwtResponses
import authapi.OAuthRedirectResponse
import authapi.OAuthRequest
import authapi.RequestHelper
import binder.ParcelableBinder
import binder.ParcelableRequest
import app.di.BindingCache
import app.apicall.Callback
import app.schema.ChoiceAdapter
import concurrent.CurrentTimeSource
import connection.ConnectionPool
import connection.PooledConnection
import coroutines.CoroutineLauncher
import coroutines.DispatcherHolder
import app.di.typetokens.DIContainer
import app.di.typetokens.ViewHolderSource
import dispatchers.IoDispatcher
import app.transport.CounterBucket
import app.transport.EvaluationEvent
import app.transport.EventSummary
import app.transport.FeatureFlagEvent
import app.transport.FlagSummary
import app.transport.IdentifyEvent
import app.transport.IndexEvent
import app.transport.VariationCounter
import handles.KeysetHandle
import app.chat.util.AppHelpers
import app.validation.Combiner
import app.validation.ParsedValue
import app.typeface.KeyEventMatcher
import input.KeyEventUtils
import app.typeface.KeyEventWrapper
import json.JsonWriter2
import keymanager.KeyManagerRegistry
import app.proto.keyformat.KeyData
import app.proto.keyformat.KeyTemplate
import app.proto.keyformat.KeyType
import app.proto.keyformat.KeysetData
import app.proto.keyformat.KeysetKey
import app.proto.keyformat.KeysetStore
import app.proto.keyformat.OutputPrefixType
import app.callbacks.KeyReader
import app.callbacks.SelectionTracker
import logging.LogSink
import mdc.ThreadLocalStore
import netutil.SocketUtils
import network.OAuthClient
import oauth.OAuthProvider
import pager.ItemRange
import pager.LayoutState
import pager.ScrollState
import parcel.ParcelableBody
import recycler.ItemDecorator
import recycler.RecyclerLayoutParams
import registry.KeyManagerFactory
import remote.BundleHolder
import serialization.GsonHolder
import snapshot.ValueChangeListener
import snapshot.ValueState
import tasks.ResultCallback
import tasks.ResultHolder
import tasks.ResultSink
import tasks.ThreadSafeStore
import textinput.KeyCodes
import textinput.KeyInputHandler
import textinput.KeyMapper
import ui.StateHolder
import uinode.StateListener
import app.http.util.HttpUtils
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.g_2
import com.google.crypto.tink.shaded.protobuf.j_2
import com.google.crypto.tink.shaded.protobuf.u_2
import com.google.gson.Gson
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e_2
import java.io.BufferedWriter
import java.io.IOException
import java.net.Socket
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException

/**
 * Each method casts target to the one type it needs, so only the methods matching the object a
 * constructor stored can be called. Any other method throws ClassCastException.
 */
class ProxyHandler : KeyReader, KeyInputHandler, ThreadSafeStore, ResultCallback, ResultHolder,
    DIContainer, Combiner, ItemDecorator, LogSink, BundleHolder,
    Callback {
    @JvmField
    var target: Any? = null

    constructor(obj: Any?) {
        target = obj
    }

    companion object {
        const val DEFAULT_ID = 0

        @JvmField
        @Volatile
        var instance: ProxyHandler? = null

        @JvmStatic
        fun randomNonZeroInt(): Int {
            val secureRandom = SecureRandom()
            var keyId = DEFAULT_ID
            val bytes = ByteArray(4)
            // Zero is DEFAULT_ID and is redrawn, so a returned id is never 0.
            while (keyId == DEFAULT_ID) {
                secureRandom.nextBytes(bytes)
                // Masking the top byte with 0x7f keeps the sign bit clear, so ids fall in
                // 1..Int.MAX_VALUE. For example, bytes FF 00 00 01 give 0x7F000001 = 2130706433,
                // not a negative number.
                keyId = ((bytes[0].toInt() and 0x7f) shl 24) or ((bytes[1].toInt() and 0xff) shl 16) or
                    ((bytes[2].toInt() and 0xff) shl 8) or (bytes[3].toInt() and 0xff)
            }
            return keyId
        }

        @JvmStatic
        fun stripGcmPrefix(str: String): String {
            // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title". Keys in the
            // "gcm.notification." form are returned unchanged.
            return if (str.startsWith("gcm.n.")) str.substring(6) else str
        }

        @JvmStatic
        fun writeKindAndDate(writer: JsonWriter2, str: String, date: Long) {
            writer.writeName("kind")
            writer.writeString(str)
            writer.writeName("creationDate")
            writer.writeLong(date)
        }

        @JvmStatic
        fun writeOptionalValue(str: String, lDValue: LDValue?, writer: JsonWriter2) {
            // When the value is null or g() returns true, nothing is written, not even the field
            // name.
            if (lDValue == null || lDValue.g()) return
            writer.writeName(str)
            val gson: Gson? = GsonHolder.gson
            if (gson == null) gson!!.toJson(lDValue, LDValue::class.java, writer) else GsonInstrumentation.toJson(gson, lDValue, LDValue::class.java, writer)
        }

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // Only the exact string "1" counts, under either the "gcm.n.e" or "gcm.notification.e"
            // key. "true" returns false.
            if ("1" == bundle.getString("gcm.n.e")) {
                return true
            }
            return "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    @Synchronized
    fun hasKeyId(keyId: Int): Boolean {
        // This is a linear scan over the keys in the store's current keyset.
        val keysetData1 = (target as KeysetStore).b as KeysetData
        for (keysetKey in Collections.unmodifiableList(keysetData1.keyList())) {
            val keysetKey1 = keysetKey as KeysetKey
            if (keysetKey1.keyId() == keyId) {
                return true
            }
        }
        return false
    }

    // Builds an enabled keyset key with a random key id that is not used in the keyset yet.
    @Throws(GeneralSecurityException::class)
    fun createKey(template: KeyTemplate): KeysetKey {
        synchronized(this) {
            val keyData = KeyManagerFactory.newKeyData(template)
            var keyIdRand: Int
            // This nested lock on the same monitor is reentrant. hasKeyId also locks this, so
            // picking the id and checking for a collision cannot interleave with another createKey
            // on this object.
            synchronized(this) {
                keyIdRand = randomNonZeroInt()
                while (hasKeyId(keyIdRand)) {
                    keyIdRand = randomNonZeroInt()
                }
            }
            val outputPrefixType = template.outputPrefixType()
            // A template with UNKNOWN_PREFIX is stored with the TINK prefix, so a built key never
            // carries UNKNOWN_PREFIX.
            val outputPrefixType2 = if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) OutputPrefixType.TINK else outputPrefixType
            val newBuilder: u_2 = KeysetKey.newBuilder()
            // Each field write below follows a c() call on the same builder. Keep that pairing
            // when adding fields.
            newBuilder.c()
            KeysetKey.setKeyData(newBuilder.b as KeysetKey?, keyData)
            newBuilder.c()
            KeysetKey.setKeyId(newBuilder.b as KeysetKey?, keyIdRand)
            newBuilder.c()
            KeysetKey.enable(newBuilder.b as KeysetKey?)
            newBuilder.c()
            KeysetKey.setOutputPrefixType(newBuilder.b as KeysetKey?, outputPrefixType2)
            return newBuilder.a() as KeysetKey
        }
    }

    @Throws(GeneralSecurityException::class)
    fun toKeyData(serializedKeyFormat: ByteString?): KeyData {
        val keyManager = target as KeyManagerRegistry
        try {
            val keyFactory = keyManager.keyFactory()
            val keyFormat = keyFactory.parseKeyFormat(serializedKeyFormat)
            keyFactory.validateKeyFormat(keyFormat)
            val key = keyFactory.createKey(keyFormat) as AbstractMessageLite
            val newBuilder = KeyData.newBuilder()
            val typeUrl: String? = keyManager.typeUrl()
            newBuilder.c()
            KeyData.setTypeUrl(newBuilder.b as KeyData?, typeUrl)
            val value: g_2
            try {
                // The array is sized exactly to key.a(), so any space left after d(output) means
                // the serialized bytes are incomplete. That case throws instead of producing
                // truncated key material.
                val size = key.a()
                val bytes = ByteArray(size)
                val output = j_2(bytes, size)
                key.d(output)
                if (output.c - output.d != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                value = g_2(bytes)
            } catch (e: IOException) {
                throw RuntimeException(key.b("ByteString"), e)
            }
            newBuilder.c()
            KeyData.setValue(newBuilder.b as KeyData?, value)
            // Only kinds 5 and 6 map to REMOTE. Every other value, including unknown ones, is
            // stored as SYMMETRIC.
            val keyMaterialType = when (keyManager.keyMaterialKind) {
                5, 6 -> KeyType.REMOTE
                else -> KeyType.SYMMETRIC
            }
            newBuilder.c()
            KeyData.setKeyMaterialType(newBuilder.b as KeyData?, keyMaterialType)
            return newBuilder.a() as KeyData
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    fun filterBundle(): Bundle {
        val bundle = target as Bundle
        // Keys are read from the original and removed from the copy, which avoids modifying the
        // set being iterated. Only "google.c.a." keys and "from" remain, and the target bundle is
        // left unchanged.
        val bundle2 = Bundle(bundle)
        for (str in bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle2.remove(str)
            }
        }
        return bundle2
    }

    fun removeItemAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.m(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    suspend fun authorize(provider: OAuthProvider, redirectUrl: String?, scopes: List<*>?): Any? {
        val client = target as OAuthClient
        val adapter = FunctionRefAdapter(3)
        // Scopes are validated only when given. Null scopes send an empty scope parameter map.
        if (scopes != null) {
            RequestHelper.validateScopes(scopes)
        }
        val emptyMap = emptyMap<String, String>()
        val pairs = arrayOf(
            Pair("provider", provider.id),
            Pair("redirectURL", redirectUrl),
        )
        val mapOf = mapOf(*pairs)
        var b2 = if (scopes == null) null else RequestHelper.scopeParams(scopes)
        if (b2 == null) {
            b2 = emptyMap()
        }
        val coroutineDispatcher = DispatcherHolder.defaultDispatcher
        val oAuthResponse = CoroutineLauncher.runOn(
            IoDispatcher.instance,
            OAuthRequest(client, "auth/oauth/authorize", mapOf, b2, adapter, emptyMap, null),
        )
        // A response that is not an OAuthRedirectResponse throws ClassCastException.
        return (oAuthResponse as OAuthRedirectResponse).data
    }

    fun writeContext(context: LDContext, writer: JsonWriter2, privateAttrs: Boolean) {
        writer.writeName("context")
        val encoder = target as KeysetHandle
        if (context.o()) {
            writer.beginObject()
            writer.writeName("kind")
            writer.writeString("multi")
            // A multi-kind context is written as one object with "kind": "multi" and one entry per
            // individual context. Each entry is keyed by individual.i().a and passes false as the
            // third argument, whereas a single context passes true.
            for (i in 0 until context.g()) {
                val individual: LDContext = context.e(i)
                writer.writeName(individual.i().a)
                encoder.writeSingleContext(individual, writer, false, privateAttrs)
            }
            writer.endObject()
            return
        }
        encoder.writeSingleContext(context, writer, true, privateAttrs)
    }

    @Throws(IOException::class)
    fun writeEvents(events: Array<EvaluationEvent>, eventSummary: EventSummary, bufferedWriter: BufferedWriter): Int {
        val writer = JsonWriter2(bufferedWriter)
        writer.beginArray()
        var count = 0
        for (event in events) {
            val context = event.context
            // Events with a null context, or whose context fails p(), are skipped and not counted.
            if (context != null && context.p()) {
                if (event is FeatureFlagEvent) {
                    val flagEvent = event
                    writer.beginObject()
                    val date: Long = event.creationDate
                    writeKindAndDate(writer, if (flagEvent.debug) "debug" else "feature", date)
                    writer.writeName("key")
                    writer.writeString(flagEvent.key)
                    // Debug events pass false for privateAttrs, while normal feature events pass
                    // true.
                    writeContext(flagEvent.context, writer, !flagEvent.debug)
                    val version = flagEvent.version
                    // A negative version or variation means absent, and the field is omitted
                    // rather than written as -1.
                    if (version >= 0) {
                        writer.writeName("version")
                        writer.writeLong(version.toLong())
                    }
                    val variation = flagEvent.variation
                    if (variation >= 0) {
                        writer.writeName("variation")
                        writer.writeLong(variation.toLong())
                    }
                    writeOptionalValue("value", flagEvent.value, writer)
                    writeOptionalValue("default", flagEvent.defaultValue, writer)
                    val evaluationReason = flagEvent.reason
                    if (evaluationReason != null) {
                        writer.writeName("reason")
                        val gson: Gson? = GsonHolder.gson
                        if (gson == null) {
                            gson!!.toJson(evaluationReason, EvaluationReason::class.java, writer)
                        } else {
                            GsonInstrumentation.toJson(gson, evaluationReason, EvaluationReason::class.java, writer)
                        }
                    }
                    writer.endObject()
                } else if (event is IdentifyEvent) {
                    writer.beginObject()
                    val date4: Long = event.creationDate
                    writeKindAndDate(writer, "identify", date4)
                    writeContext(event.context, writer, false)
                    writer.endObject()
                } else if (event is IndexEvent) {
                    val context2 = event.context
                    writer.beginObject()
                    val date5: Long = event.creationDate
                    writeKindAndDate(writer, "index", date5)
                    writeContext(context2, writer, false)
                    writer.endObject()
                } else {
                    // Unknown event types skip the count++ below, so the returned count equals the
                    // objects actually written.
                    continue
                }
                count++
            }
        }
        // The summary is written only when features is non-empty, and it adds one to the count.
        // For example, 3 feature events plus a summary return 4.
        if (!eventSummary.features.isEmpty()) {
            val eventSummary2 = eventSummary
            writer.beginObject()
            writer.writeName("kind")
            writer.writeString("summary")
            writer.writeName("startDate")
            writer.writeLong(eventSummary2.startDate)
            writer.writeName("endDate")
            writer.writeLong(eventSummary2.endDate)
            writer.writeName("features")
            writer.beginObject()
            for ((key, value) in eventSummary2.features) {
                val flagSummary = value as FlagSummary
                writer.writeName(key as String)
                writer.beginObject()
                val lDValue: LDValue? = flagSummary.defaultValue
                writeOptionalValue("default", lDValue, writer)
                writer.writeName("contextKinds")
                writer.beginArray()
                // contextKinds is a HashSet, so the order of kinds in the output is not fixed.
                for (str in flagSummary.contextKinds as HashSet<String>) {
                    writer.writeString(str)
                }
                writer.endArray()
                writer.writeName("counters")
                writer.beginArray()
                // Counters are grouped by flag version, then by variation.
                var bucketIndex = 0
                while (true) {
                    val counterBucket = flagSummary.counters
                    if (bucketIndex >= counterBucket.size) {
                        break
                    }
                    val version = counterBucket.keys[bucketIndex]
                    val variations = counterBucket.values[bucketIndex] as CounterBucket
                    for (variationIndex in 0 until variations.size) {
                        val variation: Int = variations.keys[variationIndex]
                        val counter = variations.values[variationIndex] as VariationCounter
                        writer.beginObject()
                        if (variation >= 0) {
                            writer.writeName("variation")
                            writer.writeLong(variation.toLong())
                        }
                        // A negative version writes "unknown": true in place of "version".
                        if (version >= 0) {
                            writer.writeName("version")
                            writer.writeLong(version.toLong())
                        } else {
                            writer.writeName("unknown")
                            writer.writeBoolean(true)
                        }
                        val lDValue2: LDValue? = counter.value
                        writeOptionalValue("value", lDValue2, writer)
                        writer.writeName("count")
                        val counted: Long = counter.count
                        writer.writeLong(counted)
                        writer.endObject()
                    }
                    bucketIndex++
                }
                writer.endArray()
                writer.endObject()
            }
            // The first endObject closes "features" and the second closes the summary object.
            writer.endObject()
            writer.endObject()
            count++
        }
        writer.endArray()
        writer.flush()
        return count
    }

    override fun firstVisibleItemIndex(): Int {
        return (target as LayoutState).firstVisiblePage()
    }

    override fun accept(obj: Any, obj2: Any) {
        val parcelableRequest = obj as ParcelableRequest
        val resultSink = obj2 as ResultSink
        val binder = parcelableRequest.q() as ParcelableBinder
        val obtain = Parcel.obtain()
        // Parcel layout is the interface token, then a 0/1 presence marker, then the body only
        // when present. The receiver must read it in that order.
        obtain.writeInterfaceToken(binder.descriptor)
        val parcelableBody = target as ParcelableBody?
        if (parcelableBody == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            parcelableBody.writeToParcel(obtain, 0)
        }
        try {
            // Flags 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed. The parcel is recycled
            // even if transact throws, and setResult is then never reached.
            binder.remote.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        resultSink.setResult(null)
    }

    override fun source(): ViewHolderSource {
        return target as ViewHolderSource
    }

    override fun snapToItem(index: Int, total: Int) {
        val layoutState = this.target as LayoutState
        // For example, total 50 with pageSizeWithSpacing 200 sets the offset fraction to 0.25.
        val snapOffset = total.toFloat() / layoutState.pageSizeWithSpacing()
        val carouselState = layoutState.scrollPosition
        (carouselState.currentPage as ValueChangeListener).setIntValue(index)
        (carouselState.nearestRange as SelectionTracker).update(index)
        (carouselState.offsetFraction as ValueState).setFloatValue(snapOffset)
        // lastKnownKey is cleared and a remeasure is forced when a holder exists, so the new page
        // takes effect on the next layout.
        carouselState.lastKnownKey = null
        val stateHolder = layoutState.remeasurement.value as StateHolder?
        if (stateHolder != null) {
            val stateListener = stateHolder as StateListener
            stateListener.forceRemeasure()
        }
    }

    override fun clear() {
        val store = target as ThreadLocalStore
        val map = store.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            store.remove()
        }
    }

    override fun setContextMap(map: Map<*, *>?) {
        // A copy is stored, so later changes to the caller's map do not reach this thread's
        // context. Null is stored as null.
        val hashMap = if (map == null) null else HashMap(map)
        (target as ThreadLocalStore).set(hashMap as MutableMap<Any?, Any?>?)
    }

    override fun parentEnd(): Int {
        val layoutManager = target as e_2
        return layoutManager.n - layoutManager.y()
    }

    override fun firstVisibleItemScrollOffset(): Int {
        return (target as LayoutState).firstVisiblePageOffset
    }

    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        // For example, top 100, decor inset 8 and top margin 4 give 88. childEnd adds the bottom
        // inset and margin in the same way.
        return view.top - (view.layoutParams as RecyclerLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun get(): Any {
        val context = (target as ParsedValue).value as Context
        val name = context.packageName
        if (name != null) {
            return name
        }
        // A null package name throws NullPointerException, so a null is never returned from get().
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun lastVisibleItemIndex(): Int {
        // last() throws NoSuchElementException when no items are visible.
        return ((this.target as LayoutState).layoutInfo().visibleItemsInfo.last() as ItemRange).index
    }

    override fun calculateDistanceTo(index: Int): Float {
        val layoutState = target as LayoutState
        val items = layoutState.layoutInfo().visibleItemsInfo
        var itemRange: ItemRange? = null
        for (item in items) {
            if ((item as ItemRange).index == index) {
                itemRange = item
                break
            }
        }
        // A visible item returns its laid-out offset directly, with no estimate.
        if (itemRange != null) {
            return itemRange.offset.toFloat()
        }
        val itemsBefore = (index - layoutState.currentPage()).toFloat()
        val itemSpacing = layoutState.pageSize()
        val itemScroll = (layoutState.layoutInfoState.value as ScrollState).pageSpacing
        // This is an estimate for items that are not visible. For example, index 5, current page
        // 2, pageSize 300, spacing 20, fraction 0.5 and pageSizeWithSpacing 320 give 3 * 320 - 0.5
        // * 320 = 800.
        return itemsBefore * (itemScroll + itemSpacing) - (layoutState.scrollPosition.offsetFraction as ValueState).floatValue() * layoutState.pageSizeWithSpacing()
    }

    override fun copyContextMap(): Map<*, *>? {
        val store = target as ThreadLocalStore
        val map: Map<*, *>? = store.get() as Map<*, *>?
        return if (map != null) HashMap(map) else null
    }

    override fun childAt(index: Int): View? {
        return (target as e_2).t(index)
    }

    override fun parentStart(): Int {
        return (target as e_2).B()
    }

    override fun itemCount(): Int {
        return (target as LayoutState).pageCount
    }

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerLayoutParams
        return view.bottom + (view.layoutParams as RecyclerLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun mapValue(o1: Any?, o2: Any?): Any? {
        val str = o2 as String
        val choiceAdapter = target as ChoiceAdapter
        val choiceState = choiceAdapter.range.state
        val list = choiceAdapter.options
        // An option not in the list gives index -1, so offset - 1 is passed to mapValue. A null
        // mapping result returns null.
        val position = list.indexOf(str)
        val choiceRange = choiceAdapter.range
        val mapped: Int? = choiceState.mapValue(o1, position + choiceRange.offset) as Int?
        return if (mapped != null) list.get(mapped - choiceRange.offset) as String else null
    }

    // Maps a key event to a command code; 0 means the event maps to no command.
    override fun mapKeyEvent(keyEvent: KeyEvent): Int {
        val keyMapper = target as KeyMapper
        val shortcutPressed = keyMapper.invoke(KeyEventWrapper(keyEvent)) as Boolean
        var command = 0
        // This branch runs unless both the shortcut check and Shift hold. When both hold, only Z
        // maps to a command (47, the same code as shortcut+Y). Everything else gives 0.
        if (!shortcutPressed || !keyEvent.isShiftPressed) {
            val shortcutOnly = keyMapper.invoke(KeyEventWrapper(keyEvent)) as Boolean
            if (shortcutOnly) {
                val key = KeyEventUtils.key(keyEvent)
                if (KeyEventMatcher.matches(key, KeyCodes.keyC) || KeyEventMatcher.matches(key, KeyCodes.insert)) {
                    return 17
                }
                // V is not matched here on purpose: it falls through to the shared return 18
                // below. Paste and Shift+Insert reach the same 18.
                if (!KeyEventMatcher.matches(key, KeyCodes.keyV)) {
                    if (KeyEventMatcher.matches(key, KeyCodes.keyX)) {
                        return 19
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.keyA)) {
                        return 26
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.keyY)) {
                        return 47
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.keyZ)) {
                        command = 46
                    }
                    return command
                }
            } else {
                // Ctrl without the shortcut check maps to nothing, so Ctrl+arrow combinations
                // return 0.
                if (keyEvent.isCtrlPressed) {
                    return command
                }
                if (keyEvent.isShiftPressed) {
                    val key = HttpUtils.keyFromCode(keyEvent.keyCode)
                    if (KeyEventMatcher.matches(key, KeyCodes.directionLeft)) {
                        return 27
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.directionRight)) {
                        return 28
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.directionUp)) {
                        return 29
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.directionDown)) {
                        return 30
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.pageUp)) {
                        return 31
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.pageDown)) {
                        return 32
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.moveHome)) {
                        return 39
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.moveEnd)) {
                        return 40
                    }
                    // Shift+Insert is the only other Shift key that is not rejected here; it
                    // continues to return 18.
                    if (!KeyEventMatcher.matches(key, KeyCodes.insert)) {
                        return command
                    }
                } else {
                    val key = HttpUtils.keyFromCode(keyEvent.keyCode)
                    if (KeyEventMatcher.matches(key, KeyCodes.directionLeft)) {
                        return 1
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.directionRight)) {
                        return 2
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.directionUp)) {
                        return 11
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.directionDown)) {
                        return 12
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.pageUp)) {
                        return 13
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.pageDown)) {
                        return 14
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.moveHome)) {
                        return 7
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.moveEnd)) {
                        return 8
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.enter)) {
                        return 44
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.backspace)) {
                        return 20
                    }
                    if (KeyEventMatcher.matches(key, KeyCodes.delete)) {
                        return 21
                    }
                    if (!KeyEventMatcher.matches(key, KeyCodes.paste)) {
                        // Cut and copy share codes 19 and 17 with shortcut+X and
                        // shortcut+C/Insert.
                        if (KeyEventMatcher.matches(key, KeyCodes.cut)) {
                            return 19
                        }
                        if (KeyEventMatcher.matches(key, KeyCodes.copy)) {
                            return 17
                        }
                        if (KeyEventMatcher.matches(key, KeyCodes.tab)) {
                            command = 45
                        }
                        return command
                    }
                }
            }
            return 18
        }
        if (!KeyEventMatcher.matches(HttpUtils.keyFromCode(keyEvent.keyCode), KeyCodes.keyZ)) {
            return command
        }
        return 47
    }

    fun closeConnections() {
        val pool = target as ConnectionPool
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as PooledConnection
            // Idle connections are removed and marked under the connection's own lock. The socket
            // is closed after the lock is released. Connections with active calls stay in the
            // pool.
            val socket: Socket? = synchronized(connection) {
                if (!connection.calls.isEmpty()) {
                    null
                } else {
                    iterator.remove()
                    connection.noNewExchanges = true
                    connection.socket!!
                }
            }
            if (socket != null) {
                SocketUtils.closeQuietly(socket)
            }
        }
        // Cleanup tasks are cancelled only once every connection has been removed.
        if (pool.connections.isEmpty()) {
            val runnable = pool.cleanupQueue
            runnable.cancelAll()
        }
    }

    suspend fun exchangeCode(code: String?): Any? {
        val oAuthClient = target as OAuthClient
        val adapter = FunctionRefAdapter(2)
        return AppHelpers.toAuthSession(
            oAuthClient.request(
                "auth/oauth/exchange",
                adapter,
                mapOf(Pair("code", code)),
            ) as JwtResponses
        )
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that form is present.
    fun getRawValue(key: String): String? {
        var key = key
        val bundle = target as Bundle
        // For example, a missing "gcm.n.title" falls back to "gcm.notification.title". If neither
        // key exists, getString returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val replace: String = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(replace)) {
                key = replace
            }
        }
        return bundle.getString(key)
    }

    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            // The latch count is 1, so the first of onSuccess, onFailure or onCanceled releases
            // all waiters.
            6 -> target = CountDownLatch(1)
            12 -> target = BindingCache()
            18 -> {
                ThreadLocal<Any>()
                target = ThreadLocalStore()
            }
            else -> target = HashSet<Any>()
        }
    }

    constructor(
        keyManager: KeyManagerRegistry,
        primitiveClass: Class<*>,
    ) {
        // The constructor throws unless the manager has a factory for the class, or the class is
        // Void.
        if (!keyManager.primitiveFactories.keys.contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                "Given internalKeyMananger " + keyManager.toString() + " does not support primitive class " + primitiveClass.getName(),
            )
        }
        this.target = keyManager
    }

    constructor(i: Int, j: Long, timeUnit: TimeUnit) {
        target = ConnectionPool(CurrentTimeSource.instance, i, j, timeUnit)
    }

    constructor()

    fun getInteger(key: String): Int? {
        val rawValue = this.getRawValue(key)
        // A missing or empty value returns null without logging. A non-integer logs the stripped
        // key and returns null: "gcm.n.badge" = "abc" logs "badge(abc)".
        return if (!TextUtils.isEmpty(rawValue)) {
            try {
                rawValue!!.toInt()
            } catch (unused: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripGcmPrefix(key) + "(" + rawValue + ") into an int",
                )
                null
            }
        } else {
            null
        }
    }

    fun getJsonArray(key: String): JSONArray? {
        val rawValue = getRawValue(key)
        // A missing or empty value returns null. Malformed JSON is logged and also yields null.
        return if (!TextUtils.isEmpty(rawValue)) {
            try {
                JSONArray(rawValue)
            } catch (e2: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + rawValue + ", falling back to default")
                null
            }
        } else {
            null
        }
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun toKeysetHandle(): KeysetHandle {
        val keysetData = (target as KeysetStore).a() as KeysetData
        // An empty keyset is rejected, so a returned handle always has at least one key.
        if (keysetData.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return KeysetHandle(6, keysetData)
    }

    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        val stringArrayList = getRawValue(key)
        // A literal value takes precedence over the "_loc_key" resource lookup.
        if (!TextUtils.isEmpty(stringArrayList)) {
            return stringArrayList
        }
        val rawValue = getRawValue(key + "_loc_key")
        if (TextUtils.isEmpty(rawValue)) {
            return null
        }
        val identifier = resources.getIdentifier(rawValue, "string", packageName)
        // getIdentifier returns 0 when no such string resource exists.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix("${key}_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        val jsonArray = getJsonArray(key + "_loc_args")
        val strArr = if (jsonArray == null) null else Array(jsonArray.length()) { i ->
            jsonArray.optString(i)
        }
        // Without "_loc_args" the string is fetched unformatted. With args that are too few, it
        // logs and returns null.
        return if (strArr == null) {
            resources.getString(identifier)
        } else {
            try {
                resources.getString(identifier, *strArr)
            } catch (e2: MissingFormatArgumentException) {
                Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + strArr.contentToString() + " Default value will be used.", e2)
                null
            }
        }
    }

    fun getBoolean(key: String): Boolean {
        val rawValue = this.getRawValue(key)
        // "1" is true, and otherwise parseBoolean applies, which accepts "true" in any case. A
        // missing key gives false.
        return if ("1" == rawValue) {
            true
        } else {
            java.lang.Boolean.parseBoolean(rawValue)
        }
    }
}
