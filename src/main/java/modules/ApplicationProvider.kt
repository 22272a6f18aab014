package modules

import com.quavivan.chat.YouApplication
import org.kodein.di.bindings.NoArgBindingDI

/** Binding creator handing out the application: [kind] 0 as its Context, any other as itself. */
class ApplicationProvider(val application: YouApplication, val kind: Int) : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(p1: NoArgBindingDI<Any>): Any = when (kind) {
        0 -> application.applicationContext
        else -> application
    }
}
