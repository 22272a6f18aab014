package app.di3;

import app.chat2.ChatScreenLifecycle;

import org.kodein.type.r_2;

/**
 * Fixes ChatScreenLifecycle as r_2's type argument. The int argument is ignored.
 */
public final class ChatScreenLifecycleType extends r_2<ChatScreenLifecycle> {
  public ChatScreenLifecycleType() {}

  public ChatScreenLifecycleType(int i) {}
}
