package preparationstep;

import java.util.Date;

import co.torravel.nutrium.preparationstep.network.PreparationStepAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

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

    /**
     * The recipe id is not among the attributes; the caller sets it from the recipe.
     */
    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        this.description = ((PreparationStepAttributes) restAttributes).getDescription();
    }
}
