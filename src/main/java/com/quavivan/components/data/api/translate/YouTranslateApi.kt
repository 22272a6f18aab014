// Stand-in: the translate service Core hands out. The tree names no translate endpoint or host
// (only the request and response shapes), so every translation answers an error value, which the
// TranslateApi contract has callers handle.
package com.quavivan.components.data.api.translate

import com.quavivan.components.data.dto.translate.TranslationRequest
import com.quavivan.components.data.dto.translate.TranslationResponse
import com.quavivan.components.utils.Response

internal class YouTranslateApi : TranslateApi {
    override suspend fun translate(request: TranslationRequest): Response<TranslationResponse> =
        Response.Error(UnsupportedOperationException("no translate endpoint is known"))
}
