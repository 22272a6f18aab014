package shape;

import app.engagement.h_2;

public abstract class SizeDefaults {
    /**
     * One shared h_2 built with 3, created once when the class loads.
     */
    public static final h_2 defaultSize = new h_2(3);
}
