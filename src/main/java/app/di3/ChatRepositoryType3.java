package app.di3;

import app.chat.repo.ChatRepository;

import org.kodein.type.r_2;

/**
 * Same type argument as ChatRepositoryType1. The int argument is ignored.
 */
public final class ChatRepositoryType3 extends r_2<ChatRepository> {
  public ChatRepositoryType3() {}

  public ChatRepositoryType3(int i) {}
}
