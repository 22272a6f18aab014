/*
 * Captures CHRPViewModel as a Kodein TypeReference through an anonymous subclass, so the type is
 * readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.kodein.type.TypeReference

internal val ChatViewModelType = object : TypeReference<CHRPViewModel>() {}
