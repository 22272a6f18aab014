package app.net.http;

import values.ValueMapBuilder;

/**
 * Adds no members of its own beyond ValueMapBuilder.
 */
public interface ContentTypeAware extends ValueMapBuilder {
}
