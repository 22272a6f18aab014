package app.di3;

import app.events.ChatActions;

import org.kodein.type.TypeReference;

/**
 * Same type argument as ChatActionsType1. The int argument is ignored.
 */
public final class ChatActionsType2 extends TypeReference<ChatActions> {
  public ChatActionsType2() {}

  public ChatActionsType2(int i) {}
}
