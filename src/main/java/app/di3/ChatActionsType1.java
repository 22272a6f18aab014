package app.di3;

import app.events.ChatActions;

import org.kodein.type.r_2;

/**
 * Fixes ChatActions as r_2's type argument. The int argument is ignored.
 */
public final class ChatActionsType1 extends r_2<ChatActions> {
  public ChatActionsType1() {}

  public ChatActionsType1(int i) {}
}
