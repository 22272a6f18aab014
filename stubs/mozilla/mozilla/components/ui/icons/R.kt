// Stand-in for Mozilla Android Components ui-icons (mozilla.components.ui.icons): its resource ids, which live among the browser's resources here.
package mozilla.components.ui.icons

object R {
    object drawable {
        val mozac_ic_extension_24 = com.quavivan.browser.R.drawable.mozac_ic_extension_24
    }
}
