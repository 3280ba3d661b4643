package mealchoice;

/**
 * What a meal's list shows of one component choice.
 */
public abstract class ChoiceState {

    private ChoiceState() {
    }

    /** An item of the meal's list. */
    public static final class Item {

        private Item() {
        }

        /** A meal component of the item. */
        public static final class Component {

            private Component() {
            }

            /** One alternative of the component. */
            public static final class Alternative {

                private Alternative() {
                }

                /**
                 * An alternative shown by its name; hasRecipe tells whether it links to a
                 * recipe, which the list then offers to open.
                 */
                public static final class Named {
                    public final String name;
                    public final boolean hasRecipe;

                    public Named(String name, boolean hasRecipe) {
                        this.name = name;
                        this.hasRecipe = hasRecipe;
                    }

                    @Override
                    public boolean equals(Object other) {
                        if (!(other instanceof Named)) {
                            return false;
                        }
                        Named named = (Named) other;
                        return hasRecipe == named.hasRecipe && java.util.Objects.equals(name, named.name);
                    }

                    @Override
                    public int hashCode() {
                        return java.util.Objects.hash(name, hasRecipe);
                    }
                }
            }
        }
    }
}
