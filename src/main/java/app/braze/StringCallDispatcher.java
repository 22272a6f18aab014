/*
 * Delays a call that takes one string: the constructor stores the string and a selector, and
 * invoke forwards the string to one of thirty static Braze helpers chosen by the selector and
 * returns that helper's result unchanged. Nothing runs until invoke, and each instance always
 * makes the same call, so one dispatcher can be handed around as a plain Function0. The imported
 * short names and the fully qualified ones point at different packages that reuse the same class
 * names.
 */
package app.braze;

import com.braze.support.WebContentUtils;
import com.braze.support.c_2;
import com.braze.support.l_2;
import com.braze.triggers.managers.b_2;
import com.braze.triggers.managers.g_2;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;

public final class StringCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String input;

    /**
     * The input comes first and the selector second.
     */
    public StringCallDispatcher(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 28 each map to exactly one helper; 29 and any value outside 0 to 28,
        // negatives included, reach the default branch.
        switch (kind) {
            case 0:
                return WebContentUtils.l(input);
            case 1:
                return WebContentUtils.h(input);
            case 2:
                return WebContentUtils.g(input);
            case 3:
                // This c_2 is the imported com.braze.support class; the triggers.utils class with
                // the same short name, used in cases 19 to 21, must stay fully qualified.
                return c_2.a(input);
            case 4:
                return com.braze.support.d_2.b(input);
            case 5:
                return com.braze.support.d_2.a(input);
            case 6:
                // f_2 exists in both the support and triggers.managers packages, so this case and
                // case 15 both carry full package names to stay apart.
                return com.braze.support.f_2.a(input);
            case 7:
                return l_2.b(input);
            case 8:
                return com.braze.triggers.managers.a_2.c(input);
            case 9:
                return com.braze.triggers.managers.a_2.a(input);
            case 10:
                return b_2.c(input);
            case 11:
                return b_2.d(input);
            case 12:
                return b_2.e(input);
            case 13:
                return b_2.b(input);
            case 14:
                return b_2.a(input);
            case 15:
                return com.braze.triggers.managers.f_2.a(input);
            case 16:
                return g_2.c(input);
            case 17:
                return g_2.a(input);
            case 18:
                return g_2.b(input);
            case 19:
                return com.braze.triggers.utils.c_2.a(input);
            case 20:
                return com.braze.triggers.utils.c_2.c(input);
            case 21:
                return com.braze.triggers.utils.c_2.b(input);
            case 22:
                return BrazeWebViewActivity$createWebViewClient$1.a(input);
            case 23:
                return BrazeWebViewClient.e(input);
            case 24:
                return JavascriptInterfaceBase.b(input);
            case 25:
                return JavascriptInterfaceBase.c(input);
            case 26:
                return JavascriptInterfaceBase.a(input);
            case 27:
                return UserJavascriptInterfaceBase.o(input);
            case 28:
                return UserJavascriptInterfaceBase.t(input);
            default:
                return UserJavascriptInterfaceBase.e(input);
        }
    }
}
