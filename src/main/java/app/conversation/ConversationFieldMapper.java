/*
 * Provides small untyped Function strategies, each casting its raw Object argument. KEY_FORMATTER
 * prefixes a greenDAO column with the c alias, e.g. column SUBJECT gives c.SUBJECT. The other
 * constants read a Measurement's remoteId, wrap an Appointment in a PatientLoader, or turn an ISO
 * country code into a display name.
 */
package app.conversation;

import java.util.function.Function;

import app.appointment.Appointment;
import app.appointment.PatientLoader;

import org.greenrobot.greendao.Property;

import measurement.Measurement;

import java.util.Locale;

public enum ConversationFieldMapper implements Function {
	
	KEY_FORMATTER {
		@Override public Object apply(final Object _object) {
			final Property _object1 = (Property) _object;
			return String.format(Locale.ROOT, "c.%s", _object1.columnName);
		}
	},
	
	CONVERSATION_ID_GETTER {
		@Override public Object apply(final Object _object) {
			return ((Measurement) _object).remoteId;
		}
	},
	
	COUNTRY_NAME_GETTER {
		@Override public Object apply(final Object _object) {
			final String iso = (String) _object;
			// A null code yields null; otherwise the name is shown in the default locale, e.g. PT
			// gives the country's localized name.
			final Locale locale = iso == null ? null : new Locale("", iso);
			return locale == null ? null : locale.getDisplayCountry();
		}
	},
	
	ITEM_WRAPPER {
		@Override public Object apply(final Object _object) {
			return new PatientLoader((Appointment) _object);
		}
	};
}
