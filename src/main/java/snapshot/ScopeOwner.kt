package snapshot

/** Owns a ComposeScope while it is part of the composition; valid until removed. */
interface ScopeOwner {
    fun isValid(): Boolean
}
