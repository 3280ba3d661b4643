/*
 * Comparators chosen by kind. Kind 0 orders LocalDate values from earliest to latest. Any other
 * kind orders File objects by name in descending order. The two shared instances cover both kinds.
 */
package modules;

import java.nio.charset.StandardCharsets;

import java.time.LocalDate;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FileAndDateComparator implements Comparator {
    public static final FileAndDateComparator DATE_ORDER = new FileAndDateComparator(0);
    public static final FileAndDateComparator FILE_NAME_REVERSE_ORDER = new FileAndDateComparator(1);
    public final int kind;

    public FileAndDateComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Arguments that are not LocalDate values throw a ClassCastException.
                return ((LocalDate) obj).compareTo((LocalDate) obj2);
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = StandardCharsets.UTF_8;
                // Comparing the second name to the first reverses the natural string order. For
                // example, "b.txt" sorts before "a.txt".
                return file2.getName().compareTo(file.getName());
        }
    }
}
