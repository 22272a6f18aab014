/*
 * Resolves an integer id into either a DrawableResource for a vector XML file or a FontResource
 * for an OTF or TTF font file, all under the generated resources folder. The id is stored once at
 * construction. invoke switches on it and builds a new resource on each call, each with a single
 * ResourceItem. Instances serve as deferred factories that can be called as Kotlin zero-argument
 * functions, and they keep no state besides the id.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.ResourceItem;
import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Uses the same id-to-resource scheme as DrawableResourceProvider, but the result type depends on
 * the id. Ids 0 to 2 yield DrawableResource drawable entries, and every other id yields a
 * FontResource. Callers that cast the Object returned by invoke must handle both types by id
 * range.
 */
public final class FontResourceProvider implements Function0 {
    /**
     * Decides both which file invoke describes and which resource class it returns. Values outside
     * 0 to 28 are not rejected and resolve to the default font.
     */
    public final int id;

    /**
     * Stores the id without checking it, so an out-of-range id only shows its effect when invoke
     * falls to the default branch.
     */
    public FontResourceProvider(int id) {
        this.id = id;
    }

    /**
     * Declared as Object through the raw Function0 interface. A caller that casts to FontResource
     * fails with ClassCastException for ids 0, 1 and 2, and a cast to DrawableResource fails for
     * every other id.
     */
    @Override
    public final Object invoke() {
        // A new empty set is created on every call and shared as the first argument of the one
        // ResourceItem each branch creates.
        Set emptySet = SetsKt.emptySet();
        // Drawable keys use the file name unchanged, while font keys replace hyphens with
        // underscores. For example, id 3 maps key font:Lumen_Sans_100 to file Lumen_Sans-100.otf,
        // and id 4 maps font:inter_bold_italic to inter-bold-italic.ttf. A new font case should
        // follow the same rule so that its key and path stay consistent with the other entries.
        switch (this.id) {
            case 0:
                // The three drawable entries occupy the lowest ids. Adding a drawable case at a
                // higher id would widen the range of ids that return DrawableResource.
                return new DrawableResource("drawable:infinity_icon", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/infinity_icon.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:infinity_icon_dark", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/infinity_icon_dark.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:share_loading_dark", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/share_loading_dark.xml", -1L, -1L)));
            case 3:
                // Lumen_Sans entries point to .otf files, while the inter and RobotoMono entries
                // point to .ttf files.
                return new FontResource("font:Lumen_Sans_100", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-100.otf", -1L, -1L)));
            case 4:
                return new FontResource("font:inter_bold_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-bold-italic.ttf", -1L, -1L)));
            case 5:
                return new FontResource("font:Lumen_Sans_200", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-200.otf", -1L, -1L)));
            case 6:
                return new FontResource("font:inter_extrabold", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-extrabold.ttf", -1L, -1L)));
            case 7:
                return new FontResource("font:inter_extrabold_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-extrabold-italic.ttf", -1L, -1L)));
            case 8:
                return new FontResource("font:inter_extralight", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-extralight.ttf", -1L, -1L)));
            case 9:
                return new FontResource("font:inter_extralight_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-extralight-italic.ttf", -1L, -1L)));
            case 10:
                return new FontResource("font:inter_light", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-light.ttf", -1L, -1L)));
            case 11:
                return new FontResource("font:inter_light_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-light-italic.ttf", -1L, -1L)));
            case 12:
                return new FontResource("font:inter_medium", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-medium.ttf", -1L, -1L)));
            case 13:
                return new FontResource("font:inter_medium_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-medium-italic.ttf", -1L, -1L)));
            case 14:
                // Families are interleaved rather than grouped. RobotoMono_ExtraLight sits at 14
                // between inter weights, and Lumen_Sans weights appear at 3, 5, 17 and 22 to 28,
                // so the weights of one family are not at consecutive ids.
                return new FontResource("font:RobotoMono_ExtraLight", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/RobotoMono-ExtraLight.ttf", -1L, -1L)));
            case 15:
                return new FontResource("font:inter_regular", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-regular.ttf", -1L, -1L)));
            case 16:
                return new FontResource("font:inter_regular_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-regular-italic.ttf", -1L, -1L)));
            case 17:
                return new FontResource("font:Lumen_Sans_300", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-300.otf", -1L, -1L)));
            case 18:
                return new FontResource("font:inter_semibold", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-semibold.ttf", -1L, -1L)));
            case 19:
                return new FontResource("font:inter_semibold_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-semibold-italic.ttf", -1L, -1L)));
            case 20:
                return new FontResource("font:inter_thin", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-thin.ttf", -1L, -1L)));
            case 21:
                return new FontResource("font:inter_thin_italic", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/inter-thin-italic.ttf", -1L, -1L)));
            case 22:
                return new FontResource("font:Lumen_Sans_400", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-400.otf", -1L, -1L)));
            case 23:
                return new FontResource("font:Lumen_Sans_500", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-500.otf", -1L, -1L)));
            case 24:
                return new FontResource("font:Lumen_Sans_600", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-600.otf", -1L, -1L)));
            case 25:
                return new FontResource("font:RobotoMono_Light", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/RobotoMono-Light.ttf", -1L, -1L)));
            case 26:
                return new FontResource("font:Lumen_Sans_700", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-700.otf", -1L, -1L)));
            case 27:
                return new FontResource("font:Lumen_Sans_800", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-800.otf", -1L, -1L)));
            case 28:
                return new FontResource("font:Lumen_Sans_900", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/Lumen_Sans-900.otf", -1L, -1L)));
            // Every id not listed, including 29 and any negative value, lands here and returns the
            // RobotoMono_Bold font. An out-of-range id therefore yields a FontResource instead of
            // failing.
            default:
                return new FontResource("font:RobotoMono_Bold", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/font/RobotoMono-Bold.ttf", -1L, -1L)));
        }
    }
}
