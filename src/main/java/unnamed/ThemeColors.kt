/*
 * Groups color sets as enums whose constants each supply four Int roles, background, text, onColor
 * and stroke, taken from PaletteColors. Any constant can be passed wherever ThemeColors is
 * expected. Light sets mostly draw a colored text on surface, dark sets pair a dark background
 * with a matching dark text, and accent and status sets color the background.
 */
package unnamed

interface ThemeColors {
    /**
     * Defaults to true, and no constant here overrides it, so even the surface-backed ones report
     * dark.
     */
    fun isDark(): Boolean = true

    val background: Int
    val onColor: Int
    val stroke: Int
    val text: Int

    /**
     * Most entries draw their own color as text on surface, while BANANA and ALYCHA sit on
     * blackberry; all share lightOnColor and a surface stroke, so the stroke matches a surface
     * background.
     */
    enum class FoodPalette : ThemeColors {
        BANANA {
            override val text = PaletteColors.banana
            override val background = PaletteColors.blackberry
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        },
        CARROT {
            override val text = PaletteColors.carrot
            override val background = PaletteColors.surface
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        },
        CUCUMBER {
            override val text = PaletteColors.cucumber
            override val background = PaletteColors.surface
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        },
        EGGPLANT {
            override val text = PaletteColors.eggplant
            override val background = PaletteColors.surface
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        },
        BLACKBERRY {
            override val text = PaletteColors.blackberry
            override val background = PaletteColors.surface
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        },
        /**
         * ALYCHA reverses the usual pairing, with surface as text and blackberry as background and
         * no alycha color of its own.
         */
        ALYCHA {
            override val text = PaletteColors.surface
            override val background = PaletteColors.blackberry
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        };
    }

    /**
     * Uses the same six names as FoodPalette, so a constant can be matched by name; each pairs a
     * dark text color with a dark background and shares darkOnColor and darkStroke.
     */
    enum class FoodDarkPalette : ThemeColors {
        BANANA {
            override val text = PaletteColors.bananaDarkText
            override val background = PaletteColors.bananaDark
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        CARROT {
            override val text = PaletteColors.carrotDarkText
            override val background = PaletteColors.carrotDark
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        CUCUMBER {
            override val text = PaletteColors.cucumberDarkText
            override val background = PaletteColors.cucumberDark
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        /**
         * EGGPLANT is the only entry whose background is the base color eggplant rather than a
         * Dark variant.
         */
        EGGPLANT {
            override val text = PaletteColors.eggplantDarkText
            override val background = PaletteColors.eggplant
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        BLACKBERRY {
            override val text = PaletteColors.blackberryDarkText
            override val background = PaletteColors.blackberryDark
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        /**
         * ALYCHA borrows blackberryDark as background, like BLACKBERRY, and differs only in text
         * color.
         */
        ALYCHA {
            override val text = PaletteColors.alychaDarkText
            override val background = PaletteColors.blackberryDark
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        };
    }

    /**
     * The accent color fills the background while accentText serves as both text and onColor; the
     * values match AccentDarkPalette entry for entry.
     */
    enum class AccentPalette : ThemeColors {
        ACCENT {
            override val text = PaletteColors.accentText
            override val background = PaletteColors.accent
            override val onColor = PaletteColors.accentText
            override val stroke = PaletteColors.darkStroke
        },
        NEGATIVE {
            override val text = PaletteColors.accentText
            override val background = PaletteColors.negative
            override val onColor = PaletteColors.accentText
            override val stroke = PaletteColors.darkStroke
        };
    }

    /**
     * Reverses AccentPalette: the accent or negative color becomes text on surface, with
     * lightOnColor and a surface stroke as in FoodPalette.
     */
    enum class AccentLightPalette : ThemeColors {
        ACCENT {
            override val text = PaletteColors.accent
            override val background = PaletteColors.surface
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        },
        NEGATIVE {
            override val text = PaletteColors.negative
            override val background = PaletteColors.surface
            override val onColor = PaletteColors.lightOnColor
            override val stroke = PaletteColors.surface
        };
    }

    /**
     * Each status has its own text color but shares darkOnColor and darkStroke.
     */
    enum class StatusPalette : ThemeColors {
        ACCENT {
            override val text = PaletteColors.statusAccentText
            override val background = PaletteColors.accent
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        NEGATIVE {
            override val text = PaletteColors.statusNegativeText
            override val background = PaletteColors.negative
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        },
        /**
         * NEUTRAL reuses the accent background, so only its text color tells it from ACCENT.
         */
        NEUTRAL {
            override val text = PaletteColors.statusNeutralText
            override val background = PaletteColors.accent
            override val onColor = PaletteColors.darkOnColor
            override val stroke = PaletteColors.darkStroke
        };
    }

    /**
     * Same four values per entry as AccentPalette, so reading either gives the same colors.
     */
    enum class AccentDarkPalette : ThemeColors {
        ACCENT {
            override val text = PaletteColors.accentText
            override val background = PaletteColors.accent
            override val onColor = PaletteColors.accentText
            override val stroke = PaletteColors.darkStroke
        },
        NEGATIVE {
            override val text = PaletteColors.accentText
            override val background = PaletteColors.negative
            override val onColor = PaletteColors.accentText
            override val stroke = PaletteColors.darkStroke
        };
    }
}
