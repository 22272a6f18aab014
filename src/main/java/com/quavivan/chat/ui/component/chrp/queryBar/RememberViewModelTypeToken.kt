@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quavivan.chat.ui.component.chrp.queryBar

import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel
import org.kodein.type.TypeReference

// Type token for QueryBarV2ViewModel
class RememberViewModelTypeToken : TypeReference<QueryBarV2ViewModel>()
