// Stand-in for MaterialPreference (com.jenzz:materialpreference, not served): SwitchPreference, an on/off preference; I1 mirrors the checked state and b(checked) sets it, as the app's code uses them.
package com.jenzz.materialpreference;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchPreference extends android.preference.SwitchPreference {
    /** the checked state (kept equal to isChecked()) */
    public boolean I1;

    public SwitchPreference(Context context) {
        super(context);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        I1 = checked;
    }

    /** setChecked */
    public void b(boolean checked) {
        setChecked(checked);
    }
}
