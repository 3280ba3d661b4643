/*
 * Maps style names to int identifiers, grouped by prefix into card styles, component styles, one
 * shape appearance and a V2 set of button styles. Names are listed alphabetically, and the values
 * rise alongside them with occasional gaps.
 */
package co.torravel.nutrium.common.ui;

public final class R$style {
    /**
     * Card_Header_Title is two below Card_HighlightedItem_Content, while the two HighlightedItem
     * entries are one apart, so the id between Header_Title and HighlightedItem_Content is not
     * listed in this class.
     */
    public static final int NutriumStyle_Card_Header_Title = 2132083090;
    public static final int NutriumStyle_Card_HighlightedItem_Content = 2132083092;
    public static final int NutriumStyle_Card_HighlightedItem_Content_TextView = 2132083093;
    /**
     * The component styles run from ActionBar_Unelevated to TextView_Empty. Variants such as
     * CardView_Stroked and CardView_Stroked_NoCorners extend a base name with suffixes, yet each
     * still has its own separate identifier.
     */
    public static final int NutriumStyle_Components_ActionBar_Unelevated = 2132083211;
    public static final int NutriumStyle_Components_AutoCompleteTextView = 2132083212;
    public static final int NutriumStyle_Components_BaseShimmer = 2132083213;
    public static final int NutriumStyle_Components_BottomSummary_Button = 2132083214;
    public static final int NutriumStyle_Components_Button_Icon = 2132083215;
    public static final int NutriumStyle_Components_Button_TextButton = 2132083216;
    public static final int NutriumStyle_Components_Button_UnelevatedButton_Icon = 2132083217;
    public static final int NutriumStyle_Components_CardView = 2132083221;
    public static final int NutriumStyle_Components_CardView_Stroked = 2132083222;
    public static final int NutriumStyle_Components_CardView_Stroked_NoCorners = 2132083223;
    public static final int NutriumStyle_Components_CircularProgress = 2132083224;
    public static final int NutriumStyle_Components_ExposedDropdownMenuLayout = 2132083225;
    public static final int NutriumStyle_Components_FloatingActionButton = 2132083227;
    public static final int NutriumStyle_Components_ImageView_Circle = 2132083228;
    public static final int NutriumStyle_Components_OverlayFilledPadding = 2132083229;
    public static final int NutriumStyle_Components_RatingBar = 2132083230;
    public static final int NutriumStyle_Components_ShimmerFrameLayout = 2132083231;
    public static final int NutriumStyle_Components_Snackbar = 2132083232;
    public static final int NutriumStyle_Components_Tab = 2132083233;
    public static final int NutriumStyle_Components_TextInputEditText = 2132083237;
    public static final int NutriumStyle_Components_TextInputEditText_NoPadding = 2132083238;
    public static final int NutriumStyle_Components_TextInputEditText_Picker = 2132083239;
    public static final int NutriumStyle_Components_TextInputLayout = 2132083240;
    public static final int NutriumStyle_Components_TextInputLayout_Picker = 2132083241;
    public static final int NutriumStyle_Components_TextView_Empty = 2132083242;
    public static final int NutriumStyle_ShapeAppearance_Circle = 2132083399;
    /**
     * The V2 entries share no identifier with the older Button styles, so picking a V2 look means
     * passing one of these two constants explicitly.
     */
    public static final int NutriumStyle_V2_Components_Button_Icon_Borderless = 2132083416;
    public static final int NutriumStyle_V2_Components_Button_OutlinedButton_Icon = 2132083417;
}
