/*
 * Empty abstract base type that YouImageApi extends.
 */
package com.quavivan.browser.api.image

abstract class ImageApi
