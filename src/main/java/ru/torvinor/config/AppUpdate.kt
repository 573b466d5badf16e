/*
 * Groups integer codes into none, flexible and immediate update types. It also adds a Context
 * check that returns true when Google Play services report anything other than SUCCESS.
 */
package ru.torvinor.config

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/*--------------------App Update Type Bindings--------------------*/

val APP_UPDATE_NONE = listOf(
    0,
    1
)

val APP_UPDATE_FLEX = listOf(
    2,
    3,
)

val APP_UPDATE_IMMEDIATE = listOf(
    4,
    5
)

/*--------------------Google Update Presence Check--------------------*/
fun Context.isGoogleUpdateShouldCheck() = GoogleApiAvailability.getInstance()
    .isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS
