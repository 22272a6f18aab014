/*
 * Writes Java objects as JSON text through an Android JsonWriter wrapped around the given
 * BufferedWriter. encodeValue picks an encoding by runtime type: null, numbers, byte arrays as
 * Base64, other arrays and collections as JSON arrays, maps as objects, then encoders registered
 * per class, enum names, and last the fallback encoder. The field methods a, d and e write a name
 * and then a value, and b and c write bare values. Nested values recurse through encodeValue and
 * encodeNamedValue into the same writer, so the calls must follow JsonWriter's name and value
 * order.
 */
package app.json2;

import a5.b_2;
import a5.c_2;
import a5.d_2;
import a5.e_2;
import a5.f_2;
import a5.g_2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoder implements e_2, g_2 {
    /**
     * When true, a null field is dropped along with its name, so {x: null, y: 3} becomes {"y":3}.
     * When false the same input becomes {"x":null,"y":3}. Map entries follow the same rule because
     * they go through encodeNamedValue.
     */
    public final boolean ignoreNulls;
    public final ConvertedNodes fallbackEncoder;
    public final boolean open;
    /**
     * Looked up by exact class, and the value is cast to d_2. The encoder's output is wrapped in
     * beginObject and endObject.
     */
    public final HashMap objectEncoders;
    public final JsonWriter writer;
    /**
     * Looked up by exact class only after objectEncoders misses, and the value is cast to f_2. No
     * object wrapping is added.
     */
    public final HashMap valueEncoders;

    /**
     * Both maps are stored by reference, so entries added to them later are still found by the
     * lookups in encodeValue.
     */
    public JsonValueEncoder(BufferedWriter bufferedWriter, HashMap hashMap, HashMap hashMap2, ConvertedNodes convertedNodes, boolean z) {
        this.open = true;
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = convertedNodes;
        this.ignoreNulls = z;
    }

    /**
     * Boxed values take this path, so ignoreNulls can drop them. The primitive int and long
     * methods below always write their name.
     */
    @Override
    public final e_2 a(c_2 fieldDescriptor, Object obj) throws IOException {
        encodeNamedValue(obj, fieldDescriptor.a);
        return this;
    }

    @Override
    public final g_2 b(String str) throws IOException {
        checkNotClosed();
        this.writer.value(str);
        return this;
    }

    @Override
    public final g_2 c(boolean z) throws IOException {
        checkNotClosed();
        this.writer.value(z);
        return this;
    }

    /**
     * A primitive cannot be null, so the name is always written whatever ignoreNulls is.
     */
    @Override
    public final e_2 d(c_2 fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.a;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkNotClosed();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final e_2 e(c_2 fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.a;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkNotClosed();
        jsonWriter.value(j);
        return this;
    }

    public final void encodeValue(Object obj) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (obj == null) {
                jsonWriter.nullValue();
                return;
            }
            // Numbers, arrays, collections and maps are checked before the encoder maps, so an
            // encoder registered for one of those classes is never reached.
            if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
                return;
            }
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkNotClosed();
                    // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
                    String encodeToString = Base64.encodeToString(bArr, 2);
                    jsonWriter.value(encodeToString);
                    return;
                }
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jsonWriter.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        checkNotClosed();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    // Each element recurses through encodeValue, so nested arrays and null
                    // elements are handled; a null element is written as null even when
                    // ignoreNulls is set.
                    for (Object obj2 : (Object[]) obj) {
                        encodeValue(obj2);
                    }
                }
                jsonWriter.endArray();
                return;
            }
            if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object obj3 : (Collection) obj) {
                    encodeValue(obj3);
                }
                jsonWriter.endArray();
                return;
            }
            if (obj instanceof Map) {
                jsonWriter.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // A key that is not a String fails this cast, and the failure is rethrown
                        // as b_2 naming the key and its class.
                        String str = (String) key;
                        encodeNamedValue(entry.getValue(), str);
                    } catch (ClassCastException e) {
                        throw new b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return;
            }
            // No branch above handles String or Boolean, so those values are written only through
            // a registered encoder or the fallback. Because get uses getClass(), a subclass does
            // not match its parent's entry.
            HashMap hashMap = this.objectEncoders;
            d_2 objectEncoder = (d_2) hashMap.get(obj.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.a(obj, this);
                jsonWriter.endObject();
                return;
            }
            f_2 valueEncoder = (f_2) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.a(obj, this);
                return;
            }
            if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                checkNotClosed();
                jsonWriter.value(name);
            } else {
                jsonWriter.beginObject();
                this.fallbackEncoder.a(obj, this);
                // the fallback encoder is not expected to return
                throw null;
            }
        } catch (Throwable thrown) {
            // The same throwable is rethrown unchanged, so callers see the original IOException or
            // b_2 instead of a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    public final void encodeNamedValue(Object obj, String str) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (this.ignoreNulls) {
            if (obj != null) {
                checkNotClosed();
                jsonWriter.name(str);
                encodeValue(obj);
                return;
            }
            return;
        }
        checkNotClosed();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            encodeValue(obj);
        }
    }

    public final void checkNotClosed() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows checked exceptions (e.g. IOException from the writer) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
