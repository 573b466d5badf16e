/*
 * Commands to start, start repeating, or stop an animation, plus a Dummy placeholder.
 */
package ru.torvinor.repository.animation

sealed class AnimationAction {
    object StartAnimation : AnimationAction()
    object StartInfiniteAnimation : AnimationAction()
    object StopAnimation : AnimationAction()
    object Dummy : AnimationAction()
}
