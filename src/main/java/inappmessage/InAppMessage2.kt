package inappmessage

/**
 * Each implementing message supplies its own trigger type through type.
 */
interface InAppMessage2 {
    val type: TriggerType
}
