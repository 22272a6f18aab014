/*
 * Abstract base class with no fields or methods of its own.
 */
package app.paging;

public abstract class ViewModelBase {
}
