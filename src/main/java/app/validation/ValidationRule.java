/*
 * Base rule holding a name and an Integer id; subclasses map a context and a string to a
 * ValidationMessage.
 */
package app.validation;

public abstract class ValidationRule {

    public final Integer id;

    public final String name;

    public ValidationRule(String name, Integer id) {
        this.id = id;
        this.name = name;
    }

    public abstract ValidationMessage validate(ValidationContext context, String str);
}
