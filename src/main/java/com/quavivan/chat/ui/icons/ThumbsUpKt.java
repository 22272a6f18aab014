package com.quavivan.chat.ui.icons;

import M6.b_2;

import i0.O_2;
import i0.X_2;
import i0.w_2;

import java.util.ArrayList;

import o0.e_2;
import o0.f_2;
import o0.i;
import o0.j_2;
import o0.n_2;
import o0.t_2;
import o0.z_2;

public final class ThumbsUpKt {
    public static final f_2 ThumbsUp_WkMS_hQ(boolean filled, long tint, long emptyTint) {
        e_2 builder = new e_2("ThumbsUp", 16.0f, 16.0f, 24.0f, 24.0f, false, 224);
        // The outline variant adds a vertical segment before the main shape, with a transparent
        // fill and the emptyTint stroke.
        if (!filled) {
            ArrayList outline = new ArrayList(32);
            outline.add(new n_2(7.0f, 10.0f));
            outline.add(new z_2(12.0f));
            e_2.a(builder, outline, 0, new X_2(O_2.c(0)), new X_2(emptyTint), 2.25f, 1, 1, 4.0f);
        }

        b_2 pathBuilder = new b_2(1);

        ArrayList nodes = pathBuilder.a;
        nodes.add(new n_2(15.0f, 5.88f));

        pathBuilder.c(14.0f, 10.0f);
        nodes.add(new t_2(5.83f));
        pathBuilder.a(2.0f, 2.0f, 1.92f, 2.56f, true);
        pathBuilder.d(-2.33f, 8.0f);
        nodes.add(new i(2.0f, 2.0f, 0.0f, false, true, 17.5f, 22.0f));
        pathBuilder.b(4.0f);
        pathBuilder.a(2.0f, 2.0f, -2.0f, -2.0f, true);
        nodes.add(new z_2(-8.0f));
        pathBuilder.a(2.0f, 2.0f, 2.0f, -2.0f, true);
        nodes.add(new t_2(2.76f));
        pathBuilder.a(2.0f, 2.0f, 1.79f, -1.11f, false);
        pathBuilder.c(12.0f, 2.0f);
        pathBuilder.a(3.13f, 3.13f, 3.0f, 3.88f, true);
        nodes.add(j_2.c);
        // The fill is chosen per call: tint when filled, otherwise w_2.g. The stroke stays
        // emptyTint in both cases.
        e_2.a(builder, nodes, 0,
                filled ? new X_2(tint) : new X_2(w_2.g),
                new X_2(emptyTint),
                2.25f, 1, 1, 4.0f);
        return builder.b();
    }
}
