/*
 * One-argument suspend lambda whose only argument is its continuation. It may post a prepared
 * notification, then clears the one PostNotificationAction posts. invoke copies the captured
 * service, manager, id and notification into a fresh instance and runs the body at once, without
 * suspending.
 */
package app.chat2;

import android.app.Application;
import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;


import com.quavivan.chat.YouApplication;
import com.quavivan.chat.domain.chat.ChatNotificationService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ShowNotificationAction extends SuspendLambda implements Function1<Object, Object> {
    public final ChatNotificationService service;
    public final NotificationManagerCompat notificationManager;
    /**
     * Id for the prepared notification; posting again under the same id replaces what is shown.
     */
    public final int notificationId;
    public final Notification notification;

    public ShowNotificationAction(ChatNotificationService chatNotificationService, NotificationManagerCompat notificationManagerCompat, int notificationId, Notification notification, Continuation continuation) {
        super(1, continuation);
        this.service = chatNotificationService;
        this.notificationManager = notificationManagerCompat;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object obj) {
        // The passed object is taken as the continuation for the new copy.
        return ((ShowNotificationAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowNotificationAction(this.service, this.notificationManager, this.notificationId, this.notification, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A null application skips posting, but the cancel below still runs.
        Application application = this.service.getApplication();
        // Posts only when an application exists and its initialized flag is false; an Application
        // that is not a YouApplication fails the cast.
        if (application != null && !((YouApplication) application).initialized) {
            this.notificationManager.notify(this.notificationId, this.notification);
        }
        // removes the notification posted by PostNotificationAction under this id
        this.notificationManager.cancel(1325432562);
        return Unit.INSTANCE;
    }
}
