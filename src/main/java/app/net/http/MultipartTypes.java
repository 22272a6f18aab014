package app.net.http;

public abstract class MultipartTypes {
    public static final MediaType formData;

    static {
        // Only formData keeps a reference. The other instances are built and then dropped.
        new MediaType("multipart", "*");
        new MediaType("multipart", "mixed");
        new MediaType("multipart", "alternative");
        new MediaType("multipart", "related");
        formData = new MediaType("multipart", "form-data");
        new MediaType("multipart", "signed");
        new MediaType("multipart", "encrypted");
        new MediaType("multipart", "byteranges");
    }
}
