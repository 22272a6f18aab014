/*
 * Builds two FontFamily values from font resources and caches each in its own field after the
 * first call. getFullIconSet combines eighteen fonts, weights W100 to W900 in both normal and
 * italic styles. getBasicIconSet combines nine fonts, W100 to W900 in normal style only. Each
 * builder checks the list size; on a mismatch it logs an error and falls back to
 * FontFamily.Default. That fallback is then cached exactly like a real family. Both getters are
 * composable because the resource Font loader they call is composable.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.resources.strings.FontAndStringIndex
import app.http.util.HttpUtils
import app.helpers.AppUtils
import org.jetbrains.compose.resources.Font

class IconSet {
    /**
     * Cache for getFullIconSet, where null means the family has not been built yet. Once it is
     * set, even to FontFamily.Default after a size mismatch, every later call on this instance
     * returns it.
     */
    private var fullIconSet: FontFamily? = null
    /**
     * Cache for getBasicIconSet, following the same rule that null means not yet built.
     */
    private var basicIconSet: FontFamily? = null
    var secondaryIconSet: FontFamily? = null

    /**
     * Returns the cached family if one exists; otherwise it builds the family from eighteen fonts,
     * stores it and returns it.
     */
    @Composable
    fun getFullIconSet(): FontFamily {
        // The field is copied into a local because a mutable property cannot be smart-cast to
        // non-null, while the local can be returned as FontFamily.
        var result = fullIconSet
        // True only on the first call for this instance, since nothing here sets the field back to
        // null.
        if (result == null) {
            // The list holds the nine normal weights W100 to W900 first, then the nine italic
            // ones. Each Font pairs one resource with its weight and style so the family can pick
            // a face by both.
            val items = listOf(
                Font(
                    resource = FontAndStringIndex.interThin.value,
                    weight = FontWeight.W100,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interExtraLight.value,
                    weight = FontWeight.W200,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interLight.value,
                    weight = FontWeight.W300,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interRegular.value,
                    weight = FontWeight.W400,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interMedium.value,
                    weight = FontWeight.W500,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interSemiBold.value,
                    weight = FontWeight.W600,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interBold.value,
                    weight = FontWeight.W700,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interExtraBold.value,
                    weight = FontWeight.W800,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interBlack.value,
                    weight = FontWeight.W900,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.interThinItalic.value,
                    weight = FontWeight.W100,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interExtraLightItalic.value,
                    weight = FontWeight.W200,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interLightItalic.value,
                    weight = FontWeight.W300,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interItalic.value,
                    weight = FontWeight.W400,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interMediumItalic.value,
                    weight = FontWeight.W500,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interSemiBoldItalic.value,
                    weight = FontWeight.W600,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interBoldItalic.value,
                    weight = FontWeight.W700,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interExtraBoldItalic.value,
                    weight = FontWeight.W800,
                    style = FontStyle.Italic,
                ),
                Font(
                    resource = FontAndStringIndex.interBlackItalic.value,
                    weight = FontWeight.W900,
                    style = FontStyle.Italic,
                ),
            )
            // Checks the count against the eighteen weight and style pairs. For example, dropping
            // one italic entry gives 17 and takes the fallback branch.
            if (items.size == 18) {
                // With this family, text asking for FontWeight.W600 and FontStyle.Italic resolves
                // to the interSemiBoldItalic resource.
                result = FontFamily(items)
            } else {
                // A count mismatch is only logged, never thrown.
                AppUtils.logError(
                    HttpUtils.logger,
                    baseScope = null,
                    isDebug = false,
                    message = { "Unable to load font family" },
                    className = null,
                    methodName = null,
                    throwable = null,
                    details = null,
                    errorCode = null,
                    attributes = null,
                )

                // The fallback is also stored below, so a failed build is not retried on later
                // calls and text renders in the default family.
                result = FontFamily.Default
            }
            // Caching here means later recompositions skip building the list and calling Font
            // again.
            fullIconSet = result
        }
        return result
    }

    /**
     * Follows the same cache-or-build flow as getFullIconSet, but with the nine normal-style basic
     * fonts.
     */
    @Composable
    fun getBasicIconSet(): FontFamily {
        // This local is copied from the field for the same smart-cast reason as in getFullIconSet.
        var result = basicIconSet
        if (result == null) {
            // One Font per weight step of 100, from W100 with basicThin to W900 with basicBlack,
            // all in FontStyle.Normal. The family has no italic faces for italic requests to
            // match.
            val items = listOf(
                Font(
                    resource = FontAndStringIndex.basicThin.value,
                    weight = FontWeight.W100,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicExtraLight.value,
                    weight = FontWeight.W200,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicLight.value,
                    weight = FontWeight.W300,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicRegular.value,
                    weight = FontWeight.W400,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicMedium.value,
                    weight = FontWeight.W500,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicSemiBold.value,
                    weight = FontWeight.W600,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicBold.value,
                    weight = FontWeight.W700,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicExtraBold.value,
                    weight = FontWeight.W800,
                    style = FontStyle.Normal,
                ),
                Font(
                    resource = FontAndStringIndex.basicBlack.value,
                    weight = FontWeight.W900,
                    style = FontStyle.Normal,
                ),
            )
            // Expects exactly nine entries, one per weight step; any other count logs an error and
            // uses the default family.
            if (items.size == 9) {
                result = FontFamily(items)
            } else {
                // Only the logger and the message lambda carry information; every other argument
                // is null or false.
                AppUtils.logError(
                    HttpUtils.logger,
                    baseScope = null,
                    isDebug = false,
                    message = { "Unable to load font family" },
                    className = null,
                    methodName = null,
                    throwable = null,
                    details = null,
                    errorCode = null,
                    attributes = null,
                )

                result = FontFamily.Default
            }
            // Stores the result, whether real or fallback, so later calls return it without
            // rebuilding.
            basicIconSet = result
        }
        return result
    }
}
