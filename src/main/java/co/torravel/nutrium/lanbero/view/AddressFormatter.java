package co.torravel.nutrium.lanbero.view;

import app.model.EntityRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * One line for a stored address: its name, label and details, the empty parts left out.
 */
public final class AddressFormatter {
    public final String format(EntityRecord address) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{address.name, address.label, address.details}) {
            if (part != null && !part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return String.join(", ", parts);
    }
}
