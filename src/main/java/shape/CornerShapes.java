package shape;

import resources.DpConstants;

public abstract class CornerShapes {
    public static final Shape fiftyPercent;

    static {
        // One instance serves all four corners. Its only field is final.
        PercentCornerSize fiftyPercentSize = new PercentCornerSize(50f);

        fiftyPercent = new Shape(
                fiftyPercentSize,
                fiftyPercentSize,
                fiftyPercentSize,
                fiftyPercentSize
        );
    }

    public static final Shape uniform(float radius) {
        DpCornerSize corner = new DpCornerSize(radius);

        return new Shape(corner, corner, corner, corner);
    }

    /**
     * Arguments run clockwise from top-left and are handed to Shape by position.
     */
    public static final Shape of(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return new Shape(
                new DpCornerSize(topLeft),
                new DpCornerSize(topRight),
                new DpCornerSize(bottomRight),
                new DpCornerSize(bottomLeft)
        );
    }

    // Rounds only the two top corners
    public static Shape zero() {
        // The bottom corners are always 0. Only the top pair takes DpConstants.ZERO.
        float radius = DpConstants.ZERO;

        return of(radius, radius, 0, 0);
    }
}
