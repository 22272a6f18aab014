package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.kodein.type.TypeReference

/**
 * An anonymous subclass keeps the CHRPViewModel type argument available to Kodein at runtime.
 */
internal val ChatViewModelType = object : TypeReference<CHRPViewModel>() {}
