/*
 * Gender values by numeric code; fromCode returns null for a null code or for one outside 0 to 2.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum Gender {
    MALE(0),
    FEMALE(1),
    OTHER(2);

    public int code;

    public static HashMap byCode = new HashMap();
    static {
        for (Gender gender : values()) {
            byCode.put(gender.code, gender);
        }
    }

    Gender(int code) {
        this.code = code;
    }
    public static Gender fromCode(Integer code) {
        return code != null ? (Gender) byCode.get(code) : null;
    }

}
