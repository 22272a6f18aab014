/*
 * Declares the contract for an object that reports a PageTag style, a start and a length, and
 * accepts tokens.
 */
package syntax;

import markup.PageTag;

public interface SyntaxStyler {
    public abstract PageTag getStyle();
    public abstract int getStart();
    public abstract void addToken(String style, int length, int incrementLine, int column);
    public abstract int getLength();
}
