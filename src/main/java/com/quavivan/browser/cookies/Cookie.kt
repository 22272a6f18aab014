/*
 * Holds one cookie record parsed from the browser helper's JSON, and only partitionKey may be
 * null.
 */
package com.quavivan.browser.cookies

data class Cookie(
	val storeId: String,
	val firstPartyDomain: String,
	val domain: String,
	val secure: Boolean,
	val expirationDate: Long,
	val hostOnly: Boolean,
	val httpOnly: Boolean,
	val name: String,
	val path: String,
	val value: String,
	val partitionKey: String?,
	val sameSite: String,
	val session: Boolean,
)
