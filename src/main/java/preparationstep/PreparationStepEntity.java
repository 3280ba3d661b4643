package preparationstep;

import java.util.Date;

import entity.BaseEntity;

/**
 * One step of a recipe's preparation (table PREPARATION_STEP).
 */
public final class PreparationStepEntity extends BaseEntity {

    public String description;
    public Long recipeId;

    public PreparationStepEntity() {
    }

    public PreparationStepEntity(long id, String description, Long recipeId, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.description = description;
        this.recipeId = recipeId;
    }
}
