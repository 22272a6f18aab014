/*
 * Serializable snapshot of app and device details, with memory and storage sizes held as strings;
 * @Required makes appVersion and platform always get written, and demanded on decode, even at
 * their defaults.
 */
package com.quavivan.browser.analytics.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DeviceData(
	val userAgent: String,
	@Required val appVersion: String = "2.1.2+2020000005",
	val appId: String,
	@Required val platform: String = "android",
	val osVersion: String,
	val arch: String,
	val model: String,
	val manufacturer: String,
	val availableMemory: String,
	val totalMemory: String,
	val availableStorage: String,
	val totalStorage: String
)
