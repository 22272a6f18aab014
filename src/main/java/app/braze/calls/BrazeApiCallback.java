/*
 * Bundles thirty argument-free lambdas into one Function0 class keyed by an integer selector fixed
 * at construction. Most branches delegate to a static SDK call and return its result. A few build
 * the value themselves: a fixed message string, regular expressions for identifier splitting or
 * matching, or a JSON object built from a data-store key. Each invoke recomputes its value, so the
 * regex branches compile a new Regex on every call.
 */
package app.braze.calls;

import com.braze.BrazeUser;
import com.braze.communication.g_2;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.BrazeConfigurationProvider;

import formatting.StringFormat;

import json.JsonBuilders;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import app.di3.StoreKeys;

import app.chat.tasks.ModuleLambda;

import app.request.JwtParser;

public final class BrazeApiCallback implements Function0 {
    public final int selector;

    public BrazeApiCallback(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.u();
            case 1:
            return BrazeUser.O();
            case 2:
            return BrazeUser.U();
            case 3:
            return BrazeUser.a();
            case 4:
            return BrazeUser.F();
            case 5:
            return BrazeUser.x();
            case 6:
            return BrazeUser.J();
            case 7:
            return com.braze.communication.e_2.a();
            case 8:
            return com.braze.communication.e_2.b();
            case 9:
            return g_2.a();
            case 10:
            return g_2.b();
            case 11:
            return com.braze.communication.dust.c_2.a();
            case 12:
            return com.braze.communication.dust.g_2.a();
            case 13:
            return com.braze.communication.dust.g_2.d();
            case 14:
            return com.braze.communication.dust.g_2.b();
            case 15:
            return com.braze.communication.dust.g_2.c();
            case 16:
            return com.braze.communication.dust.g_2.e();
            case 17:
            return com.braze.communication.dust.h_2.a();
            case 18:
            return "Unable to decode image as Bitmap";
            case 19:
            // Matches an underscore followed by one ASCII letter, such as the "_n" in "user_name".
            return new Regex("_[a-zA-Z]");
            case 20:
            // Joins three zero-width lookaround patterns with '|', so splitting on the result cuts
            // between parts without removing characters. An uppercase run before a capitalised
            // word splits "HTTPServer" into "HTTP" and "Server". A lower-to-upper step splits
            // "fooBar" into "foo" and "Bar". A letter before a non-letter splits "abc1" into "abc"
            // and "1".
            String splitPattern = StringFormat.format("%s|%s|%s", "(?<=[A-Z])(?=[A-Z][a-z])", "(?<=[^A-Z])(?=[A-Z])", "(?<=[A-Za-z])(?=[^A-Za-z])");
            return new Regex(splitPattern);
            case 21:
            return JsonBuilders.buildJson(StoreKeys.dataStore, new ModuleLambda(8));
            case 22:
            Regex jwtPattern = JwtParser.pattern;
            return "Unable to decode JWT to get amr claim!";
            case 23:
            return BrazeConfig.Builder.a();
            case 24:
            return BrazeConfig.Builder.b();
            case 25:
            return BrazeConfigurationProvider.n();
            case 26:
            return BrazeConfigurationProvider.m();
            case 27:
            return BrazeConfigurationProvider.t();
            case 28:
            return BrazeConfigurationProvider.o();
            // Selectors 29 and above, and negative ones, all reach this default branch.
            default:
            return BrazeConfigurationProvider.k();
        }
    }
}
