/*
 * Property delegates that tie a Kotlin property to one SharedPreferences entry, read on every get
 * and written with commit on every set. Each factory returns an anonymous ReadWriteProperty that
 * runs the key lambda on the delegated KProperty, so the entry is named after the property unless
 * the caller maps it differently. Nothing is cached, so the next read sees changes made by other
 * code.
 */
package ru.torvinor.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.string(
    defaultValue: String = "",
    key: KProperty<*>.() -> String = KProperty<*>::name
) =
    object : ReadWriteProperty<Any, String> {
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): String = getString(property.key(), defaultValue) ?: ""

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            val editor = edit()
            editor.putString(property.key(), value)
            // commit writes synchronously before setValue returns, and its boolean result is
            // discarded.
            editor.commit()
        }
    }

fun SharedPreferences.stringNullable(
    defaultValue: String? = null,
    key: KProperty<*>.() -> String = KProperty<*>::name
) =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): String? = getString(property.key(), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            val editor = edit()
            editor.putString(property.key(), value)
            editor.commit()
        }
    }

fun SharedPreferences.intNullable(
    defaultValue: Int? = null,
    key: KProperty<*>.() -> String = KProperty<*>::name
) =
    object : ReadWriteProperty<Any, Int?> {
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): Int? {
            // Presence is checked first, so a missing key reads as null rather than the 0 passed
            // to getInt.
            if(contains(property.key()))
                return getInt(property.key(), 0)
            else return null
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
            val editor = edit()
            // Assigning null removes the entry, so the next read finds no key and returns null.
            if(value == null) editor.remove(property.key())
            else editor.putInt(property.key(), value)
            editor.commit()
        }
    }

fun SharedPreferences.longNullable(
    defaultValue: Long? = null,
    key: KProperty<*>.() -> String = KProperty<*>::name
) =
    object : ReadWriteProperty<Any, Long?> {
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): Long? {
            // As in intNullable, a missing key gives null, and the -1L fallback is never reached
            // for a key that exists.
            if(contains(property.key()))
                return getLong(property.key(), -1L)
            else return null
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
            val editor = edit()
            if(value == null) editor.remove(property.key())
            else editor.putLong(property.key(), value)
            editor.commit()
        }
    }

fun SharedPreferences.boolean(
    defaultValue: Boolean = false,
    key: KProperty<*>.() -> String = KProperty<*>::name
) =
    object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): Boolean = getBoolean(property.key(), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            val editor = edit()
            editor.putBoolean(property.key(), value)
            editor.commit()
        }
    }
