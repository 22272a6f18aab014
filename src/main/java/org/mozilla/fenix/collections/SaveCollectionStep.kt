package org.mozilla.fenix.collections

/**
 * The step the save-to-collection flow opens on: naming a new collection when none exists yet,
 * otherwise choosing one of the existing collections.
 */
enum class SaveCollectionStep {
    SelectCollection,
    NameCollection,
}
