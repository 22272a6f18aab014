package app.di3;

import app.events.ChatActions;

import org.kodein.type.TypeReference;

/**
 * Fixes ChatActions as TypeReference's type argument. The int argument is ignored.
 */
public final class ChatActionsType1 extends TypeReference<ChatActions> {
  public ChatActionsType1() {}

  public ChatActionsType1(int i) {}
}
