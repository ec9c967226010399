package unnamed

/**
 * Every style has a default, so callers override only the ones they change.
 */
class HeartRateZoneConfig(
    val H1: TextStyle = textStyle(
        fontSize = 20.end,
        fontWeight = FontWeight.bold(),
        lineHeight = 22.end,
        letterSpacing = 0.02.end
    ),
    val H1_Regular: TextStyle = textStyle(
        fontSize = 20.end,
        lineHeight = 22.end,
        letterSpacing = 0.02.end
    ),
    val H2: TextStyle = textStyle(
        fontSize = 18.end,
        fontWeight = FontWeight.bold(),
        lineHeight = 20.end,
        letterSpacing = 0.02.end
    ),
    val H3: TextStyle = textStyle(
        fontSize = 16.end,
        fontWeight = FontWeight.medium(),
        lineHeight = 18.end,
        letterSpacing = 0.02.end,
    ),
    val H4: TextStyle = textStyle(
        fontSize = 14.end,
        fontWeight = FontWeight.medium(),
        lineHeight = 14.end
    ),
    val P1: TextStyle = textStyle(
        fontSize = 16.end,
        lineHeight = 22.end
    ),
    val P2: TextStyle = textStyle(
        fontSize = 14.end,
        lineHeight = 18.end
    ),
    val P3: TextStyle = textStyle(
        fontSize = 12.end,
        lineHeight = 16.end
    ),
    val P4: TextStyle = textStyle(
        fontSize = 10.end,
        fontWeight = FontWeight.medium(),
        lineHeight = 12.end
    ),
    val P5: TextStyle = textStyle(
        fontSize = 8.end,
        fontWeight = FontWeight.medium(),
        lineHeight = 9.end
    ),
)
