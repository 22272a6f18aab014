package com.quavivan.browser.api.video

/**
 * Declares no members; YouVideoApi extends it as the video API type.
 */
abstract class VideoApi
