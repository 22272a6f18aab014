/*
 * Builds an object from a validation context, a string and an int.
 */
package app.validation;

public interface ValidationRuleFactory {
    Object create(ValidationContext context, String str, int i);
}
