/*
 * Pairs a stream of animation actions with a stream of animation events, each fed by its own
 * suspend setter.
 */
package ru.torvinor.repository.animation

import kotlinx.coroutines.flow.Flow

interface AnimationRepository {
    val animationEvent: Flow<AnimationEvent>
    val animationAction: Flow<AnimationAction>
    suspend fun setEvent(event: AnimationEvent)
    suspend fun setAction(action: AnimationAction)
}
