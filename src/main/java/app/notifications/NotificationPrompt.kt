package app.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.rewards.findActivity
import app.theme.AppColors
import app.theme.CardBackground
import com.getpingplay.app.R

/**
 * Asks once for the POST_NOTIFICATIONS permission (Android 13 and later): a card with Allow and
 * Not now; either answer is remembered, so it is never shown again.
 */
@Composable
fun notificationPrompt(viewModel: RewardManager) {
    val context = LocalContext.current
    val prefs = remember { viewModel.app.getSharedPreferences("notifications", Context.MODE_PRIVATE) }
    val visible = remember {
        mutableStateOf(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !prefs.getBoolean("prompted", false) &&
                context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        )
    }
    if (!visible.value) return
    val close = { allow: Boolean ->
        prefs.edit().putBoolean("prompted", true).apply()
        visible.value = false
        if (allow) context.findActivity()?.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 80.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(CardBackground)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(stringResource(R.string.notification_prompt_title), color = Color.White, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.notification_prompt_body), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { close(true) }) { Text(stringResource(R.string.notification_prompt_allow)) }
                TextButton(onClick = { close(false) }) { Text(stringResource(R.string.notification_prompt_later)) }
            }
        }
    }
}
