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
			eventName: EventName,
			eventType: Int,
			screenName: ScreenName,
			searchEngine: String? = null,
			isYouDomain: Boolean? = null,
			tabCount: Int? = null,
			newValue: String? = null
		): AnalyticsData {

			// Locale.US keeps the lowercased enum name stable whatever the device locale, e.g.
			// under Turkish casing; youApp is always null from this factory.
			return AnalyticsData(
				eventName = eventName.name.lowercase(Locale.US),
				eventType = eventType,
				eventContext = mapOf("screenName" to screenName.screenName),
				searchEngine = searchEngine,
				isYouDomain = isYouDomain,
				youApp = null,
				tabCount = tabCount,
				newValue = newValue

			)
		}
	}
}
