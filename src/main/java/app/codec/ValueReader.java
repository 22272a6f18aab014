/*
 * Reads a structured value one field at a time, by field position. Each read takes either a
 * FlagStore or a DataSource as its first argument, plus the field index. It returns a primitive, a
 * string, a nested accessor, or an object built by the given deserializer, and endStruct closes
 * the structure.
 */
package app.codec;

import app.carousel.CarouselState;

import app.flags.FlagStore;

import app.data.DataSource;

import app.serializers.KSerializer;

public interface ValueReader {
    void endStruct(FlagStore flags);
    CarouselState getDescriptor();
    int getFieldCount(FlagStore flags);
    boolean readBoolean(FlagStore flags, int fieldIndex);
    byte readByte(DataSource byteStringWrapper, int fieldIndex);
    char readChar(DataSource byteStringWrapper, int fieldIndex);
    double readDouble(DataSource byteStringWrapper, int fieldIndex);
    float readFloat(FlagStore flags, int fieldIndex);
    Object readGroup(FlagStore flags, int fieldIndex, KSerializer deserializer, Object base);
    int readInt(FlagStore flags, int fieldIndex);
    long readLong(FlagStore flags, int fieldIndex);
    Object readMessage(FlagStore flags, int fieldIndex, KSerializer deserializer, Object base);
    ValueAccessor readNested(DataSource byteStringWrapper, int fieldIndex);
    short readShort(DataSource byteStringWrapper, int fieldIndex);
    String readString(FlagStore flags, int fieldIndex);
}
