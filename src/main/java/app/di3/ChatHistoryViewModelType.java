package app.di3;

import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel;

import org.kodein.type.TypeReference;

/**
 * Fixes ChatHistoryViewModel as TypeReference's type argument. The int argument is ignored.
 */
public final class ChatHistoryViewModelType extends TypeReference<ChatHistoryViewModel> {
  public ChatHistoryViewModelType() {}

  public ChatHistoryViewModelType(int i) {}
}
