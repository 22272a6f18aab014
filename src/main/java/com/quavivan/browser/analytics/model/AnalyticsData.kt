/*
 * Carries one analytics event's fields; the companion factory builds it from integer codes,
 * turning one into a lowercase event name and another into a one-entry screenName context map.
 */
package com.quavivan.browser.analytics.model

import java.util.Locale

class AnalyticsData(
	val eventName: String,
	val eventType: Int,
	val eventContext: Map<String, String>,
	val searchEngine: String?,
	val isYouDomain: Boolean?,
	val youApp: String?,
	val tabCount: Int?,
	val newValue: String?
) {
	companion object {
		fun createData(
			eventTypeInt: Int,
			eventNameInt: Int,
			eventContextInt: Int,
			searchEngine: String? = null,
			isYouDomain: Boolean? = null,
			tabCount: Int? = null,
			newValue: String? = null
		): AnalyticsData {

			// Lowercasing with Locale.US gives the same event name whatever the device locale;
			// youApp is always null from this factory.
			return AnalyticsData(
				eventName = `EventName$EnumUnboxingLocalUtility`.name(eventTypeInt).lowercase(Locale.US),
				eventType = eventNameInt,
				eventContext = mapOf("screenName" to `ScreenName$EnumUnboxingLocalUtility`.getScreenName(eventContextInt)),
				searchEngine = searchEngine,
				isYouDomain = isYouDomain,
				youApp = null,
				tabCount = tabCount,
				newValue = newValue

			)
		}
	}
}
