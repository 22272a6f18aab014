/*
 * Receives a prompt for which an image should be generated.
 */
package org.mozilla.fenix.home.sessioncontrol

interface StableDiffusionInteractor {
    fun onGenerateImage(prompt: String)
}
