/*
 * Holds a set of Compose text styles: headings H1 to H4, with a regular-weight H1 variant, and
 * paragraph sizes P1 to P5, running from 20sp down to 8sp. Each style is a constructor parameter
 * with a default, so a caller can replace single styles by name and keep the rest. H1 through H3
 * share 0.02sp letter spacing, while H4 and P1 to P5 leave it unset.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Styles that leave out fontWeight, such as H1_Regular and P1 to P3, set no weight of their own.
 */
class HeartRateZoneConfig(
    val H1: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 22.sp,
        letterSpacing = 0.02.sp
    ),
    val H1_Regular: TextStyle = TextStyle(
        fontSize = 20.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.02.sp
    ),
    val H2: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
        letterSpacing = 0.02.sp
    ),
    val H3: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
        letterSpacing = 0.02.sp,
    ),
    val H4: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 14.sp
    ),
    val P1: TextStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 22.sp
    ),
    val P2: TextStyle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 18.sp
    ),
    val P3: TextStyle = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    val P4: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 12.sp
    ),
    val P5: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 9.sp
    ),
)
