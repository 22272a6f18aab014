/*
 * Re-emits each list of file types as a map keyed by extension.
 */
package com.quavivan.chat.ui.viewmodel

import app.attachments.SupportedFileType
import kotlinx.coroutines.flow.FlowCollector

class SupportedFileTypeMapCollector(private val downstream: FlowCollector<Map<String, SupportedFileType>>) : FlowCollector<List<SupportedFileType>> {
	override suspend fun emit(value: List<SupportedFileType>) {
		// Duplicate extensions keep the last entry, and an empty list gives an empty map.
		downstream.emit(value.associateBy(SupportedFileType::extension))
	}
}
