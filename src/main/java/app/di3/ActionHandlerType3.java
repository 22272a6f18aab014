/*
 * TypeReference token that fixes ActionHandler as its type argument; the int is ignored.
 */
package app.di3;

import actions.ActionHandler;

import org.kodein.type.TypeReference;

public final class ActionHandlerType3 extends TypeReference<ActionHandler> {
  public ActionHandlerType3() {}

  public ActionHandlerType3(int i) {}
}
