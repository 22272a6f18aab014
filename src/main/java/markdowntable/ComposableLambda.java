/*
 * A single Function2 that Compose calls to restart one of twenty-six composables, chosen by
 * classId, with the two captured arguments and the saved change flags. Cases 0 to 13 redraw a
 * markdown node, slot, style or theme: they set bit 0 of the saved flags, pass the result through
 * updateChangedFlags and return Unit. Case 14 and later forward both the saved and the incoming
 * flags and return the target's result. Each case casts $modifier and $node to the types its
 * target takes, so the creator must pair classId with matching objects.
 */
package markdowntable;

import analytics.events.AnalyticsChatData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.helpers.BannerMessage;
import app.helpers.HeadingRenderer;
import app.markdown2.Blockquote;
import app.markdown2.Divider;
import app.markdown2.ElementsBlock;
import app.markdown2.Heading;
import app.markdown2.ImageNode;
import app.markdown2.LineBreakNode;
import app.markdown2.LinkDefinitionNode;
import app.markdown2.ListNode;
import app.markdown2.Paragraph;
import app.markdown2.Table;
import app.markdown2.Text;
import app.named.Named;
import app.settings.Button;

import borders.BorderFactory;

import com.launchdarkly.sdk.android.L;
import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2Kt;
import com.quavivan.chat.ui.component.dialog.ChatDialogsKt;
import com.quavivan.chat.ui.component.image.ImageViewContainerKt;
import com.quavivan.chat.ui.component.pdf.PDFViewerKt;
import com.quavivan.chat.ui.component.settings.SettingsListKt;
import com.quavivan.chat.ui.component.tooltip.CopyableContentKt;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.utils.ViewModelManager;
import com.quavivan.chat.ui.utils.providers.AnalyticsChatFieldsProviderKt;
import com.quavivan.chat.ui.utils.providers.LocalNavigationBarTypeKt;
import com.quavivan.chat.ui.utils.providers.LocalViewModelManagerKt;
import com.quavivan.chat.ui.utils.providers.LocalYouNavigatorKt;
import com.quavivan.chat.ui.utils.providers.ProvideFocusRequestsKt;
import com.quavivan.chat.ui.view.DebugViewKt;

import focus.FocusRequests;

import icons.IconLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import linebreaks.LineBreakRenderer;

import linkdefinitions.LinkDefinitionRenderer;

import lists.ListRenderer;

import markdown.SelvaRia;
import markdown.MarkdownTheme;

import navbar.NavigationBarType;

import paragraphs.ParagraphRenderer;

import rendering.ContentTypes;
import rendering.TextRenderer;

import sharing.ImageSharer;

import slots.ComposableSlot;
import slots.MarkdownStyleSlot;
import slots.MarkdownThemeSlot;

import tags.TagProvider;

// Restart lambda shared by several composables; classId selects which one is re-invoked.
public final class ComposableLambda implements Function2 {
    /**
     * Chooses the target in invoke. Values 0 to 24 each name one target, and any other value,
     * including a negative one, falls to the debug view case.
     */
    public final int classId;
    /**
     * First captured argument. It is a Modifier only in cases 0 to 10; elsewhere it holds a slot
     * function, a SelvaRia, a MarkdownTheme, a List, a callback or a provided value.
     */
    public final Object $modifier;
    /**
     * Second captured argument. It is the markdown node in cases 0 to 10 and a composable lambda
     * in cases 11 to 13; later cases hold a Function0, a Function2, a Named or a Button.
     */
    public final Object $node;
    /**
     * Change flags saved from the original call and reused on every restart.
     */
    public final int $changed;

    /**
     * The constructor takes changed before classId, the reverse of the field order, so callers
     * that swap them select the wrong target.
     */
    public ComposableLambda(int changed, int classId, Object modifier, Object node) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$node = node;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (classId) {
            case 0: {
                // Dereferencing the flags makes a null argument fail here with a
                // NullPointerException; the value itself is not used in cases 0 to 13.
                flags.getClass();
                // Bit 0 forces the target to recompose instead of skipping. The result then goes
                // through Compose's updateChangedFlags to adjust the per-argument bits for a
                // restart. For example, saved flags 4 become 5 before that call.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconLoader.renderBlockquote((Modifier) this.$modifier, (Blockquote) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Cases 1 to 10 repeat case 0's steps and differ only in the node type cast and the
            // renderer called. A node of the wrong type fails with ClassCastException.
            case 1: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TagProvider.renderDivider((Modifier) this.$modifier, (Divider) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ParagraphRenderer.renderParagraph((Modifier) this.$modifier, (Paragraph) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                BorderFactory.renderImage((Modifier) this.$modifier, (ImageNode) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                HeadingRenderer.renderHeading((Modifier) this.$modifier, (Heading) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ListRenderer.renderList((Modifier) this.$modifier, (ListNode) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LinkDefinitionRenderer.renderLinkDefinition((Modifier) this.$modifier, (LinkDefinitionNode) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LineBreakRenderer.renderLineBreak((Modifier) this.$modifier, (LineBreakNode) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // $node must be an ElementsBlock here; the cast fails for any other node type.
                L.c((Modifier) this.$modifier, (ElementsBlock) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ContentTypes.renderTable((Modifier) this.$modifier, (Table) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TextRenderer.renderText((Modifier) this.$modifier, (Text) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Case 11 puts the flags and composer first and passes the lambda in $node before
                // the function in $modifier, unlike the order used in cases 0 to 10.
                Function2 first = (Function2) this.$modifier;
                ComposableSlot.renderSlot(updatedFlags, composer, (androidx.compose.runtime.internal.ComposableLambda) this.$node, first);
                return Unit.INSTANCE;
            }
            case 12: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Case 12 expects a SelvaRia in $modifier and a composable lambda in $node, in the
                // usual order with the flags last.
                MarkdownStyleSlot.renderStyle((SelvaRia) this.$modifier, (androidx.compose.runtime.internal.ComposableLambda) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Case 13 has the same shape as case 12 but takes a MarkdownTheme.
                MarkdownThemeSlot.renderTheme((MarkdownTheme) this.$modifier, (androidx.compose.runtime.internal.ComposableLambda) this.$node, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                // Unboxing throws NullPointerException on null flags. From this case on, the
                // targets receive the saved flags before the composer and the incoming flags after
                // it, and their return value is passed back as the result.
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                // Case 14 requires a List and a Function2.
                return QueryBarV2Kt.animatedMenuContent((List) this.$modifier, second, changed, composer, intValue);
            }
            case 15: {
                int intValue = flags;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$node;
                int changed = this.$changed;
                // Case 15 requires two Function0 callbacks.
                return ChatDialogsKt.chatDeleteDialogContent((kotlin.jvm.functions.Function0) this.$modifier, second, changed, composer, intValue);
            }
            case 16: {
                int intValue = flags;
                Named second = (Named) this.$node;
                int changed = this.$changed;
                // Case 16 requires an ImageSharer and a Named.
                return ImageViewContainerKt.imageViewContainer((ImageSharer) this.$modifier, second, changed, composer, intValue);
            }
            case 17: {
                int intValue = flags;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$node;
                int changed = this.$changed;
                // Case 17 requires a BannerMessage and a Function0.
                return PDFViewerKt.dropdownMenuOptionUpdate((BannerMessage) this.$modifier, second, changed, composer, intValue);
            }
            case 18: {
                int intValue = flags;
                Button second = (Button) this.$node;
                int changed = this.$changed;
                // Case 18 requires a List and a Button.
                return SettingsListKt.renderSettingsList((List) this.$modifier, second, changed, composer, intValue);
            }
            case 19: {
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                // Case 19 requires a Function0 and a Function2.
                return CopyableContentKt.updateCopyableContent((kotlin.jvm.functions.Function0) this.$modifier, second, changed, composer, intValue);
            }
            case 20: {
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                // Cases 20 to 24 each pass one value and a Function2 to the matching reprovide
                // function; only the cast type of the value differs between them.
                return AnalyticsChatFieldsProviderKt.reprovideAnalyticsChatFields((AnalyticsChatData) this.$modifier, second, changed, composer, intValue);
            }
            case 21: {
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                return LocalNavigationBarTypeKt.reprovideNavigationBarType((NavigationBarType) this.$modifier, second, changed, composer, intValue);
            }
            case 22: {
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                return LocalViewModelManagerKt.reprovideViewModelManager((ViewModelManager) this.$modifier, second, changed, composer, intValue);
            }
            case 23: {
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                return LocalYouNavigatorKt.reprovideYouNavigator((YouNavigator) this.$modifier, second, changed, composer, intValue);
            }
            case 24: {
                int intValue = flags;
                Function2 second = (Function2) this.$node;
                int changed = this.$changed;
                return ProvideFocusRequestsKt.reprovideFocusRequests((FocusRequests) this.$modifier, second, changed, composer, intValue);
            }
            default: {
                int intValue = flags;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.$node;
                int changed = this.$changed;
                // Any classId outside 0 to 24 reaches this case and needs a Function1 and a
                // Function0. A classId that does not match the captured objects fails at the cast.
                return DebugViewKt.debugViewContent((kotlin.jvm.functions.Function1) this.$modifier, second, changed, composer, intValue);
            }
        }
    }
}
