package com.quavivan.chat.domain.chat

/** Helper the notification service creates lazily; it holds no state of its own. */
class ImageGenerationHelper
