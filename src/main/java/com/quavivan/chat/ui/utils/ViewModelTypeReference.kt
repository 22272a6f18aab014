@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quavivan.chat.ui.utils

import com.quavivan.chat.ui.viewmodel.ViewModel
import org.kodein.type.TypeReference

/**
 * Type token for the view model type
 */
class ViewModelTypeReference : TypeReference<ViewModel>()
