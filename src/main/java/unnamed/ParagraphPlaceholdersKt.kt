/*
 * Keeps the placeholders that intersect a paragraph and shifts them to paragraph-relative offsets.
 */
package unnamed

fun List<AnnotatedText.Range<Placeholder>>.getPlaceholdersInRange(
    start: Int,
    end: Int
): List<AnnotatedText.Range<Placeholder>> = fastFilter {
    intersect(
        start,
        end,
        it.start,
        it.end
    )
}.fastMap {
    // With a paragraph from 10 to 20, a placeholder from 12 to 15 becomes 2 to 5, and one from 18
    // to 25 fails.
    require(start <= it.start && it.end <= end) {
        "placeholder can not overlap with paragraph."
    }
    AnnotatedText.Range(
        item = it.item,
        start = it.start - start,
        end = it.end - start
    )
}
