/*
 * Partner organisations with numeric codes; getApps finds which ExternalApp constants serve an
 * entity, and fromCode resolves a code.
 */
package co.torravel.nutrium.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public enum ExternalEntity {
    FITNESS_HUT(0),
    ARKOPHARMA(1),
    PRONOKAL(2),
    ELITE_FITNESS(3),
    BODYVOLUTION(4),
    GYM_ATRIUM(5),
    BLIVE_FITNESS(6),
    SEVEN_FITNESS_CLUB(7),
    SPACE_ACTIVE(8),
    APPLICATE(9);

    public static HashMap byCode = new HashMap();

    static {
        for (ExternalEntity entity : values()) {
            byCode.put(entity.code, entity);
        }
    }

    ExternalEntity(int code) {
        this.code = code;
    }

    public int code;

    public List<ExternalApp> getApps() {
        ArrayList<ExternalApp> apps = new ArrayList<ExternalApp>();

        // For each app the switch rebuilds the list of entities it serves, and the app is kept
        // when this entity is among them: GYM_ATRIUM yields only TRAININGYM, FITNESS_HUT yields
        // MY_HUT then HUT_TRAINING, and ARKOPHARMA or PRONOKAL yield an empty list. Results follow
        // ExternalApp declaration order.
        for (ExternalApp app : ExternalApp.values()) {
            List<ExternalEntity> entities = new ArrayList<>();
            switch (app) {
                case MY_HUT:
                case HUT_TRAINING:
                    entities.add(FITNESS_HUT);
                    break;
                case TRAININGYM:
                    entities.add(BODYVOLUTION);
                    entities.add(GYM_ATRIUM);
                    entities.add(BLIVE_FITNESS);
                    entities.add(SEVEN_FITNESS_CLUB);
                    entities.add(SPACE_ACTIVE);
                    break;
                case ELITEFITNESS:
                    entities.add(ELITE_FITNESS);
                    break;
                case APPLICATE:
                    entities.add(APPLICATE);
                    break;
            }
            if (entities.contains(this)) {
                // Matching apps are collected into the returned list.
                apps.add(app);
            }
        }

        return apps;
    }

    public static ExternalEntity fromCode(Integer code) {
        // Returns null both for a null code and for a code with no entity, such as 10.
        return code != null ? (ExternalEntity) byCode.get(code) : null;
    }
}
