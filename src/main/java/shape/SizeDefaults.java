package shape;

import app.engagement.AppUtils;

public abstract class SizeDefaults {
    /**
     * One shared AppUtils built with 3, created once when the class loads.
     */
    public static final AppUtils defaultSize = new AppUtils(3);
}
