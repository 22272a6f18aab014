/*
 * Delays a no-argument call picked by a selector: invoke runs one of thirty branches and returns
 * its result. Selectors 0 to 27 each call one static Braze support helper, and the last two
 * branches build a value from a subscription plan and a price. The constructor takes only the
 * selector, so an instance always makes the same call each time it is invoked.
 */
package app.braze;

import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.c_2;
import com.braze.support.j_2;
import com.braze.support.k_2;
import com.braze.support.n_2;
import com.braze.support.s_2;

import app.subscriptions.PlanType;
import app.subscriptions.PricedProduct;

import p8.H_2;

import q8.l_2;

public final class SupportCallDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SupportCallDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any selector outside 0 to 28 falls to the default branch, exactly as 29 does.
        switch (kind) {
            case 0:
                return PermissionUtils.a();
            case 1:
                return PermissionUtils.e();
            case 2:
                return PermissionUtils.k();
            case 3:
                return ReflectionUtils.g();
            case 4:
                return ReflectionUtils.d();
            case 5:
                return ReflectionUtils.a();
            case 6:
                return ReflectionUtils.f();
            case 7:
                return ReflectionUtils.c();
            case 8:
                return StringUtils.a();
            case 9:
                return ValidationUtils.f();
            case 10:
                return ValidationUtils.g();
            case 11:
                return ValidationUtils.d();
            case 12:
                return ValidationUtils.h();
            case 13:
                return ValidationUtils.l();
            case 14:
                return ValidationUtils.j();
            case 15:
                return WebContentUtils.f();
            case 16:
                return WebContentUtils.k();
            case 17:
                return WebContentUtils.d();
            case 18:
                // This c_2 resolves to the imported com.braze.support class.
                return c_2.a();
            case 19:
                return com.braze.support.d_2.d();
            case 20:
                return com.braze.support.d_2.c();
            case 21:
                return com.braze.support.d_2.b();
            case 22:
                return com.braze.support.d_2.a();
            case 23:
                return j_2.a();
            case 24:
                return k_2.c();
            case 25:
                return k_2.b();
            case 26:
                return n_2.a();
            case 27:
                return s_2.a();
            case 28:
                // Passes the result of l_2.R on the monthly plan, together with the low price, to
                // H_2.d0.
                return H_2.d0(l_2.R(PlanType.YouProMonthly), PricedProduct.lowPrice);
            default:
                // The annual branch differs from the monthly one only in plan and price:
                // YouProAnnual with highPrice.
                return H_2.d0(l_2.R(PlanType.YouProAnnual), PricedProduct.highPrice);
        }
    }
}
