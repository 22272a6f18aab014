/*
 * Exception type whose constructors build messages for missing resource metadata, a bad
 * Content-Type value, a denied permission or a missing ActivityContainer, or carry a given message
 * and cause.
 */
package app.chat.tasks

import org.jetbrains.compose.resources.DrawableResource

open class AppException : Exception {

    constructor(message: String, cause: Throwable) : super(message, cause)

    /**
     * Goes through kind 9, so the message names the resource as missing its metadata.
     */
    constructor(resource: DrawableResource) : this(resource.toString(), 9)

    // The kind selects the message template
    constructor(value: String, kind: Int) : super(
        when (kind) {
            5 -> value
            9 -> "Resource '$value' is missing its metadata in ResMetadata.kt!"
            else -> "Bad Content-Type format: $value"
        }
    )

    constructor(permission: InputRequest) : super("The ${permission.name} permission was denied by the user.")

    constructor() : super("Unable to get ActivityContainer!")

    /**
     * The kind is unused, and the exception has no message.
     */
    constructor(kind: Int) : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?, kind: Int) : super(message, cause)
}
