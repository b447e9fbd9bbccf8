package app.navigation

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.arena2.Screen
import app.arena2.resolveDeepLink
import app.main.MainViewModel

/** Opens the challenge of [code] on [backStack] (resolveDeepLink). */
@Suppress("UNCHECKED_CAST")
suspend fun openRoute(viewModel: MainViewModel, backStack: SnapshotStateList<*>, context: Context, code: String) =
    resolveDeepLink(viewModel, backStack as SnapshotStateList<Screen>, context, code)
