/*
 * This interface declares no methods, so implementing it adds only a type.
 */
package app.paging;

public interface UiEvent {
}
