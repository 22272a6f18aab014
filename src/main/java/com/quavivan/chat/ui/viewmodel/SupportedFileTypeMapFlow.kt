/*
 * Wraps a flow of supported file-type lists so each collector receives them as extension-keyed
 * maps, one map per upstream list.
 */
package com.quavivan.chat.ui.viewmodel

import app.attachments.SupportedFileType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportedFileTypeMapFlow(private val upstream: Flow<List<SupportedFileType>>) : Flow<Map<String, SupportedFileType>> {
	override suspend fun collect(collector: FlowCollector<Map<String, SupportedFileType>>) = upstream.collect(SupportedFileTypeMapCollector(collector))
}
