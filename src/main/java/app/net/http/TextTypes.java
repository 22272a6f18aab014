package app.net.http;

public abstract class TextTypes {
    public static final MediaType plain;
    public static final MediaType eventStream;

    static {
        // Only plain and eventStream are stored. The other instances built here are never
        // referenced again.
        new MediaType("text", "*");
        plain = new MediaType("text", "plain");
        new MediaType("text", "css");
        new MediaType("text", "csv");
        new MediaType("text", "html");
        new MediaType("text", "javascript");
        new MediaType("text", "vcard");
        new MediaType("text", "xml");
        eventStream = new MediaType("text", "event-stream");
    }
}
