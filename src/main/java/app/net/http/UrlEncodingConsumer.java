/*
 * Receives one byte per call and appends its URL-encoded form to a shared StringBuilder; the
 * caller reads the complete result from the builder after feeding every byte.
 */
package app.net.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlEncodingConsumer implements Function1 {
	public final boolean plusForSpace;
	public final StringBuilder builder;
	public final boolean keepUnreserved;
	
	public UrlEncodingConsumer(boolean plusForSpace, StringBuilder builder, boolean keepUnreserved) {
		this.plusForSpace = plusForSpace;
		this.builder = builder;
		this.keepUnreserved = keepUnreserved;
	}
	
	@Override
	public Object invoke(Object value) {
		Byte boxed = (Byte) value;
		byte b = boxed;
		// Space is checked first: it becomes '+' when plusForSpace is set, otherwise "%20".
		if (b == ' ') {
			if (plusForSpace) {
				this.builder.append('+');
			} else {
				this.builder.append("%20");
			}
		} else if (ClearCallback.safeBytes.contains(boxed) || (!this.keepUnreserved && ClearCallback.optionalSafeBytes.contains(boxed))) {
			this.builder.append((char) b);
		} else {
			this.builder.append(ClearCallback.percentEncode(b));
		}
		return Unit.INSTANCE;
	}
}
