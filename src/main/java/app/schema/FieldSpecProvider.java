/*
 * Provides a field's encoder, its decoder and its descriptor.
 */
package app.schema;

public interface FieldSpecProvider {
    callbacks.ClearCallback getEncoder();

    context.EventContext2 getDecoder();

    FieldDescriptor getFieldDescriptor();
}
