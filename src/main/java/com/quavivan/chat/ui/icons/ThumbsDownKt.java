package com.quavivan.chat.ui.icons;

import M6.b_2;

import i0.O_2;
import i0.X_2;
import i0.w_2;

import java.util.ArrayList;

import o0.A_2;
import o0.e_2;
import o0.f_2;
import o0.i;
import o0.j_2;
import o0.n_2;
import o0.t_2;
import o0.z_2;

public final class ThumbsDownKt {
    public static final f_2 ThumbsDown_WkMS_hQ(boolean filled, long tint, long emptyTint) {
        e_2 builder = new e_2("ThumbsDown", 16.0f, 16.0f, 24.0f, 24.0f, false, 224);
        X_2 paintFill;
        X_2 paintStroke;
        // Only the outline variant draws this extra short segment first, with a transparent fill
        // and the empty-state stroke. It sits beneath the main shape, which is added after it.
        if (!filled) {
            paintFill = new X_2(O_2.c(0));
            paintStroke = new X_2(emptyTint);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new n_2(17.0f, 14.0f));
            nodes.add(new A_2(2.0f));
            e_2.a(builder, nodes, 1, paintFill, paintStroke, 2.25f, 1, 1, 4.0f);
        }
        // The unfilled shape uses w_2.g as its fill. The stroke is emptyTint in both variants, so
        // tint only affects the filled fill.
        paintFill = new X_2(filled ? tint : w_2.g);

        paintStroke = new X_2(emptyTint);
        b_2 pathBuilder = new b_2(1);

        ArrayList nodes2 = pathBuilder.a;
        nodes2.add(new n_2(9.0f, 18.12f));
        pathBuilder.c(10.0f, 14.0f);
        pathBuilder.b(4.17f);
        pathBuilder.a(2.0f, 2.0f, -1.92f, -2.56f, true);
        pathBuilder.d(2.33f, -8.0f);
        nodes2.add(new i(2.0f, 2.0f, 0.0f, false, true, 6.5f, 2.0f));
        pathBuilder.b(20.0f);
        pathBuilder.a(2.0f, 2.0f, 2.0f, 2.0f, true);
        nodes2.add(new z_2(8.0f));
        pathBuilder.a(2.0f, 2.0f, -2.0f, 2.0f, true);
        nodes2.add(new t_2(-2.76f));
        pathBuilder.a(2.0f, 2.0f, -1.79f, 1.11f, false);
        pathBuilder.c(12.0f, 22.0f);
        pathBuilder.a(3.13f, 3.13f, -3.0f, -3.88f, true);
        nodes2.add(j_2.c);
        // Passes 1 as the third argument, where ThumbsUp passes 0. The two icons differ here.
        e_2.a(builder, nodes2, 1, paintFill, paintStroke, 2.25f, 1, 1, 4.0f);
        return builder.b();
    }
}
