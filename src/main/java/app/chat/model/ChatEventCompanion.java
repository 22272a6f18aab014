package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;

public final class ChatEventCompanion {
    public static final ChatEventCompanion INSTANCE = new ChatEventCompanion();

    /**
     * Builds a new value on every call; nothing here is cached, so frequent callers should keep
     * the result.
     */
    public final Q8.a_2 serializer() {
        p8.d_2 orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ChatEvent.class);
        // 25 subtypes, whose order must match the serializer array below entry for entry.
        p8.d_2[] kClasses = {Reflection.getOrCreateKotlinClass(ABTestSlices.class), Reflection.getOrCreateKotlinClass(AgentToken.class), Reflection.getOrCreateKotlinClass(SseAppDataToken.class), Reflection.getOrCreateKotlinClass(AppRankings.class), Reflection.getOrCreateKotlinClass(CachedChat.class), Reflection.getOrCreateKotlinClass(ClarificationQuestionsToken.class), Reflection.getOrCreateKotlinClass(DoneEvent.class), Reflection.getOrCreateKotlinClass(BackendError.class), Reflection.getOrCreateKotlinClass(LocalErrorEvent.class), Reflection.getOrCreateKotlinClass(Intents.class), Reflection.getOrCreateKotlinClass(Invalid.class), Reflection.getOrCreateKotlinClass(ModeLimits.class), Reflection.getOrCreateKotlinClass(PdfPayload.class), Reflection.getOrCreateKotlinClass(RateLimitsEvent.class), Reflection.getOrCreateKotlinClass(RawAgentToken.class), Reflection.getOrCreateKotlinClass(RelatedSearches.class), Reflection.getOrCreateKotlinClass(SerpResultsSignal.class), Reflection.getOrCreateKotlinClass(AppDataSignal.class), Reflection.getOrCreateKotlinClass(IntentsSignal.class), Reflection.getOrCreateKotlinClass(AppRankingsSignal.class), Reflection.getOrCreateKotlinClass(SearchResults.class), Reflection.getOrCreateKotlinClass(SourceToken.class), Reflection.getOrCreateKotlinClass(TextEvent.class), Reflection.getOrCreateKotlinClass(TitleData.class), Reflection.getOrCreateKotlinClass(UnknownEvent2.class)};
        // Entry 6 here is the "done" serializer, paired with DoneEvent at entry 6 above. Add a
        // subtype to both arrays at the same position, keeping their lengths equal. The five
        // event-named entries repeat ModelFactory cases 3, 4, 5, 7 and 8 with the same strings.
        Q8.a_2[] kSerializerArr = {AbTestSlicesSerializer.INSTANCE, AgentTokenSerializer.INSTANCE, SseAppDataTokenSerializer.INSTANCE, AppRankingsSerializer.INSTANCE, CachedChatSerializer.INSTANCE, YouChatClarificationQuestionsSerializer.INSTANCE, new U8.C_2("done", DoneEvent.INSTANCE, new Annotation[]{new EventAnnotation("event")}), BackendErrorSerializer.INSTANCE, UnknownErrorSerializer.INSTANCE, IntentsSerializer.INSTANCE, InvalidEventSerializer.INSTANCE, YouChatModeLimitsSerializer.INSTANCE, YouChatRenderedOutputSerializer.INSTANCE, RateLimitsEnvelopeSerializer.INSTANCE, YouChatUpdateSerializer.INSTANCE, RelatedSearchesSerializer.INSTANCE, new U8.C_2("youChatSerpResults", SerpResultsSignal.INSTANCE, new Annotation[]{new EventAnnotation("event")}), new U8.C_2("appData", AppDataSignal.INSTANCE, new Annotation[]{new EventAnnotation("event")}), new U8.C_2("intents", IntentsSignal.INSTANCE, new Annotation[]{new EventAnnotation("event")}), new U8.C_2("appRankings", AppRankingsSignal.INSTANCE, new Annotation[]{new EventAnnotation("event")}), ThirdPartySearchResultsSerializer.INSTANCE, SourceTokenSerializer.INSTANCE, YouChatTokenSerializer.INSTANCE, YouChatTitleSerializer.INSTANCE, UnknownEventSerializer.INSTANCE};
        Annotation[] annotations = {new EventAnnotation("event")};
        // The name passed is the full SSEToken path, not ChatEvent's own class name.
        return new Q8.f_2("com.quavivan.chat.data.model.chat.SSEToken", orCreateKotlinClass, kClasses, kSerializerArr, annotations);
    }
}
