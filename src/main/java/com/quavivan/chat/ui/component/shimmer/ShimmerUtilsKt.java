/*
 * Builds brushes for loading shimmer on text. Two wrappers choose a theme foreground color and
 * pairs of light and dark opacities, then delegate to a general builder. The builder reads the
 * current theme from the global view model. For a progress in [0, 1] it returns a horizontal
 * linear gradient whose highlight band surrounds the progress; otherwise it returns a solid brush
 * of the base color. Each function opens its own composer group and ends it before every return.
 */
package com.quavivan.chat.ui.component.shimmer;

import snapshot.ComposeHelpers;
import snapshot.MutableState;
import snapshot.State;
import snapshot.Composer;
import snapshot.ComposerImpl;

import core.Pair;

import com.launchdarkly.sdk.android.L;
import com.quavivan.chat.ui.theme.YouAppThemeKt;
import com.quavivan.chat.ui.theme.YouTheme;
import com.quavivan.chat.ui.utils.ComposeUtilsKt;

import graphics.LinearGradient;
import graphics.SolidColor;
import graphics.Brush;
import graphics.AlignmentSpec;

import java.util.ArrayList;
import java.util.Arrays;

import app.events.ChatViewModel;

public final class ShimmerUtilsKt {
   public static final Brush createPrimaryTextShimmerBrush(Float progress, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.startGroup(828778146);
      long foregroundColor = YouAppThemeKt.getTheme(composerImpl, 0).getColors().getForeground1_0d7_KjU();
      // The primary text uses stronger opacities than the secondary text: 0.5 to 0.3 in light
      // themes and 0.8 to 0.5 in dark themes.
      Float lightStart = 0.5F;
      Float lightEnd = 0.3F;
      Pair lightOpacities = new Pair(lightStart, lightEnd);
      Float darkStart = 0.8F;
      Float darkEnd = 0.5F;
      Brush brush = createShimmerBrush_sW7UJKQ(
         progress, foregroundColor, lightOpacities, new Pair(darkStart, darkEnd), composerImpl, $changed & 0xe | 0xd80, 0
      );
      composerImpl.endGroup(false);
      return brush;
   }

   public static final Brush createSecondaryTextShimmerBrush(Float progress, Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.startGroup(-1052094352);
      long foregroundColor = YouAppThemeKt.getTheme(composerImpl, 0).getColors().getForeground2_0d7_KjU();
      // The secondary pairs are weaker: 0.4 to 0.2 in light themes and 0.6 to 0.4 in dark themes.
      Float lightStart = 0.4F;
      Float lightEnd = 0.2F;
      Pair lightOpacities = new Pair(lightStart, lightEnd);
      Float darkStart = 0.6F;
      Float darkEnd = 0.4F;
      Brush brush = createShimmerBrush_sW7UJKQ(
         progress, foregroundColor, lightOpacities, new Pair(darkStart, darkEnd), composerImpl, $changed & 0xe | 0xd80, 0
      );
      composerImpl.endGroup(false);
      return brush;
   }

   public static final Brush createShimmerBrush_sW7UJKQ(Float progress, long baseColor, Pair lightOpacities, Pair darkOpacities, Composer $composer, int $changed, int $default) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.startGroup(-2085485658);
      Pair opacities;
      // Bit 4 of $default swaps the light pair for 0.3 and 0.1. Bit 8 does the same for the dark
      // pair below.
      if (($default & 4) != 0) {
         Float startOpacity = 0.3F;
         Float endOpacity = 0.1F;
         opacities = new Pair(startOpacity, endOpacity);
      } else {
         opacities = lightOpacities;
      }

      Pair darkStops;
      if (($default & 8) != 0) {
         Float startOpacity = 0.8F;
         Float endOpacity = 1.0F;
         darkStops = new Pair(startOpacity, endOpacity);
      } else {
         darkStops = darkOpacities;
      }

      // The theme comes from the global view model's themeState, collected as state during
      // composition.
      MutableState themeState$delegate = ComposeHelpers.collectAsState(
         ((ChatViewModel) ComposeUtilsKt.getGlobal(composerImpl, 0)).themeState, composerImpl
      );
      // A progress that is null, below 0 or above 1 skips the gradient; for example, 1.2 yields
      // SolidColor(baseColor).
      if (progress != null && !(progress < 0.0F) && !(progress > 1.0F)) {
         float position = L.q(progress, 0.0F, 1.0F);
         // The highlight reaches a quarter of the width on each side of the position.
         float startPosition = L.l(position - 0.25F, 0.0F);
         float endPosition = L.n(0.25F + position, 1.0F);
         // Dark themes swap in the dark pair before the two opacities are read.
         if (!currentTheme(themeState$delegate).isLight()) {
            opacities = darkStops;
         }

         float startOpacity = ((Number) opacities.first).floatValue();
         float endOpacity = ((Number) opacities.second).floatValue();
         long edgeColor;
         // Light themes tint the base color, while dark themes tint AlignmentSpec.fallbackColor
         // with the same opacity.
         if (currentTheme(themeState$delegate).isLight()) {
            edgeColor = AlignmentSpec.withAlpha(startOpacity, baseColor);
         } else {
            edgeColor = AlignmentSpec.withAlpha(startOpacity, AlignmentSpec.fallbackColor);
         }
         long centerColor = currentTheme(themeState$delegate).isLight()
            ? AlignmentSpec.withAlpha(endOpacity, baseColor)
            : AlignmentSpec.withAlpha(endOpacity, AlignmentSpec.fallbackColor);
         // Seven stops in ascending order: base color at 0 and at startPosition, the edge color
         // midway, the center color at position, the edge color again, then base color at
         // endPosition and at 1. Outside the band the brush is plain base color.
         Pair[] shimmerColors = new Pair[7];
         Float firstStop = 0.0F;
         shimmerColors[0] = new Pair(firstStop, new AlignmentSpec(baseColor));
         Float startStop = startPosition;
         shimmerColors[1] = new Pair(startStop, new AlignmentSpec(baseColor));
         // Midpoint of the band's left half. For example, with startPosition 0.25 and position
         // 0.5, this stop is 0.375.
         Float leadingStop = (startPosition + position) / 2.0F;
         shimmerColors[2] = new Pair(leadingStop, new AlignmentSpec(edgeColor));
         Float centerStop = position;
         shimmerColors[3] = new Pair(centerStop, new AlignmentSpec(centerColor));
         Float trailingStop = (position + endPosition) / 2.0F;
         shimmerColors[4] = new Pair(trailingStop, new AlignmentSpec(edgeColor));
         Float endStop = endPosition;
         shimmerColors[5] = new Pair(endStop, new AlignmentSpec(baseColor));
         Float lastStop = 1.0F;
         shimmerColors[6] = new Pair(lastStop, new AlignmentSpec(baseColor));
         Pair[] colorStops = Arrays.copyOf(shimmerColors, 7);
         long startOffset = L.d(0.0F, 0.0F);
         long endOffset = L.d(Float.POSITIVE_INFINITY, 0.0F);
         int colorCount = colorStops.length;
         ArrayList colors = new ArrayList<>(colorCount);
         // Splits the pairs into parallel color and stop lists that keep the same index order, as
         // the gradient requires.
         for (int index = 0; index < colorCount; index++) {
            long color = ((AlignmentSpec) colorStops[index].second).value;
            colors.add(new AlignmentSpec(color));
         }

         int stopCount = colorStops.length;
         ArrayList stops = new ArrayList<>(stopCount);
         for (int index = 0; index < stopCount; index++) {
            stops.add(Float.valueOf(((Number) colorStops[index].first).floatValue()));
         }

         LinearGradient brush = new LinearGradient(colors, stops, startOffset, endOffset, 0);
         // The group must end before this return, just as it ends before the solid-color return
         // below.
         composerImpl.endGroup(false);
         return brush;
      }

      SolidColor solidColor = new SolidColor(baseColor);
      composerImpl.endGroup(false);
      return solidColor;
   }

   /**
    * Reads the state's current value on each call. The builder calls this three times, and each
    * call fetches the value again.
    */
   private static final YouTheme currentTheme(State themeState) {
      return (YouTheme) themeState.getValue();
   }
}
