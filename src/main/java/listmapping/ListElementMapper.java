package listmapping;

import java.util.function.Function;

import entity.BaseEntity;

/**
 * Maps one element of a list of entities to its id (app/conversation2/MultiMapper kind 11); an
 * element that is not an entity is kept as it is.
 */
public final class ListElementMapper implements Function<Object, Object> {
    public static final ListElementMapper ELEMENT = new ListElementMapper();

    private ListElementMapper() {
    }

    @Override
    public Object apply(Object element) {
        return element instanceof BaseEntity ? ((BaseEntity) element).id : element;
    }
}
