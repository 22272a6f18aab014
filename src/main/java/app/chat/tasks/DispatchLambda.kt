package app.chat.tasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import auth.AuthState
import com.braze.Braze
import com.braze.images.DefaultBrazeImageLoader
import com.braze.push.BrazePushReceiver
import common.Utils
import enums.ChatEventProperty
import enums.EnumTypeDescriptor
import http.Url
import json.JsonAlternativeNames
import json.JsonInstance
import jsonnames.NamesMap
import lazylist.ThreadsListState
import app.diagnostics.DiagnosticLogger
import models.AlternativeNames
import org.json.JSONArray
import org.json.JSONObject
import polymorphic.SealedElementsBuilder
import polymorphic.SealedTypeSerializer
import serial.ContextualKind
import serial.Descriptor
import serial.EnumKind
import serial.SealedKind
import snapshot.ValueChangeListener
import state.ValueHolder
import threads.ScrollReason
import kotlin.jvm.internal.Ref

/**
 * Each kind value picks one branch and sets the types that first and second are cast to, so a
 * wrong pair throws ClassCastException only when invoked.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

	constructor(error: Throwable?, logger: DiagnosticLogger) : this(5, error, logger) {
		// loads the Platform entries
		Platform.iOS
	}

	override fun invoke(): Any? {
		return when (kind) {
			0 -> "Received permission grants for request of ${(first as RequestPermissions).permissions.toList()}: ${second as IntArray?}"
			1 -> {
				val urls = first as ArrayList<*>
				// An empty list returns "" without reading second.
				if (urls.isEmpty()) "" else {
					val url = second as Url
					val start = url.urlString.indexOf('/', url.protocol.name.length + 3, false)
					if (start == -1) "" else {
						// That example cuts at the '?' at 16, giving "/a/b"; with no '?' or '#'
						// the rest of the string is kept, and with no '/' after the host the
						// result is "".
						val end = url.urlString.indexOfAny(charArrayOf('?', '#'), start, false)
						if (end == -1) url.urlString.substring(start) else url.urlString.substring(start, end)
					}
				}
			}
			2 -> Braze.M(first as Braze, second as Context)
			3 -> com.braze.communication.dust.h_2.a(first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>)
			4 -> "ChatService AuthListener update - old=${first as AuthState?}, new=${second as AuthState?}"
			5 -> {
				// A null error yields null on both paths; only non-Android platforms pass the
				// stack trace through messageMapper.
				val error = first as Throwable?
				if (Platform.Android.isCurrent()) error?.let { it.stackTraceToString() }
				else error?.let { (second as DiagnosticLogger).sanitizer.invoke(it.stackTraceToString()) as String }
			}
			6 -> com.braze.events.b_2.a(first as Class<*>, second as HashSet<*>)
			7 -> DefaultBrazeImageLoader.d(first as Map.Entry<*, *>, second as Uri)
			8 -> DefaultBrazeImageLoader.b(first as String, second as DefaultBrazeImageLoader)
			9 -> com.braze.managers.h_2.a(first as com.braze.managers.h_2, second as List<*>)
			10 -> com.braze.managers.i.a(first as com.braze.managers.i, second as String)
			11 -> com.braze.managers.s0_2.a(first as com.braze.events.internal.t_2, second as com.braze.managers.o0_2)
			12 -> com.braze.managers.y_2.a(first as String, second as com.braze.managers.y_2)
			13 -> com.braze.models.g_2.a(first, second as JSONArray)
			14 -> Utils.buildDescriptor(
				first as String,
				SealedKind,
				arrayOf<Descriptor>(),
				SealedElementsBuilder(second as SealedTypeSerializer, 0),
			)
			// Returns the previous count from the scroll index state, the visible item count now,
			// and a reason that may be null.
			15 -> ((first as ThreadsListState).scrollPosition.indexState as ValueChangeListener).currentValue().let { previousItemsCount ->
				val newItemsCount = (first as ThreadsListState).layoutInfo().visibleItems.size
				val reason = (second as ValueHolder<*>).value as ScrollReason?
				Triple(previousItemsCount, newItemsCount, reason)
			}
			16 -> com.braze.models.outgoing.event.a_2.b(first as String, second as com.braze.enums.h_2)
			17 -> com.braze.models.outgoing.event.a_2.b(first as String, second as Array<String>)
			// A non-null overriddenDescriptor wins; otherwise one element is added per enum
			// constant, in declaration order, under the serial name in second.
			18 -> (first as ChatEventProperty).overriddenDescriptor as EnumTypeDescriptor? ?: with(first as ChatEventProperty) {
				(values as Array<Enum<*>>).let { enums ->
					EnumTypeDescriptor(second as String, enums.size).apply {
						enums.forEach {
							addElement(it.name, false)
						}
					}
				}
			}
			19 -> Utils.buildDescriptor(
				first as String,
				ContextualKind,
				arrayOf<Descriptor>(),
				BuilderLambda(16, second as ChatEventProperty),
			)
			20 -> BrazePushReceiver.Companion.y(first as String, second as Intent)
			21 -> {
				val names = LinkedHashMap<String, Int>()
				val outputSafeList = second as JsonInstance
				val original = first as Descriptor
				// Lowercasing applies only to enum descriptors, even when the config asks for
				// case-insensitive enums.
				val shouldForceLowercase = outputSafeList.config.caseInsensitiveEnums &&
					original.kind == EnumKind

				// Runs before any name is added.
				NamesMap.checkNames(original, outputSafeList)
				repeat(original.elementsCount) { dspIndex ->
					val dataPointCollection = original.getElementAnnotations(dspIndex)
					val textualDataPoint = dataPointCollection
						.filterIsInstance<JsonAlternativeNames>()
						.singleOrNull()
					textualDataPoint?.let { text ->
						val matchingText = (text as AlternativeNames).names
						// reads exactly the first two alternative names
						repeat(2) { i ->
							var name = matchingText[i]
							if (shouldForceLowercase) {
								name = name.lowercase()
							}
							NamesMap.putName(names, original, name, dspIndex)
						}
					}

					// The element's own name is added only in lowercased form, so that form maps
					// to the same index as its alternative names.
					val onClickBehaviorText = if (shouldForceLowercase)
						original.getElementName(dspIndex).lowercase()
					else
						null
					onClickBehaviorText?.let { action ->
						NamesMap.putName(names, original, action, dspIndex)
					}
				}
				// An empty result returns emptyMap() instead of the LinkedHashMap.
				if (names.isEmpty()) emptyMap<String, Int>() else names
			}
			22 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONObject)
			23 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as JSONArray)
			24 -> com.braze.requests.d_2.a(first as com.braze.requests.d_2, second as com.braze.models.response.m_2)
			25 -> com.braze.requests.framework.queue.c_2.a(
				first as com.braze.requests.f_2,
				second as com.braze.requests.framework.h_2,
			)
			26 -> com.braze.storage.p_2.a(first as LinkedHashSet<*>, second as Set<*>)
			27 -> com.braze.storage.p_2.a(first as Ref.ObjectRef<*>, second as com.braze.storage.p_2)
			28 -> com.braze.storage.v_2.a(first as com.braze.storage.v_2, second as com.braze.models.i)
			else -> com.braze.storage.v_2.a(first as com.braze.storage.v_2, second as Set<*>)
		}
	}
}
