package modules

import app.chat.tasks.ActivityScope
import app.image.KodeinBindingFunction
import focus.FocusRequests
import org.kodein.di.bindings.NoArgBindingDI
import storage.AppStorage

/** Binding creators of the platform block; [id] picks the instance built. */
class ModuleFactory(val id: Int) : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(p1: NoArgBindingDI<Any>): Any = when (id) {
        26 -> ActivityScope()
        27 -> FocusRequests()
        28 -> KodeinBindingFunction(22).invoke(p1)!!
        else -> AppStorage()
    }
}
