// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.mediasession).
package mozilla.components.concept.engine.mediasession

// A page's media session.
interface MediaSession {
    // Whether the page's media is playing.
    enum class PlaybackState {
        UNKNOWN,
    }

    // Controls the page's media.
    interface Controller
}
