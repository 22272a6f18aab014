package app.jobs

/** Backend handle kept by YouApplication ([com.quavivan.chat.YouApplication.backend]). */
interface ResultContinuation
