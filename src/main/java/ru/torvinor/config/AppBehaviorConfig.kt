/*
 * Top-level boolean switches for optional info logging and start animation debugging, each set to
 * false.
 */
package ru.torvinor.config

/*---------------------Behaviour manipulating---------------------*/

val HMS_INFO_ENABLED = false

val DEEPLINK_INFO = false

val URL_INFO_ENABLED = false

val FMS_INFO_ENABLED = false

val START_ANIMATION_DEBUG_ENABLED = false
