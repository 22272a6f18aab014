package com.quavivan.chat.ui.navigation;

import K.g0_2;

import r.J_2;
import r.O_2;
import r.P_2;
import r.Q_2;
import r.S_2;
import r.i0_2;

import s.G0_2;

public final class NavigationAnimationsKt {
    private static final int ANIMATION_DURATION = 500;

    /**
     * Public bridges that let NavigationActionHandler kinds 15 to 18 reach the private offset
     * lambdas below.
     */
    public static int slideOutToLeftOffset(int i) {
        return slideOutToLeft$lambda$1(i);
    }

    public static int slideOutToRightOffset(int i) {
        return slideOutToRight$lambda$3(i);
    }

    public static int slideInFromLeftOffset(int i) {
        return slideInFromLeft$lambda$2(i);
    }

    public static int slideInFromRightOffset(int i) {
        return slideInFromRight$lambda$0(i);
    }

    /**
     * The exiting screen moves left: kind 17 maps an offset of 300 to -300.
     */
    public static final Q_2 slideOutToLeft() {
        // Reads the shared default spec; the value itself is not used here.
        G0_2 defaultSpec = J_2.a;
        // All four transitions pass 500 here. Changing one alone makes enter and exit animations
        // run for different lengths.
        return new S_2(new i0_2(null, new r.g0_2(new g0_2(new NavigationActionHandler(17), 6), s.f_2.m(500, 0, null, 6)), null, null, false, null, 61));
    }

    private static final int slideOutToLeft$lambda$1(int it) {
        return -it;
    }

    /**
     * Kind 16 returns the offset unchanged, so the screen exits toward positive values.
     */
    public static final Q_2 slideOutToRight() {
        G0_2 defaultSpec = J_2.a;
        return new S_2(new i0_2(null, new r.g0_2(new g0_2(new NavigationActionHandler(16), 6), s.f_2.m(500, 0, null, 6)), null, null, false, null, 61));
    }

    private static final int slideOutToRight$lambda$3(int it) {
        return it;
    }

    /**
     * Kind 18 negates the offset, so the screen enters from the negative side.
     */
    public static final O_2 slideInFromLeft() {
        G0_2 defaultSpec = J_2.a;
        return new P_2(new i0_2(null, new r.g0_2(new g0_2(new NavigationActionHandler(18), 4), s.f_2.m(500, 0, null, 6)), null, null, false, null, 61));
    }

    private static final int slideInFromLeft$lambda$2(int it) {
        return -it;
    }

    public static final O_2 slideInFromRight() {
        G0_2 defaultSpec = J_2.a;
        return new P_2(new i0_2(null, new r.g0_2(new g0_2(new NavigationActionHandler(15), 4), s.f_2.m(500, 0, null, 6)), null, null, false, null, 61));
    }

    private static final int slideInFromRight$lambda$0(int it) {
        return it;
    }
}
