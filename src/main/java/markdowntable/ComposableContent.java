/*
 * Builds a MarkdownTableMeasurePolicy from a table, its title and body slot states, its style,
 * theme and item list. The policy is cached in the composition and handed to SubcomposeLayout. It
 * is rebuilt only when one of those inputs changes, so recompositions with unchanged inputs reuse
 * the same policy.
 */
package markdowntable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.markdown2.Table;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selvaria.TableStyle;

import theme.ThemeConfig;

// Remembers the table measure policy and lays the table out with it.
public final class ComposableContent implements Function2 {
    public final Modifier modifier;
    public final Table state;
    public final androidx.compose.runtime.MutableState titleSlot;
    public final androidx.compose.runtime.MutableState bodySlot;
    public final TableStyle config;
    public final ThemeConfig theme;
    public final List items;

    public ComposableContent(androidx.compose.runtime.MutableState titleSlot, androidx.compose.runtime.MutableState bodySlot, Table table, Modifier modifier, TableStyle markdownConfig, ThemeConfig themeConfig, List list) {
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
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and
        // always run.
        if ((intValue & 3) != 2 || !((Composer) composer2).getSkipping()) {
            Composer composerImpl = (Composer) composer2;
            composerImpl.startReplaceGroup(-703314025);
            // The non-short-circuit | calls changed on every input, so each one is recorded even
            // after an earlier input has already changed.
            boolean changed = composerImpl.changed(this.titleSlot) | composerImpl.changed(this.bodySlot) | composerImpl.changed(this.state) | composerImpl.changed(this.config) | composerImpl.changed(this.modifier) | composerImpl.changed(this.theme);
            List list = this.items;
            // changedInstance compares by identity, so a new list with equal items still rebuilds
            // the policy.
            boolean changed2 = changed | composerImpl.changedInstance(list);
            Object rememberedValue = composerImpl.rememberedValue();
            // Empty means nothing has been remembered yet, which is the case on the first
            // composition.
            if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                MarkdownTableMeasurePolicy markdownTableMeasurePolicy = new MarkdownTableMeasurePolicy(this.titleSlot, this.bodySlot, this.state, this.modifier, this.config, this.theme, list);
                composerImpl.updateRememberedValue(markdownTableMeasurePolicy);
                rememberedValue = markdownTableMeasurePolicy;
            }
            composerImpl.endReplaceGroup();
            // Passing 0 flags gives SubcomposeLayout no stability information about the modifier
            // or the policy.
            androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeLayout(this.modifier, (Function2) rememberedValue, composerImpl, 0, 0);
        } else {
            ((Composer) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
