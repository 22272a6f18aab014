/*
 * Each field is a Lazy that callers open with value: the first read runs its block, and later
 * reads return the stored StringResource. LazyThreadSafetyMode.NONE takes no lock, so two threads
 * reading a field for the first time at once may each run the block.
 */
package app.resources.strings

import org.jetbrains.compose.resources.StringResource
import resources.stringItem

/**
 * String resources the screens read by role, each built on first use from the provider case that
 * holds its key (or its own entry at the end of the strings table).
 */
object LocaleState {
    /**
     * attachmentCountDescription, bannerMessage and jumpBackInTitle build their resource with
     * stringItem directly instead of through a provider; the first argument is the resource key.
     */
    val attachmentCountDescription: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { stringItem("attachment_count_description", 37909, 60) }
    val bannerMessage: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { stringItem("banner_message", 37970, 42) }
    /**
     * The cast runs inside the lazy block, so a case that yields another type fails with
     * ClassCastException on the first read of value, not at startup; a Lazy whose block threw
     * stays uninitialized and runs the block again on the next read.
     */
    val cancel: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { YouChatStringSupplierTwo(26).invoke() as StringResource }
    val delete: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(5).invoke() as StringResource }
    val deleteChatMessage: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(16).invoke() as StringResource }
    val deleteChatTitle: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(27).invoke() as StringResource }
    val faviconContentDescription: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringsProvider(10).invoke() as StringResource }
    val forceUpdateButtonText: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { SharingStringProvider(22).invoke() as StringResource }
    val getYouProButtonText: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { AuthManager(19).invoke() as StringResource }
    val jumpBackInTitle: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { stringItem("jump_back_in", 11661, 36) }
    val menuLabel: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ResourceItemSupplier(8).invoke() as StringResource }
    val onboardingContinueButton: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ResourceItemSupplier(28).invoke() as StringResource }
    val onboardingGetStartedButton: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ResourceItemSupplier(27).invoke() as StringResource }
    /**
     * The onboarding pages take StringResourceProvider1 cases in body and title pairs: page 1 uses
     * 1 and 3, then pages 2 to 4 use 4 and 5, 6 and 7, 8 and 9. Moving a page means moving both
     * numbers.
     */
    val onboardingPage1Body: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(1).invoke() as StringResource }
    val onboardingPage1Title: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(3).invoke() as StringResource }
    val onboardingPage2Body: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(4).invoke() as StringResource }
    val onboardingPage2Title: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(5).invoke() as StringResource }
    val onboardingPage3Body: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(6).invoke() as StringResource }
    val onboardingPage3Title: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(7).invoke() as StringResource }
    val onboardingPage4Body: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(8).invoke() as StringResource }
    val onboardingPage4Title: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { StringResourceProvider1(9).invoke() as StringResource }
    /**
     * The push primer strings use ChatStringSupplier cases 1, 0, 3 and 4. The same provider also
     * serves the delete, rename, search, photo and upload strings under other numbers, so a
     * repeated number would give two entries the same resource.
     */
    val pushPrimerAllowButton: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(1).invoke() as StringResource }
    val pushPrimerBody: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(0).invoke() as StringResource }
    val pushPrimerNotNowButton: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(3).invoke() as StringResource }
    val pushPrimerTitle: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(4).invoke() as StringResource }
    val queryBarPlaceholder: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(9).invoke() as StringResource }
    val renameChatConfirm: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(19).invoke() as StringResource }
    /**
     * renameChatTitle comes from SettingsStringSupplier, while renameChatConfirm, just above,
     * comes from ChatStringSupplier, so the pair spans two providers.
     */
    val renameChatTitle: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { SettingsStringSupplier(20).invoke() as StringResource }
    val scrollToBottomContentDescription: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { FeedbackStringsProvider(9).invoke() as StringResource }
    val searchPlaceholder: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(23).invoke() as StringResource }
    val takePhotoLabel: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(10).invoke() as StringResource }
    val uploadFileLabel: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { ChatStringSupplier(7).invoke() as StringResource }
    val versionLabel: Lazy<StringResource> = lazy(LazyThreadSafetyMode.NONE) { YouChatStringSupplier(2).invoke() as StringResource }
}
