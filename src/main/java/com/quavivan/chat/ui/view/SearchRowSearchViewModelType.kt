/*
 * Subclassing TypeReference records SearchViewModel's full type for Kodein lookups at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.SearchViewModel

class SearchRowSearchViewModelType : org.kodein.type.TypeReference<SearchViewModel>()
