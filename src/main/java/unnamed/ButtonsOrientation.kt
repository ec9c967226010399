package unnamed

/** How a PopupCloudView stacks its buttons. */
enum class ButtonsOrientation {
    VERTICAL,
    HORIZONTAL,
}
