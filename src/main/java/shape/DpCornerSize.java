package shape;

import U0.b_2;

import U0.e_2;

public final class DpCornerSize implements ProfileInstallListener {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float calculate(long shapeSize, b_2 density) {
        return density.H(size);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof DpCornerSize))
            return false;

        DpCornerSize otherSize = (DpCornerSize) o;
        if (!e_2.b(this.size, otherSize.size))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // Prints the value with a dp suffix, for example size 8 gives "CornerSize(size = 8.0.dp)".
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
