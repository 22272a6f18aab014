/*
 * Builds the thumbs-down ImageVector in one of two variants and returns a new vector on each call.
 * The outline variant first adds a short vertical stroke path, then both variants add the main
 * hand shape. The main shape's fill is tint only when filled is true. Its stroke always uses
 * emptyTint, at width 2.25 with the same trailing arguments as the extra line.
 */
package com.quavivan.chat.ui.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class ThumbsDownKt {
    public static final ImageVector ThumbsDown_WkMS_hQ(boolean filled, long tint, long emptyTint) {
        ImageVector.Builder builder = IconPaths.newBuilder("ThumbsDown", 16.0f, 16.0f, 24.0f, 24.0f);
        SolidColor paintFill;
        SolidColor paintStroke;
        // Only the outline variant gets this extra path. It is a vertical stroke at x = 17 from y
        // = 14 to y = 2, added before the main shape. The filled variant has a single path.
        if (!filled) {
            paintFill = IconPaths.solidColor(ColorKt.Color(0));
            paintStroke = IconPaths.solidColor(emptyTint);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new PathNode.MoveTo(17.0f, 14.0f));
            nodes.add(new PathNode.VerticalTo(2.0f));
            IconPaths.addPath(builder, nodes, 1, paintFill, paintStroke, 2.25f, 1, 1, 4.0f);
        }
        // The unfilled shape uses transparent as its fill. The stroke is emptyTint in both variants, so
        // tint only affects the filled fill.
        paintFill = IconPaths.solidColor(filled ? tint : ColorKt.Color(0));

        paintStroke = IconPaths.solidColor(emptyTint);
        PathBuilder pathBuilder = new PathBuilder();

        // The shape is written both through PathBuilder helpers and straight into its node list.
        // Both write into the same list, so the nodes keep the order of these calls. The cast
        // assumes getNodes returns an ArrayList.
        ArrayList nodes2 = (ArrayList) pathBuilder.getNodes();
        // Trace of the first segments: start at (9, 18.12), line to (10, 14), then a horizontal
        // line to x = 4.17, ending at (4.17, 14).
        nodes2.add(new PathNode.MoveTo(9.0f, 18.12f));
        pathBuilder.lineTo(10.0f, 14.0f);
        pathBuilder.horizontalLineTo(4.17f);
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, true, -1.92f, -2.56f);
        pathBuilder.lineToRelative(2.33f, -8.0f);
        nodes2.add(new PathNode.ArcTo(2.0f, 2.0f, 0.0f, false, true, 6.5f, 2.0f));
        pathBuilder.horizontalLineTo(20.0f);
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, true, 2.0f, 2.0f);
        nodes2.add(new PathNode.RelativeVerticalTo(8.0f));
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, true, -2.0f, 2.0f);
        nodes2.add(new PathNode.RelativeHorizontalTo(-2.76f));
        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, false, -1.79f, 1.11f);
        pathBuilder.lineTo(12.0f, 22.0f);
        pathBuilder.arcTo(3.13f, 3.13f, 0.0f, false, true, -3.0f, -3.88f);
        // Close joins the last point back to the start at (9, 18.12) and seals the outline, so the
        // fill covers the whole hand.
        nodes2.add(PathNode.Close.INSTANCE);
        // The stroke width and trailing arguments are the same as for the extra line, so in the
        // outline variant both paths get matching strokes.
        IconPaths.addPath(builder, nodes2, 1, paintFill, paintStroke, 2.25f, 1, 1, 4.0f);
        return builder.build();
    }
}
