/*
 * Flow wrapper that, on collect, wraps the downstream collector in a collector chosen by kind and
 * collects the source into it. Kinds 0 and 1 build a CallState from tag, extra and fallback. Any
 * other kind builds a ThemeFlowCollector. The fields are typed as Object so one class serves every
 * kind, and a kind paired with fields of other types throws ClassCastException in collect.
 */
package stream;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import theming.ThemeFlowCollector;

import app.prefs.PreferenceStore;

import com.quavivan.chat.ui.theme.YouTheme;

import io.ktor.utils.io.n_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.nio.charset.Charset;

public final class MappedFlow implements Flow {
    public final Flow source;
    public final Comparable tag;
    public final Object extra;
    public final Object fallback;
    public final int kind;

    public MappedFlow(Flow source, Comparable tag, Object extra, Object fallback, int kind) {
        this.kind = kind;
        this.source = source;
        this.tag = tag;
        this.extra = extra;
        this.fallback = fallback;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 take the same path except for the kind passed into CallState.
                Object collected = ((j6.m_2) source).collect(new CallState(collector, (Charset) tag, (N7.a_2) extra, (n_2) fallback, 0), continuation);
                // If the source suspends, COROUTINE_SUSPENDED is passed up unchanged so the caller
                // suspends too. Any other return value is replaced with Unit.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 1: {
                Object collected = ((j6.m_2) source).collect(new CallState(collector, (Charset) tag, (N7.a_2) extra, (n_2) fallback, 1), continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                // Every kind other than 0 and 1, negatives included, takes this theme branch.
                Object collected = ((y8.c_2) source).collect(new ThemeFlowCollector(collector, (YouTheme) tag, (PreferenceStore) extra, (YouTheme) fallback), continuation);
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
