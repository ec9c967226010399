/*
 * Helpers for snapshot state: lists that start empty or from the given elements, and mutable state
 * that uses structural equality by default.
 */
package unnamed

import androidx.compose.runtime.Composable

public fun <T> snapshotStateListOf(): SnapshotStateList<T> = SnapshotStateList()

public fun <T> snapshotStateListOf(vararg elements: T): SnapshotStateList<T> =
    SnapshotStateList<T>().also { it.addAll(elements.asList()) }

public fun <T> mutableStateOf(
    value: T,
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()
): MutableState<T> = createSnapshotMutableState(value, policy)

/**
 * Remembers a single state and overwrites its value on every composition, so anything holding the
 * state reads the newest value.
 */
@Composable
public fun <T> rememberUpdatedState(value: T): State<T> =
    remember { mutableStateOf(value) }.apply { this.value = value }
