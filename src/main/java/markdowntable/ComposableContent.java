package markdowntable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.markdown2.Table;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selvaria.MarkdownConfig;

import theme.ThemeConfig;

// Remembers the table measure policy and lays the table out with it.
public final class ComposableContent implements Function2 {
    public final Modifier modifier;
    public final Table state;
    public final P.g0_2 titleSlot;
    public final P.g0_2 bodySlot;
    public final MarkdownConfig config;
    public final ThemeConfig theme;
    public final List items;

    public ComposableContent(P.g0_2 titleSlot, P.g0_2 bodySlot, Table table, Modifier modifier, MarkdownConfig markdownConfig, ThemeConfig themeConfig, List list) {
        this.modifier = modifier;
        this.titleSlot = titleSlot;
        this.bodySlot = bodySlot;
        this.state = table;
        this.config = markdownConfig;
        this.theme = themeConfig;
        this.items = list;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        // A value of 2 in the low two bits means no input changed. The body is skipped only then,
        // and only when the composer allows skipping.
        if ((intValue & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.X(-703314025);
            // A new measure policy is built whenever any captured input changes, so layout never
            // uses stale slots, table, config or theme.
            boolean changed = composerImpl.changed(this.titleSlot) | composerImpl.changed(this.bodySlot) | composerImpl.changed(this.state) | composerImpl.changed(this.config) | composerImpl.changed(this.modifier) | composerImpl.changed(this.theme);
            List list = this.items;
            // The list is compared by instance rather than by equality, so a new list with equal
            // contents still rebuilds the policy.
            boolean changed2 = changed | composerImpl.changedInstance(list);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed2 || rememberedValue == P.l_2.a) {
                MarkdownTableMeasurePolicy markdownTableMeasurePolicy = new MarkdownTableMeasurePolicy(this.titleSlot, this.bodySlot, this.state, this.modifier, this.config, this.theme, list);
                composerImpl.updateRememberedValue(markdownTableMeasurePolicy);
                rememberedValue = markdownTableMeasurePolicy;
            }
            composerImpl.q(false);
            x0.a0_2.b(this.modifier, (Function2) rememberedValue, composerImpl, 0);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
