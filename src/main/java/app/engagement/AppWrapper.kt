package app.engagement

import android.content.Context
import di.DiHolder
import org.kodein.di.instance

/** The application context, as bound in the container under the "application" tag. */
object AppWrapper {
    fun getContext(): Context = DiHolder.diDirect.instance("application")
}
