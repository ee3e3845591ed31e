/*
 * Wraps a no-argument callback around a view model, a function, two activity-result launchers and
 * an int state.
 */
package com.lanlalor.nft.main.video

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState

// Captures the synthesis screen state and forwards it to the synthesis action.
class SynthesisVideoScreenExternalSyntheticLambda19(
    @JvmField val viewModel: VideoViewModel,
    @JvmField val function: Function1<*, *>,
    @JvmField val launcher: ManagedActivityResultLauncher<*, *>,
    @JvmField val secondLauncher: ManagedActivityResultLauncher<*, *>,
    @JvmField val state: MutableIntState,
) : () -> Any? {

    override fun invoke(): Any? {
        // Passes all five captured values in declared order and returns whatever onSynthesisAction
        // returns.
        return onSynthesisAction(viewModel, function, launcher, secondLauncher, state)
    }
}
