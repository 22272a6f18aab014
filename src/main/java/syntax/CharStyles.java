package syntax;

import markup.PageTag;
import styles.StyleKeys;

public final class CharStyles {

    /**
     * Returns the style for quote, parenthesis, square bracket and angle
     * bracket characters, or {@link StyleKeys#DEFAULT} for any other
     * character.
     */
    public static final PageTag styleOf(final char c) {
        // Reads the shared instance, which also makes sure SyntaxStyles is initialised.
        CharStyles instance = SyntaxStyles.CHAR_STYLES;
        if (c == '\"') return StyleKeys.QUOTE_DOUBLE;
        if (c == '\'') return StyleKeys.QUOTE_SINGLE;
        if (c == '(') return StyleKeys.PAREN_OPEN;
        if (c == ')') return StyleKeys.PAREN_CLOSE;
        if (c == '[') return StyleKeys.BRACKET_OPEN;
        if (c == ']') return StyleKeys.BRACKET_CLOSE;
        if (c == '<') return StyleKeys.ANGLE_OPEN;
        if (c == '>') return StyleKeys.ANGLE_CLOSE;
        return StyleKeys.DEFAULT;
    }

    /**
     * Expands a run-length encoded string made of (count, char) pairs into
     * the repeated characters.
     */
    public static final char[] expandRunLength(CharStyles styleIndex, String esc) {
        final int len = esc.length();
        int next = 0;
        // Each count is the numeric value of its char, so pairs with counts 3 and 2 size the array
        // to five characters.
        for (int i = 0; i < len; i += 2) next += esc.charAt(i);
        final char[] style = new char[next];
        int cur = 0;
        // The string must have even length, or the char read after the last count throws.
        for (int i = 0; i < esc.length(); ) {
            int run = esc.charAt(i++);
            final char esup = esc.charAt(i++);
            // The do-while writes at least once, so every count must be 1 or more.
            do style[cur++] = esup; while(--run > 0);
        }
        return style;
    }

}
