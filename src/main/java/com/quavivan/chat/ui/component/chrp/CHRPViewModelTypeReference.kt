@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quavivan.chat.ui.component.chrp

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.kodein.type.TypeReference

// Kodein TypeReference for CHRPViewModel
class CHRPViewModelTypeReference : TypeReference<CHRPViewModel>()
