/*
 * Case-insensitive string-values builder with a caller-given initial size, also typed as
 * ContentTypeAware.
 */
package app.net.http;

import io.ktor.util.StringValuesBuilderImpl;

public final class ChunkedBody extends StringValuesBuilderImpl implements ContentTypeAware {
	public ChunkedBody(int size) {
		super(true, size);
	}
}
