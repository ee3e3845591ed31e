/*
 * Collects the view model's user stream as lifecycle-aware Compose state.
 */
package com.lanlalor.nft.main.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.melnorel.dxrepository.data.db.entity.user.User
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanlalor.nft.router.RouterArg

@Composable
fun UserScreen(viewModel: UserViewModel, onRute: (arg: RouterArg) -> Unit) {
    // Starts as null until userFlow emits, and collection pauses while the lifecycle is below
    // STARTED.
    val user: User? by viewModel.userFlow.collectAsStateWithLifecycle(initialValue = null)
}
