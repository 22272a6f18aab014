/*
 * Maps an integer kind to a value produced on each invoke(). The value comes from a static
 * no-argument call on the trampoline activity, HTML helpers or request classes, from one of five
 * in-app type singletons, or from a map of promotion entries. Only kind is kept and no result is
 * cached, so case 2 builds a new map every time.
 */
package app.notification.deferred;

import app.promotion.ChatKeyedEntry;
import inapp.InAppTypeFull;
import inapp.InAppTypeNone;
import inapp.InAppTypeModal;
import inapp.InAppTypeSlide;
import inapp.InAppTypeHtml;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.push.support.HtmlUtils;
import com.braze.requests.a_2;
import com.braze.requests.b_2;
import com.braze.requests.d_2;
import com.braze.requests.e_2;
import com.braze.requests.f_2;
import com.braze.requests.g_2;
import com.braze.requests.i;
import com.braze.requests.j_2;
import com.braze.requests.q_2;

import java.util.LinkedHashMap;
import java.util.Map;

import callbacks.Producer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Deferred producers; {@code kind} selects what invoke() returns.
 */
public final class RequestsThunk implements Producer {

    /**
     * Fixed at construction; 0 to 28 select a case and any other value falls to the default
     * q_2.d() call.
     */
    public final int kind;

    public RequestsThunk(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return NotificationTrampolineActivity.e();
            case 1:
                return NotificationTrampolineActivity.b();
            case 2: {
                // Maps every entry by its key, keeping iteration order.
                Iterable keyedItems = ChatKeyedEntry.entries;
                // Starts from a capacity derived from the entries and raises it to at least 16;
                // for example, a derived 5 becomes 16, while 40 stays 40.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.e(keyedItems));
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                Map map = new LinkedHashMap<>(capacity);
                // Each item is cast to ChatKeyedEntry, which fails with ClassCastException for any
                // other type. A repeated key replaces the earlier entry as value, but in a
                // LinkedHashMap the key keeps its first position.
                for (Object item : keyedItems) {
                    Object keyed;
                    // keyed and entry refer to the same item: the cast copy supplies the key and
                    // the uncast one is stored as the value.
                    Object entry = keyed = item;
                    map.put(((ChatKeyedEntry) keyed).key, entry);
                }
                return map;
            }
            // Cases 3 to 7 return the INSTANCE field of each in-app type rather than creating a
            // new object.
            case 3:
                return InAppTypeNone.INSTANCE;
            case 4:
                return InAppTypeSlide.INSTANCE;
            case 5:
                return InAppTypeModal.INSTANCE;
            case 6:
                return InAppTypeFull.INSTANCE;
            case 7:
                return InAppTypeHtml.INSTANCE;
            case 8:
                return HtmlUtils.a();
            case 9:
                return a_2.m();
            case 10:
                return a_2.g();
            case 11:
                return a_2.l();
            case 12:
                return b_2.d();
            case 13:
                return b_2.g();
            case 14:
                return b_2.h();
            case 15:
                return b_2.i();
            case 16:
                return b_2.j();
            case 17:
                return b_2.k();
            case 18:
                return b_2.f();
            case 19:
                return d_2.d();
            case 20:
                return d_2.b();
            case 21:
                return e_2.l();
            case 22:
                return f_2.l();
            case 23:
                return f_2.m();
            case 24:
                return g_2.l();
            case 25:
                return i.n();
            case 26:
                return i.m();
            case 27:
                return i.l();
            case 28:
                return j_2.d();
            default:
                return q_2.d();
        }
    }
}
