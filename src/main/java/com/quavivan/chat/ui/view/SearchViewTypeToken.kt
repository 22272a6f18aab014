/*
 * Subclassing TypeReference records SearchViewModel's full type for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.SearchViewModel

class SearchViewTypeToken : org.kodein.type.TypeReference<SearchViewModel>()
