/*
 * Backs each stream with a MutableStateFlow that starts at Dummy and is exposed only as a
 * read-only StateFlow.
 */
package ru.torvinor.repository.animation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AnimationRepositoryImpl : AnimationRepository {

    private val TAG by lazy { this::class.simpleName }

    private val _animationEvent = MutableStateFlow<AnimationEvent>(AnimationEvent.Dummy)
    override val animationEvent = _animationEvent.asStateFlow()

    private val _animationAction = MutableStateFlow<AnimationAction>(AnimationAction.Dummy)
    override val animationAction = _animationAction.asStateFlow()

    /**
     * A StateFlow keeps only the latest value and skips a value equal to the current one, so
     * sending the same action twice in a row notifies collectors once.
     */
    override suspend fun setAction(action: AnimationAction) {
        _animationAction.emit(action)
    }

    override suspend fun setEvent(event: AnimationEvent) {
        _animationEvent.emit(event)
    }
}
