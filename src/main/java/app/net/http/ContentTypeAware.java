/*
 * Marker interface that adds nothing to StringValuesBuilder and only tags builders with this type.
 */
package app.net.http;

import io.ktor.util.StringValuesBuilder;

public interface ContentTypeAware extends StringValuesBuilder {
}
