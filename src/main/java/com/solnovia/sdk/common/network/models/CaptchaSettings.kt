/*
 * Captcha flag and site key, readable by Moshi and passable as a Parcelable, defaulting when
 * absent.
 */
package com.solnovia.sdk.common.network.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class CaptchaSettings(
    val enabled: Boolean = false,
    val siteKey: String = "",
) : Parcelable
