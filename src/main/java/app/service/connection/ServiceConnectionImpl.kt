/*
 * Adapts Android service connection callbacks to one of two owners, chosen by kind. For kind 0,
 * each event is logged and then posted to the owner's handler, so onConnected and onDisconnected
 * run on that handler rather than inside the callback. Any other kind stores the bound ChatBinder
 * in the controller's messages value and clears it on disconnect.
 */
package app.service.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.chat2.ChatBinder
import app.chat2.NotificationController

/**
 * kind 0 requires owner to be a ServiceConnectionOwner. Any other kind requires a
 * NotificationController and a ChatBinder. Otherwise the casts throw.
 */
class ServiceConnectionImpl(val kind: Int, val owner: Any) : ServiceConnection {

	override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
		when (kind) {
			0 -> {
				val o = owner as ServiceConnectionOwner
				o.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", className)
				o.handler().post { o.onConnected(this, service) }
			}
			else -> {
				(owner as NotificationController).messages.value = service as ChatBinder
			}
		}
	}

	override fun onServiceDisconnected(className: ComponentName?) {
		when (kind) {
			0 -> {
				val o = owner as ServiceConnectionOwner
				o.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", className)
				o.handler().post { o.onDisconnected(this) }
			}
			else -> (owner as NotificationController).messages.value = null
		}
	}
}
