// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: Encoding, the name of a payload encoding.
package jf;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    public static b_2 of(String name) {
        return new b_2(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && a.equals(((b_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
