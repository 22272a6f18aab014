package app.di3;

import app.chat.repo.ChatRepository;

import org.kodein.type.r_2;

/**
 * Fixes ChatRepository as r_2's type argument. The int argument is ignored.
 */
public final class ChatRepositoryType1 extends r_2<ChatRepository> {
  public ChatRepositoryType1() {}

  public ChatRepositoryType1(int i) {}
}
