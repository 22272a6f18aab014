package app.common

/** Holds one value that can be read and replaced. */
interface BundleHolder {
    var value: Any?
}
