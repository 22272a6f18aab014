/*
 * Marker interface that extends SerialSpec and adds no members.
 */
package app.schema;

public interface FullSerialSpec extends SerialSpec {
}
