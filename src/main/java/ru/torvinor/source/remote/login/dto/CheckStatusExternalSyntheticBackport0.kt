package ru.torvinor.source.remote.login.dto

// Empty holder matching a compiler-generated backport class.
class `CheckStatus$$ExternalSyntheticBackport0`
