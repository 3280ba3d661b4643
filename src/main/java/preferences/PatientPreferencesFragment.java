/*
 * Builds the patient settings screen from an XML resource and ties each entry to stored values and
 * click handlers. onCreate inflates the screen and looks up each entry by key. It drops the
 * validation group and any privacy entries that do not apply, and fills summaries from a
 * PreferencesStore over the app's shared preferences file. It then attaches one click handler per
 * entry and passes selected fields of the activity-scoped view model's state, plus its event
 * streams, to observer objects that take this fragment. The static block sets locale-dependent
 * default unit options once, at class loading, and setUnitSummary falls back to them when nothing
 * is stored.
 */
package preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.measurement.chart.ChangeObserver;
import app.measurement.chart.FragmentChangeObserver;
import app.measurement.chart.ValueChangeObserver;
import app.measurement.chart.ViewUpdateObserver;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import com.jenzz.materialpreference.PreferenceCategory;
import com.jenzz.materialpreference.SwitchPreference;

import app.callbacks2.MultiCallback;
import app.callbacks2.MeasurementValueExtractor;

import app.physicalactivity2.ActivityFieldExtractor;
import app.physicalactivity2.FieldExtractor;
import app.physicalactivity2.ValueExtractor;

import app.appointment.ui.ViewModelObserver;
import app.callback.ActionRouter;
import android.widget.Toast;
import app.di.ActionDispatcher;
import app.analytics.AnalyticsLogger;
import app.event.EventObserver;
import app.preference.listener.PatientPreferencesUiState;
import utility.DateTimeUtils;
import app.notifications.DispatchingCallback;
import app.preferences.NotificationChangeListener;
import app.work2.WorkManagerScheduler;
import app.selsaro.SelsaRoRepository;
import privacypolicy.PrivacyPolicyConsentManager;
import professional.Professional;
import utility.ResourceUtils;

import app.preferences.DistanceUnitPreferenceClick;
import app.preferences.EnergyUnitPreferenceClick;
import app.preferences.ExcessNotificationFrequencyPreferenceClick;
import app.preferences.HeightUnitPreferenceClick;
import app.preferences.LiquidContainerPreferenceClick;
import app.preferences.CalreTraTimePreferenceClick;
import app.preferences.MessageNotificationPreferenceClick;
import app.preferences.NotificationEnabledPreference;
import app.preferences.NotificationTimePreference;
import app.preferences.NotificationsPreferenceClick;
import app.preferences.OpenPatientPreferencesFragmentClick;
import app.preferences.OpenUnitPreferencesFragmentClick;
import app.preferences.PatientSwitchPreferenceClick;
import app.preferences.TimeRangePreference;
import app.preferences.VolumeUnitPreference;
import app.preferences.WaterIntakeStatusPreference;
import app.preferences.WeightUnitPreference;

import java.util.Locale;
import java.util.MissingResourceException;

import org.joda.time.DateTime;

/**
 * Patient settings screen: notifications, units of measurement and privacy.
 */
public final class PatientPreferencesFragment extends PreferenceFragment {

    /**
     * Today at 09:00 and at 22:00 in the default time zone, as epoch milliseconds; the static
     * block computes them once, so they keep the date of the day the class was loaded.
     */
    public static final Long defaultStartTimeMillis;
    public static final Long defaultEndTimeMillis;

    /**
     * Kept false, so onCreate never looks up the three validation entries, leaves their fields
     * null and removes the validation category from the screen.
     */
    public static final Boolean validationFeatureEnabled = false;

    /**
     * Each unit has an option index, which setUnitSummary uses as the suffix of a string resource
     * name, and a UnitOfMeasurement value; these initializers run first, and the static block
     * further down then overwrites all ten from the device locale.
     */
    public static int defaultWeightOption = 0;
    public static int defaultWeightUnit = UnitOfMeasurement.KILOGRAM.val;

    public static int defaultHeightOption = 0;
    public static int defaultHeightUnit = UnitOfMeasurement.CENTIMETER.val;

    public static int defaultEnergyOption = 0;
    public static int defaultEnergyUnit = UnitOfMeasurement.KILOCALORIE.val;

    public static int defaultVolumeOption = 0;
    public static int defaultVolumeUnit = UnitOfMeasurement.LITER.val;

    public static int defaultDistanceOption = 0;
    public static int defaultDistanceUnit = UnitOfMeasurement.KILOMETER.val;

    /**
     * Filled by findPreference in onCreate; a field stays null when the XML has no entry with its
     * key, and the validation ones stay null while the feature flag is off.
     */
    public Preference calreTraTime, waterIntakeTimeRange, waterContainerType, weightUnitPreference,
            heightUnitPreference, energyUnitPreference, volumeUnitPreference, distanceUnitPreference,
            validationNotificationTime, excessNotificationFrequency, waterIntakeStatus, selsaRoPreference,
            privacyPolicyPreference;

    public SwitchPreference notificationsEnabled, calreTraEnabled, validationNotificationEnabled,
            messageNotificationEnabled;

    public PreferenceCategory validationCategory, privacyCategory;
    /**
     * Must be set before onCreate passes it to ViewModelProvider; onAttach runs the injector ahead
     * of that.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public PatientPreferencesViewModel viewModel;
    public PreferencesStore preferencesStore;
    public SelsaRoRepository consentRepository;
    public WorkManagerScheduler helper;
    public PrivacyPolicyConsentManager eligibilityChecker;

    /**
     * Handed to each of the five unit click handlers in onCreate.
     */
    public AnalyticsLogger unitConverter;

    public PatientPreferencesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are in place by the time
        // onCreate reads them.
        dagger.android.AndroidInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the host activity rather than to this fragment, so the same instance is
        // returned to any other code asking that activity for this view model class, and it
        // outlives fragment recreation; the cast throws ClassCastException on any other host.
        viewModel = new ViewModelProvider((ApplicationPreferencesActivity) getActivity(), viewModelFactory)
                .get(PatientPreferencesViewModel.class);

        // PreferencesStore appends "_value" or "_key" to each preference key on reads and writes;
        // ProfessionalPreferencesFragment opens the same file.
        preferencesStore = new PreferencesStore(getActivity().getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));
        consentRepository = new SelsaRoRepository(getActivity());
        eligibilityChecker = new PrivacyPolicyConsentManager(getActivity());

        // The title is set only when the host is an AppCompatActivity that has an action bar;
        // otherwise this step is silently skipped.
        if (getActivity() instanceof AppCompatActivity) {
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.activity_preferences);
            }
        }

        // Must come before every findPreference call below, which find nothing until the XML has
        // been added to the screen.
        addPreferencesFromResource(R.xml.patient_preferences);

        validationCategory = (PreferenceCategory) findPreference("notification_preference_validation_notification_category");
        notificationsEnabled = (SwitchPreference) findPreference("notification_preference_notifications_enabled");
        calreTraEnabled = (SwitchPreference) findPreference("notification_preference_meal_notification_enabled");
        calreTraTime = findPreference("notification_preference_meal_notification_time");
        messageNotificationEnabled = (SwitchPreference) findPreference("notification_preference_message_notification_enabled");
        waterIntakeStatus = findPreference("notification_preference_water_intake_notification_status");
        waterIntakeTimeRange = findPreference("notification_preference_water_intake_notification_time_range");
        waterContainerType = findPreference("notification_preference_water_container_type");

        heightUnitPreference = findPreference("notification_preference_unit_of_measurement_height");
        weightUnitPreference = findPreference("notification_preference_unit_of_measurement_weight");
        energyUnitPreference = findPreference("notification_preference_unit_of_measurement_energy");
        volumeUnitPreference = findPreference("notification_preference_unit_of_measurement_volume");
        distanceUnitPreference = findPreference("notification_preference_unit_of_measurement_distance");

        selsaRoPreference = findPreference("patient_consent_manage");
        privacyPolicyPreference = findPreference("privacy_policy_manage");

        // With the flag off these three fields stay null, and every later use of them sits behind
        // the same flag.
        if (validationFeatureEnabled) {
            validationNotificationEnabled = (SwitchPreference) findPreference("notification_preference_validation_notification_enabled");
            validationNotificationTime = findPreference("notification_preference_validation_notification_time");
            excessNotificationFrequency = findPreference("notification_preference_excess_notification_frequency");
        }

        privacyCategory = (PreferenceCategory) findPreference("patient_privacy_and_consents_category");

        final PreferenceGroup preferenceScreen = getPreferenceScreen();
        final ExternalEntity externalEntity = Professional.getProfessional(getActivity()).getExternalEntity();

        // Removing the category also hides its children, whose Preference objects were never
        // looked up in this case.
        if (!validationFeatureEnabled) {
            preferenceScreen.removePreference(validationCategory);
        }

        // Both privacy entries were fetched above, so their references stay usable for the
        // listener calls further down even after they are removed here.
        if (!eligibilityChecker.isPronokalEntity(externalEntity)) {
            privacyCategory.removePreference(privacyPolicyPreference);
        }

        if (consentRepository.consentTypesFor(externalEntity).isEmpty()) {
            privacyCategory.removePreference(selsaRoPreference);
        }

        // Runs after both removals, so a category left with zero children is dropped and no empty
        // header shows; for example, if the entity fails the check and has no consent types, both
        // entries go, the count is 0 and the whole category is removed.
        if (privacyCategory.getPreferenceCount() == 0) {
            preferenceScreen.removePreference(privacyCategory);
        }

        // Switch summaries use the stored boolean, which defaults to on; unit summaries use the
        // stored option index, which falls back to the locale default from the static block.
        setSwitchSummary(notificationsEnabled, R.string.preference_notifications_enabled_summary_on,
                R.string.preference_notifications_enabled_summary_off);
        setSwitchSummary(messageNotificationEnabled, R.string.preference_message_notification_enabled_summary_on,
                R.string.preference_message_notification_enabled_summary_off);
        setUnitSummary(heightUnitPreference, R.string.preference_measurement_unit_height_summary,
                defaultHeightOption, "preference_measurement_unit_height_option_");
        setUnitSummary(weightUnitPreference, R.string.preference_measurement_unit_weight_summary,
                defaultWeightOption, "preference_measurement_unit_weight_option_");
        setUnitSummary(energyUnitPreference, R.string.preference_measurement_unit_energy_summary,
                defaultEnergyOption, "preference_measurement_unit_energy_option_");
        setUnitSummary(volumeUnitPreference, R.string.preference_measurement_unit_volume_summary,
                defaultVolumeOption, "preference_measurement_unit_volume_option_");
        setUnitSummary(distanceUnitPreference, R.string.preference_measurement_unit_distance_summary,
                defaultDistanceOption, "preference_measurement_unit_distance_option_");

        if (validationFeatureEnabled) {
            setSwitchSummary(validationNotificationEnabled,
                    R.string.preference_validation_notification_enabled_summary_on,
                    R.string.preference_validation_notification_enabled_summary_off);
            // Fixed fallback indexes here, so when nothing is stored these summaries use the
            // resources whose names end in _option_3 and _option_0.
            setUnitSummary(validationNotificationTime, R.string.preference_validation_notification_time_summary,
                    3,
                    "preference_validation_notification_time_option_");
            setUnitSummary(excessNotificationFrequency, R.string.preference_excess_notification_frequency_summary,
                    0,
                    "preference_excess_notification_frequency_option_");
        }

        //prepare notification change listener
        NotificationsPreferenceClick notificationsPreferenceClick = new NotificationsPreferenceClick(getActivity(), preferencesStore);
        // The change listener is set on the handler before the handler is registered, so it is
        // present from the first click.
        notificationsPreferenceClick.changeListener = new NotificationChangeListener(this, 9);

        // Every handler is built on the same store; they differ in whether they also receive the
        // view model or unitConverter.
        notificationsEnabled.setOnPreferenceClickListener(notificationsPreferenceClick);
        calreTraEnabled.setOnPreferenceClickListener(new PatientSwitchPreferenceClick(getActivity(), preferencesStore, viewModel));
        calreTraTime.setOnPreferenceClickListener(new CalreTraTimePreferenceClick(getActivity(), preferencesStore, viewModel));
        messageNotificationEnabled.setOnPreferenceClickListener(new MessageNotificationPreferenceClick(getActivity(), preferencesStore));
        waterIntakeTimeRange.setOnPreferenceClickListener(new TimeRangePreference(getActivity(), preferencesStore, viewModel));
        waterContainerType.setOnPreferenceClickListener(new LiquidContainerPreferenceClick(getActivity(), preferencesStore, viewModel));

        heightUnitPreference.setOnPreferenceClickListener(new HeightUnitPreferenceClick(getActivity(), preferencesStore, unitConverter));
        weightUnitPreference.setOnPreferenceClickListener(new WeightUnitPreference(getActivity(), preferencesStore, unitConverter));
        energyUnitPreference.setOnPreferenceClickListener(new EnergyUnitPreferenceClick(getActivity(), preferencesStore, unitConverter));
        volumeUnitPreference.setOnPreferenceClickListener(new VolumeUnitPreference(getActivity(), preferencesStore, unitConverter));
        distanceUnitPreference.setOnPreferenceClickListener(new DistanceUnitPreferenceClick(getActivity(), preferencesStore, unitConverter));

        waterIntakeStatus.setOnPreferenceClickListener(new WaterIntakeStatusPreference(getActivity(), preferencesStore, viewModel));

        if (validationFeatureEnabled) {
            validationNotificationEnabled.setOnPreferenceClickListener(new NotificationEnabledPreference(getActivity(), preferencesStore));
            validationNotificationTime.setOnPreferenceClickListener(new NotificationTimePreference(getActivity(), preferencesStore));
            excessNotificationFrequency.setOnPreferenceClickListener(new ExcessNotificationFrequencyPreferenceClick(getActivity(), preferencesStore));
        }

        // Listeners are set even when these entries were removed from the privacy category; a
        // removed entry is not shown, so its listener is never reached.
        selsaRoPreference.setOnPreferenceClickListener(new OpenPatientPreferencesFragmentClick(this));
        privacyPolicyPreference.setOnPreferenceClickListener(new OpenUnitPreferencesFragmentClick(this));

        // Each chain maps one field out of viewModel.state, and distinctUntilChanged passes it on
        // only when it differs from the last value, so changes to other parts of the state do not
        // reach this observer. The activity is the lifecycle owner, so these subscriptions last as
        // long as the activity, not just this fragment.
        Transformations
                .distinctUntilChanged(Transformations.map(viewModel.state, PatientPreferencesUiState::getLiquidContainerTypeSummary))
                .observe((ApplicationPreferencesActivity) getActivity(), new ViewModelObserver(this, 2));

        Transformations
                .distinctUntilChanged(Transformations.map(viewModel.state, FieldExtractor.ITEM_VALUE))
                .observe((ApplicationPreferencesActivity) getActivity(), new ValueChangeObserver(this, 1));

        Transformations
                .distinctUntilChanged(Transformations.map(viewModel.state, ValueExtractor.VALUE_EXTRACTOR))
                .observe((ApplicationPreferencesActivity) getActivity(), new ChangeObserver(this, 2));

        // The lambda gets a pair of LocalTime values and shows both, in short time format, inside
        // an error string as a brief toast.
        viewModel.calreTraEnabledEvent.observe((ApplicationPreferencesActivity) getActivity(), new EventObserver<kotlin.Pair<java.time.LocalTime, java.time.LocalTime>>(range -> Toast.makeText(getActivity(), getString(R.string.preference_water_intake_notification_time_range_upper_error, DateTimeUtils.formatShortTime(range.getFirst()), DateTimeUtils.formatShortTime(range.getSecond())), Toast.LENGTH_SHORT).show()));

        // The remaining event streams go through EventObserver to callback objects built around
        // this fragment.
        viewModel.calreTraTimeEvent.observe((ApplicationPreferencesActivity) getActivity(), new EventObserver<>(new ActionRouter(this, 9)));
        viewModel.waterIntakeStatusEvent.observe((ApplicationPreferencesActivity) getActivity(), new EventObserver<>(new ActionDispatcher(this, 8)));
        viewModel.waterIntakeTimeRangeEvent.observe((ApplicationPreferencesActivity) getActivity(), new EventObserver<>(new MultiCallback(this, 8)));
        viewModel.waterContainerTypeEvent.observe((ApplicationPreferencesActivity) getActivity(), new EventObserver<>(new DispatchingCallback(this, 10)));

        Transformations
                .distinctUntilChanged(Transformations.map(viewModel.state, PatientPreferencesUiState::getMealPlanNotificationsTimeSummary))
                .observe((ApplicationPreferencesActivity) getActivity(), new FragmentChangeObserver(this, 1));

        Transformations
                .distinctUntilChanged(Transformations.map(viewModel.state, ActivityFieldExtractor.VIEWMODEL_EXTRACTOR))
                .observe((ApplicationPreferencesActivity) getActivity(), new ViewUpdateObserver(this, 1));
    }

    /**
     * Reads the option index stored under key + "_key" (defaultValue if absent), appends it to
     * prefix to name a string resource, and puts that text in lower case into the summary format.
     * Example: with nothing stored for height on Locale.US the index is 1, so the resource is
     * preference_measurement_unit_height_option_1. When the lookup returns null, the summary is
     * left as it was.
     */
    public final void setUnitSummary(Preference preference, Integer summary, Integer defaultValue, String prefix) {
        final Integer k = preferencesStore.getIntKey(preference.getKey(), defaultValue);
        final String unitName = ResourceUtils.getStringByName(prefix + k, getActivity());
        if (unitName != null) {
            preference.setSummary(String.format(getString(summary), unitName.toLowerCase()));
        }
    }

    /**
     * Reads the boolean under key + "_value" and treats a missing value as enabled; it shows
     * summary1 when enabled and summary2 otherwise, and passes the same value to b.
     */
    public final void setSwitchSummary(SwitchPreference preference, Integer summary1, Integer summary2) {
        final Boolean isEnabled = preferencesStore.getBoolean(preference.getKey(), true);
        preference.setSummary(isEnabled ? summary1 : summary2);
        preference.b(isEnabled);
    }

    // Default units of measurement depend on the device locale
    static {
        // Built from the current date and default zone at class loading, so later changes of day
        // or zone do not affect them.
        defaultStartTimeMillis = new DateTime().withTime(9, 0, 0, 0).getMillis();
        defaultEndTimeMillis = new DateTime().withTime(22, 0, 0, 0).getMillis();
        final LiquidContainerType liquidContainerType = LiquidContainerType.GLASS;

        final WaterIntakeNotificationsStatus waterIntakeNotificationsStatus = WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED;

        // Locale.equals compares language, country and variant together, so only exact matches
        // count: en_US matches Locale.US but es_US does not. The two-letter country checks further
        // down match whatever the language.
        final Locale locale = Locale.getDefault();

        // The locals start from metric defaults, each rule below overrides some of them, and the
        // results are copied into the static fields at the end.
        Integer defaultWeightOption = 0;
        Integer defaultWeightUnit = UnitOfMeasurement.KILOGRAM.val;

        Integer defaultHeightOption = 0;
        Integer defaultHeightUnit = UnitOfMeasurement.CENTIMETER.val;

        Integer defaultEnergyOption = 0;
        Integer defaultEnergyUnit = UnitOfMeasurement.KILOCALORIE.val;

        Integer defaultVolumeOption = 0;
        Integer defaultVolumeUnit = UnitOfMeasurement.LITER.val;

        Integer defaultDistanceOption = 0;
        Integer defaultDistanceUnit = UnitOfMeasurement.KILOMETER.val;

        // Worked case for Locale.UK: volume becomes option 1 (fluid ounce) and height option 1
        // (foot). Weight skips the US and Canada rule and later gets 2 (stone). Energy stays 0
        // because the ISO3 country code is GBR, and distance stays 0 (kilometre).
        if (locale.equals(Locale.US) || locale.equals(Locale.UK)) {
            defaultVolumeOption = 1;
            defaultVolumeUnit = UnitOfMeasurement.FLUID_OUNCE.val;
        }

        if (locale.equals(Locale.US) || locale.equals(Locale.CANADA) || locale.equals(Locale.UK)) {
            defaultHeightOption = 1;
            defaultHeightUnit = UnitOfMeasurement.FOOT.val;
        }

        // UK is not in this rule; it gets its weight option from the rule further down.
        if (locale.equals(Locale.US) || locale.equals(Locale.CANADA)) {
            defaultWeightOption = 1;
            defaultWeightUnit = UnitOfMeasurement.P1.val;
        }

        // getISO3Country throws when the country has no three-letter code
        Boolean isAlphaThreeCodeAvailable = true;
        // This first call only probes. If it throws, the flag becomes false and the && below skips
        // the second call, so the locale keeps the kilocalorie default.
        try {
            final String alphaThreeCode = locale.getISO3Country();
        } catch (MissingResourceException e) {
            isAlphaThreeCodeAvailable = false;
        }

        // Example: a locale with country AU gives AUS, which switches energy to option 1,
        // kilojoule.
        if (isAlphaThreeCodeAvailable && locale.getISO3Country().equals("AUS")) {
            defaultEnergyOption = 1;
            defaultEnergyUnit = UnitOfMeasurement.KILOJOULE.val;
        }

        if (locale.equals(Locale.UK)) {
            defaultWeightOption = 2;
            defaultWeightUnit = UnitOfMeasurement.STONE.val;
        }

        if (locale.equals(Locale.US)
                || locale.getCountry().toUpperCase().equals("LR")
                || locale.getCountry().toUpperCase().equals("MM")) {
            defaultDistanceOption = 1;
            defaultDistanceUnit = UnitOfMeasurement.MILE.val;
        }

        // Writes back into the static fields declared above, whose names the locals of this block
        // shadow.
        PatientPreferencesFragment.defaultWeightOption = defaultWeightOption;
        PatientPreferencesFragment.defaultWeightUnit = defaultWeightUnit;
        PatientPreferencesFragment.defaultHeightOption = defaultHeightOption;
        PatientPreferencesFragment.defaultHeightUnit = defaultHeightUnit;
        PatientPreferencesFragment.defaultEnergyOption = defaultEnergyOption;
        PatientPreferencesFragment.defaultEnergyUnit = defaultEnergyUnit;
        PatientPreferencesFragment.defaultVolumeOption = defaultVolumeOption;
        PatientPreferencesFragment.defaultVolumeUnit = defaultVolumeUnit;
        PatientPreferencesFragment.defaultDistanceOption = defaultDistanceOption;
        PatientPreferencesFragment.defaultDistanceUnit = defaultDistanceUnit;
    }
}
