/*
 * Exposes a paired encoder and decoder for one serial form.
 */
package app.schema;

public interface SerialSpec {
    callbacks.ClearCallback getEncoder();

    context.EventContext2 getDecoder();
}
