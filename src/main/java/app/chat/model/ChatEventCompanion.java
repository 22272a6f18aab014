/*
 * Builds the polymorphic serializer for every ChatEvent subtype as a kotlinx
 * SealedClassSerializer, which reads the JSON "event" field to pick a subclass when decoding and
 * writes it when encoding. A new serializer, with new ObjectSerializers inside, is built on each
 * serializer() call, so callers needing one instance must keep it themselves.
 */
package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;

public final class ChatEventCompanion {
    public static final ChatEventCompanion INSTANCE = new ChatEventCompanion();

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.reflect.KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ChatEvent.class);
        // Twenty-five subclasses, matched by index with the serializer array below:
        // SealedClassSerializer pairs the Nth class with the Nth serializer and rejects arrays of
        // unequal length, so an addition goes at the same position in both.
        kotlin.reflect.KClass[] kClasses = {Reflection.getOrCreateKotlinClass(ABTestSlices.class), Reflection.getOrCreateKotlinClass(AgentToken.class), Reflection.getOrCreateKotlinClass(SseAppDataToken.class), Reflection.getOrCreateKotlinClass(AppRankings.class), Reflection.getOrCreateKotlinClass(CachedChat.class), Reflection.getOrCreateKotlinClass(ClarificationQuestionsToken.class), Reflection.getOrCreateKotlinClass(DoneEvent.class), Reflection.getOrCreateKotlinClass(BackendError.class), Reflection.getOrCreateKotlinClass(LocalErrorEvent.class), Reflection.getOrCreateKotlinClass(Intents.class), Reflection.getOrCreateKotlinClass(Invalid.class), Reflection.getOrCreateKotlinClass(ModeLimits.class), Reflection.getOrCreateKotlinClass(PDF.class), Reflection.getOrCreateKotlinClass(RateLimitsEvent.class), Reflection.getOrCreateKotlinClass(RawAgentToken.class), Reflection.getOrCreateKotlinClass(RelatedSearches.class), Reflection.getOrCreateKotlinClass(SerpResultsSignal.class), Reflection.getOrCreateKotlinClass(AppDataSignal.class), Reflection.getOrCreateKotlinClass(IntentsSignal.class), Reflection.getOrCreateKotlinClass(AppRankingsSignal.class), Reflection.getOrCreateKotlinClass(SearchResults.class), Reflection.getOrCreateKotlinClass(SourceToken.class), Reflection.getOrCreateKotlinClass(TextEvent.class), Reflection.getOrCreateKotlinClass(TitleData.class), Reflection.getOrCreateKotlinClass(UnknownEvent2.class)};
        // Serializers in the same order as the classes above; for example index 6 pairs DoneEvent
        // with an inline ObjectSerializer named "done". The five ObjectSerializers match what
        // ModelFactory ids 3, 4, 5, 7 and 8 produce, and their serial names are the values written
        // to the "event" field.
        kotlinx.serialization.KSerializer[] kSerializerArr = {AbTestSlicesSerializer.INSTANCE, AgentTokenSerializer.INSTANCE, ChatAppDataSerializer.INSTANCE, AppRankingsSerializer.INSTANCE, CachedChatSerializer.INSTANCE, YouChatClarificationQuestionsSerializer.INSTANCE, new kotlinx.serialization.internal.ObjectSerializer("done", DoneEvent.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")}), BackendErrorSerializer.INSTANCE, UnknownErrorSerializer.INSTANCE, YouChatIntentSerializer.INSTANCE, InvalidEventSerializer.INSTANCE, YouChatModeLimitsSerializer.INSTANCE, YouChatRenderedOutputSerializer.INSTANCE, RateLimitsEnvelopeSerializer.INSTANCE, YouChatUpdateSerializer.INSTANCE, RelatedSearchesSerializer.INSTANCE, new kotlinx.serialization.internal.ObjectSerializer("youChatSerpResults", SerpResultsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")}), new kotlinx.serialization.internal.ObjectSerializer("appData", AppDataSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")}), new kotlinx.serialization.internal.ObjectSerializer("intents", IntentsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")}), new kotlinx.serialization.internal.ObjectSerializer("appRankings", AppRankingsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")}), ThirdPartySearchResultsSerializer.INSTANCE, SourceTokenSerializer.INSTANCE, YouChatTokenSerializer.INSTANCE, YouChatTitleSerializer.INSTANCE, UnknownEventSerializer.INSTANCE};
        // Sets the discriminator key to "event" for this hierarchy, overriding the Json instance's
        // default key.
        Annotation[] annotations = {new JsonClassDiscriminatorImpl("event")};
        // The first argument is the serial name of the base descriptor and need not match the
        // ChatEvent class name.
        return new kotlinx.serialization.SealedClassSerializer("com.quavivan.chat.data.model.chat.SSEToken", orCreateKotlinClass, kClasses, kSerializerArr, annotations);
    }
}
