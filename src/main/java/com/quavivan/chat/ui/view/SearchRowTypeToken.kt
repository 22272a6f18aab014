/*
 * Subclassing TypeReference records CHRPViewModel's full type for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class SearchRowTypeToken : org.kodein.type.TypeReference<CHRPViewModel>()
