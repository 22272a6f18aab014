/*
 * Corner size given as a percentage of the shape's smaller side. The percentage is checked against
 * [0, 100] when the object is built. Equality, hash and text depend only on that percentage.
 */
package shape;

import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements PixelCornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;

        // Both bounds are inclusive, so 0 and 100 are accepted.
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float calculate(long shapeSize, Density density) {
        // shapeSize holds two float dimensions, one in the high 32 bits and one in the low 32
        // bits. The smaller absolute value is used. For 200 by 80 at 25%, the radius is 0.25 times
        // 80, which is 20 px.
        float minDimension = Math.min(Math.abs(Float.intBitsToFloat((int) (shapeSize >>> 32))), Math.abs(Float.intBitsToFloat((int) shapeSize)));

        return percent / 100.0f * minDimension;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof PercentCornerSize))
            return false;

        PercentCornerSize otherSize = (PercentCornerSize) o;

        return Float.compare(this.percent, otherSize.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
