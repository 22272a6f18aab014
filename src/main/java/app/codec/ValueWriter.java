/*
 * Writes a structured value field by field, matching ValueReader's shape. Each write names the
 * field by index and takes a FlagStore or a DataSource first. Nested output goes through
 * writeNested, which hands back a ValueEmitter, or through serializers in writeGroup and
 * writeMessage. endStruct finishes the structure.
 */
package app.codec;

import app.flags.FlagStore;

import app.data.DataSource;

import app.serializers.KSerializer;

public interface ValueWriter {
    void endStruct(FlagStore flags);
    boolean hasField(FlagStore flags);
    void writeBoolean(FlagStore flags, int fieldIndex, boolean value);
    void writeByte(DataSource byteStringWrapper, int fieldIndex, byte value);
    void writeChar(DataSource byteStringWrapper, int fieldIndex, char value);
    void writeDouble(DataSource byteStringWrapper, int fieldIndex, double value);
    void writeFloat(FlagStore flags, int fieldIndex, float value);
    void writeGroup(FlagStore flags, int fieldIndex, KSerializer serializer, Object value);
    void writeLong(FlagStore flags, int fieldIndex, long value);
    void writeMessage(FlagStore flags, int fieldIndex, KSerializer serializer, Object value);
    ValueEmitter writeNested(DataSource byteStringWrapper, int fieldIndex);
    void writeShort(DataSource byteStringWrapper, int fieldIndex, short value);
    void writeString(FlagStore flags, int fieldIndex, String value);
    /**
     * Argument order differs from the other writers: the FlagStore comes last here, after two
     * ints.
     */
    void writeTag(int fieldNumber, int fieldIndex, FlagStore flags);
}
