package app.di3;

import actions.ActionHandler;

import org.kodein.type.TypeReference;

/**
 * Fixes ActionHandler as TypeReference's type argument. The int argument is ignored.
 */
public final class ActionHandlerType1 extends TypeReference<ActionHandler> {
  public ActionHandlerType1() {}

  public ActionHandlerType1(int i) {}
}
