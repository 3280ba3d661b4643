/*
 * Partner apps the user can be sent to, each mapped to a numeric code, a long id from 100 to 104,
 * an Android package name, an icon, a name string and two store addresses built from the package
 * name. The static block fills byCode and idToApp once, and getId reads idToApp in reverse, from
 * constant to id.
 */
package co.torravel.nutrium.enums;

import androidx.collection.LongSparseArray;

import co.torravel.ikarian.R;

import java.util.HashMap;

public enum ExternalApp {
    MY_HUT(0),
    HUT_TRAINING(1),
    TRAININGYM(2),
    ELITEFITNESS(3),
    APPLICATE(4);

    public final static HashMap byCode = new HashMap();
    /**
     * Keyed by the long ids; APPLICATE is registered under 104 directly because it has no id
     * constant.
     */
    public final static LongSparseArray<ExternalApp> idToApp = new LongSparseArray<>();

    /**
     * Boxed Long constants, unboxed to long keys when put into idToApp.
     */
    public final static Long MY_HUT_ID = 100L;
    public final static Long HUT_TRAINING_ID = 101L;
    public final static Long TRAININGYM_ID = 102L;
    public final static Long ELITEFITNESS_ID = 103L;


    static {
        for (ExternalApp app : values())
            byCode.put(app.code, app);

        idToApp.put(MY_HUT_ID, MY_HUT);
        idToApp.put(HUT_TRAINING_ID, HUT_TRAINING);
        idToApp.put(TRAININGYM_ID, TRAININGYM);
        idToApp.put(ELITEFITNESS_ID, ELITEFITNESS);
        idToApp.put(104L, APPLICATE);
    }

    public int code;

    ExternalApp(int code) {
        this.code = code;
    }

    public long getId() {
        // indexOfValue scans the values comparing by identity; each constant is registered once,
        // so ELITEFITNESS, for example, gives index 3 and id 103. A new constant must also be put
        // into idToApp, since indexOfValue returns -1 otherwise.
        int index = idToApp.indexOfValue(this);
        return idToApp.keyAt(index);
    }

    public String getPackageName() {
        String packageName;
        // Every constant has a case, so the empty-string default is reached only if a constant is
        // added without one.
        switch (this) {
            case MY_HUT:
                packageName = "com.sampledev.fitnesshut";
                break;
            case HUT_TRAINING:
                packageName = "com.proyecto.fitnesshut.tg";
                break;
            case TRAININGYM:
                packageName = "com.Intelinova.TgApp";
                break;
            case ELITEFITNESS:
                packageName = "com.proyecto.elitefitness";
                break;
            case APPLICATE:
                packageName = "com.proyecto.applicate";
                break;
            default:
                packageName = "";
        }
        return packageName;
    }

    public int getIconRes() {
        int icon;
        // As with the package name, -1 comes back only for a constant that has no case here.
        switch (this) {
            case MY_HUT:
                icon = R.drawable.external_app_my_hut_icon;
                break;
            case HUT_TRAINING:
                icon = R.drawable.external_app_hut_training_icon;
                break;
            case TRAININGYM:
                icon = R.drawable.external_app_trainingym_icon;
                break;
            case ELITEFITNESS:
                icon = R.drawable.external_app_elitefitness_icon;
                break;
            case APPLICATE:
                icon = R.drawable.external_app_applicate_icon;
                break;
            default:
                icon = -1;
        }
        return icon;
    }

    public int getNameRes() {
        int name;
        switch (this) {
            case MY_HUT:
                name = R.string.application_name_my_hut;
                break;
            case HUT_TRAINING:
                name = R.string.application_name_hut_training;
                break;
            case TRAININGYM:
                name = R.string.application_name_trainingym;
                break;
            case ELITEFITNESS:
                name = R.string.application_name_elitefitness;
                break;
            case APPLICATE:
                name = R.string.application_name_applicate;
                break;
            default:
                name = -1;
        }
        return name;
    }

    public String getPlayStoreUrl() {
        // Uses the market scheme, which Android hands to an installed store app; getWebUrl builds
        // the browser form of the same store page.
        return "market://details?id=" + getPackageName();
    }

    public String getWebUrl() {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

}
