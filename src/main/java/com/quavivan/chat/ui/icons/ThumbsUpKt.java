/*
 * Builds the thumbs-up ImageVector, mirroring the thumbs-down builder, and returns a new vector on
 * each call. When filled is false, a vertical stroke path is added before the main hand shape. The
 * main shape's fill is tint when filled and transparent otherwise. Both paths use emptyTint for
 * the stroke at width 2.25.
 */
package com.quavivan.chat.ui.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class ThumbsUpKt {
    public static final ImageVector ThumbsUp_WkMS_hQ(boolean filled, long tint, long emptyTint) {
        ImageVector.Builder builder = IconPaths.newBuilder("ThumbsUp", 16.0f, 16.0f, 24.0f, 24.0f);
        // Only the outline variant adds this path: a stroke at x = 7 from y = 10 down 12 units to
        // y = 22.
        if (!filled) {
            ArrayList outline = new ArrayList(32);
            outline.add(new PathNode.MoveTo(7.0f, 10.0f));
            outline.add(new PathNode.RelativeVerticalTo(12.0f));
            IconPaths.addPath(builder, outline, 0, IconPaths.solidColor(ColorKt.Color(0)), IconPaths.solidColor(emptyTint), 2.25f, 1, 1, 4.0f);
        }

        PathBuilder pathBuilder = new PathBuilder();

        // Helper calls and direct adds both append to this one node list, so the call order below
        // is the drawing order.
        ArrayList nodes = (ArrayList) pathBuilder.getNodes();
        // Worked trace: start at (15, 5.88), line to (14, 10), then a relative horizontal step of
        // 5.83 to (19.83, 10).
        nodes.add(new PathNode.MoveTo(15.0f, 5.88f));

        pathBuilder.lineTo(14.0f, 10.0f);
        nodes.add(new PathNode.RelativeHorizontalTo(5.83f));
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, true, 1.92f, 2.56f);
        pathBuilder.lineToRelative(-2.33f, 8.0f);
        nodes.add(new PathNode.ArcTo(2.0f, 2.0f, 0.0f, false, true, 17.5f, 22.0f));
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, true, -2.0f, -2.0f);
        nodes.add(new PathNode.RelativeVerticalTo(-8.0f));
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, true, 2.0f, -2.0f);
        nodes.add(new PathNode.RelativeHorizontalTo(2.76f));
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, false, 1.79f, -1.11f);
        pathBuilder.lineTo(12.0f, 2.0f);
        pathBuilder.arcTo(3.13f, 3.13f, 0.0f, false, true, 3.0f, 3.88f);
        // Close links the final point back to (15, 5.88), so the filled variant paints the full
        // enclosed hand.
        nodes.add(PathNode.Close.INSTANCE);
        // The fill is chosen per call: tint when filled, otherwise transparent. The stroke stays
        // emptyTint in both cases.
        IconPaths.addPath(builder, nodes, 0,
                filled ? IconPaths.solidColor(tint) : IconPaths.solidColor(ColorKt.Color(0)),
                IconPaths.solidColor(emptyTint),
                2.25f, 1, 1, 4.0f);
        return builder.build();
    }
}
