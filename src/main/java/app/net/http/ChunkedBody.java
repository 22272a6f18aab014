package app.net.http;

import registry.ProtoRegistry;

public final class ChunkedBody extends ProtoRegistry implements ContentTypeAware {
	/**
	 * The size goes to ProtoRegistry unchanged; this class sets nothing else.
	 */
	public ChunkedBody(int size) {
		super(size);
	}
}
