package app.chat.model;

import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;

import java.lang.annotation.Annotation;

import kotlin.collections.MapsKt;

// Lazily invoked factory; the id picks which value is produced.
public final class ModelFactory implements kotlin.jvm.functions.Function0 {
    public final int id;

    public ModelFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Each id yields a different kind of value, so callers cast to whatever their id produces.
        // Any id outside 0 to 28 falls to the default branch.
        switch (this.id) {
            case 0:
                // Ids 0, 2 and 10 differ only in the number passed to ChatEventFactory: 1, 2 and
                // 3.
                return new ChatEventFactory(1);
            case 1:
                // Genius carries the label "Compute", not its own name.
                return MapsKt.mapOf(new kotlin.Pair(AgentMode.Genius, "Compute"), new kotlin.Pair(AgentMode.Create, "Create"));
            case 2:
                return new ChatEventFactory(2);
            case 3:
                // DoneEvent's lazySerializer asks for id 3, so renumbering this case breaks it.
                // The five event strings here must match those in ChatEventCompanion.
                return new kotlinx.serialization.internal.ObjectSerializer("done", DoneEvent.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 4:
                return new kotlinx.serialization.internal.ObjectSerializer("youChatSerpResults", SerpResultsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 5:
                return new kotlinx.serialization.internal.ObjectSerializer("appData", AppDataSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 6:
                // Three names and three null annotation rows; grow both together when a name is
                // added.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.quavivan.chat.data.model.chat.SSEToken.SearchDepth", PaymentDataSerializer.values(), new String[]{"dynamic", "quick", "deep"}, new Annotation[][]{null, null, null});
            case 7:
                return new kotlinx.serialization.internal.ObjectSerializer("intents", IntentsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 8:
                return new kotlinx.serialization.internal.ObjectSerializer("appRankings", AppRankingsSignal.INSTANCE, new Annotation[]{new JsonClassDiscriminatorImpl("event")});
            case 9:
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.quavivan.chat.data.model.chat.SSEToken.WorkflowType", WorkflowType.values(), new String[]{"web_search", "file_search", "synthesize"}, new Annotation[][]{null, null, null});
            case 10:
                return new ChatEventFactory(3);
            case 11: {
                // Reading the field makes sure its class is initialized.
                P.B_2 value = M9.a_2.a;
                // Only the class load is wanted, so this id yields null.
                return null;
            }
            case 12:
                return Banner.b();
            case 13:
                return FeatureFlag.b();
            case 14:
                return com.braze.models.a.a();
            case 15:
                return com.braze.models.a.b();
            case 16:
                return com.braze.models.n_2.b();
            case 17:
                return new N5.h_2(0);
            case 18:
                return new N5.h_2(1);
            case 19:
                return Card.j();
            case 20:
                return Card.k();
            case 21:
                return Card.b();
            case 22:
                return Card.g();
            case 23:
                return "Something went wrong during in-app review!";
            case 24:
                return "In-App Review Complete!";
            case 25:
                return InAppMessageBase.g();
            case 26:
                return InAppMessageBase.j();
            case 27:
                return InAppMessageBase.i();
            case 28:
                return InAppMessageBase.e();
            default:
                return InAppMessageBase.h();
        }
    }
}
