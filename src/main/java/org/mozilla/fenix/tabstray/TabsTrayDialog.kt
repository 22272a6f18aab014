package org.mozilla.fenix.tabstray

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The window of the tabs tray. [interactor] is read lazily: the fragment creates this dialog
 * before its interactor exists.
 */
class TabsTrayDialog(
    context: Context,
    theme: Int,
    private val interactor: () -> DefaultTabsTrayInteractor,
) : AppCompatDialog(context, theme)
