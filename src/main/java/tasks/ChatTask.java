package tasks;

import kotlin.Lazy;

import Z.w_2;

import repository.ChatRepository;

import analytics.events.AnalyticsChatData;

import app.bridge.FragmentEffectUtils;

import app.chat.model.AgentToken;

import app.chat.tasks.Platform;

import app.diagnostics.DiagnosticLogger;
import app.diagnostics.FormattedMsgParameters;
import diagnostics.LogMessage;

import app.events.ChatActions;

import app.logging.LayoutSettings;

import app.preferences.AppSettings;

import chat.result.NetworkErrorState;
import chat.result.UnknownError;

import com.braze.communication.e_2;

import com.quavivan.chat.ui.component.agents.AgentsSheetKt;
import com.quavivan.chat.ui.component.feedback.CHRPFooterKt;
import com.quavivan.chat.ui.component.feedback.CHRPNestedWorkflowKt;
import com.quavivan.chat.ui.component.feedback.ClarifyingQuestionsKt;
import com.quavivan.chat.ui.component.history.ChatHistoryHeaderKt;
import com.quavivan.chat.ui.navigation.YouNavigator;

import actions.ActionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import P.g0_2;

import header.HeaderItem;

/**
 * kind picks the call. The five Object fields are cast to different types for each kind, and a
 * mismatch throws ClassCastException.
 */
public final class ChatTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object provider;
    public final Object request;
    public final Object config;
    public final Object extras;
    public final Object payloadMap;

    /**
     * This constructor fixes kind 1, the log-record path. provider must be a Lazy whose value is a
     * LogMessage.
     */
    public ChatTask(NetworkErrorState request, DiagnosticLogger config, Platform extras, Map payloadMap, Lazy provider) {
        kind = 1;
        this.request = request;
        this.config = config;
        this.extras = extras;
        this.payloadMap = payloadMap;
        this.provider = provider;
    }

    public ChatTask(Object provider, Object request, Object config, Object extras, Object payloadMap, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.request = request;
        this.config = config;
        this.extras = extras;
        this.payloadMap = payloadMap;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return e_2.a((Lazy) provider, (com.braze.requests.util.c_2) request, (e_2) config, (HashMap) extras, (JSONObject) payloadMap);
            case 1:
                NetworkErrorState result = (NetworkErrorState) request;
                // Only an UnknownError carries a cause. Any other result leaves both message and
                // stack null.
                UnknownError error = result instanceof UnknownError ? (UnknownError) result : null;
                Throwable cause = error == null ? null : error.exception;
                // A Kotlin Lazy computes its value once, so the repeated getValue calls all read
                // the same LogMessage.
                Lazy lazyLog = (Lazy) provider;
                LayoutSettings level = ((LogMessage) lazyLog.getValue()).level;
                String tag = ((LogMessage) lazyLog.getValue()).tag;
                String sessionId = ((LogMessage) lazyLog.getValue()).context.e.a;
                String userId = ((LogMessage) lazyLog.getValue()).context.a;
                String deviceId = ((LogMessage) lazyLog.getValue()).context.b;
                String appVersion = ((LogMessage) lazyLog.getValue()).context.d;
                Integer buildNumber = ((LogMessage) lazyLog.getValue()).context.c;
                Platform platform = (Platform) extras;
                String message = cause == null ? null : cause.getMessage();
                // While platform is active, message and stack stay raw. Otherwise both go through
                // the sanitizer, and a null value skips it.
                String safeMessage = platform.isActive() ? message : (message == null ? null : (String) ((DiagnosticLogger) config).sanitizer.invoke(message));
                String stackStr = platform.isActive() ? (cause == null ? null : l8.a_2.R(cause)) : (cause == null ? null : (String) ((DiagnosticLogger) config).sanitizer.invoke(l8.a_2.R(cause)));
                // A missing or null trace_id gives a null traceId. Any other value is converted
                // with toString.
                Object traceRaw = ((Map) payloadMap).get("trace_id");
                String traceId = traceRaw == null ? null : traceRaw.toString();
                String timestamp = new G8.p_2(FragmentEffectUtils.currentInstantUtc("instant(...)")).toString();

                // FormattedMsgParameters takes its arguments by position, so this order must match
                // its constructor.
                return DiagnosticLogger.formatRecord((DiagnosticLogger) config, new FormattedMsgParameters(tag, level, sessionId, userId, deviceId, appVersion, buildNumber, timestamp, traceId, safeMessage, "Unable to record log", stackStr));
            case 2:
                return AgentsSheetKt.buildAgentAlert((ChatActions) provider, (ActionHandler) request, (AnalyticsChatData) config, (ChatRepository) extras, (String) payloadMap);
            case 3:
                return CHRPFooterKt.onChooseAIClicked((v8.B_2) provider, (AppSettings) request, (ActionHandler) config, (AnalyticsChatData) extras, (Function2) payloadMap);
            case 4:
                return CHRPNestedWorkflowKt.onNestedAgentSelected((A8.c_2) provider, (ActionHandler) request, (List) config, (Function2) extras, (AgentToken) payloadMap);
            case 5:
                return ClarifyingQuestionsKt.isQuestionAnswered((List) provider, (w_2) request, (w_2) config, (w_2) extras, (g0_2) payloadMap);
            // Covers kind 6 and any value outside 0 to 5.
            default:
                return ChatHistoryHeaderKt.onSearchClicked((YouNavigator) provider, (ActionHandler) request, (AnalyticsChatData) config, (HeaderItem) extras, (g0_2) payloadMap);
        }
    }
}
