/*
 * Marker for Parcelable types accepted by the class-name-keyed result helpers.
 */
package ru.torvinor.extensions

import android.os.Parcelable

interface FragmentResult : Parcelable
