/*
 * Adds no members to LifecycleAware; SessionRefresher casts values of this type to AuthProvider.
 */
package app.auth2;

import com.quavivan.chat.ui.utils.LifecycleAware;

public interface AuthLifecycle extends LifecycleAware {
}
