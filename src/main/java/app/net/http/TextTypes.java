/*
 * Keeps text/plain and text/event-stream as shared ContentType constants, created once when the
 * class loads. Each has an empty parameter list, so no charset parameter is attached unless a
 * caller adds one.
 */
package app.net.http;

import io.ktor.http.ContentType;
import java.util.Collections;

public abstract class TextTypes {
    public static final ContentType plain;
    public static final ContentType eventStream;

    static {
        new ContentType("text", "*", Collections.emptyList());
        plain = new ContentType("text", "plain", Collections.emptyList());
        new ContentType("text", "css", Collections.emptyList());
        new ContentType("text", "csv", Collections.emptyList());
        new ContentType("text", "html", Collections.emptyList());
        new ContentType("text", "javascript", Collections.emptyList());
        new ContentType("text", "vcard", Collections.emptyList());
        new ContentType("text", "xml", Collections.emptyList());
        eventStream = new ContentType("text", "event-stream", Collections.emptyList());
    }
}
