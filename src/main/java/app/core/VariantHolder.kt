/*
 * Wraps one payload object behind many interfaces, and the tag plus the constructor used decide
 * which interface methods fit that payload. Each method casts payload to the type it needs, so
 * calling a method whose type does not match the stored payload throws ClassCastException.
 * Scroll-list methods read a ThreadsListState, fling methods share one VelocityHolder built from
 * screen density, and menu methods forward to a MenuOwner's callback. accept sends a parcel to a
 * bound service chosen by tag. Some calls set payload for a later call to read: maxSizePercent
 * stores a PercentHolder that build reads.
 */
package app.core

import android.content.Context
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager
import animation.DecaySpec
import animation.ScrollSpec
import animation.ScrollState
import animation.SpecList
import bounded.SizedCache
import callbacks.ResultSinkStub
import calls.BinderCall
import channels.ResultContinuation
import client.ParcelHelper
import client.ResultSinkHolder
import client.ResultSinkProxy
import com.google.android.gms.common.internal.a_2
import common.CacheFactory
import common.ItemScrollScope
import dispatch.Dispatcher
import events.SubmitRequest
import events.SubmitTarget
import fallback.FallbackCache
import fling.FlingDefaults
import fling.VelocityCurve
import fling.VelocityHolder
import fling.VelocityRange
import handles.Handle
import app.net.http.MediaType
import app.net.http.MediaTypePredicate
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import lists.ContractFragment
import lists.ThreadItem
import lists.ThreadsListState
import memory.CacheBackend
import memory.CacheControl
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import app.ui.common.ComposeHelper
import modules.ComposeSupport
import app.chat.util.SessionState
import params.QueryParams
import params.RequestParams
import platform.Owner
import processing.Processor
import processing.ProcessorImpl
import requests.ParcelableSession
import services.BinderProxyBase
import services.ParcelUtils
import services.QueryClient
import services.QueryService
import services.RequestClient
import services.RequestService
import services.ResultSinkCallback
import sizing.PercentHolder
import snapshots.ScrollBounds
import suppliers.TextSupplier
import tasks.ResultSink
import units.ScreenDensity
import views.ScrollRunnable

open class VariantHolder : MenuCallback, Controller, SpecList, MediaTypePredicate, DecaySpec, BinderCall, ItemScrollScope {
    // `tag` selects which layout `payload` has; see each method for details.
    @JvmField
    val tag: Int

    /**
     * Public to Java and mutable. The constructors fill it and maxSizePercent replaces it, so
     * whichever wrote last decides what the casts below see.
     */
    @JvmField
    var payload: Any? = null

    constructor(tag: Int) {
        this.tag = tag
    }

    constructor(tag: Int, payload: Any?) {
        this.tag = tag
        this.payload = payload
    }

    /**
     * Keeps only the handle as payload; owner is not stored.
     */
    constructor(owner: Owner?, handle: Handle?, tag: Int) {
        this.tag = tag
        this.payload = handle
    }

    /**
     * Tag 5: the velocity holder pairs the fling friction with the given density and backs
     * durationNanos, targetValue, velocityAt and valueAt.
     */
    constructor(density: ScreenDensity?) {
        tag = 5
        payload = VelocityHolder(FlingDefaults.friction, density)
    }

    /**
     * Tag 8: payload is a new ComposeHelper, which composeHelper returns.
     */
    constructor() {
        tag = 8
        payload = ComposeHelper(0)
    }

    /**
     * Tag 4: copies each value of the session map into a new mutable list inside a LinkedHashMap.
     * Later edits such as cacheControl change this copy and not the session's lists, and key order
     * follows the session map. A value that is not a Collection throws ClassCastException.
     */
    constructor(state: SessionState) {
        tag = 4
        val map: MutableMap<Any?, Any?> = LinkedHashMap()
        for (entry in state.valueMap.entries) {
            map[entry.key] = (entry.value as Collection<*>).toMutableList()
        }
        payload = map
    }

    /**
     * Tag 7: one ScrollSpec that get returns for every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        tag = 7
        payload = ScrollSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Reads the total item count from the current layout, not just the visible items.
     */
    override fun getCount(): Int = (payload as ThreadsListState).layoutInfo().totalItemsCount

    // Sends the payload to the remote service over Binder and reports to the completion sink.
    @Suppress("UNUSED_VARIABLE")
    override fun accept(client: Any?, completion: Any?) {
        // Tags 9 and 10 pick the two explicit branches; any other tag falls to the query branch
        // with transaction code 3.
        when (tag) {
            9 -> {
                val gmsClient: a_2 = client as ResultSinkHolder
                val sink = completion as ResultSink
                val callback = ResultSinkStub(sink)
                val proxy = gmsClient.q() as ResultSinkProxy
                // Tag 9 builds the parcel by hand: interface token, callback binder, a 1 marking
                // the session as present, then the session's fields.
                val data = Parcel.obtain()
                data.writeInterfaceToken(proxy.descriptor)
                val flag = ParcelHelper.flag
                data.writeStrongBinder(callback)
                val session = payload as ParcelableSession
                data.writeInt(1)
                session.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                // readException rethrows any exception the service wrote into the reply; finally
                // recycles both parcels whether transact succeeds or throws.
                try {
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }
            10 -> {
                val gmsClient: a_2 = client as RequestClient
                val sink = completion as ResultSink
                val callback = ResultSinkCallback(sink, 0)
                val proxy: BinderProxyBase = gmsClient.q() as RequestService
                val request = payload as RequestParams
                val data = proxy.obtainData()
                val flag = ParcelUtils.flag
                data.writeStrongBinder(callback)
                ParcelUtils.writeTyped(data, request)
                // Sends the request with transaction code 2 through the proxy's own transact
                // helper, unlike the hand-built call for tag 9.
                proxy.transact(data, 2)
            }
            else -> {
                val gmsClient: a_2 = client as QueryClient
                val sink = completion as ResultSink
                val callback = ResultSinkCallback(sink, 2)
                val proxy: BinderProxyBase = gmsClient.q() as QueryService
                val query = payload as QueryParams
                val data = proxy.obtainData()
                val flag = ParcelUtils.flag
                data.writeStrongBinder(callback)
                ParcelUtils.writeTyped(data, query)
                proxy.transact(data, 3)
            }
        }
    }

    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // A closing submenu also closes its whole tree from the root menu, passing false, before
        // the owner's callback, if any, is told.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (payload as MenuOwner).callback
        callback?.onMenuClosed(menu, allMenusAreClosing)
    }

    override fun snapToItem(index: Int, scrollOffset: Int) {
        (payload as ThreadsListState).snapToItem(index, scrollOffset)
    }

    /**
     * Treats the exponential of the spline deceleration over (decelerationRate - 1) as seconds,
     * truncates it to whole milliseconds, then scales to nanoseconds. For example, a value of 0.5
     * gives 500 ms, which is 500,000,000 ns.
     */
    override fun durationNanos(initialVelocity: Float): Long =
        (Math.exp((payload as VelocityHolder).splineDeceleration(initialVelocity) / (VelocityRange.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L

    /**
     * Returns 0 without reading payload, so it works for any tag.
     */
    override fun absVelocityThreshold(): Float = 0.0f

    override fun firstVisibleItemScrollOffset(): Int =
        ((payload as ThreadsListState).scrollPosition.offsetState as ScrollBounds).intValue()

    override fun onSubMenuOpened(subMenu: MenuModel?): Boolean {
        val owner = payload as MenuOwner
        val menu = owner.menu
        // Opening the owner's own menu is not forwarded and returns false.
        if (subMenu === menu) {
            return false
        }
        (subMenu as SubMenuModel).item!!
        val callback = owner.callback
        // With no callback registered, this returns false.
        return callback?.onSubMenuOpened(subMenu) ?: false
    }

    /**
     * Ignores index and needs the tag-7 ScrollSpec payload.
     */
    override fun get(index: Int): ScrollState = payload as ScrollSpec

    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val holder = payload as VelocityHolder
        val deceleration = holder.splineDeceleration(initialVelocity)
        val rate = VelocityRange.decelerationRate
        val scale = holder.friction * holder.coefficient
        // total fling distance derived from the spline deceleration
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        // signum makes the distance follow the fling direction and gives 0 for zero velocity,
        // which leaves initialValue. For example, distance 200 from 50 with a negative velocity
        // ends at -150.
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun lastVisibleItemIndex(): Int {
        // With no visible items this returns 0, the same as a list whose last visible item is
        // index 0.
        val item = (payload as ThreadsListState).layoutInfo().visibleItems.lastOrNull() as ThreadItem?
        return if (item != null) (item as ContractFragment).index else 0
    }

    override fun calculateDistanceTo(targetIndex: Int): Float {
        val layoutInfo = (payload as ThreadsListState).layoutInfo()
        // Returning early on an empty layout keeps the average below from dividing by zero.
        if (layoutInfo.visibleItems.isEmpty()) {
            return 0.0f
        }
        val items = layoutInfo.visibleItems
        val size = items.size
        var match: Any? = null
        for (position in 0 until size) {
            val candidate = items[position]
            if ((candidate as ContractFragment).index == targetIndex) {
                match = candidate
                break
            }
        }
        val item = match as ThreadItem?
        val distance: Float
        if (item == null) {
            // target not visible: estimate from the average visible item size
            var totalSize = 0
            for (position in 0 until items.size) {
                totalSize += (items[position] as ContractFragment).itemSize
            }
            // Integer division drops the remainder: sizes 100, 120 and 81 give 301 / 3 = 100, plus
            // spacing 10 is 110. With first visible index 4, offset 30 and target 10, the distance
            // is 6 * 110 - 30 = 630. A target before the first visible item gives a negative
            // distance.
            val averageSize = totalSize / items.size + layoutInfo.mainAxisItemSpacing
            distance = ((targetIndex - firstVisibleItemIndex()) * averageSize).toFloat() - firstVisibleItemScrollOffset()
        } else {
            // A visible target's distance is its current offset.
            distance = (item as ContractFragment).offset.toFloat()
        }
        return distance
    }

    override fun matches(contentType: MediaType): Boolean = contentType.match(payload as MediaType)

    override fun velocityAt(initialVelocity: Float, playTimeNanos: Long): Float {
        // Integer division truncates the play time to whole milliseconds, the unit of the fling
        // info's duration.
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (payload as VelocityHolder).flingInfo(initialVelocity)
        val duration = info.duration
        // Zero duration uses fraction 1, the end of the curve. Coefficient times distance over
        // duration gives units per millisecond, and times 1000 gives units per second; for
        // example, distance 300 over 600 ms with coefficient 1 gives 500.
        val point = VelocityCurve.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        return Math.signum(info.initialVelocity) * point.velocityCoefficient * info.distance / duration * 1000.0f
    }

    override fun valueAt(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (payload as VelocityHolder).flingInfo(initialVelocity)
        val duration = info.duration
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        // Position is the curve's distance coefficient at the elapsed fraction times the total
        // distance, signed by velocity and added to the start. For example, 300 ms of 600 with
        // coefficient 0.8 and distance 300 moves 240 from initialValue.
        return Math.signum(info.initialVelocity) * info.distance * VelocityCurve.at(fraction).distanceCoefficient + initialValue
    }

    override fun firstVisibleItemIndex(): Int =
        ((payload as ThreadsListState).scrollPosition.indexState as ScrollBounds).intValue()

    /**
     * maxSizePercent must be called first so payload holds a PercentHolder. A null payload throws
     * IllegalStateException, and a payload of another type throws ClassCastException.
     */
    fun build(): CacheControl {
        val weakCache = CacheFactory(11)
        val factory = payload as PercentHolder?
        if (factory == null) {
            throw IllegalStateException("maxSizeBytesFactory == null")
        }
        val maxSizeBytes = (factory.invoke() as Number).toLong()
        // A positive size gives a size-bounded cache, and zero or negative falls back to
        // FallbackCache. Both wrap the same weak cache, which is also returned beside it.
        val strongCache: CacheBackend = if (maxSizeBytes > 0L) SizedCache(maxSizeBytes, weakCache) else FallbackCache(28, weakCache)
        return CacheControl(strongCache, weakCache)
    }

    /**
     * Builds a new Processor on every call.
     */
    fun createProcessor(): Processor = Processor(ProcessorImpl())

    fun dispatcher(): Dispatcher = ComposeSupport.dispatcher

    fun composeHelper(): ComposeHelper? = payload as ComposeHelper?

    fun hideKeyboard() {
        // A null payload does nothing; otherwise the keyboard is hidden for the view's window with
        // no flags.
        val view = payload as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun maxSizePercent(context: Context?, percent: Double) {
        // The comparisons are negated so NaN fails both and is rejected, as are values outside [0,
        // 1]; 0.0 and 1.0 are allowed.
        if (!(0.0 <= percent) || !(percent <= 1.0)) {
            throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
        }
        // Replaces whatever payload held, including the constructor's value.
        payload = PercentHolder(percent, context, 1)
    }

    override fun toString(): String {
        // Tag 12 turns the Exception payload's stack trace into text, tag 13 asks the supplier,
        // and any other tag uses Object's default.
        when (tag) {
            12 -> {
                val writer = StringWriter()
                val printWriter = PrintWriter(writer)
                (payload as Exception).printStackTrace(printWriter)
                return writer.toString()
            }
            13 -> return (payload as TextSupplier).get()
            else -> return super.toString()
        }
    }

    fun submit(target: SubmitTarget?, items: ArrayList<Any?>?) {
        // A null target throws NullPointerException before anything is dispatched.
        val request = SubmitRequest(target!!, items)
        (payload as ResultContinuation).dispatch(request)
    }

    @Suppress("UNCHECKED_CAST")
    fun cacheControl(value: String?) {
        // Lowercasing with Locale.ROOT gives the same key on every device locale.
        val key = "Cache-Control".lowercase(Locale.ROOT)
        // Sets the header to a one-element list holding value and replaces any earlier values.
        // payload must be a LinkedHashMap, such as the one the SessionState constructor builds.
        val list = mutableListOf(value)
        (payload as LinkedHashMap<String, MutableList<String?>>)[key] = list
    }

    fun showKeyboard() {
        // A null payload returns at once.
        val target = payload as View? ?: return
        // A view that is not in edit mode and is not a text editor hands off to whatever already
        // has focus in its root. Otherwise the target takes focus itself.
        var view: View?
        if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
            view = target.rootView.findFocus()
        } else {
            target.requestFocus()
            view = target
        }
        // If nothing holds focus, the root's content view is used instead.
        if (view == null) {
            view = target.rootView.findViewById<View>(android.R.id.content)
        }
        // Posts only when the chosen view has window focus, which defers the work to that view's
        // message queue.
        if (view != null && view.hasWindowFocus()) {
            view.post(ScrollRunnable(view, 0))
        }
    }
}
