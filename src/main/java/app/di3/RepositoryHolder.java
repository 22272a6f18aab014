/*
 * Builds the default ChatRepository from ComponentFactory(15) when the class initializes; the Lazy
 * is read at once, so creation is not deferred.
 */
package app.di3;

import repository.ChatRepository;
import app.chat.util.AppHelpers;
import app.di.factory.ComponentFactory;
import kotlin.Lazy;

public abstract class RepositoryHolder {
  public static final ChatRepository defaultRepository;

  static {
    Lazy repositoryDelegate= AppHelpers.createUnsafeLazy(new ComponentFactory(15));
    defaultRepository= ((ChatRepository)repositoryDelegate.getValue());
  }
}
