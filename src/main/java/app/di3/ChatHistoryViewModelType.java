package app.di3;

import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel;

import org.kodein.type.r_2;

/**
 * Fixes ChatHistoryViewModel as r_2's type argument. The int argument is ignored.
 */
public final class ChatHistoryViewModelType extends r_2<ChatHistoryViewModel> {
  public ChatHistoryViewModelType() {}

  public ChatHistoryViewModelType(int i) {}
}
