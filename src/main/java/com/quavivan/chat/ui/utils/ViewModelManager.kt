package com.quavivan.chat.ui.utils

import com.quavivan.chat.ui.viewmodel.ViewModel
import di.diDirect
import kotlin.reflect.KClass
import org.kodein.di.instance

/**
 * Holds at most one ViewModel per class key; every map access is guarded by lock.
 */
class ViewModelManager {
    private val lock = Any()
    private val viewModels = mutableMapOf<KClass<*>, ViewModel>()
    private val listeners = mutableMapOf<KClass<*>, MutableList<DisposalListener>>()

    /**
     * [VM] is reified so that its class can be used as the key of the cached instance.
     */
    inline fun <reified VM : ViewModel> createOrGetViewModel() = createOrGetViewModel(
        VM::class,
    ) {
        createViewModelInstance<VM>()
    }

    /**
     * Notifies the listeners registered for [VM], then removes those listeners.
     */
    inline fun <reified VM : ViewModel> notifyViewModelDisposed() {
        notifyViewModelDisposed(VM::class)
    }

    fun <VM : ViewModel> createOrGetViewModel(
        type: KClass<*>,
        getInstance: () -> VM,
    ): Pair<VM /* instance */, Boolean /* create */> = synchronized(lock) {
        val vm = viewModels[type]
        if (vm != null) {
            Pair(vm as VM, false)
        } else {
            // getInstance runs while the lock is held, so concurrent callers for the same type
            // share one instance.
            val newVm = getInstance()
            viewModels[type] = newVm

            Pair(newVm, true)
        }
    }

    fun notifyViewModelDisposed(type: KClass<*>) = synchronized(lock) {
        listeners[type]?.forEach { it.onDispose() }
        listeners.remove(type)
    }

    /**
     * Resolves the ViewModel instance from the DI container.
     */
    inline fun <reified VM : ViewModel> createViewModelInstance(): VM = diDirect.instance<VM>()

    fun registerListener(type: KClass<*>, listener: DisposalListener) {
        synchronized(lock) {
            // Adding the same listener twice stores it twice, and it is then notified twice.
            listeners.getOrPut(type) { mutableListOf() }.add(listener)
        }
    }

    fun unregisterListener(type: KClass<*>, listener: DisposalListener) {
        synchronized(lock) {
            // An empty list drops the entry; otherwise only the listener is removed
            listeners[type]?.let { if (it.size < 1) listeners.remove(type) else it.remove(listener) }
        }
    }

    interface DisposalListener {
        fun onDispose()
    }
}
