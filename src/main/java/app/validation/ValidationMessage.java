/*
 * Anything able to describe a validation result as text.
 */
package app.validation;

public interface ValidationMessage {
    String describe();
}
