package gender;

import android.content.Context;

import app.databinding.EnumItem;

import co.torravel.nutrium.enums.Gender;

/**
 * A gender shown in a list or on a profile; its label comes from the enum item.
 */
public final class GenderItem extends EnumItem {
    public GenderItem(Context context, Gender gender) {
        super(context, gender);
    }

    public Gender getGender() {
        return (Gender) getValue();
    }
}
