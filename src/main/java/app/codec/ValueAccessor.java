/*
 * Read side of a single decoded value: typed primitive and string getters, a null check, and entry
 * points to nested elements, indexes, readers and serializer-built objects.
 */
package app.codec;

import app.flags.FlagStore;

import app.serializers.KSerializer;

public interface ValueAccessor {
    boolean booleanValue();
    byte byteValue();
    char charValue();
    double doubleValue();
    ValueAccessor getElement(FlagStore flags);
    int getIndex(FlagStore flags);
    Object getObject(KSerializer deserializer);
    ValueReader getReader(FlagStore flags);
    float floatValue();
    boolean isNull();
    int intValue();
    long longValue();
    short shortValue();
    String stringValue();
}
