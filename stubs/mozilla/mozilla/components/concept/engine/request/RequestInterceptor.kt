// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.request): what the engine asks before it loads a request (the renderer stand-in asks nothing).
package mozilla.components.concept.engine.request

interface RequestInterceptor
