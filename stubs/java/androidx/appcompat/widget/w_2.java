// Stand-in for androidx.appcompat.widget.w_2, a shrinker-merged helper class: message texts built from a prefix, and the mapping from a selected list entity to its id (field c), as its callers use them.
package androidx.appcompat.widget;

import androidx.arch.core.util.Function;

public final class w_2 {
    /** Maps a selected entity to its id (its public "id" field or getId()); null stays null. */
    @SuppressWarnings("rawtypes")
    public static final IdOf c = new IdOf<Object>();

    /** The id mapping as an arch Function and as a Kotlin Function1 (Transformations.map takes the latter). */
    public static final class IdOf<T> implements Function<T, Long>, kotlin.jvm.functions.Function1<T, Long> {
        @Override
        public Long apply(T entity) {
            if (entity == null) {
                return null;
            }
            try {
                Object id = entity.getClass().getField("id").get(entity);
                return id == null ? null : ((Number) id).longValue();
            } catch (ReflectiveOperationException noField) {
                try {
                    Object id = entity.getClass().getMethod("getId").invoke(entity);
                    return id == null ? null : ((Number) id).longValue();
                } catch (ReflectiveOperationException noGetter) {
                    throw new IllegalArgumentException("no id on " + entity.getClass().getName(), noGetter);
                }
            }
        }

        @Override
        public Long invoke(T entity) {
            return apply(entity);
        }
    }

    private w_2() {
    }

    /** text + number */
    public static String c(String text, int number) {
        return text + number;
    }

    /** a StringBuilder holding first + second */
    public static StringBuilder d(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
