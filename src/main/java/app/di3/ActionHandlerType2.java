/*
 * TypeReference token that fixes ActionHandler as its type argument; the int is ignored.
 */
package app.di3;

import actions.ActionHandler;

import org.kodein.type.TypeReference;

public final class ActionHandlerType2 extends TypeReference<ActionHandler> {
  public ActionHandlerType2() {}

  public ActionHandlerType2(int i) {}
}
