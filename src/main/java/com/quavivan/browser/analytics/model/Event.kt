/*
 * Serializable event record pairing a name and a platform string with optional event, user and
 * device data.
 */
package com.quavivan.browser.analytics.model

import kotlinx.serialization.Serializable

@Serializable
class Event(
	val eventName: String?,
	val platform: String,
	val eventData: EventData?,
	val userData: UserData?,
	val deviceData: DeviceData?
) {
	class EventBuilder {
		/**
		 * A fixed val, unlike the mutable null-initialised fields below.
		 */
		val platform: String = "Android Browser"
		var eventName: String? = null
		var eventData: EventData? = null
		var userData: UserData? = null
		var deviceData: DeviceData? = null
	}
}
