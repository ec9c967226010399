/*
 * Property delegates that tie a view model's state and one-time actions to a SavedStateHandle or
 * to flows. The saved-state delegates use the Kotlin property's name as the handle key, so
 * renaming a property drops what was saved under the old name. The flow delegates go through
 * cached, so each delegate instance builds its object once and returns that same object on later
 * reads.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** A value kept in the saved state under the property's name. */
fun <T> savedStateProperty(handle: SavedStateHandle, initial: T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        // A key missing from the handle, or one holding null, gives initial.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = handle[property.name] ?: initial

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            handle[property.name] = value
        }
    }

/** A view state flow whose every value is also written to the saved state. */
fun <T> savedStateHolder(handle: SavedStateHandle, initial: T) =
    ReadOnlyProperty<Any?, MutableStateFlow<T>> { _, property -> SavedStateFlow(handle, property.name, initial) }
        .cached()

/** A one-time action stream: emit() from the view model, the screen collects [ActionEmitter.flow]. */
fun <T> actionEmitter() = ReadOnlyProperty<Any?, ActionEmitter<T>> { _, _ -> ActionEmitter() }.cached()

/** Events from the screen go straight to the view model's handler. */
fun <E> eventChannel(handler: (E) -> Unit) = ReadOnlyProperty<Any?, (E) -> Unit> { _, _ -> handler }

/** A one-time action flow the view model emits to and the screen collects (the last one is kept). */
fun <T> actionsFlow() = ReadOnlyProperty<Any?, MutableSharedFlow<T>> { _, _ -> MutableSharedFlow(replay = 1) }.cached()

/** The same as [savedStateHolder], under the name the welcome screen uses. */
fun <T> viewStateHolder(handle: SavedStateHandle, initial: T) = savedStateHolder(handle, initial)

/** The same as [eventChannel], under the name the welcome screen uses. */
fun <E> eventHandler(handler: (E) -> Unit) = eventChannel(handler)

fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

class ActionEmitter<T> {
    /**
     * With UNLIMITED capacity, trySend never fails for lack of room. Actions wait in the channel
     * until they are collected.
     */
    private val channel = Channel<T>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each action to one collector only. An action taken by one collector is
     * gone for the others.
     */
    val flow: Flow<T> = channel.receiveAsFlow()

    fun emit(action: T) {
        channel.trySend(action)
    }
}

/**
 * Starts from the handle's value when there is one, so a restored process resumes where it left
 * off.
 */
private class SavedStateFlow<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    initial: T,
    private val state: MutableStateFlow<T> = MutableStateFlow(handle[key] ?: initial),
) : MutableStateFlow<T> by state {
    /**
     * Only assignments to value are copied to the handle. Every other MutableStateFlow member goes
     * through the delegation to state as it is.
     */
    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            handle[key] = value
        }
}

/** Builds the delegate's value once, on first read. */
private fun <T> ReadOnlyProperty<Any?, T>.cached(): ReadOnlyProperty<Any?, T> {
    val source = this
    // UNSET marks a value not built yet, so a delegate whose value is null is still built only
    // once.
    var value: Any? = UNSET
    return ReadOnlyProperty { thisRef, property ->
        if (value === UNSET) value = source.getValue(thisRef, property)
        @Suppress("UNCHECKED_CAST")
        value as T
    }
}

private val UNSET = Any()
