package app.di3;

import app.chat.repo.ChatDataSource;

import org.kodein.type.r_2;

/**
 * Fixes ChatDataSource as r_2's type argument. The int argument is ignored.
 */
public final class ChatDataSourceType extends r_2<ChatDataSource> {
  public ChatDataSourceType() {}

  public ChatDataSourceType(int i) {}
}
