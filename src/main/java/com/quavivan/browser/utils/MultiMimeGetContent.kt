/*
 * Builds a GET_CONTENT picker intent that can accept several MIME types, leaving the base type
 * open and listing the wanted types in the MIME-types extra.
 */
package com.quavivan.browser.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class MultiMimeGetContent: ActivityResultContracts.GetContent() {
    override fun createIntent(
        context: Context,
        input: String,
    ): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(
                Intent.EXTRA_MIME_TYPES,
                input.split(';').toTypedArray()
            )
    }
}
