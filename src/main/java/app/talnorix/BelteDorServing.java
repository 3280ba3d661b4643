/*
 * Turns a stored meal choice into a readable serving line made of a quantity, a unit and a food
 * name. The constructor attaches the DAO session to the choice, then loads its food and its common
 * measure, going to the DAO only when the choice holds no measure yet. getQuantity scales by the
 * measure's quantity when the choice is measured that way, and toString uses it to pick fraction
 * or decimal text, a singular or plural unit, a locale-aware linking word and, for measured
 * choices, the weight in grams.
 */
package app.talnorix;

import android.content.Context;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;

import app.dao2.DaoSession;
import app.ui.enumitems.UnitOfMeasurementItem;

import entity.BaseEntity;
import base.BaseMealItem;

import de.greenrobot.dao.DaoException;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.measure.unit.SI;

import org.greenrobot.greendao.AbstractDao;

import utility.NumberFormatter;

public final class BelteDorServing extends BaseMealItem {
   public BelteDorChoice choice;
   public Food food;
   public CommonMeasure measure;

   public BelteDorServing(Context context, BaseEntity entity) {
      super(context, entity);
      // Attached first so the measure lookup below finds a session instead of throwing
      // DaoException.
      this.choice.daoSession = ((Application)context.getApplicationContext()).getDaoSession();
      this.food = this.choice.getFood();
      BelteDorChoice current = this.choice;
      DaoSession session = current.daoSession;
      if (session == null) {
         throw new DaoException("Entity is detached from DAO context");
      } else {
         AbstractDao measureDao = session.commonMeasureDao;
         CommonMeasure loaded;
         // A measure already on the choice is reused; otherwise it is loaded by commonMeasureId.
         if ((loaded = current.commonMeasure) == null) {
            loaded = (CommonMeasure)measureDao.load(current.commonMeasureId);
         }

         this.measure = loaded;
      }
   }

   // Lower-cases the first letter unless the name starts like an acronym.
   public final String getFoodName() {
      String name = this.food.translatedName;
      char first;
      // name must be non-empty; a 1-letter name is always lowered, and a 2-letter one keeps its
      // case only when its second letter is upper, so "Ab" becomes "ab" and "AB" stays.
      if (name.length() < 3) {
         if (name.length() != 2 || !Character.isUpperCase(name.charAt(1))) {
            first = Character.toLowerCase(name.charAt(0));
            return String.format("%c%s", first, name.substring(1));
         } else {
            return name;
         }
      } else if (!Character.isUpperCase(name.charAt(1)) && !Character.isUpperCase(name.charAt(2))) {
         first = Character.toLowerCase(name.charAt(0));
         return String.format("%c%s", first, name.substring(1));
      } else {
         return name;
      }
   }

   public final Double getQuantity() {
      if (this.choice.measuredWithCommonMeasure) {
         // Measure quantities are scaled, for example 2 choices × 1.5 per measure gives 3.0. The
         // stored float is read through its text, so 0.33 stays 0.33 and not 0.33000001.
         return this.choice.quantity * Double.parseDouble(this.measure.quantity.toString());
      }
      // Gram-measured choices return their quantity unchanged.
      return this.choice.quantity;
   }

   @Override
   public final String toString() {
      BelteDorChoice current = this.choice;
      String text = current.choice;
      // An alias replaces the built text; with neither alias nor food the raw choice text is
      // returned.
      if (current.alias != null) {
         text = this.choice.alias;
      } else if (this.food != null) {
         StringBuilder builder = new StringBuilder();
         Double quantity = this.getQuantity();
         String amount;
         // Only exact matches to these six values print as fractions, e.g. 0.5 gives "1/2"; whole
         // numbers go through NumberFormatter.
         if (quantity == 0.125D) {
            amount = "1/8";
         } else if (quantity == 0.25D) {
            amount = "1/4";
         } else if (quantity == 0.33D) {
            amount = "1/3";
         } else if (quantity == 0.5D) {
            amount = "1/2";
         } else if (quantity == 0.67D) {
            amount = "2/3";
         } else if (quantity == 0.75D) {
            amount = "3/4";
         } else if (quantity % 1.0D == 0.0D) {
            amount = NumberFormatter.format(quantity);
         } else {
            // Other values keep up to four decimals rounded up in the default locale, e.g. 1.23451
            // gives 1.2346 and 2.1 stays 2.1.
            DecimalFormat format = new DecimalFormat("#.####");
            format.setRoundingMode(RoundingMode.UP);
            amount = format.format(quantity);
         }

         builder.append(amount);
         builder.append(" ");
         List<Double> fractions = Arrays.asList(new Double[]{0.125D, 0.25D, 0.33D, 0.5D, 0.67D, 0.75D});
         String unit;
         if (this.choice.measuredWithCommonMeasure) {
            unit = this.measure.name;
            // The singular measure name is used for the listed fractions and for a quantity of
            // exactly 1, so 1.5 reads as plural.
            if (!fractions.contains(this.getQuantity()) && this.getQuantity() != 1.0) {
               unit = this.measure.pluralName;
            }
         } else {
            // The gram plural form is chosen by the integer part of the quantity, so 1.9 uses the
            // form for 1.
            unit = context.getResources().getQuantityString(R.plurals.unit_grams, this.getQuantity().intValue());
         }

         builder.append(unit);
         builder.append(" ");
         String wordOf = context.getResources().getString(R.string.view_word_of);
         Pattern vowelStart = Pattern.compile("^([aeiou]|hu)");
         String language = Locale.getDefault().getLanguage();
         // Accents are stripped only for the vowel test: NFD splits an accented letter into base
         // and mark and the non-ASCII removal drops the mark, so "école" is tested as "ecole".
         String plainName = Normalizer.normalize(this.getFoodName(), Normalizer.Form.NFD);
         plainName = plainName.replaceAll("[^\\p{ASCII}]", "");
         // French elides the linking word before a vowel or "hu"
         boolean elide = language.equals("fr") && vowelStart.matcher(plainName).find();

         String connector;
         if (elide) {
            // Every "e" in the word becomes an apostrophe with no space after, e.g. "de" gives
            // "d'" followed directly by the name.
            connector = wordOf.replace("e", "'");
         } else {
            connector = wordOf + " ";
         }

         builder.append(connector);
         builder.append(this.getFoodName());
         if (this.choice.measuredWithCommonMeasure) {
            builder.append(" (");
            // Measured choices add the stored gram weight with the SI gram symbol in brackets.
            builder.append(NumberFormatter.format(this.choice.quantityInGrams));
            builder.append(" ");
            builder.append(UnitOfMeasurementItem.symbolFor(SI.GRAM));
            builder.append(")");
         }

         text = builder.toString();
      }

      return text;
   }

   @Override
   public final void setEntity(BaseEntity entity) {
      this.choice = (BelteDorChoice)entity;
   }
}
