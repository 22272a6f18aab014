/*
 * Write side of a single value: typed primitive and name writers, serializer-driven object output,
 * and calls that open nested emitters or struct writers, with end closing the current value.
 */
package app.codec;

import app.carousel.CarouselState;

import app.flags.FlagStore;

import app.serializers.KSerializer;

public interface ValueEmitter {
    void end();
    CarouselState getDescriptor();
    ValueEmitter getNested(FlagStore flags);
    ValueWriter beginMessage(FlagStore flags);
    void writeBoolean(boolean value);
    void writeByte(byte value);
    void writeChar(char value);
    void writeDouble(double value);
    void writeFloat(float value);
    void writeInt(int value);
    void writeLong(long value);
    void writeName(String value);
    void writeObject(KSerializer serializer, Object value);
    void writeShort(short value);
    /**
     * Unlike beginMessage, this takes the number of elements up front along with the flags.
     */
    ValueWriter writeStruct(FlagStore flags, int elementCount);
    void writeTag(FlagStore flags, int value);
}
