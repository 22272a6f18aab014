package tasks;

import app.buildconfig.ConfigProvider;

import app.chat.tasks.Platform;

import app.diagnostics.DiagnosticLogger;

import app.markdown2.Link;

import com.braze.communication.e_2;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.configuration.d_2;
import com.braze.models.inappmessage.InAppMessageBase;

import com.quavivan.chat.ui.component.agents.AgentsSheetKt;
import com.quavivan.chat.ui.component.history.ChatHistoryLogoKt;
import com.quavivan.chat.ui.component.inappmessage.InAppMessageKt;
import com.quavivan.chat.ui.component.markdown.MarkdownInlineLinkKt;
import com.quavivan.chat.ui.navigation.YouNavigator;

import actions.ActionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import P.e0_2;
import P.g0_2;
import P.h1_2;

// kind selects which call invoke() runs
public final class DeferredCall implements Function0 {
    /**
     * The field names are generic, and each kind casts them to different types. For example, kind
     * 6 reads requestBody as a List. A kind paired with fields of the wrong types throws
     * ClassCastException in invoke.
     */
    public final Object requestBody;
    public final Object headers;
    public final Object payload;
    public final int kind;

    public DeferredCall(Object requestBody, Object headers, Object payload, int kind) {
        this.kind = kind;
        this.requestBody = requestBody;
        this.headers = headers;
        this.payload = payload;
    }

    /**
     * This constructor fixes kind 2. requestBody holds the text, headers supplies a fallback, and
     * payload is the logger.
     */
    public DeferredCall(String string, Function0 function, DiagnosticLogger logger) {
        kind = 2;
        Platform ios = Platform.iOS;
        requestBody = string;
        headers = function;
        payload = logger;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return e_2.a((com.braze.requests.util.c_2) requestBody, (HashMap) headers, (JSONObject) payload);
            case 1:
                return CachedConfigurationProvider.c((d_2) requestBody, (String) headers, payload);
            case 2:
                String body = (String) requestBody;
                // The supplier in headers runs only when the stored text is null, so it is never
                // called otherwise.
                String value = body == null ? (String) (((Function0) headers).invoke()) : body;

                // The text passes through the logger's sanitizer unless Platform.Android is
                // active. While it is active, the text is returned unchanged.
                return !Platform.Android.isActive() ? (String) (((DiagnosticLogger) payload).sanitizer.invoke(value)) : value;
            case 3:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) requestBody, (InAppMessageBase) headers, (String) payload);
            case 4:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) requestBody, (JSONArray) headers, (String) payload);
            case 5:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) requestBody, (com.braze.models.response.c_2) headers, (String) payload);
            case 6:
                return AgentsSheetKt.toggleExpanded((List) requestBody, (g0_2) headers, (e0_2) payload);
            case 7:
                return ChatHistoryLogoKt.onLogoClick((ConfigProvider) requestBody, (YouNavigator) headers, (g0_2) payload);
            case 8:
                return InAppMessageKt.onSkipClick((Function0) requestBody, (h1_2) headers, (ActionHandler) payload);
            // Covers kind 9 and any value outside 0 to 8.
            default:
                return MarkdownInlineLinkKt.onLinkCopy((Map) requestBody, (Link) headers, (Function2) payload);
        }
    }
}
