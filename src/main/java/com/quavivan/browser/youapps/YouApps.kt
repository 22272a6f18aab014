package com.quavivan.browser.youapps

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quavivan.browser.R

/**
 * The You apps shown on the home apps card: title and URL (string resources), icon, and whether
 * the app opens in a modal sheet rather than a tab.
 */
enum class YouApps(
    @StringRes val title: Int,
    @StringRes val url: Int,
    @DrawableRes val icon: Int,
    val openInModalByDefault: Boolean,
) {
    YouChat(R.string.you_app_chat_title, R.string.you_chat_query_url, R.drawable.you_chat, false),
    YouWrite(R.string.you_app_write_title, R.string.you_write_query_url, R.drawable.you_write, false),
    Translate(R.string.you_app_translate_title, R.string.you_app_translate_url, R.drawable.you_translate, false),
    StableDiffusion(R.string.you_app_stable_diffusion_title, R.string.you_stable_diffusion_query_url, R.drawable.you_stable_diffusion, false),
    CodeComplete(R.string.you_code_complete_title, R.string.you_code_complete_query_url, R.drawable.you_code_complete, false);

    companion object {
        // The app of each icon.
        val map: Map<Int, YouApps> = values().associateBy { it.icon }
    }
}
