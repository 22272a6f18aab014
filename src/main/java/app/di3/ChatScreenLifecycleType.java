package app.di3;

import app.chat2.ChatScreenLifecycle;

import org.kodein.type.TypeReference;

/**
 * Fixes ChatScreenLifecycle as TypeReference's type argument. The int argument is ignored.
 */
public final class ChatScreenLifecycleType extends TypeReference<ChatScreenLifecycle> {
  public ChatScreenLifecycleType() {}

  public ChatScreenLifecycleType(int i) {}
}
