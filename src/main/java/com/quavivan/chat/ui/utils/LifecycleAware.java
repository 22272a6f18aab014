/*
 * Lifecycle hooks whose default onPause and onResume do nothing, so implementers override only
 * what they need.
 */
package com.quavivan.chat.ui.utils;

public interface LifecycleAware {
    default void onPause() {
    }

    default void onResume() {
    }

    /**
     * Static counterparts take the instance and also do nothing.
     */
    final class DefaultImpls {
        public static void onPause(LifecycleAware lifecycleAware) {
        }

        public static void onResume(LifecycleAware lifecycleAware) {
        }
    }
}
