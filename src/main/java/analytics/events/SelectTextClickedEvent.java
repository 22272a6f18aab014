/*
 * Analytics event with the constant selectText, built with the name select_text for
 * AbstractLogger; toString gives SelectTextClicked.
 */
package analytics.events;

/** Occurs on select text clicked */
public final class SelectTextClickedEvent extends AbstractLogger {
    public static final SelectTextClickedEvent selectText = new SelectTextClickedEvent("select_text");
    @Override
    public final String toString() {
        return "SelectTextClicked";
    }
    @Override
    public final int hashCode() {
        return 552089224;
    }
    @Override
    public final boolean equals(Object other) {
        // All SelectTextClickedEvent objects are equal whatever their names, in line with the
        // constant hashCode.
        if (this == other) return true;
        if (!(other instanceof SelectTextClickedEvent)) return false;
        return true;
    }
    public SelectTextClickedEvent(String name) {
        super(name);
    }
}
