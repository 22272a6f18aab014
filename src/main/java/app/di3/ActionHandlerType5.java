/*
 * TypeReference token that fixes ActionHandler as its type argument; the int is ignored.
 */
package app.di3;

import actions.ActionHandler;

import org.kodein.type.TypeReference;

public final class ActionHandlerType5 extends TypeReference<ActionHandler> {
  public ActionHandlerType5() {}

  public ActionHandlerType5(int i) {}
}
