package app.di3;

import repository.ChatRepository;

import org.kodein.type.TypeReference;

/**
 * Fixes ChatRepository as TypeReference's type argument. The int argument is ignored.
 */
public final class ChatRepositoryType1 extends TypeReference<ChatRepository> {
  public ChatRepositoryType1() {}

  public ChatRepositoryType1(int i) {}
}
