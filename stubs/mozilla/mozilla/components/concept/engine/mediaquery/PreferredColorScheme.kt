// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.mediaquery): the colour scheme pages are asked to use.
package mozilla.components.concept.engine.mediaquery

sealed class PreferredColorScheme {
    object Light : PreferredColorScheme()
    object Dark : PreferredColorScheme()
    object System : PreferredColorScheme()
}
