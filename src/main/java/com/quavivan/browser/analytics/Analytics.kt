/*
 * Holds one shared AppsFlyerLib instance for the analytics package.
 */
package com.quavivan.browser.analytics

import com.appsflyer.AppsFlyerLib

val appsflyer: AppsFlyerLib = AppsFlyerLib.getInstance()
