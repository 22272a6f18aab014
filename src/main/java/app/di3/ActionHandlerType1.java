package app.di3;

import app.actions.ActionHandler;

import org.kodein.type.r_2;

/**
 * Fixes ActionHandler as r_2's type argument. The int argument is ignored.
 */
public final class ActionHandlerType1 extends r_2<ActionHandler> {
  public ActionHandlerType1() {}

  public ActionHandlerType1(int i) {}
}
