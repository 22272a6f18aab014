/*
 * Extends LifecycleAware without adding members, so implementers take on exactly its contract.
 */
package app.chat2;

import com.quavivan.chat.ui.utils.LifecycleAware;

public interface ChatScreenLifecycle extends LifecycleAware {
}
