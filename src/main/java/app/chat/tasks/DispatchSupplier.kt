package app.chat.tasks

import android.app.NotificationChannel
import app.auth.AuthState
import app.chat.model.RawAgentToken
import app.config.ClientSettings
import app.di.Component
import app.di.Holder
import app.net.ApiClient
import app.serial.PolymorphicHandler
import app.serial.builders.DescriptorFactory
import app.serial.descriptors.BuiltDescriptor
import app.serial.descriptors.Descriptor
import app.serial.descriptors.DescriptorKinds
import app.serial.descriptors.ScopedDescriptor
import app.serial.internal.DescriptorUtils
import app.ui.SnapshotHolder
import com.braze.BrazeUser
import com.braze.enums.DeviceKey
import com.braze.enums.Gender
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.BrazeGeofence
import com.braze.models.FeatureFlag
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.quavivan.chat.AuthActivity

/**
 * Lazily computes a value from [target]; [kind] selects which computation runs.
 */
class DispatchSupplier(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * kind must match the runtime type of target. A mismatch throws ClassCastException here, on
     * invoke, never at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = this.target
        // Kinds 0, 3 and 6 only build log message strings. The work of formatting is deferred
        // until invoke is called.
        return when (kind) {
            // The array is converted to a list so its elements are printed, not its identity.
            0 -> "Requesting permissions " + (target as Array<String>).toList().toString()
            1 -> BrazeUser.r(target as Gender)
            2 -> com.braze.dispatch.g_2.a(target as com.braze.storage.z_2)
            3 -> "AuthActivity onCreate action: ${(target as AuthActivity).intent.action}"
            4 -> (target as SnapshotHolder).read()
            5 -> (target as AuthState).describe(false)
            6 -> "Received an invalid initial agent token with neither a message or source at index " +
                (target as RawAgentToken).location.index
            7 -> com.braze.events.a_2.a(target as com.braze.events.e_2)
            8 -> BrazeGeofenceManager.m(target as BrazeGeofence)
            9 -> com.braze.managers.a0_2.b(target as FeatureFlag)
            10 -> com.braze.managers.a0_2.a(target as com.braze.managers.a0_2)
            11 -> com.braze.managers.b_2.a(target as com.braze.managers.b_2)
            12 -> com.braze.managers.h_2.a(target as com.braze.managers.h_2)
            13 -> com.braze.managers.i0_2.a(target as com.braze.models.push.a_2)
            14 -> com.braze.managers.r_2.a(target as com.braze.managers.r_2)
            15 -> com.braze.managers.s0_2.a(target as com.braze.managers.o0_2)
            16 -> com.braze.managers.s0_2.a(target as com.braze.events.internal.t_2)
            17 -> com.braze.managers.y_2.b(target as com.braze.models.dust.e_2)
            18 -> com.braze.managers.y_2.a(target as com.braze.models.dust.d_2)
            19 -> com.braze.managers.z_2.a(target as Set<*>)
            // A Holder whose value is not a Component throws on this cast.
            20 -> (target as Holder).value as Component
            21 -> {
                val handler = target as PolymorphicHandler
                // Kind 21 builds a polymorphic descriptor with no element descriptors. It is then
                // scoped to the handler's base type.
                val descriptor = DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic",
                    DescriptorKinds.POLYMORPHIC,
                    arrayOf<Descriptor>(),
                    ValueLambdas(13, handler)
                )
                ScopedDescriptor(descriptor, handler.baseType)
            }
            22 -> com.braze.models.outgoing.g_2.a(target as DeviceKey)
            23 -> com.braze.models.outgoing.event.a_2.b(target as com.braze.models.o_2)
            24 -> {
                val descriptor = target as BuiltDescriptor
                // The hash covers both the descriptor and its parts.
                DescriptorUtils.hash(descriptor, descriptor.parts)
            }
            25 -> ApiClient((target as ClientSettings).endpoint.url)
            26 -> BrazeFirebaseMessagingService.Companion.a(target as Map<*, *>)
            27 -> BrazeNotificationActionUtils.a(target as BrazeNotificationPayload.ActionButton)
            28 -> BrazeNotificationStyleFactory.Companion.r(target as BrazeNotificationPayload.ConversationMessage)
            else -> BrazeNotificationUtils.D(target as NotificationChannel)
        }
    }
}
