// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base): the components that emit facts.
package mozilla.components.support.base

enum class Component {
    FEATURE_AUTOFILL,
}
