/*
 * Stores every argument of one AppUtils.asyncImageItem call so that the call can run again with a
 * new Composer. The constructor copies all 27 values into final fields. invoke passes 24 of them
 * back in constructor order, then the composer, then three changed-flag words built from the last
 * three fields. No captured value is computed or checked here; only the flag words change.
 */
package app.paging;

import androidx.compose.runtime.Composer;

import app.state.InteractionShape;

import snapshot.ComposeHelpers;
import app.helpers.AppUtils;
import graphics.ColorSpec;
import graphics.IconResource;
import items.ClearCallback;
import items.ItemModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lambdas.ComposableContent;

public final class ChatRenderLambda implements Function2 {
   public final ItemModifier modifier;
   public final int count;
   public final int index;
   public final int padding;
   public final boolean checked;
   /**
    * This is a boxed Integer rather than an int, so it can hold null and passes null through to
    * asyncImageItem.
    */
   public final Integer selectedIndex;
   public final float weight;
   public final boolean enabled;
   public final long timeoutMillis;
   public final float alpha;
   public final float elevation;
   public final IconResource textStyle;
   public final boolean visible;
   public final ColorSpec colors;
   public final ClearCallback palette;
   public final InteractionShape shape;
   public final boolean clickable;
   public final PagerLoader state;
   public final Function1 onClick;
   public final Function1 onLongClick;
   public final Function2 content;
   public final Function1 onValueChange;
   public final Function3 onDismiss;
   public final ComposableContent focusRequester;
   /**
    * These three changed-flag words are kept as given at construction; invoke turns them into the
    * last three asyncImageItem arguments.
    */
   public final int flagsA;
   public final int flagsB;
   public final int flagsC;

   public ChatRenderLambda(
           ItemModifier modifier,
           int count,
           int index,
           int padding,
           boolean checked,
           Integer selectedIndex,
           float weight,
           boolean enabled,
           long timeoutMillis,
           float alpha,
           float elevation,
           IconResource textStyle,
           boolean visible,
           ColorSpec colors,
           ClearCallback palette,
           InteractionShape shape,
           boolean clickable,
           PagerLoader state,
           Function1 onClick,
           Function1 onLongClick,
           Function2 content,
           Function1 onValueChange,
           Function3 onDismiss,
           ComposableContent focusRequester,
           int flagsA,
           int flagsB,
           int flagsC
   ) {
      this.modifier = modifier;
      this.count = count;
      this.index = index;
      this.padding = padding;
      this.checked = checked;
      this.selectedIndex = selectedIndex;
      this.weight = weight;
      this.enabled = enabled;
      this.timeoutMillis = timeoutMillis;
      this.alpha = alpha;
      this.elevation = elevation;
      this.textStyle = textStyle;
      this.visible = visible;
      this.colors = colors;
      this.palette = palette;
      this.shape = shape;
      this.clickable = clickable;
      this.state = state;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.content = content;
      this.onValueChange = onValueChange;
      this.onDismiss = onDismiss;
      this.focusRequester = focusRequester;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
      this.flagsC = flagsC;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The first argument must be a Composer; any other object fails this cast with
      // ClassCastException.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Only the first flag word has bit 1 ORed in before updateChangedFlags. For example, a
      // stored flagsA of 4 enters as 5, while flagsB and flagsC enter exactly as stored.
      int changedFlagsA = ComposeHelpers.updateChangedFlags(this.flagsA | 1);
      int changedFlagsB = ComposeHelpers.updateChangedFlags(this.flagsB);
      int changedFlagsC = ComposeHelpers.updateChangedFlags(this.flagsC);
      // The order of arguments must match asyncImageItem's parameters exactly. Several neighbours
      // share a type (four ints, several floats and booleans), so a swap would still compile but
      // would pass the wrong values.
      AppUtils.asyncImageItem(this.modifier, this.count, this.index, this.padding, this.checked, this.selectedIndex, this.weight, this.enabled, this.timeoutMillis, this.alpha, this.elevation, this.textStyle, this.visible, this.colors, this.palette, this.shape, this.clickable, this.state, this.onClick, this.onLongClick, this.content, this.onValueChange, this.onDismiss, this.focusRequester, composer, changedFlagsA, changedFlagsB, changedFlagsC);
      // Returns Unit because Function2 needs an object as its result.
      return Unit.INSTANCE;
   }
}
