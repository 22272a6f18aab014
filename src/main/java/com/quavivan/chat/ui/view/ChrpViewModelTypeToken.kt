/*
 * Captures the full CHRPViewModel type as a Kodein type reference for type-based lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.kodein.type.TypeReference

class ChrpViewModelTypeToken : TypeReference<CHRPViewModel>()
