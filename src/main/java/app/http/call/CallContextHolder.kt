package app.http.call

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

/**
 * Wraps the pipeline context so response handlers can use it as their receiver.
 */
class CallContextHolder(val context: PipelineContext<HttpResponse, Unit>)
