package app.di3;

import app.actions.ActionHandler;

import org.kodein.type.r_2;

/**
 * Same type argument as ActionHandlerType1. The int argument is ignored.
 */
public final class ActionHandlerType4 extends r_2<ActionHandler> {
  public ActionHandlerType4() {}

  public ActionHandlerType4(int i) {}
}
