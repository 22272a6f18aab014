/*
 * Contract for a placeholder highlight: an alpha and a brush for a given progress and size, plus
 * an animation spec.
 */
package com.quavivan.chat.ui.utils;

import i0.r_2;

import s.I_2;

public interface PlaceholderHighlight {
    /**
     * DEFAULT points at a Companion that has no members.
     */
    Companion DEFAULT = Companion.INSTANCE;

    float alpha(float progress);

    r_2 brush_d16Qtg0(float progress, long size);

    I_2 getAnimationSpec();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
