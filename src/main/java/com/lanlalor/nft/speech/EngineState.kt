/*
 * Enumerates engine lifecycle and synthesis phases, from initialization through start, stop,
 * synthesis and playback.
 */
package com.lanlalor.nft.speech

internal enum class EngineState{
    Error,
    Uninitialized,
    Initializing,
    Initialized,
    Starting,
    Started,
    Stopping,
    Stopped,
    Synthesising,
    SynthesisFinished,
    SynthesisBusy,
    PlaybackFinished,
}
