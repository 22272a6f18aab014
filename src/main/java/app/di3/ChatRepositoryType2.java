package app.di3;

import app.chat.repo.ChatRepository;

import org.kodein.type.r_2;

/**
 * Same type argument as ChatRepositoryType1. The int argument is ignored.
 */
public final class ChatRepositoryType2 extends r_2<ChatRepository> {
  public ChatRepositoryType2() {}

  public ChatRepositoryType2(int i) {}
}
