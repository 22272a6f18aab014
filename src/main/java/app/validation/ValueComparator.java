/*
 * Comparator whose kind picks what is compared: kind 0 compares ValidationEntry keys with the
 * arguments swapped, reversing compareNullable's order, and any other kind compares the a strings
 * of X7.k_2 values in argument order.
 */
package app.validation;

import app.helpers.AppUtils;
import java.util.Comparator;

public final class ValueComparator implements Comparator {

    public final int kind;

    public ValueComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AppUtils.compareNullable(((ValidationEntry) obj2).key, ((ValidationEntry) obj).key);
            default:
                return AppUtils.compareNullable((String) ((X7.k_2) obj).a, (String) ((X7.k_2) obj2).a);
        }
    }
}
