/*
 * Abstract description of a named field with a schema, a type and a default value, plus a fixed
 * readable form.
 */
package app.schema;

import service.ChatServiceState;

public abstract class FieldDescriptor {

    public abstract ChoiceState getSchema();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract ChatServiceState getType();

    @Override
    public final String toString() {
        // Name "id" with default 0 gives "The field id (default value is 0)"; a null default
        // prints as null.
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
