/*
 * Corner size given in dp and turned into pixels by multiplying by the screen density. Equality,
 * hash and text all depend on the dp value alone.
 */
package shape;

import androidx.compose.ui.unit.Density;

public final class DpCornerSize implements PixelCornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float calculate(long shapeSize, Density density) {
        // The shape size is ignored. For example, 8 dp at density 2.5 gives 20 px.
        return density.getDensity() * size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof DpCornerSize))
            return false;

        DpCornerSize otherSize = (DpCornerSize) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.size, otherSize.size) != 0)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
