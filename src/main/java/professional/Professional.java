/*
 * Stores a professional's profile as a persisted entity, filled by the full constructor, from a
 * ProfessionalResponse, or in place by applyAttributes from REST attributes. In all three paths,
 * gender and status codes become enums through setGender and setStatus. The response and attribute
 * paths parse the birthdate string through setBirthdate. getProfessional returns the result of the
 * professional DAO's findLast, and createItem wraps an instance in a ProfessionalViewModel for
 * display. Stored avatar bytes are decoded on demand into a fixed 150x150 bitmap.
 */
package professional;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.enums.Gender;
import co.torravel.nutrium.enums.ProfessionalStatus;
import co.torravel.nutrium.professional.network.ProfessionalAttributes;
import co.torravel.nutrium.professional.network.ProfessionalResponse;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import notificationsetting.AppointmentNotificationSetting;
import util.ConstantsHolder;

import entity.BaseEntity;
import base.BaseMealItem;

public final class Professional extends BaseEntity {
    public String name;

    public String email;

    public String phoneNumber;

    public Date birthdate;

    public Gender gender;

    public String title;

    public ProfessionalStatus status;

    public List<AppointmentNotificationSetting> appointmentNotificationSettings;

    public String countryOfResidence;

    public String zipCode;

    public String avatarUrl;

    /**
     * Raw image data read by getAvatarBitmap; null or an empty array both mean no avatar there.
     */
    public byte[] avatarBytes;

    public boolean displayMealAnalysis;
    /**
     * Nullable code mapped to an enum by getExternalEntity; applyAttributes only overwrites it
     * when an external professional is present, otherwise the previous value stays.
     */
    public Integer externalEntityId;

    public boolean conversationsEnabled;
    public boolean subscriptionActivated;

    /**
     * Going through getApplicationContext lets any Context be passed, but the application object
     * must be the Application class or the cast throws.
     */
    public static Professional getProfessional(Context context) {
        return ((Application) context.getApplicationContext()).getDaoSession().professionalDao.findLast();
    }

    public final ExternalEntity getExternalEntity() {
        return ExternalEntity.fromCode(externalEntityId);
    }

    @SuppressWarnings("unused")
    public Professional() {
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new ProfessionalViewModel(context, this);
    }

    /**
     * Boolean and Integer parameters are unboxed into primitive fields or int setter arguments, so
     * a null displayMealAnalysis, conversationsEnabled, subscriptionActivated, genderCode or
     * statusCode throws NullPointerException here.
     */
    public Professional(long id, String name, String email, String phoneNumber, Date birthdate, Integer genderCode,
            String title, Integer statusCode, String countryOfResidence, String zipCode, String avatarUrl,
            byte[] avatarBytes, Boolean displayMealAnalysis, Boolean conversationsEnabled,
            Boolean subscriptionActivated, Integer externalEntityId, Date createdAt, Date updatedAt) {
        super(Long.valueOf(id), createdAt, updatedAt);
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.birthdate = birthdate;
        this.title = title;
        this.countryOfResidence = countryOfResidence;
        this.zipCode = zipCode;
        this.avatarUrl = avatarUrl;
        this.avatarBytes = avatarBytes;
        this.displayMealAnalysis = displayMealAnalysis;
        this.externalEntityId = externalEntityId;
        this.conversationsEnabled = conversationsEnabled;
        this.subscriptionActivated = subscriptionActivated;
        setGender(genderCode);
        setStatus(statusCode);
    }

    /**
     * Sets id directly instead of through the super constructor; displayMealAnalysis,
     * appointmentNotificationSettings, externalEntityId and avatarBytes are not read from the
     * response and keep their defaults (false or null).
     */
    public Professional(ProfessionalResponse professionalResponse) {
        id = professionalResponse.getId();
        name = professionalResponse.getName();
        email = professionalResponse.getEmail();
        phoneNumber = professionalResponse.getPhoneNumber();
        setGender(professionalResponse.getGenderId());
        title = professionalResponse.getTitle();
        setStatus(professionalResponse.getStatusId());
        countryOfResidence = professionalResponse.getCountryOfResidence();
        zipCode = professionalResponse.getZipCode();
        avatarUrl = professionalResponse.getAvatarUrl();
        setBirthdate(professionalResponse.getBirthdate());
        conversationsEnabled = professionalResponse.hasConversationsEnabled();
        subscriptionActivated = professionalResponse.isSubscriptionActivated();
        createdAt = ConstantsHolder.parseDate(professionalResponse.getCreatedAt());
        updatedAt = ConstantsHolder.parseDate(professionalResponse.getUpdatedAt());
    }

    public final void setGender(int code) {
        gender = Gender.fromCode(code);
    }

    /**
     * The attributes must be a ProfessionalAttributes (else ClassCastException) and their
     * professional setting and its attributes must be non-null, since both are dereferenced; the
     * superclass runs first so base fields are applied before the profile fields.
     */
    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        ProfessionalAttributes professionalAttributes = (ProfessionalAttributes) restAttributes;
        name = professionalAttributes.getName();
        email = professionalAttributes.getEmail();
        phoneNumber = professionalAttributes.getPhoneNumber();
        title = professionalAttributes.getTitle();
        avatarUrl = professionalAttributes.getAvatarUrl();
        countryOfResidence = professionalAttributes.getCountryOfResidence();
        zipCode = professionalAttributes.getZipCode();
        displayMealAnalysis = professionalAttributes.getProfessionalSetting()
            .getAttributes().getDisplayMealAnalysis();
        appointmentNotificationSettings = professionalAttributes.getProfessionalSetting()
            .getAttributes().getAppointmentNotificationSettingList();
        setBirthdate(professionalAttributes.getBirthdate());
        setGender(professionalAttributes.getGender());
        setStatus(professionalAttributes.getStatus());
        if (professionalAttributes.getExternalProfessional() != null) {
            externalEntityId = professionalAttributes.getExternalProfessional().getExternalEntityId();
        }
    }

    /**
     * The int code is the lookup key in ProfessionalStatus.byCode, so a code with no entry leaves
     * status null.
     */
    public final void setStatus(int code) {
        status = ProfessionalStatus.byCode.get(code);
    }

    /**
     * Returns null when bytes are missing, empty or undecodable; otherwise the image is scaled to
     * 150x150 without filtering and without keeping aspect ratio, so a 300x200 image is stretched
     * to a square.
     */
    public final Bitmap getAvatarBitmap() {
        if (avatarBytes != null && avatarBytes.length > 0) {
            Bitmap bitmap = BitmapFactory
                .decodeByteArray(avatarBytes, 0, avatarBytes.length);

            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 150, 150, false);
        }

        return null;
    }

    /**
     * Parses "yyyy-MM-dd" with the default locale and time zone, giving local midnight;
     * DateFormat.parse reads only a leading match, so "1990-05-17T10:00" also yields 17 May 1990.
     * A null or unparsable string sets birthdate to null, replacing any earlier value.
     */
    public final void setBirthdate(String date) {
        Date birthdayDate;
        if (date != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                birthdayDate = format.parse(date);
            } catch (ParseException e) {
                birthdayDate = null;
            }
        } else {
            birthdayDate = null;
        }
        birthdate = birthdayDate;
    }
}
