package app.di3;

import app.chat.repo.ChatDataSource;

import org.kodein.type.TypeReference;

/**
 * Fixes ChatDataSource as TypeReference's type argument. The int argument is ignored.
 */
public final class ChatDataSourceType extends TypeReference<ChatDataSource> {
  public ChatDataSourceType() {}

  public ChatDataSourceType(int i) {}
}
