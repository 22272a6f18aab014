/*
 * Factory helpers for RoundedCornerShape. A shape with all four corners at fifty percent is built
 * once at class load. Other shapes take dp radii, either one radius for every corner or one radius
 * per corner.
 */
package shape;

import androidx.compose.foundation.shape.RoundedCornerShape;
import resources.DpConstants;

public abstract class CornerShapes {
    public static final RoundedCornerShape fiftyPercent;

    static {
        // One PercentCornerSize(50) serves all four corners. On a 100 by 60 shape each radius is
        // 50% of 60, which is 30 px, so the two short sides become fully round.
        PercentCornerSize fiftyPercentSize = new PercentCornerSize(50f);

        fiftyPercent = new RoundedCornerShape(
                fiftyPercentSize,
                fiftyPercentSize,
                fiftyPercentSize,
                fiftyPercentSize
        );
    }

    public static final RoundedCornerShape uniform(float radius) {
        // A single DpCornerSize is reused for all four corners. The radius is in dp and is turned
        // into pixels later by DpCornerSize.calculate.
        DpCornerSize corner = new DpCornerSize(radius);

        return new RoundedCornerShape(corner, corner, corner, corner);
    }

    /**
     * Arguments run clockwise from top-left and are handed to RoundedCornerShape by position.
     */
    public static final RoundedCornerShape of(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return new RoundedCornerShape(
                new DpCornerSize(topLeft),
                new DpCornerSize(topRight),
                new DpCornerSize(bottomRight),
                new DpCornerSize(bottomLeft)
        );
    }

    // Rounds only the two top corners
    public static RoundedCornerShape zero() {
        float radius = DpConstants.ZERO;

        // Goes through the clockwise order of of(): radius for top-left and top-right, and 0 for
        // bottom-right and bottom-left.
        return of(radius, radius, 0, 0);
    }
}
