/*
 * Declares the translation call, which returns a Response holding either the decoded result or an
 * error.
 */
package com.quavivan.components.data.api.translate

import com.quavivan.components.data.dto.translate.TranslationRequest
import com.quavivan.components.data.dto.translate.TranslationResponse
import com.quavivan.components.utils.Response

internal interface TranslateApi {
    suspend fun translate(request: TranslationRequest): Response<TranslationResponse>
}
