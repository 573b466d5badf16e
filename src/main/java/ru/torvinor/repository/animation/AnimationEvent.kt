/*
 * Signals reported back from an animation, plus a Dummy placeholder.
 */
package ru.torvinor.repository.animation

sealed class AnimationEvent {
    object OnAnimationEnd : AnimationEvent()
    object Dummy : AnimationEvent()
}
