/*
 * Returns the physical activity's name from the column selected by
 * PhysicalActivity.getLocalizedNameProperty, passed through SearchUtils.normalize. English is the
 * base choice and the fallback.
 */
package app.physicalactivity;

import hq.SearchUtils;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;

import org.greenrobot.greendao.Property;

public final class PhysicalActivityNames {
    public static String getPhysicalActivityName(PhysicalActivity physicalActivity) {
        Property localizedNameProperty = PhysicalActivity.getLocalizedNameProperty();
        String nameInEn = physicalActivity.nameInEn;
        // Each supported language maps to its own column; any other property keeps the English
        // name.
        if (localizedNameProperty.equals(PhysicalActivityDao.Properties.NameInPt)) {
            nameInEn = physicalActivity.nameInPt;
        } else if (localizedNameProperty.equals(PhysicalActivityDao.Properties.NameInBr)) {
            nameInEn = physicalActivity.nameInBr;
        } else if (localizedNameProperty.equals(PhysicalActivityDao.Properties.NameInEs)) {
            nameInEn = physicalActivity.nameInEs;
        } else if (localizedNameProperty.equals(PhysicalActivityDao.Properties.NameInFr)) {
            nameInEn = physicalActivity.nameInFr;
        } else if (localizedNameProperty.equals(PhysicalActivityDao.Properties.NameInIt)) {
            nameInEn = physicalActivity.nameInIt;
        } else if (localizedNameProperty.equals(PhysicalActivityDao.Properties.NameInDe)) {
            nameInEn = physicalActivity.nameInDe;
        }
        // A null localized name falls back to English: with NameInFr selected and nameInFr null,
        // normalize(nameInEn) is returned.
        if (nameInEn == null) {
            return SearchUtils.normalize(physicalActivity.nameInEn);
        }
        return SearchUtils.normalize(nameInEn);
    }
}
