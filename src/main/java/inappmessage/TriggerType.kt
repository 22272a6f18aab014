package inappmessage

/** When an in-app message may show again: once, or again after a cooldown. */
sealed interface TriggerType
