/*
 * Immutable pairing of a schema with a value; neither field is checked for null.
 */
package app.schema;

public final class SchemaValue {

    public final ChoiceState schema;
    public final Object value;

    public SchemaValue(ChoiceState schema, Object value) {
        this.schema = schema;
        this.value = value;
    }
}
