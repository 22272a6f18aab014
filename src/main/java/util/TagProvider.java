package util;

/** Fills "{}" placeholders of a log format. */
public final class TagProvider {
    private TagProvider() {
    }

    /**
     * Appends format from startIndex up to the next "{}" and then arg, and returns the index after
     * that placeholder. With no placeholder left, appends nothing and returns startIndex.
     */
    public static int appendFormatted(int startIndex, Object arg, String format, StringBuilder builder) {
        int index = format.indexOf("{}", startIndex);
        if (index < 0) return startIndex;
        builder.append(format, startIndex, index).append(arg);
        return index + 2;
    }
}
