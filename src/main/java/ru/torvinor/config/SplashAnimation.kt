/*
 * Long timing values: a splash start delay and a cap for an endless animation.
 */
package ru.torvinor.config

const val SPLASH_SCREEN_ANIMATION_DELAY: Long = 300
const val INFINITE_ANIMATION_MAX_TIME: Long = 30000
