/*
 * Draws a card that shows the user's BMI, a pointer icon and a horizontal bar split into BMI
 * zones. The BMI value comes from BmiInteractor.getBmiInfo, which is given the user's weight and
 * height. BmiZone.values() drives both the coloured bar segments, each sized by the zone's weight,
 * and the numeric labels under them. The pointer's start padding is worked out from the screen
 * width and the BMI's place on the whole zone scale, so the icon sits roughly above the matching
 * point on the bar.
 */
package velrato.android.features.progress.presentation.widget.bmi

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.domain.bmi.BmiInteractor.BmiInfo.BmiZone
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * The caller's modifier goes on the outer card, and the screen background colour is painted behind
 * it.
 */
@Composable
fun BmiWidget(
    modifier: Modifier,
    userDetails: UserDetails,
    bmiInteractor: BmiInteractor
) {
    val itemsCornerRadius = dimensionResource(R.dimen.items_corner_radius)
    val cardElevation = dimensionResource(R.dimen.card_elevation)
    val cornerShape = RoundedCornerShape(itemsCornerRadius)

    Card(
        modifier = modifier.background(color = colorResource(id = R.color.bg_screen_primary)),
        shape = cornerShape,
        elevation = cardElevation
    ) {
        // The pointer uses the full screen width from the configuration, not the card's measured
        // width, so its position only approximates the bar, which fills the card.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // The pointer scale runs from UNDERWEIGHT's lower bound to EXTREMELY_OBESE's upper bound.
        val minBmi = BmiZone.UNDERWEIGHT.minInclusive
        val maxBmi = BmiZone.EXTREMELY_OBESE.maxExclusive
        // Declaration order sets the left-to-right order of the segments and the zone index used
        // for the gap correction below.
        val zones = BmiZone.values()

        val backgroundColor = colorResource(id = R.color.bg_primary_light_secondary_dark)
        val indentation = dimensionResource(id = R.dimen.keyline1)
        val contentSpacing = dimensionResource(R.dimen.content_spacing)
        val textColorSecondary = colorResource(id = R.color.fg_text_secondary)

        // The BMI is recomputed from the current user details on every recomposition.
        val bmiInfo = bmiInteractor.getBmiInfo(userDetails.weight(), userDetails.height())
        val bmi = bmiInfo.value

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(color = backgroundColor)
        ) {

            Text(
                text = stringResource(R.string.bmi),
                modifier = Modifier.padding(
                    start = indentation,
                    top = indentation,
                ),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.SemiBold,
                )
            )

            // The BMI is shown with one decimal digit.
            Text(
                text = ExtensionsUtils.formatDecimal(bmi, noOfDigits = 1),
                modifier = Modifier.padding(
                    start = indentation,
                    bottom = contentSpacing,
                ),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.Bold,
                )
            )

            val dropDownIcon = painterResource(id = R.drawable.ic_dropdown)
            val colorFilter = ColorFilter.tint(
                color = colorResource(id = R.color.navigation_icon)
            )
            // Indicator position is proportional to the BMI within the full zone range,
            // shifted by the gaps between zones and kept within the bar's bounds.
            val bmiSpanAndMin = (maxBmi - minBmi) to minBmi
            // This is the index of the BMI's own zone in declaration order, used to count how many
            // segment gaps lie to the left of the pointer.
            val zoneIndex = (zones.indexOf(BmiZone.fromValue(bmi)))
            // A fixed 64dp is taken off the screen width to estimate the bar's drawn width.
            val totalWidthDp = screenWidthDp.dp - 64.dp
            // Each segment has a 1dp inset on both sides, so each zone before the current one adds
            // 2dp of gap. For example, on a 400dp screen the width is 336dp. With a 15–40 scale, a
            // BMI of 22.5 in zone index 1 gives 336/25*7.5 + 2 = 102.8dp.
            val bmiOffsetDp =  totalWidthDp / bmiSpanAndMin.first * (bmi - bmiSpanAndMin.second ) + (2.dp * zoneIndex)
            // A BMI above the scale maximum would push the icon past the bar, so the offset is
            // capped at the bar width plus 8dp.
            val xOffset = if (bmiOffsetDp > totalWidthDp + 8.dp) {
                totalWidthDp + 8.dp
            } else {
                bmiOffsetDp
            }
            // A BMI at or below the scale minimum gives an offset near or under zero, so the
            // offset is floored at 8dp.
            val paddingOffset = if (xOffset < 8.dp) {
                8.dp
            } else {
                xOffset
            }

            // The offset is applied as start padding, so it places the icon's left edge, not its
            // centre.
            Image(
                modifier = Modifier
                    .padding(start = paddingOffset)
                    .size(indentation),
                painter = dropDownIcon,
                contentDescription = "bmi_indicator",
                colorFilter = colorFilter
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = indentation)
                    .padding(bottom = indentation),
                horizontalArrangement = Arrangement.Start,
            ) {

                // Each segment's width is a share of the row given by zone.weight, so on-screen
                // widths follow the weights rather than the BMI span of each zone.
                zones.forEachIndexed { index, zone ->
                    Column(
                        modifier = Modifier.weight(zone.weight),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The 1dp horizontal padding comes before the clip, which leaves a visible
                        // gap between neighbouring coloured pills.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.keyline1_minus_4dp))
                                .padding(horizontal = 1.dp)
                                .clip(CircleShape)
                                .background(
                                    color = colorResource(zone.colorResId)
                                )
                        )

                        Box(modifier = Modifier) {
                            // Each zone is labelled with its lower bound at the start of its
                            // segment.
                            Text(
                                modifier =
                                Modifier
                                    .wrapContentSize()
                                    .padding(bottom = contentSpacing),
                                color = textColorSecondary,
                                text = ExtensionsUtils.formatDecimal(zone.minInclusive,
                                    noOfDigits = 1),
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.caption.copy(
                                    fontWeight = FontWeight.Normal,
                                )
                            )

                            // Only the last zone also shows its upper bound, aligned to the right
                            // end, so both ends of the scale are labelled.
                            if (index == zones.size - 1) {
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .fillMaxWidth()
                                        .padding(bottom = contentSpacing),
                                    color = textColorSecondary,
                                    text = ExtensionsUtils.formatDecimal(zone.maxExclusive,
                                        noOfDigits = 1
                                    ),
                                    textAlign = TextAlign.End,
                                    style = MaterialTheme.typography.caption.copy(
                                        fontWeight = FontWeight.Normal,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
