package co.torravel.nutrium;

/**
 * Type byte 0x13; raw files are packed as they are and read as streams through openRawResource.
 */
public final class R$raw {
    public static final int arkopharma_patient_consent_health_terms=0x7f130000;
    public static final int pronokal_patient_consent_marketing_terms=0x7f130002;
    public static final int pronokal_privacy_policy=0x7f130003;
}
