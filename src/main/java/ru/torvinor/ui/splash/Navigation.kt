/*
 * Declares a fixed set of three navigation targets as enum constants.
 */
package ru.torvinor.ui.splash

enum class Navigation {
    LOGIN, REGISTRATION, DUMMY
}
