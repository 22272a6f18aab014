/*
 * Builder type for a GeneratedMessageLite message, started from the message passed to its
 * constructor.
 */
package app.proto.keyformat;

public final class SymmetricKeyFormatBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder {
    public SymmetricKeyFormatBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite format) {
        super(format);
    }
}
