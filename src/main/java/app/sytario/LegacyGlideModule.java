/*
 * Combines component registration and builder options into one module type.
 */
package app.sytario;

@Deprecated
public interface LegacyGlideModule extends RegistrationModule, OptionsModule {}
