/*
 * Protobuf-lite message with two int fields, version (field 1) and keySize (field 2), built on
 * Tink's shaded protobuf runtime. A static block creates the default instance and registers it
 * with GeneratedMessageLite. parseFrom decodes bytes against that default instance. f answers the
 * runtime's generic requests (initialized flag, message info, new instance, builder, default,
 * parser) by numeric code.
 */
package app.proto.keyformat;

public final class SymmetricKeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final SymmetricKeyFormat DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
    private int keySize_;
    private int version_;

    static {
        SymmetricKeyFormat symmetricKeyFormat = new SymmetricKeyFormat();
        DEFAULT_INSTANCE = symmetricKeyFormat;
        // The static initializer performs this registration on first use of the class, before
        // parseFrom or f can run.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(SymmetricKeyFormat.class, symmetricKeyFormat);
    }

    public static SymmetricKeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString byteString, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (SymmetricKeyFormat) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    @Override
    public final Object f(int methodToInvoke) {
        // The request number goes through HashUtils.methodCode first, and the result picks the
        // case; any unknown code throws UnsupportedOperationException.
        switch (support.HashUtils.methodCode(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names listed here must match the private field names exactly, or the runtime
                // cannot bind them.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case 3:
                return new SymmetricKeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each creating a parser.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SymmetricKeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.v_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns 0 on a fresh instance, since an int field starts at 0 until parsing or a builder
     * sets it.
     */
    public final int getKeySize() {
        return this.keySize_;
    }
}
