/*
 * Function0 whose invoke() result depends on the id fixed at construction, suited to kotlin lazy
 * initializers such as DoneEvent's, which uses id 3. Each invoke() builds a new value; only the
 * caller's Lazy keeps one.
 */
package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.collections.MapsKt;

// Lazily invoked factory; the id picks which value is produced.
public final class ModelFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed per instance; ids outside the listed cases, 24 included, return the default string.
     */
    public final int id;

    public ModelFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Each id yields a different kind of value, so callers cast to whatever their id produces.
        switch (this.id) {
            case 1:
                return MapsKt.mapOf(new kotlin.Pair(AgentMode.Genius, "Compute"), new kotlin.Pair(AgentMode.Create, "Create"));
            case 3:
                // Ids 3, 4, 5, 7 and 8 build the same ObjectSerializers that ChatEventCompanion
                // builds inline, each named by its discriminator value.
                return new kotlinx.serialization.internal.ObjectSerializer("done", DoneEvent.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 4:
                return new kotlinx.serialization.internal.ObjectSerializer("youChatSerpResults", SerpResultsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 5:
                return new kotlinx.serialization.internal.ObjectSerializer("appData", AppDataSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 7:
                return new kotlinx.serialization.internal.ObjectSerializer("intents", IntentsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 8:
                return new kotlinx.serialization.internal.ObjectSerializer("appRankings", AppRankingsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 9:
                // Names pair with WorkflowType.values() by index, so reordering the enum changes
                // which JSON name each constant gets; the null entries add no annotations.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.quavivan.chat.data.model.chat.SSEToken.WorkflowType", WorkflowType.values(), new String[]{"web_search", "file_search", "synthesize"}, new Annotation[][]{null, null, null});
            case 23:
                return "Something went wrong during in-app review!";
            // Id 24 and, the other ids being cut (see the README), any other value.
            default:
                return "In-App Review Complete!";
        }
    }
}
