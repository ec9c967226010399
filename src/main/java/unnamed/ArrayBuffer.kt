/*
 * Growable list built on Il1, where the field a is used as the backing array and b as the element
 * count. add grows the array when needed before appending at slot b. The removal methods shift
 * later elements left and null the freed slot, so slots from b onward hold no references.
 */
package unnamed

import java.util.Arrays

class ArrayBuffer<E> @JvmOverloads constructor(initialCapacity: Int = 16) : Il1<E>(initialCapacity) {
    fun add(element: E): Boolean {
        ensureCapacity(b + 1)
        val _array = a
        val _size = b
        _array[_size] = element
        b = _size + 1
        return true
    }

    fun clear() {
        a.fill(null, 0, b)
        b = 0
    }

    fun ensureCapacity(capacity: Int) {
        val _array = a
        if (_array.size < capacity) {
            // растём как минимум в полтора раза
            val newLength = Math.max(capacity, _array.size * 3 / 2)
            val grow = Arrays.copyOf(_array, newLength)
            a = grow
        }
    }

    fun remove(element: E): Boolean {
        // A negative result from b leaves the buffer unchanged and returns false.
        val index = b(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    fun removeAt(index: Int): E {
        if (index >= 0 && index < b) {
            val _array = a
            val _result = _array[index]
            val stop = b - 1
            if (index != stop) {
                _array.copyInto(_array, index, index + 1, b)
            }
            b = stop
            // The vacated last slot is nulled so the buffer no longer references the moved
            // element.
            _array[stop] = null
            @Suppress("UNCHECKED_CAST")
            return _result as E
        } else {
            throw IndexOutOfBoundsException("Index $index must be in 0..${b - 1}")
        }
    }
}
