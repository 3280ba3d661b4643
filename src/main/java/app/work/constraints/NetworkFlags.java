/*
 * Holds four network-state flags as a mutable value object. equals compares them field by field,
 * hashCode hashes them consistently with equals, and toString prints all four.
 */
package app.work.constraints;

public final class NetworkFlags {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkFlags(boolean z10, boolean z11, boolean z12, boolean z13) {
        this.connected = z10;
        this.validated = z11;
        this.metered = z12;
        this.notRoaming = z13;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkFlags)) {
            return false;
        }
        NetworkFlags networkFlags = (NetworkFlags) obj;
        if (this.connected != networkFlags.connected || this.validated != networkFlags.validated || this.metered != networkFlags.metered || this.notRoaming != networkFlags.notRoaming) {
            return false;
        }
        return true;
    }

    /**
     * Each flag sets its own hex digit (connected 1, validated 16, metered 256, notRoaming 4096),
     * so all 16 combinations hash differently; all true gives 4369. The fields are public and
     * mutable, so changing one while the object is a hash key changes its hash.
     */
    @Override
    public final int hashCode() {
        int i10 = this.connected ? 1 : 0;
        if (this.validated) {
            i10 += 16;
        }
        if (this.metered) {
            i10 += 256;
        }
        return this.notRoaming ? i10 + 4096 : i10;
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", new Object[]{Boolean.valueOf(this.connected), Boolean.valueOf(this.validated), Boolean.valueOf(this.metered), Boolean.valueOf(this.notRoaming)});
    }
}
