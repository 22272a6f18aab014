/*
 * Serves two renderers through one two-argument function type: the constructor used fixes kind,
 * and invoke casts the shared Object fields back to the types that constructor took. Kind 0
 * renders a menu item from a Function0 and a Function2, and kind 1 renders a markdown table from
 * an s_2 and an F_2.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.component.markdown.MarkdownTableKt;

import k8.Function0;
import k8.Function2;

public final class QueryBarMarkdownFunction2 implements Function2 {
    public final int kind;
    public final float size;
    public final int index;
    /**
     * target and content are typed Object so that both constructors can store differently typed
     * values in them; only kind tells invoke which casts hold.
     */
    public final Object target;
    public final Object content;
    public final int changed;

    public QueryBarMarkdownFunction2(float size, int index, Function0 target, Function2 content, int changed) {
        this.kind = 0;
        this.size = size;
        this.index = index;
        this.target = target;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The argument order differs from the first constructor: target and content come first here,
     * and size and index after them.
     */
    public QueryBarMarkdownFunction2(s_2 target, app.markdown2.F_2 content, float size, int index, int changed) {
        this.kind = 1;
        this.target = target;
        this.content = content;
        this.size = size;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return QueryBarV2Kt.menuItem(this.size, this.index, (Function0) this.target, (Function2) this.content, this.changed, composer, intValue);
            default:
                m_2 tableComposer = (m_2) obj;
                int tableIntValue = ((Integer) obj2).intValue();
                return MarkdownTableKt.markdownTable((s_2) this.target, (app.markdown2.F_2) this.content, this.size, this.index, this.changed, tableComposer, tableIntValue);
        }
    }
}
