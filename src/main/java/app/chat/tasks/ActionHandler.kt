/*
 * Applies one string, fixed at construction, to an untyped target whose expected type depends on
 * the integer selector. Most branches store the string in a ScopeReceiver under one of its keys,
 * some together with an on or off state. One branch parses the string into a RequestBuilder's url,
 * path segments and arguments, then applies GET. Others set image semantics, report a profile
 * picture error, forward to Braze helpers or compare the string with a ListEntry id. A target of
 * the wrong type throws a ClassCastException.
 */
package app.chat.tasks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.diagnostics.ScopeReceiver
import app.http.HttpValues
import app.image.Error
import app.model.ListEntry
import app.chat.stream.RequestBuilder
import app.request.RequestUtils
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.quavivan.chat.ui.component.user.onProfilePictureError

class ActionHandler(
    private val value: String,
    private val selector: Int
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        return when (selector) {
            0 -> {
                val receiver = target as ScopeReceiver
                // Selector 0 stores the value under typeKey. Selectors 2 and 20 do the same with
                // idKey, and 21 does it with sourceKey.
                receiver.put(value, receiver.typeKey)
                Unit
            }

            1 -> {
                val builder = target as RequestBuilder
                try {
                    // Only the first piece is read for host and path. A second piece is read as
                    // arguments only when the split gives exactly two pieces; with any other count
                    // the arguments come out empty.
                    val urlInstructions = value.split(*charArrayOf())
                    val hostSegments = urlInstructions.first().split(*charArrayOf())
                    // The first sub-piece becomes the url. Path segments are replaced only when
                    // more sub-pieces follow, so a bare host keeps the segments the builder
                    // already held.
                    builder.url = hostSegments.first()
                    if (hostSegments.size > 1)
                        builder.pathSegments.apply {
                            clear()
                            for (index in 1 until hostSegments.size) add(hostSegments[index])
                        }

                    val keyValues = if (urlInstructions.size == 2)
                        urlInstructions[1].split(*charArrayOf()).map { argument ->
                            val keyValue = argument.split(*charArrayOf())
                            // An argument with a single part throws IndexOutOfBoundsException,
                            // which the catch rewraps; parts beyond the second are dropped.
                            keyValue[0] to keyValue[1]
                        }
                    else
                        emptyList()

                    // Args are cleared even when nothing was parsed, so earlier arguments never
                    // survive.
                    builder.args.apply {
                        clear()
                        putAll(keyValues)
                    }
                } catch (err: Exception) {
                    throw IllegalStateException("Malformed uri provided to url(urlString: String)", err)
                }

                // Encoding and the GET method run outside the try, so their failures propagate
                // unwrapped.
                if (builder.isEncoded)
                    builder.encodeArguments()
                RequestUtils.applyMethod(builder, HttpValues.methodGet)
                Unit
            }

            2 -> {
                val receiver = target as ScopeReceiver
                receiver.put(value, receiver.idKey)
                Unit
            }

            3 -> onProfilePictureError(value, target as Error)
            4 -> {
                val receiver = target as SemanticsPropertyReceiver
                receiver.contentDescription = value
                receiver.role = Role.Image
                Unit
            }

            // Selectors 5 through 14 each pass the value and user to a different helper and return
            // its result unchanged.
            5 -> UserJavascriptInterfaceBase.D(value, target as BrazeUser)
            6 -> UserJavascriptInterfaceBase.u(value, target as BrazeUser)
            7 -> UserJavascriptInterfaceBase.x(value, target as BrazeUser)
            8 -> UserJavascriptInterfaceBase.k(value, target as BrazeUser)
            9 -> UserJavascriptInterfaceBase.r(value, target as BrazeUser)
            10 -> UserJavascriptInterfaceBase.z(value, target as BrazeUser)
            11 -> UserJavascriptInterfaceBase.G(value, target as BrazeUser)
            12 -> UserJavascriptInterfaceBase.c(value, target as BrazeUser)
            13 -> UserJavascriptInterfaceBase.B(value, target as BrazeUser)
            14 -> UserJavascriptInterfaceBase.n(value, target as BrazeUser)
            15, 16 -> {
                val receiver = target as ScopeReceiver
                receiver.put(value, receiver.nameKey)
                // Selectors 15 and 16 behave identically: name first, then stateOn under stateKey.
                // Selectors 17 and 18 do the same with stateOff.
                receiver.put(receiver.stateOn, receiver.stateKey)
                Unit
            }

            17, 18 -> {
                val receiver = target as ScopeReceiver
                receiver.put(value, receiver.nameKey)
                receiver.put(receiver.stateOff, receiver.stateKey)
                Unit
            }

            // This is the only Boolean branch: it returns true when the entry's id equals the
            // value.
            19 -> (target as ListEntry).id == value
            20 -> {
                val receiver = target as ScopeReceiver
                receiver.put(value, receiver.idKey)
                Unit
            }

            21 -> {
                val receiver = target as ScopeReceiver
                receiver.put(value, receiver.sourceKey)
                Unit
            }

            // Selector 22 goes to AddToSubscriptionGroupStep. Every other unmatched selector,
            // including negative ones, falls to the removal step.
            22 -> AddToSubscriptionGroupStep.a(value, target as BrazeUser)
            else -> RemoveFromSubscriptionGroupStep.a(value, target as BrazeUser)
        }
    }
}
