package co.torravel.nutrium.shoppinglist.view.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.dao.entity.ShoppingListItem;

import app.service.PatientStore;

import shoppinglistrepository.ShoppingListItemRepository;

import co.torravel.nutrium.base.BaseViewModel;

import java.text.NumberFormat;
import java.util.Locale;

import app.event.Event;

/**
 * Holds the edit form state for one shopping list item; formatted quantities are kept alongside
 * their raw values so they can be re-rendered when the locale changes.
 */
public class EditShoppingListItemViewModel extends BaseViewModel {

    public final PatientStore repository;
    public final ShoppingListItemRepository itemRepository;

    public final MutableLiveData<Boolean> canSave = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final QuantityFields fields = new QuantityFields();
    /** The form under the name the item binding's save click reads. */
    public final QuantityFields quantityFields = fields;
    public final MutableLiveData<Event<Boolean>> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>(false);

    public final MutableLiveData<ShoppingListItem> itemUpdate = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveVisible = new MutableLiveData<>(false);
    /** False while a required name is blank (the item binding's name watcher posts it). */
    public final MutableLiveData<Boolean> nameValid = new MutableLiveData<>(true);
    public final MutableLiveData<Event<Boolean>> toastEvent = new MutableLiveData<>();

    public EditShoppingListItemViewModel(
            PatientStore repository,
            ShoppingListItemRepository itemRepository) {
        this.repository = repository;
        this.itemRepository = itemRepository;
    }

    public final class QuantityFields extends BaseObservable {

        public String name;
        public String note;
        public boolean dirty = false;
        /**
         * Root-locale formatter stays fixed, so values formatted with it do not depend on the
         * device language.
         */
        public final NumberFormat wholeFormat = createFormat(Locale.ROOT);
        public NumberFormat localeFormat;

        @Nullable
        public Double rawAmount;
        @Nullable
        public Integer rawCount;
        @Nullable
        public String formattedAmount;
        @Nullable
        public String formattedCount;

        public Locale locale;

        /** The view model whose save and name states the binding's watchers post to. */
        public final EditShoppingListItemViewModel viewModel = EditShoppingListItemViewModel.this;
        /** Parses the typed numbers; the watchers turn commas into dots first. */
        public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
        /** The edited count and amount (null while their inputs are blank). */
        @Nullable
        public Integer count;
        @Nullable
        public Double amount;
        /** The typed name, trimmed with its whitespace runs made single spaces. */
        @Nullable
        public String normalizedName;
        /** An item can't be saved without a name. */
        public boolean nameRequired = true;

        public QuantityFields() {
            locale = Locale.getDefault();
            localeFormat = createFormat(locale);
        }

        /**
         * Grouping is off and fractions are capped at zero digits, so 1234.6 formats as "1235"
         * rather than "1,234.6".
         */
        public final NumberFormat createFormat(Locale locale) {
            NumberFormat format = NumberFormat.getNumberInstance(locale);
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(0);
            return format;
        }

        /**
         * Only reformats when the default locale differs from the one captured earlier; otherwise
         * this is a no-op. Null raw values are skipped and their formatted strings are left as
         * they were.
         */
        public final void refreshFormats() {
            if (!Locale.getDefault().equals(locale)) {
                locale = Locale.getDefault();
                localeFormat = createFormat(locale);
                if (rawAmount != null) {
                    formattedAmount = localeFormat.format(rawAmount);
                    // Property ids 7 and 6 are the data-binding ids for the amount and count
                    // fields.
                    notifyPropertyChanged(7);
                }
                if (rawCount != null) {
                    formattedCount = localeFormat.format(rawCount);
                    notifyPropertyChanged(6);
                }
            }
        }
    }
}
