/*
 * Drives the home screen's RecyclerView: each AdapterItem supplies its own viewType, and
 * onCreateViewHolder uses that value as the key for choosing a holder. Compose-based holders get a
 * fresh ComposeView plus the lifecycle owner, the HomeFragmentStore, the interactor or the scroll
 * callback as needed, and any other viewType is inflated as a layout resource id. Binding does
 * per-position work only for a few view-based holders: collections, tabs inside collections, tips,
 * the widget prompt and the private browsing icon. The rest receive their data at creation or from
 * the store, so their bind branches do nothing. Both submitList overloads first pass the list
 * through the widget-prompt filter, then record the caller's unfiltered list, then hand the
 * filtered list to ListAdapter for diffing with AdapterItemDiffCallback.
 */
package org.mozilla.fenix.home.sessioncontrol

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quavivan.browser.R
import com.quavivan.browser.home.SpacerViewHolder
import com.quavivan.browser.home.addon.AddonSuggestionViewHolder
import com.quavivan.browser.home.apps.codecomplete.CodeCompleteHeaderViewHolder
import com.quavivan.browser.home.apps.codecomplete.CodeCompleteViewHolder
import com.quavivan.browser.home.apps.stablediffusion.StableDiffusionHeaderViewHolder
import com.quavivan.browser.home.apps.stablediffusion.StableDiffusionViewHolder
import com.quavivan.browser.home.apps.translate.TranslateHeaderViewHolder
import com.quavivan.browser.home.apps.translate.TranslateViewHolder
import com.quavivan.browser.home.apps.twitter.TrendingTweetsHeaderViewHolder
import com.quavivan.browser.home.apps.twitter.TrendingTweetsViewHolder
import com.quavivan.browser.home.apps.youchat.YouChatHeaderViewHolder
import com.quavivan.browser.home.apps.youchat.YouChatViewHolder
import com.quavivan.browser.home.apps.youwrite.YouWriteHeaderViewHolder
import com.quavivan.browser.home.apps.youwrite.YouWriteViewHolder
import com.quavivan.browser.home.bookmarks.HomeBookmarksHeaderViewHolder
import com.quavivan.browser.home.bookmarks.HomeBookmarksViewHolder
import com.quavivan.browser.home.recommended.HomeCustomizationViewHolder
import com.quavivan.browser.home.recommended.InternxtViewHolder
import com.quavivan.browser.home.recommended.ProtonViewHolder
import com.quavivan.browser.home.recommended.RecommendedHeaderViewHolder
import com.quavivan.browser.home.recommended.VPNViewHolder
import com.quavivan.browser.home.recommended.WallpaperViewHolder
import com.quavivan.browser.home.topsites.TopSitesViewHolder
import com.quavivan.browser.home.tracking.PrivacyCardHeaderViewHolder
import com.quavivan.browser.home.tracking.PrivacyCardViewHolder
import com.quavivan.browser.home.weather.WeatherCardViewHolder
import com.quavivan.browser.home.weather.WeatherHeaderViewHolder
import com.quavivan.browser.home.widget.WidgetInstallationPromptViewHolder
import com.quavivan.browser.home.youapps.AppHeadersViewHolder
import com.quavivan.browser.home.youapps.AppsViewHolder
import com.quavivan.browser.utils.getDimenInPx

import mozilla.components.concept.engine.mediaquery.PreferredColorScheme
import mozilla.components.support.ktx.android.content.getColorFromAttr
import mozilla.components.ui.widgets.WidgetSiteItemView

import org.mozilla.fenix.components.Components
import org.mozilla.fenix.ext.getComponents
import org.mozilla.fenix.ext.getIconColor
import org.mozilla.fenix.ext.increaseTapArea
import org.mozilla.fenix.ext.loadIntoView
import org.mozilla.fenix.ext.removeAndDisable
import org.mozilla.fenix.ext.removeTouchDelegate
import org.mozilla.fenix.ext.showAndEnable
import org.mozilla.fenix.ext.toShortUrl
import org.mozilla.fenix.home.BottomSpacerViewHolder
import org.mozilla.fenix.home.HomeFragmentStore
import org.mozilla.fenix.home.TopPlaceholderViewHolder
import org.mozilla.fenix.home.recenttabs.view.RecentTabViewHolder
import org.mozilla.fenix.home.recenttabs.view.RecentTabsHeaderViewHolder
import org.mozilla.fenix.home.recentvisits.view.RecentVisitsHeaderViewHolder
import org.mozilla.fenix.home.recentvisits.view.RecentlyVisitedViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.CollectionHeaderViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.CollectionViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.CustomizeHomeButtonViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.NoCollectionsMessageViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.PrivateBrowsingDescriptionViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.TabInCollectionViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.ExperimentDefaultBrowserCardViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingFinishViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingHeaderViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingPrivacyNoticeViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingThemePickerViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingToolbarPositionPickerViewHolder
import org.mozilla.fenix.home.sessioncontrol.viewholders.onboarding.OnboardingTrackingProtectionViewHolder
import org.mozilla.fenix.home.tips.ButtonTipViewHolder
import org.mozilla.fenix.home.topsites.TopSitesHeaderViewHolder

/**
 * [HomeFragment] RecyclerView based adapter.
 */

class SessionControlAdapter(
    private val store: HomeFragmentStore,
    private val interactor: SessionControlInteractor,
    private val viewLifecycleOwner: LifecycleOwner,
    private val components: Components,
    private val toggleScroll: (Boolean) -> Unit
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(AdapterItemDiffCallback()) {

    /**
     * Holds the list exactly as the caller passed it, before the widget prompt is filtered out, so
     * it can contain a WidgetInstallationPrompt that is not on screen. A null submission is stored
     * as an empty list. Both submitList overloads write it.
     */
    var lastSubmittedList: List<AdapterItem>? = null

    /**
     * Filtering runs before the list is recorded and handed to ListAdapter. The filter can also
     * turn off the widget prompt setting, so the setting changes even when the submitted list is
     * null.
     */
    override fun submitList(list: List<AdapterItem>?) {

        val updatedList = dismissWidgetCardIfWidgetAlreadyOnHome(list)
        // The unfiltered `list` is stored here rather than updatedList, so lastSubmittedList and
        // the adapter's current items can differ by the prompt card.
        lastSubmittedList = list ?: listOf()
        super.submitList(updatedList)
    }

    /**
     * Each getItem(position) cast below relies on the holder having been created from that same
     * item's viewType in onCreateViewHolder. If an item's viewType mapped to a different holder,
     * the cast would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopPlaceholderViewHolder,
            is BottomSpacerViewHolder -> Unit // Intentional no-op
            is SpacerViewHolder -> Unit
            is CollectionHeaderViewHolder -> Unit
            is NoCollectionsMessageViewHolder -> Unit
            is PrivateBrowsingDescriptionViewHolder -> {
                // The icon follows the engine's preferred color scheme. Dark selects
                // you_private_transparent, and every other scheme selects
                // you_private_transparent_dark_mode.
                val iconResource = if (holder.binding.privateSessionIcon.context.getComponents().core.preferredColorScheme == PreferredColorScheme.Dark) {
                    R.drawable.you_private_transparent
                } else {
                    R.drawable.you_private_transparent_dark_mode
                }
                holder.binding.privateSessionIcon.setImageDrawable(AppCompatResources.getDrawable(holder.binding.privateSessionIcon.context, iconResource))
            }
            is ExperimentDefaultBrowserCardViewHolder -> Unit
            is OnboardingHeaderViewHolder -> {
            }
            is OnboardingThemePickerViewHolder -> {
            }
            is OnboardingToolbarPositionPickerViewHolder -> {
            }
            is AddonSuggestionViewHolder -> {
                getItem(position) as AdapterItem.AddonSuggestionCard
                holder.bind(null)
            }
            is WidgetInstallationPromptViewHolder -> {
                // The holder receives only the prompt item's onboarding value, not the whole item.
                holder.bind((getItem(position) as AdapterItem.WidgetInstallationPrompt).onboarding)
            }
            is ButtonTipViewHolder -> {
                val tip = (getItem(position) as AdapterItem.TipItem).tip
                holder.bind(tip)
            }
            is CollectionViewHolder -> {
                // The collection and the expanded flag are stored on the holder before the views
                // are touched, because the icon tint below reads holder.collection.
                val item = getItem(position) as AdapterItem.CollectionItem
                holder.collection = item.collection
                holder.expanded = item.expanded
                val binding = holder.binding
                binding.collectionTitle.text = item.collection.title
                // Activated state mirrors expansion so state-list drawables on the row can change
                // with it.
                holder.itemView.isActivated = holder.expanded
                // Recycled rows may arrive in either state, so both branches must set the buttons
                // explicitly. Expanded rows show and enable the share and overflow buttons and
                // widen their touch area with increaseTapArea(16). Collapsed rows hide and disable
                // them and remove the touch delegate, so an enlarged hit area from an earlier
                // expanded bind does not linger on an invisible button.
                if (holder.expanded) {
                    binding.collectionShareButton.apply {
                        showAndEnable()
                        increaseTapArea(16)
                    }
                    binding.collectionOverflowButton.apply {
                        showAndEnable()
                        increaseTapArea(16)
                    }
                } else {
                    binding.collectionShareButton.apply {
                        removeAndDisable()
                        removeTouchDelegate()
                    }
                    binding.collectionOverflowButton.apply {
                        removeAndDisable()
                        removeTouchDelegate()
                    }
                }
                // SRC_IN replaces the drawable's color with the collection's color and keeps only
                // the drawable's own shape, so the icon takes the collection color.
                binding.collectionIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    holder.collection.getIconColor(holder.itemView.context),
                    BlendModeCompat.SRC_IN
                )
            }
            is TabInCollectionViewHolder -> {
                // Tab rows within a collection. Their margins and backgrounds depend on whether
                // the tab is first or last, and these values are reset on every bind because the
                // view may be recycled from another position.
                val item = getItem(position) as AdapterItem.TabInCollectionItem
                holder.collection = item.collection
                holder.tab = item.tab
                holder.isLastItem = item.isLastTab
                val view = holder.view
                // The first tab pulls up towards the collection row above it.
                if (item.isFirstTab) {
                    // The top margin is set to the negative of you_list_item_vertical_margin. For
                    // example, a 16px dimension gives topMargin = -16, which moves the first tab
                    // up against its collection row.
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = -view.context.getDimenInPx(R.dimen.you_list_item_vertical_margin)
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // request a new layout with the changed margin.
                    view.layoutParams = params
                } else {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    // Tabs after the first are reset to a zero top margin, so a view recycled from
                    // a first-tab position does not keep the negative offset.
                    params.topMargin = 0
                    view.layoutParams = params
                }
                // Only the last tab gets a bottom margin, equal to you_home_header_bottom_margin.
                // The other tabs get 0, so a run of tabs stacks without gaps.
                if (holder.isLastItem) {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = view.context.getDimenInPx(R.dimen.you_home_header_bottom_margin)
                    view.layoutParams = params
                } else {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = 0
                    view.layoutParams = params
                }
                // The subtitle is the tab URL shortened with the holder's public suffix list, and
                // the title is the tab's own title.
                view.setText(holder.tab.title, holder.tab.url.toShortUrl(holder.publicSuffixList))
                holder.icons.loadIntoView(view.iconView, holder.tab.url)
                val context = view.context
                // The last tab gets the rounded_bottom_corners drawable, and the others get a flat
                // background from the `above` theme attribute. Together with the margins, the
                // rounded bottom appears only under the final tab of the group.
                if (holder.isLastItem) {
                    view.background = AppCompatResources.getDrawable(context, R.drawable.rounded_bottom_corners)
                } else {
                    view.setBackgroundColor(context.getColorFromAttr(R.attr.above))
                }
            }
            is PrivacyCardHeaderViewHolder -> Unit
            is PrivacyCardViewHolder,
            is RecentTabsHeaderViewHolder,
            is RecommendedHeaderViewHolder,
            is RecentlyVisitedViewHolder,
            is RecentTabViewHolder -> Unit
            is HomeBookmarksHeaderViewHolder -> Unit
            is HomeBookmarksViewHolder -> Unit
            is TopSitesViewHolder -> Unit
            is TopSitesHeaderViewHolder -> Unit
            is OnboardingPrivacyNoticeViewHolder -> Unit
            is AppsViewHolder -> Unit
            is WeatherHeaderViewHolder -> Unit
            is WeatherCardViewHolder -> Unit
            is WallpaperViewHolder -> Unit
            is VPNViewHolder -> Unit
            is ProtonViewHolder -> Unit
            is InternxtViewHolder -> Unit
            is TrendingTweetsHeaderViewHolder -> Unit
            is TrendingTweetsViewHolder -> Unit
            is StableDiffusionHeaderViewHolder -> Unit
            is StableDiffusionViewHolder -> Unit
            is YouWriteHeaderViewHolder -> Unit
            is YouWriteViewHolder -> Unit
            is CodeCompleteHeaderViewHolder -> Unit
            is CodeCompleteViewHolder -> Unit
            is TranslateHeaderViewHolder -> Unit
            is TranslateViewHolder -> Unit
            is YouChatHeaderViewHolder -> Unit
            is YouChatViewHolder -> Unit
            is RecentVisitsHeaderViewHolder -> Unit
            is OnboardingFinishViewHolder,
            is OnboardingTrackingProtectionViewHolder -> Unit
            is HomeCustomizationViewHolder -> Unit
            is AppHeadersViewHolder -> Unit
            else -> Unit
        }
    }

    /**
     * viewType is matched against each holder's LAYOUT_ID constant in order, and the first match
     * wins. Only when nothing matches is viewType treated as a layout resource. Every Compose
     * holder gets a new ComposeView built on the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Holders that react to user actions get the interactor. The header-style holders only
            // get the lifecycle owner.
            CustomizeHomeButtonViewHolder.LAYOUT_ID -> CustomizeHomeButtonViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            RecentTabViewHolder.LAYOUT_ID -> RecentTabViewHolder(ComposeView(parent.context), viewLifecycleOwner, store, interactor)
            RecentlyVisitedViewHolder.LAYOUT_ID -> RecentlyVisitedViewHolder(ComposeView(parent.context), viewLifecycleOwner, store, interactor)
            HomeBookmarksHeaderViewHolder.LAYOUT_ID -> HomeBookmarksHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            TopSitesHeaderViewHolder.LAYOUT_ID -> TopSitesHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            PrivacyCardHeaderViewHolder.LAYOUT_ID -> PrivacyCardHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            PrivacyCardViewHolder.LAYOUT_ID -> PrivacyCardViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            RecentVisitsHeaderViewHolder.LAYOUT_ID -> RecentVisitsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            CollectionHeaderViewHolder.LAYOUT_ID -> CollectionHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            RecentTabsHeaderViewHolder.LAYOUT_ID -> RecentTabsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            WidgetInstallationPromptViewHolder.LAYOUT_ID -> WidgetInstallationPromptViewHolder(ComposeView(parent.context), viewLifecycleOwner,interactor)
            RecommendedHeaderViewHolder.LAYOUT_ID -> RecommendedHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            AddonSuggestionViewHolder.LAYOUT_ID -> AddonSuggestionViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            AppHeadersViewHolder.LAYOUT_ID -> AppHeadersViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            WeatherHeaderViewHolder.LAYOUT_ID -> WeatherHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            OnboardingThemePickerViewHolder.LAYOUT_ID -> OnboardingThemePickerViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            OnboardingPrivacyNoticeViewHolder.LAYOUT_ID -> OnboardingPrivacyNoticeViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            OnboardingToolbarPositionPickerViewHolder.LAYOUT_ID -> OnboardingToolbarPositionPickerViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            VPNViewHolder.LAYOUT_ID -> VPNViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            InternxtViewHolder.LAYOUT_ID -> InternxtViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            ProtonViewHolder.LAYOUT_ID -> ProtonViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            OnboardingTrackingProtectionViewHolder.LAYOUT_ID -> OnboardingTrackingProtectionViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            WallpaperViewHolder.LAYOUT_ID -> WallpaperViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            HomeCustomizationViewHolder.LAYOUT_ID -> HomeCustomizationViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            TrendingTweetsHeaderViewHolder.LAYOUT_ID -> TrendingTweetsHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            // TrendingTweetsViewHolder is the only Compose holder here given both the interactor
            // and the HomeFragmentStore.
            TrendingTweetsViewHolder.LAYOUT_ID -> TrendingTweetsViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor, store)
            StableDiffusionHeaderViewHolder.LAYOUT_ID -> StableDiffusionHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            StableDiffusionViewHolder.LAYOUT_ID -> StableDiffusionViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            YouWriteHeaderViewHolder.LAYOUT_ID -> YouWriteHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            YouWriteViewHolder.LAYOUT_ID -> YouWriteViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            CodeCompleteHeaderViewHolder.LAYOUT_ID -> CodeCompleteHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            CodeCompleteViewHolder.LAYOUT_ID -> CodeCompleteViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            TranslateHeaderViewHolder.LAYOUT_ID -> TranslateHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            TranslateViewHolder.LAYOUT_ID -> TranslateViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            YouChatHeaderViewHolder.LAYOUT_ID -> YouChatHeaderViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            YouChatViewHolder.LAYOUT_ID -> YouChatViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor)
            SpacerViewHolder.LAYOUT_ID -> SpacerViewHolder(ComposeView(parent.context), viewLifecycleOwner)
            // These three holders receive toggleScroll, the Boolean callback passed to this
            // adapter's constructor, along with the interactor.
            HomeBookmarksViewHolder.LAYOUT_ID -> HomeBookmarksViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor, toggleScroll)
            AppsViewHolder.LAYOUT_ID -> AppsViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor, toggleScroll)
            TopSitesViewHolder.LAYOUT_ID -> TopSitesViewHolder(ComposeView(parent.context), viewLifecycleOwner, interactor, toggleScroll)

            else -> {
                // The layout is inflated with the parent for correct layout params but is not
                // attached (attachToRoot false), as RecyclerView requires. Because inflation
                // happens before the inner when, an id that is not a valid layout fails here
                // rather than at the IllegalStateException below.
                val view = layoutInflater.inflate(viewType, parent, false)
                when (viewType) {
                    R.layout.onboarding_header -> OnboardingHeaderViewHolder(view)
                    R.layout.top_placeholder_item -> TopPlaceholderViewHolder(view)
                    R.layout.private_browsing_description -> PrivateBrowsingDescriptionViewHolder(view)
                    R.layout.bottom_spacer -> BottomSpacerViewHolder(view)
                    // This holder gets components.core.store from the shared Components, not the
                    // HomeFragmentStore passed to this adapter.
                    R.layout.no_collections_message -> NoCollectionsMessageViewHolder(
                        view,
                        viewLifecycleOwner,
                        components.core.store,
                        interactor
                    )
                    // The weather card is view-based and reads from the HomeFragmentStore.
                    R.layout.you_weather_card -> WeatherCardViewHolder(view, viewLifecycleOwner, store)
                    R.layout.collection_home_list_row -> CollectionViewHolder(view, interactor)
                    // The root of site_list_item is cast to WidgetSiteItemView, so that layout's
                    // root view must be of that type or creation throws.
                    R.layout.site_list_item -> TabInCollectionViewHolder(view as WidgetSiteItemView, interactor)
                    R.layout.experiment_default_browser -> ExperimentDefaultBrowserCardViewHolder(view, interactor)
                    R.layout.onboarding_finish -> OnboardingFinishViewHolder(view, interactor)
                    R.layout.button_tip_item -> ButtonTipViewHolder(view, interactor)
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    /**
     * The view type comes straight from the item. That value is what onCreateViewHolder matches
     * against LAYOUT_ID constants or inflates as a layout id.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Payloads are ignored, so a partial change notification still triggers the full two-argument
     * bind above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    /**
     * Same order as the single-argument overload: filter, record the unfiltered list, then submit.
     * commitCallback is passed through to ListAdapter.
     */
    override fun submitList(list: List<AdapterItem>?, commitCallback: Runnable?) {
        val updatedList = dismissWidgetCardIfWidgetAlreadyOnHome(list)
        lastSubmittedList = list ?: listOf()
        super.submitList(updatedList, commitCallback)
    }

    /**
     * super.onViewRecycled is called for every holder except CustomizeHomeButtonViewHolder,
     * RecentlyVisitedViewHolder and RecentTabViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder !is CustomizeHomeButtonViewHolder &&
            holder !is RecentlyVisitedViewHolder &&
            holder !is RecentTabViewHolder
        ) {
            super.onViewRecycled(holder)
        }
    }

    /**
     * When settings report one or more installed widgets, this turns off showWidgetPromptFeature
     * and returns a new list without any WidgetInstallationPrompt. For example, a widget count of
     * 1 with [A, prompt, B] returns [A, B], while a count of 0 returns the same list instance
     * untouched. With a positive count and a null list, it returns null but still clears the
     * setting. The setting is written on every call while the count stays above zero.
     */
    fun dismissWidgetCardIfWidgetAlreadyOnHome(list: List<AdapterItem>?): List<AdapterItem>? {
        if (components.settings.currentWidgetCount > 0) {
            components.settings.showWidgetPromptFeature = false
            return list?.filterNot {
                it is AdapterItem.WidgetInstallationPrompt
            }
        }
        return list;
    }
}
