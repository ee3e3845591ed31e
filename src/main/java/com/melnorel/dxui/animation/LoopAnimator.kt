/*
 * Plays the first and last child animators of an AnimatorSet back to back in an endless
 * alternation, without starting the set itself. The init block wires the two listeners. start()
 * clears the shared volatile flag and starts the first child. cancel() and end() raise the flag
 * before stopping both children, so the chain halts.
 */
package com.melnorel.dxui.animation

import android.animation.Animator
import android.animation.AnimatorSet

class LoopAnimator(private val set: AnimatorSet) {

    /**
     * Fails unless the set holds at least two children; with three or more, the middle children
     * are never played.
     */
    private var start: Animator = if (set.childAnimations.size >= 2) set.childAnimations.first() else throw IllegalArgumentException("animator size must >= 2")
    private var end: Animator = set.childAnimations.last()

    @Volatile
    private var loopCanceled = false

    /**
     * Each listener starts the other animator when its own ends, so first and last alternate until
     * cancel() or end() sets the flag.
     */
    init {
        start.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!loopCanceled) {
                    end.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        end.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!loopCanceled) {
                    start.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    fun isRunning() = start.isRunning || end.isRunning

    fun start() {
        loopCanceled = false
        start.start()
    }

    fun cancel() {
        // The flag is set first because Animator.cancel() also reports onAnimationEnd, which would
        // otherwise start the partner animator again.
        loopCanceled = true
        start.cancel()
        end.cancel()
    }

    fun end() {
        loopCanceled = true
        start.end()
        end.end()
    }
}
