package app.premium.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.getpingplay.app.R

/** The informational chip at the top of the premium list. */
data class PremiumChip(val text: String)

/** The chip for the Plus state: a thank-you line for Plus members, nothing otherwise. */
@Composable
fun premiumChipText(plusActive: Boolean): PremiumChip =
    PremiumChip(if (plusActive) stringResource(R.string.plus_thanks) else "")
