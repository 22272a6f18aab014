/*
 * Holds three fixed lists and two replaceable lists of list suppliers. flattenedPrimary and
 * flattenedSecondary each merge the output of their pending suppliers through a PendingFlattener,
 * which then empties the matching pending field.
 */
package app.graph;

import app.chat.util.AppHelpers;

import java.util.List;

public final class PendingGroups {
    public final List primary;
    public final List secondary;
    public final List tertiary;
    public List pendingPrimary;
    public List pendingSecondary;
    public final kotlin.Lazy flattenedPrimary;
    public final kotlin.Lazy flattenedSecondary;

    public PendingGroups(List primary, List secondary, List tertiary, List pendingPrimary, List pendingSecondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.pendingPrimary = pendingPrimary;
        this.pendingSecondary = pendingSecondary;
        flattenedPrimary = AppHelpers.createUnsafeLazy(new PendingFlattener(this, 0));
        flattenedSecondary = AppHelpers.createUnsafeLazy(new PendingFlattener(this, 1));
    }
}
