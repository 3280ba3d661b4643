package preparation;

import preparationstep.PreparationStepEntity;

/**
 * One preparation step row: the step's text and whether the patient ticked it.
 */
public final class StepItem {
    public final PreparationStepEntity step;
    public final Data data;

    public StepItem(PreparationStepEntity step) {
        this.step = step;
        this.data = new Data(step.description);
    }

    public static final class Data {
        public final String description;
        public boolean checked;

        public Data(String description) {
            this.description = description;
        }
    }
}
