package app.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The verified-creator tick, [size] dp square. */
@Composable
fun VerifiedBadge(size: Int) {
    Icon(Icons.Filled.Verified, contentDescription = null, modifier = Modifier.size(size.dp), tint = AppColors.link)
}
