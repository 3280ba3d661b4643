/*
 * Integer resource identifiers for the application review styles: title and subtitle text,
 * positive, negative and cancel buttons, and the text input, with theme overlay variants for the
 * cancel button and the input.
 */
package co.torravel.nutrium.applicationreview;

public final class R$style {
  public static final int NutriumStyle_ApplicationReview_Button_Cancel_ThemeOverlay = 2132083066;

  public static final int NutriumStyle_ApplicationReview_Button_Negative = 2132083067;

  public static final int NutriumStyle_ApplicationReview_Button_Positive = 2132083068;

  public static final int NutriumStyle_ApplicationReview_Subtitle = 2132083069;

  public static final int NutriumStyle_ApplicationReview_TextInput = 2132083070;

  public static final int NutriumStyle_ApplicationReview_TextInput_ThemeOverlay = 2132083071;

  public static final int NutriumStyle_ApplicationReview_Title = 2132083072;
}
