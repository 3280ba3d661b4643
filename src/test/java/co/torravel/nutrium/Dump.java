package co.torravel.nutrium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: prints a view tree (class, id name, text, hidden state) to stdout, for reading a screen in a test's output. */
public final class Dump {
    private Dump() {
    }

    public static void tree(View v, String indent) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) {
                id = v.getResources().getResourceEntryName(v.getId());
            }
        } catch (Exception e) {
            // a generated id has no name
        }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + (v.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
