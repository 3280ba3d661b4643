package ui.text.style

/**
 * Direction of layout flow.
 */
enum class LayoutDirection {
    /**
     * Left To Right layout.
     */
    Ltr,

    /**
     * Right To Left layout.
     */
    Rtl
}
