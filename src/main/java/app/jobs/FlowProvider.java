/*
 * Supplies an ApplicationScope through getSource; implementers decide which one.
 */
package app.jobs;

import app.runtime.ApplicationScope;

public interface FlowProvider {
  ApplicationScope getSource();
}
