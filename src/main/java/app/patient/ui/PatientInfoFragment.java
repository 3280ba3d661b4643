/*
 * Displays a patient's gender, birth date, residence, email and phone number as rows with an icon,
 * a title and a text. onCreate reads the values from the fragment arguments, and onViewCreated
 * then fills each row through setInfoField.
 */
package app.patient.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.Gender;

import com.mikepenz.iconics.view.IconicsImageView;

import com.mikepenz.iconics.IconicsDrawable;
import hq.SearchUtils;

public class PatientInfoFragment extends Fragment {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Row views found in onViewCreated. Each must contain the icon, title and text children that
     * setInfoField looks up.
     */
    public View genderField;
    public View birthDateField;
    public View residenceField;
    public View emailField;
    public View phoneField;
    /**
     * Copied from the arguments in onCreate, before any view exists, and shown later in
     * onViewCreated.
     */
    public Gender gender;
    public String birthDate;
    public String residence;
    public String email;
    public String phoneNumber;

    /**
     * Builds an Iconics drawable from the icon name, tinted with the primary color and sized by
     * the info-field dimension, then sets it along with the title and text. A null text leaves the
     * row's text empty.
     */
    public final void setInfoField(View field, String iconName, String title, String text) {
        IconicsImageView icon = field.findViewById(R.id.info_field_icon);
        TextView fieldTitle = field.findViewById(R.id.info_field_title);
        TextView textView = field.findViewById(R.id.info_field_text);

        IconicsDrawable drawable = new IconicsDrawable(getContext(), iconName);
        drawable.colorRes(R.color.primary);
        drawable.sizeRes(R.dimen.patient_info_field_icon_size);

        icon.setIcon(drawable);
        fieldTitle.setText(title);
        textView.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The gender arrives as an int code, and getInt yields 0 when the key is missing; fromCode
        // decides which Gender that becomes. The arguments bundle must exist for every read here.
        gender = Gender.fromCode(this.getArguments().getInt("information_fragment.extra_patient_gender"));
        birthDate = this.getArguments().getString("information_fragment.extra_patient_birth_date");
        residence = this.getArguments().getString("information_fragment.extra_patient_residence");
        email = this.getArguments().getString("information_fragment.extra_patient_email");
        // Only the phone number has a default, the empty string, which onViewCreated later
        // replaces with a dash.
        phoneNumber = this.getArguments().getString("information_fragment.extra_patient_phone_number", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patient_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        genderField = view.findViewById(R.id.fragment_patient_info_field_gender);
        birthDateField = view.findViewById(R.id.fragment_patient_info_field_birthdate);
        residenceField = view.findViewById(R.id.fragment_patient_info_field_address);
        emailField = view.findViewById(R.id.fragment_patient_info_field_email);
        phoneField = view.findViewById(R.id.fragment_patient_info_field_phone_number);

        // Male and female each get their own icon and label, and any other gender shows the
        // transgender icon with the other label. gender must be non-null here, since equals is
        // called on it.
        if (gender.equals(Gender.MALE)) {
            //noinspection ConstantConditions
            setInfoField(
                    genderField,
                    "cmd-gender-male",
                    getString(R.string.information_fragment_gender),
                    getResources().getString(R.string.enum_gender_male));
        } else if (gender.equals(Gender.FEMALE)) {
            //noinspection ConstantConditions
            setInfoField(
                    genderField,
                    "cmd-gender-female",
                    getString(R.string.information_fragment_gender),
                    getResources().getString(R.string.enum_gender_female));
        } else {
            //noinspection ConstantConditions
            setInfoField(
                    genderField,
                    "cmd-gender-transgender",
                    getString(R.string.information_fragment_gender),
                    getResources().getString(R.string.enum_gender_other));
        }

        //noinspection ConstantConditions
        setInfoField(
                birthDateField,
                "cmd-calendar-range",
                getString(R.string.information_fragment_birthdate),
                birthDate);

        //noinspection ConstantConditions
        setInfoField(
                residenceField,
                "cmd-map-marker",
                getString(R.string.information_fragment_residence),
                residence);

        //noinspection ConstantConditions
        setInfoField(
                emailField,
                "cmd-email-outline",
                getString(R.string.information_fragment_email),
                email);

        // When SearchUtils.isEmpty reports the number empty, as with the default for a missing
        // argument, an en dash is shown instead. Birth date, residence and email get no
        // placeholder and are shown as given.
        if (SearchUtils.isEmpty(phoneNumber)) {
            phoneNumber = "\u2013";
        }

        //noinspection ConstantConditions
        setInfoField(
                phoneField,
                "cmd-phone",
                getString(R.string.information_fragment_phone_number),
                phoneNumber);
    }
}
