package co.torravel.nutrium;

/**
 * Type byte 0x17; compiled XML resources such as preference screens and provider path lists.
 */
public final class R$xml {
    public static final int authenticator=0x7f170000;
    public static final int patient_consent_preferences=0x7f170003;
    public static final int patient_preferences=0x7f170004;
    public static final int privacy_policy_preferences=0x7f170005;
    public static final int professional_preferences=0x7f170006;
    /**
     * Referenced from a file provider's metadata; renaming it breaks the manifest reference as
     * well as any Java use.
     */
    public static final int provider_paths=0x7f170007;
}
