/*
 * Holds multipart/form-data as one shared ContentType, built once in the static initializer with
 * an empty parameter list. Because of that empty list, the stored value carries no boundary or
 * other parameters, and every user sees the same instance.
 */
package app.net.http;

import io.ktor.http.ContentType;
import java.util.Collections;

public abstract class MultipartTypes {
    public static final ContentType formData;

    static {
        new ContentType("multipart", "*", Collections.emptyList());
        new ContentType("multipart", "mixed", Collections.emptyList());
        new ContentType("multipart", "alternative", Collections.emptyList());
        new ContentType("multipart", "related", Collections.emptyList());
        formData = new ContentType("multipart", "form-data", Collections.emptyList());
        new ContentType("multipart", "signed", Collections.emptyList());
        new ContentType("multipart", "encrypted", Collections.emptyList());
        new ContentType("multipart", "byteranges", Collections.emptyList());
    }
}
