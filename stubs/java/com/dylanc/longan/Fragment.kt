/*
 * A small stand-in for the Longan library (com.dylanc:longan), which the registry does not serve,
 * with the member this app calls: the Fragment argument delegate `by arguments<T>(key)`.
 */
package com.dylanc.longan

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Reads the argument [key] each time the property is read; null when the fragment has no
 * arguments or no such key.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.arguments(key: String): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { thisRef, _ -> thisRef.arguments?.get(key) as T? }
