/*
 * Two-argument suspend lambda that builds a notification from title and body through
 * ChatNotificationService and posts it with NotificationManager. invoke copies the captured values
 * into a fresh instance bound to the given continuation, then runs the body, which never suspends.
 */
package app.chat2;

import android.app.Notification;
import android.app.NotificationManager;


import com.quavivan.chat.domain.chat.ChatNotificationService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostNotificationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final String body;
    public final NotificationManager notificationManager;
    public final ChatNotificationService service;

    public PostNotificationAction(NotificationManager notificationManager, ChatNotificationService chatNotificationService, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.notificationManager = notificationManager;
        this.service = chatNotificationService;
        this.title = str;
        this.body = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create but is not kept, so only the continuation differs in
        // the copy.
        return ((PostNotificationAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostNotificationAction(this.notificationManager, this.service, this.title, this.body, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed result; when called from invoke, result is always Unit.
        kotlin.ResultKt.throwOnFailure(result);
        int flags = ChatNotificationService.NO_FLAGS;
        Notification notification = this.service.buildNotification(this.title, this.body);
        // This fixed id is the same one ShowNotificationAction cancels; posting again under it
        // replaces the earlier notification.
        this.notificationManager.notify(1325432562, notification);
        return Unit.INSTANCE;
    }
}
