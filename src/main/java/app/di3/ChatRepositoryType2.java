/*
 * TypeReference token that fixes ChatRepository as its type argument; the int is ignored.
 */
package app.di3;

import repository.ChatRepository;

import org.kodein.type.TypeReference;

public final class ChatRepositoryType2 extends TypeReference<ChatRepository> {
  public ChatRepositoryType2() {}

  public ChatRepositoryType2(int i) {}
}
