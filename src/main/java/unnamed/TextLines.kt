package unnamed

import androidx.compose.ui.util.packInts

/**
 * @return индекс первого \n начиная с [startIndex] или длина текста.
 */
fun CharSequence.findLineEnd(startIndex: Int): Int {
    val length = length
    // The end is exclusive. It is the index of the '\n' itself.
    for (i in startIndex until length) if (get(i) == '\n') return i
    return length
}

/**
 * @return индекс первого символа на строке.
 */
fun CharSequence.findLineStart(startIndex: Int): Int {
    // The search begins at startIndex - 1, so a '\n' at startIndex belongs to the line it ends.
    // For "ab\ncd", index 2 gives start 0.
    for (i in startIndex - 1 downTo 0) if (get(i) == '\n') return i + 1
    return 0
}

/**
 * Выявляет диапазон конкретной строки у заданного [index]-а.
 * @param index индекс символа должен попадать в диапазон [0,this.length]
 * @return диапазон строки, упакованный в Long
 */
fun CharSequence.lineRangeAt(index: Int): Long =
    packInts(findLineStart(index), findLineEnd(index))
