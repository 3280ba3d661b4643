/*
 * Implements one RxJava Function whose behaviour is chosen by kind, with two captured objects
 * whose types depend on that kind. Kind 0 turns a Food into a Single that emits a meal choice
 * label: it comes from QuantityLabelTask, or from CommonMeasureLabelFunction when the choice uses
 * a common measure. Kind 1 stores avatar bytes on a Professional, and kind 2 hands an error to the
 * shopping list repository. Every other kind maps a water intake log to the navigator's
 * observable. Captures and input must have the types the chosen branch casts to, or a
 * ClassCastException follows.
 */
package app.meal.label;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import professional.avatar.AvatarRepository;

import c2.b_2;

import co.torravel.ikarian.R;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;



import professional.Professional;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import app.dao.entity.ShoppingListItem;



import wo.m_2;

import java.io.ByteArrayOutputStream;
import java.text.Normalizer;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import entity.WaterIntakeLogEntity;
import navigation.WaterIntakeNavigator;

public final class ChainedFunction implements Function {
    /**
     * Selects the branch in apply; 0, 1 and 2 have their own cases and any other value takes the
     * water intake branch.
     */
    public final int kind;
    public final Object firstCapture;
    public final Object secondCapture;

    public ChainedFunction(Object firstCapture, Object secondCapture, int kind) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                final ChoiceFormatter parent = (ChoiceFormatter) this.firstCapture;
                final BelteDorChoice belteDorChoice = (BelteDorChoice) this.secondCapture;
                final Food food = (Food) o;
                String foodName = food.translatedName;
                // Capitalise the first letter unless the name looks like an acronym
                if (foodName.length() < 3) {
                    // A two-character name with an uppercase second character, such as "UV", is
                    // left as it is; any other short name has its first character passed through
                    // b_2.N with the default locale. An empty name skips both steps.
                    if (!(foodName.length() == 2 && Character.isUpperCase(foodName.charAt(1)))) {
                        if (foodName.length() > 0) {
                            char charAt = foodName.charAt(0);
                            Locale locale = Locale.getDefault();
                            foodName = String.valueOf(b_2.N(charAt, locale)) + foodName.substring(1);
                        }
                    }
                } else {
                    // For longer names an uppercase second or third character leaves the name
                    // unchanged, so "DHA" keeps its form while "apple" has its first character
                    // passed through b_2.N.
                    if (!Character.isUpperCase(foodName.charAt(1)) && !Character.isUpperCase(foodName.charAt(2))) {
                        if (foodName.length() > 0) {
                            char charAt2 = foodName.charAt(0);
                            Locale locale2 = Locale.getDefault();
                            foodName = String.valueOf(b_2.N(charAt2, locale2)) + foodName.substring(1);
                        }
                    }
                }
                String ofWord = parent.appContext.getResources().getString(R.string.view_word_of);
                Pattern eIsAfterVowel = Pattern.compile("^([aeiou]|hu)", Pattern.CASE_INSENSITIVE);
                String language = Locale.getDefault().getLanguage();
                // Decomposing to NFD and dropping non-ASCII characters strips accents, so
                // "Épinards" is tested as "Epinards" and matches the pattern; the stripped text is
                // only tested, and the label keeps the accented foodName.
                String normalizedFoodName = Normalizer.normalize(foodName, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                String conjunction;
                // In French the word is elided before a vowel or "hu"
                if (!Objects.equals(language, "fr")
                        || !eIsAfterVowel.matcher(normalizedFoodName).find()) {
                    // This branch adds a trailing space, while the m_2.D0 result adds none,
                    // because both label formats put foodName directly after the conjunction.
                    conjunction = ofWord + " ";
                } else {
                    conjunction = m_2.D0(ofWord, "e", "'");
                }

                // The plain quantity label is the default Single and remains the fallback below.
                Callable callable = new QuantityLabelTask(belteDorChoice, parent, conjunction, foodName);
                Single observable = Single.fromCallable(callable);
                Boolean measuredWithCommonMeasure = belteDorChoice.measuredWithCommonMeasure;
                if (measuredWithCommonMeasure) {
                    final Long commonMeasureId = belteDorChoice.commonMeasureId;
                    if (commonMeasureId != null) {
                        // The measure is loaded only when the Single is subscribed; a null load
                        // gives an empty Maybe, so switchIfEmpty falls back to the plain quantity
                        // label.
                        Maybe commonMeasureById = Maybe.fromCallable(() -> parent.commonMeasureManager.daoSession.commonMeasureDao.load(commonMeasureId));
                        CommonMeasureLabelFunction commonMeasurefunction = new CommonMeasureLabelFunction(belteDorChoice, parent, conjunction, foodName);
                        Objects.requireNonNull(commonMeasureById);
                        observable = commonMeasureById.map(commonMeasurefunction).switchIfEmpty(observable);
                    }
                }
                return observable;
            }
            case 1: {
                Professional professional = (Professional) this.firstCapture;
                AvatarRepository avatarRepository = (AvatarRepository) this.secondCapture;
                ByteArrayOutputStream avatarStream = (ByteArrayOutputStream) o;
                // The stream's current contents are copied onto the professional, which is written
                // in a transaction and then emitted itself.
                byte[] bytes = avatarStream.toByteArray();
                professional.avatarBytes = bytes;
                avatarRepository.daoSession.professionalDao.updateInTx(new Professional[]{professional});
                return professional;
            }
            case 2:
                // Passes the captured item, the error received as input and false to
                // handleItemError, whose result is returned as is.
                return ((ShoppingListItemRepositoryImpl) firstCapture).handleItemError((ShoppingListItem) secondCapture, (Throwable) o, false);
            default: {
                final WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) this.firstCapture;
                final WaterIntakeNavigator navigator = (WaterIntakeNavigator) this.secondCapture;
                final WaterIntakeLogEntity waterIntakeLogDeleted = (WaterIntakeLogEntity) o;

                // When the captured log is deleted, repository.create() must complete before the
                // navigator's observable for the incoming log is emitted; otherwise the captured
                // log is used with no create step.
                if (waterIntakeLog.isDeleted()) {
                    Single andThen = navigator.repository.create().andThen(navigator
                            .toObservable(waterIntakeLogDeleted));
                    return andThen;

                }
                return navigator.toObservable(waterIntakeLog);
            }
        }
    }
}
