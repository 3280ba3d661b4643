// Stand-in for kotlin.collections.EmptyList under its shrunk name (do.u_2; c = the INSTANCE), the
// "nothing found" value that app/avatardialog/CallbackDispatcher and app/conversation3/DelegatingCallback use.
package do_;

import java.util.List;

public final class u_2 {
    public static final List c = kotlin.collections.CollectionsKt.emptyList();

    private u_2() {
    }
}
