/*
 * Subclassing TypeReference captures CHRPViewModel as a generic type token for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quavivan.chat.ui.component.chrp

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.kodein.type.TypeReference

class CHRPFooterViewModelType : TypeReference<CHRPViewModel>()
