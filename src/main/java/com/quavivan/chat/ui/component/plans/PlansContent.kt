/*
 * Renders the subscription plans sheet: a header, an optional promotional banner, bullet points,
 * monthly and annual price cards, a purchase button and a footer line. PlansContent is the public
 * entry and measures PlansActualContent with unbounded height. PlansActualContent reads both
 * products from PlansViewModel, asks it once to refresh them, and derives a whole-number savings
 * text from the two prices. One boolean state records the selected card (true means annual) and
 * drives highlighting, banner visibility, footer text and which product launch passes to
 * viewModel.purchase.
 */
package com.quavivan.chat.ui.component.plans

import actions.ActionHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.subscriptions.PricedProduct as Product
import app.subscriptions.ProductImpl
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.button.GetYouProButton
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.PlansViewModel
import app.bignumber.BigInt
import app.bignumber.ScaledDecimal as Decimal
import di.diDirect
import dimens.Dimens
import analytics.events.PlansModalOpenedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import numbers.toBigInt
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import platform.currentPlatform
import app.promotion.PromotionData
import app.billing.PurchaseStatus
import resources.Res
import resources.plans_annual_footer
import resources.plans_annual_footer_inr
import resources.plans_annual_period
import resources.plans_annual_title
import resources.plans_annual_title_inr
import resources.plans_bullet_first_description
import resources.plans_bullet_first_icon
import resources.plans_bullet_first_title
import resources.plans_bullet_second_description
import resources.plans_bullet_second_icon
import resources.plans_bullet_second_title
import resources.plans_bullet_third_description
import resources.plans_bullet_third_icon
import resources.plans_bullet_third_title
import resources.plans_monthly_footer
import resources.plans_monthly_period
import resources.plans_monthly_title

/**
 * ISO 4217 code for the Indian rupee; when the annual product is priced in it, the annual card
 * title and footer switch to their INR resources.
 */
private const val INDIA_CURRENCY_CODE = "INR"

/**
 * Builds the sheet body; the modifier passed by PlansContent goes to the SubcomposeLayout, so this
 * is called with the default Modifier.
 */
@Composable
private fun PlansActualContent(
    modifier: Modifier = Modifier,
    bannerData: PromotionData?,
    header: @Composable () -> Unit,
    subHeader: @Composable () -> Unit,
    bulletPoints: List<PlansBulletPointData> = getBulletPoints(),
    footer: @Composable () -> Unit,
) {
    val navigator = LocalYouNavigator.current
    val viewModel = rememberViewModel<PlansViewModel>()
    val analytics: ActionHandler = remember { diDirect.instance() }
    // Purchases started from this scope run off the main thread and are cancelled when this
    // composable leaves composition.
    val scope = rememberCoroutineScope { Dispatchers.IO }

    // True while the annual card is selected, which is also the initial choice; false means
    // monthly.
    val showSheetState = remember {
        mutableStateOf(true)
    }

    // Stays null, hiding the savings label, until the effect below computes a non-zero whole
    // amount; a later zero result leaves earlier text in place.
    val savingsState = remember {
        mutableStateOf<String?>(
            null
        )
    }
    val monthlyProductState = viewModel.monthlyProduct.collectAsState()

    val annualProductState = viewModel.annualProduct.collectAsState()

    // The currency code comes from the annual product while the symbol comes from the monthly one.
    val currencyCodeState = remember {
        derivedStateOf { annualProductState.value.price.currencyCode }
    }
    val currencySymbolState = remember {
        derivedStateOf { monthlyProductState.value.price.currencySymbol }
    }
    // Reruns whenever either product or the currency symbol changes, so savings follow refreshed
    // prices.
    LaunchedEffect(monthlyProductState.value, annualProductState.value, currencySymbolState.value) {
        val monthlyPrice = monthlyProductState.value.price.amount
        // Twelve monthly payments at the monthly scale, e.g. unscaled 999 at scale 2 (9.99)
        // becomes 11988 (119.88).
        val calculatedAnnualPrice = Decimal(monthlyPrice.unscaled.multiply2(12.toBigInt()), monthlyPrice.scale)
        val annualPrice = annualProductState.value.price.amount
        // Both prices are brought to the larger scale so their unscaled integers count the same
        // units, e.g. 99.9 becomes 9990 at scale 2.
        val maxScale = maxOf(monthlyPrice.scale, annualPrice.scale)
        val difference = Decimal(
            BigInt(
                calculatedAnnualPrice.withScale(maxScale).unscaled.value
                    .subtract(annualPrice.withScale(maxScale).unscaled.value)
            ),
            maxScale,
        )

        // Round half up to a whole amount
        var savings = difference.withScale(0).unscaled
        // Dividing the fractional part by 10^(maxScale - 1) leaves its first decimal digit; for a
        // difference of 19.89 this gives 8, at least 5, so one is added to the whole part.
        if (difference.fractionalPart().divide2(10.toBigInt().pow2(maxScale - 1)).value.toInt() >= 5) {
            if (difference.fractionalPart().value.signum() != 0) {
                savings = BigInt(savings.value.add(1.toBigInt().value))
            }
        }

        // Savings are prefixed with the monthly product's currency symbol, e.g. a symbol followed
        // by 20.
        if (savings.value.signum() != 0) {
            savingsState.value = currencySymbolState.value + savings
        }
    }

    // Keyed on Unit, so products are refreshed once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.updateProducts()
    }

    // The plans-opened event is tracked once per entry into composition.
    LaunchedEffect(Unit) {
        analytics.track(PlansModalOpenedEvent.INSTANCE)
    }

    // Only the top corners are rounded, and the same shape clips both the background and the
    // border.
    val sheetShape = remember {
        RoundedCornerShape(topStart = Dimens.sheetCornerRadius, topEnd = Dimens.sheetCornerRadius)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(theme.oldColors.backgroundBottomSheet, sheetShape)
            .border(1.dp, theme.oldColors.backgroundBottomSheet, sheetShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(theme.oldColors.backgroundBottomSheet)
                .padding(
                    start = Dimens.sheetPadding,
                    top = Dimens.sheetPadding,
                    end = Dimens.sheetPadding,
                    bottom = Dimens.sheetBottomPadding,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            header()
            Spacer(Modifier.height(Dimens.spacingMedium))
            subHeader()

            // The banner needs three things: banner data, the annual card selected, and an annual
            // product matching the banner's offer.
            if (bannerData != null) {
                if (showSheetState.value) {
                    val annualProduct = annualProductState.value
                    // A product built from the annual plan's subscription, base plan id and offer
                    // id is compared with the banner's offer, so the banner appears only when the
                    // offer is the one on sale.
                    if (ProductImpl(annualProduct.subscription, annualProduct.androidBasePlanId, annualProduct.offerId) ==
                        bannerData.toOffer()
                    ) {
                        Spacer(Modifier.height(Dimens.spacingSmall))
                        PlansPromotionalBanner(Modifier.fillMaxWidth(), bannerData.plansModalBannerMsg)
                    }
                }
            }

            Column(
                modifier = Modifier.padding(top = Dimens.spacingSmall, bottom = Dimens.spacingSmall),
                verticalArrangement = Arrangement.spacedBy(Dimens.bulletSpacing),
            ) {
                bulletPoints.forEach {
                    PlansBulletPoint(bulletPoint = it)
                }
            }

            Row {
                // Exactly one of the two cards is highlighted, since both read the same boolean
                // with opposite sense.
                PlansCard(
                    label = Res.string.plans_monthly_title,
                    price = monthlyProductState.value.price.display,
                    billingPeriod = Res.string.plans_monthly_period,
                    highlighted = !showSheetState.value
                ) {
                    // Selecting monthly also hides the banner and switches the footer and the
                    // product bought.
                    showSheetState.value = false
                }

                Spacer(Modifier.width(Dimens.spacingMedium))

                // The annual title depends on the annual product's currency code.
                PlansCard(
                    label = if (currencyCodeState.value == INDIA_CURRENCY_CODE) {
                        Res.string.plans_annual_title_inr
                    } else {
                        Res.string.plans_annual_title
                    },
                    price = annualProductState.value.price.display,
                    billingPeriod = Res.string.plans_annual_period,
                    savings = savingsState.value,
                    highlighted = showSheetState.value
                ) {
                    // Selecting annual restores the banner check and the annual footer.
                    showSheetState.value = true
                }
            }

            Spacer(Modifier.height(Dimens.spacingMedium))

            GetYouProButton(
                Modifier.fillMaxWidth().height(Dimens.buttonHeight)
            ) {
                // The product is chosen from the selection at click time, not at composition.
                launch(scope, showSheetState, monthlyProductState, annualProductState, viewModel, navigator)
            }

            Spacer(Modifier.height(Dimens.spacingMedium))

            (if (!showSheetState.value) {
                // Footer text follows the selection: monthly shows its price, annual shows the INR
                // text without a price or the standard text with the annual price.
                stringResource(
                    Res.string.plans_monthly_footer,
                    monthlyProductState.value.price.display
                )
            } else {
                if (currencyCodeState.value == INDIA_CURRENCY_CODE) {
                    currentPlatform()
                    stringResource(Res.string.plans_annual_footer_inr)
                } else {
                    stringResource(Res.string.plans_annual_footer, annualProductState.value.price.display)
                }
            }).let {
                Text(
                    text = it,
                    color = theme.oldColors.uiSecondary,
                    style = theme.type.bodySmall,
                    fontFamily = theme.inter,
                    textAlign = TextAlign.Center,
                )
            }

            // Caller-supplied footer content comes last, below the price footer text.
            footer()
        }
    }
}

/**
 * Entry point: the sheet is measured at its full natural height whatever maximum height the parent
 * allows, and the layout reports that size.
 */
@Composable
fun PlansContent(
    modifier: Modifier = Modifier,
    bannerData: PromotionData?,
    header: @Composable () -> Unit,
    subHeader: @Composable () -> Unit,
    bulletPoints: List<PlansBulletPointData> = getBulletPoints(),
    footer: @Composable () -> Unit,
) {
    // Subcomposition is used so the content can be measured with constraints different from those
    // given to this layout.
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        // Measure the content with unbounded height so it can take its full size
        val placeable = subcompose("content") {
            PlansActualContent(
                bannerData = bannerData,
                header = header,
                subHeader = subHeader,
                bulletPoints = bulletPoints,
                footer = footer,
            )
        }[0].measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        // The reported height can exceed the incoming maximum, because measurement above ignored
        // it.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * Composable so it can be the default argument of the two sheet functions; the order here is the
 * order shown.
 */
@Composable
private fun getBulletPoints(): List<PlansBulletPointData> = listOf(
    PlansBulletPointData(
        Res.drawable.plans_bullet_first_icon,
        Res.string.plans_bullet_first_title,
        Res.string.plans_bullet_first_description,
    ),
    PlansBulletPointData(
        Res.drawable.plans_bullet_second_icon,
        Res.string.plans_bullet_second_title,
        Res.string.plans_bullet_second_description,
    ),
    PlansBulletPointData(
        Res.drawable.plans_bullet_third_icon,
        Res.string.plans_bullet_third_title,
        Res.string.plans_bullet_third_description,
    ),
)

/**
 * Starts a purchase for the selected product and closes the sheet when the result allows it.
 */
private fun launch(
    scope: CoroutineScope,
    showSheetState: State<Boolean>,
    monthlyState: State<Product>,
    annualState: State<Product>,
    viewModel: PlansViewModel,
    navigator: YouNavigator,
) {
    // True selects the annual product, false the monthly one, matching the highlighted card.
    val product = if (showSheetState.value) annualState.value else monthlyState.value
    // Runs on the scope's IO dispatcher, so the purchase call does not block the UI thread.
    scope.launch {
        val result = viewModel.purchase(product)
        // Success and Pending both close the sheet; a null result or any other status leaves it
        // open for another try.
        if (result != null && (result.status == PurchaseStatus.Success || result.status == PurchaseStatus.Pending)) {
            // Navigation is switched to the main dispatcher because the surrounding coroutine runs
            // on IO.
            launch(Dispatchers.Main) {
                navigator.navigate(Navigation.CloseSheet)
            }
        }
    }
}
