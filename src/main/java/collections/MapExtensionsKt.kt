@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections

import kotlin.SinceKotlin

/**
 * Returns the value for the given [key] or [defaultValue] if there was no such key in the map.
 */
@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    // The cast lets a key of type K be passed to getOrDefault despite the out-projected receiver.
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

/**
 * Removes the specified [key] and its corresponding value from this map
 * if the key is mapped to the specified [value].
 *
 * @return `true` if the pair was removed, `false` otherwise.
 */
@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
public inline fun <K, V> Map<out K, V>.removeEntryIfMatches(key: K, value: V): Boolean {
    // The receiver must be a MutableMap at runtime, or the cast throws. The entry is removed only
    // if it currently maps to value.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    return (this as MutableMap<K, V>).remove(key, value)
}
