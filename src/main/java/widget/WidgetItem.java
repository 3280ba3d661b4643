package widget;

import java.time.LocalDate;

/**
 * Items of the recommendation widgets. A goal becomes a GoalContent: its id, its description (empty
 * when it has none) and its deadline (app/callbacks3/TaskCallback kind 9 builds it).
 */
public abstract class WidgetItem {

    private WidgetItem() {
    }

    /** What a widget item shows. */
    public abstract static class Content {

        private Content() {
        }

        public static final class GoalContent extends Content {
            public final long goalId;
            public final String description;
            public final LocalDate deadline;

            public GoalContent(long goalId, String description, LocalDate deadline) {
                this.goalId = goalId;
                this.description = description;
                this.deadline = deadline;
            }

            @Override
            public boolean equals(Object other) {
                if (!(other instanceof GoalContent)) {
                    return false;
                }
                GoalContent content = (GoalContent) other;
                return goalId == content.goalId && java.util.Objects.equals(description, content.description)
                        && java.util.Objects.equals(deadline, content.deadline);
            }

            @Override
            public int hashCode() {
                return java.util.Objects.hash(goalId, description, deadline);
            }
        }
    }
}
