/*
 * Immutable value holding a list marker's length, character and indent; equality, hashing and text
 * form all derive from those three fields.
 */
package app.markdown.list;

public final class ListMarkerInfo {
    public final int markerLength;
    public final char markerType;
    public final int markerIndent;

    /**
     * The parameter order is length, indent, type, which differs from the field order, so callers
     * must pass the indent second.
     */
    public ListMarkerInfo(int markerLength, int markerIndent, char markerType) {
        this.markerLength = markerLength;
        this.markerType = markerType;
        this.markerIndent = markerIndent;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ListMarkerInfo)) return false;
        ListMarkerInfo markerInfo = (ListMarkerInfo) obj;
        if (this.markerLength != markerInfo.markerLength) return false;
        if (this.markerType != markerInfo.markerType) return false;
        return this.markerIndent == markerInfo.markerIndent;
    }

    /**
     * Combines the fields as (length*31 + type)*31 + indent. For example, length 2, '-' (45) and
     * indent 4 give (62+45)*31+4 = 3321, and equal objects always hash alike.
     */
    public int hashCode() {
        int i = markerLength * 31;
        int i9 = (markerType + i) * 31;
        return markerIndent + i9;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ListMarkerInfo(markerLength=");
        sb.append(markerLength);
        sb.append(", markerType=");
        sb.append(markerType);
        sb.append(", markerIndent=");
        sb.append(markerIndent);
        sb.append(')');
        return sb.toString();
    }
}
