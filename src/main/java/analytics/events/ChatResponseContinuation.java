/*
 * Resumes a suspended call into SessionInfoBuilder.buildInitParams. When ContinuationImpl invokes
 * invokeSuspend, the resumed value is stored in result. buildInitParams is then called again with
 * this object as its last argument and null for every other argument. Of the public fields, this
 * class itself touches only result, label and this$0; the rest are not used here.
 */
package analytics.events;

import com.quavivan.chat.data.model.navigation.Navigation;

import app.chat.model.GroupedChatTurnText;
import app.featureflags.FeatureFlags;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import repository.ChatRepository;

import java.util.List;
import java.util.Map;

public final class ChatResponseContinuation extends ContinuationImpl {
   public String threadId;
   public String systemPrompt;
   public String body;
   public String title;
   public int pageIndex;
   public int pageSize;
   public Object result;
   public int label;
   public AnalyticsChatData request;
   public AnalyticsInjectionData response;
   public AnalyticsChatHistoryData client;
   public AnalyticsPaymentData session;
   public List messages;
   public GroupedChatTurnText settings;
   public String labelText;
   public String url;
   public AnalyticsResponseFeedback source;
   public Navigation.Destination destination;
   public String token;
   public String model;
   public String cursor;
   public Map extras;
   public FeatureFlags user;
   public LabeledItem plan;
   public ChatRepository tier;
   public final SessionInfoBuilder this$0;

   public ChatResponseContinuation(SessionInfoBuilder builder, ContinuationImpl completion) {
      super(completion);
      this.this$0 = builder;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit and keeps the low bits, so a label of 2 becomes Integer.MIN_VALUE + 2,
      // that is -2147483646, and the state number can still be recovered by masking.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.buildInitParams(
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         this
      );
   }
}
