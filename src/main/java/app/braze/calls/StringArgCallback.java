/*
 * Wraps a single string and, on invoke, feeds it to one of thirty branches chosen by the selector.
 * Most branches forward the string to a static SDK call for users, analytics, communication,
 * configuration or image loading, and return whatever that call produces. Two branches work
 * locally: one parses the string as an Android Uri, and the other builds a log line about a
 * handled link.
 */
package app.braze.calls;

import android.net.Uri;

import com.braze.BrazeUser;
import com.braze.communication.dust.g_2;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.m0_2;
import com.quavivan.chat.AuthActivity;

import kotlin.jvm.functions.Function0;

import strings.StringUtils2;

public final class StringArgCallback implements Function0 {
    public final int selector;
    public final String stringValue;

    public StringArgCallback(String str, int i) {
        this.selector = i;
        this.stringValue = str;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.d(this.stringValue);
            case 1:
            return BrazeUser.z(this.stringValue);
            case 2:
            return BrazeUser.R(this.stringValue);
            case 3:
            return BrazeUser.Q(this.stringValue);
            case 4:
            return BrazeUser.H(this.stringValue);
            case 5:
            return BrazeUser.l(this.stringValue);
            case 6:
            return BrazeUser.E(this.stringValue);
            case 7:
            return BrazeUser.v(this.stringValue);
            case 8:
            return BrazeUser.L(this.stringValue);
            case 9:
            return BrazeUser.h(this.stringValue);
            case 10:
            return m0_2.a(this.stringValue);
            case 11:
            return com.braze.analytics.b_2.e(this.stringValue);
            case 12:
            return com.braze.analytics.b_2.f(this.stringValue);
            case 13:
            return g_2.a(this.stringValue);
            case 14:
            return com.braze.communication.dust.h_2.a(this.stringValue);
            case 15:
            return com.braze.communication.dust.h_2.b(this.stringValue);
            case 16:
            return com.braze.communication.dust.h_2.c(this.stringValue);
            case 17:
            return com.braze.communication.dust.h_2.d(this.stringValue);
            case 18:
            return BrazeConfigurationProvider.r(this.stringValue);
            case 19:
            return com.braze.configuration.e_2.a(this.stringValue);
            case 20:
            return com.braze.configuration.e_2.c(this.stringValue);
            case 21:
            // Uri.parse is lenient, so malformed text still yields a Uri object rather than an
            // exception.
            return Uri.parse(this.stringValue);
            case 22:
            int code = AuthActivity.stability;
            return "AuthActivity handled uri: " + StringUtils2.substringBefore(this.stringValue, '?');
            case 23:
            return DefaultBrazeImageLoader.p(this.stringValue);
            case 24:
            return DefaultBrazeImageLoader.m(this.stringValue);
            case 25:
            return DefaultBrazeImageLoader.k(this.stringValue);
            case 26:
            return DefaultBrazeImageLoader.e(this.stringValue);
            case 27:
            return DefaultBrazeImageLoader.a(this.stringValue);
            case 28:
            return DefaultBrazeImageLoader.f(this.stringValue);
            // Selectors 29 and above, or negative ones, fall through to this image-loader call.
            default:
            return DefaultBrazeImageLoader.h(this.stringValue);
        }
    }
}
