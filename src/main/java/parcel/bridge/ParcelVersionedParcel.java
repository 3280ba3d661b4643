/*
 * VersionedParcel backed by an Android Parcel that reads and writes fields as size-prefixed
 * blocks. Writing a field starts with p, which closes the previous block and writes a header made
 * of a size placeholder and the field id. A later p, or a direct call to a, goes back and fills in
 * the real size. Reading uses i to hop from header to header until it reaches the requested id,
 * leaving the parcel just after that header. The other single-letter methods map values onto plain
 * Parcel calls, and b opens a nested parcel that shares the same caches.
 */
package parcel.bridge;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import collection.CacheMap;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    /**
     * startOffset and endOffset bound the readable region as absolute Parcel positions; the header
     * walk in i stops once readOffset reaches endOffset.
     */
    public final int startOffset;
    public final int endOffset;
    public final String indent;
    // Start position of each written field, keyed by field id.
    public final SparseIntArray fieldPositions = new SparseIntArray();

    /**
     * Id of the field being written, or -1 before the first p; a patches a size only when this is
     * 0 or more.
     */
    public int currentField = -1;
    /**
     * Id of the last field header read by i, or -1 until one has been read.
     */
    public int currentFieldId = -1;
    /**
     * Absolute position of the next unread field header; each step of i advances it by the size
     * stored in that header.
     */
    public int readOffset;

    public ParcelVersionedParcel(Parcel parcelIn) {
        // Covers the data from the current position to the end of the parcel, with an empty indent
        // and fresh caches.
        this(parcelIn, parcelIn.dataPosition(), parcelIn.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String indent, CacheMap<String, Method> readCache, CacheMap<String, Method> writeCache, CacheMap<String, Class> readWriteHelperCache) {
        super(readCache, writeCache, readWriteHelperCache);
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.readOffset = start;
        this.indent = indent;
    }

    @Override
    public final void p(int fieldId) {
        this.a();
        this.currentField = fieldId;
        // The recorded position is where this field's size int will go, directly followed by its
        // id.
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        // Zero is a placeholder for the block size, overwritten later by a.
        this.t(0);
        this.t(fieldId);
    }

    // Writes the size of the open field into its header.
    @Override
    public final void a() {
        int i = this.currentField;
        if (i >= 0) {
            int j = this.fieldPositions.get(i);
            int k = this.parcel.dataPosition();
            this.parcel.setDataPosition(j);
            // The size runs from the header start to the current end, so it includes the eight
            // header bytes. For example, a header at 100 with data ending at 140 stores 40, and
            // readOffset plus 40 then lands on the next header.
            this.parcel.writeInt(k - j);
            // Restoring the end position lets writing continue after the patched header.
            this.parcel.setDataPosition(k);
        }
    }

    @Override
    public final VersionedParcel b() {
        Parcel caller = this.parcel;
        // If no field has been read yet, the child may read up to this parcel's end; otherwise it
        // ends at readOffset, the end of the field i just found. The indent grows by two spaces
        // per nesting level, and the three caches are shared.
        return new ParcelVersionedParcel(caller, caller.dataPosition(), this.readOffset == this.startOffset ? this.endOffset : this.readOffset, this.indent + "  ", this.a, this.b, this.c);
    }

    @Override
    public final byte[] g() {
        int length = this.parcel.readInt();
        // A negative length, which r writes for null, reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    // Skips field by field until the requested id is found or passed.
    @Override
    public final boolean i(int fieldId) {
        while (this.readOffset < this.endOffset) {
            // Checked before the next header is read, so asking again for the same id returns true
            // without moving the parcel.
            if (this.currentFieldId == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, and the search stops with false once the
            // current id's text sorts after the requested one; for example, current 7 and
            // requested 3 compare "7" after "3", giving false.
            if (String.valueOf(this.currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Jumps straight to the next header, even when the previous field's payload was only
            // partly read.
            this.parcel.setDataPosition(this.readOffset);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.readOffset += size;
        }
        // Reached when the region is used up; a match on the last header read still counts.
        return this.currentFieldId == fieldId;
    }

    @Override
    public final void r(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // -1 marks a null array, which g turns back into null.
        this.parcel.writeInt(-1);
    }

    @Override
    public final boolean f() {
        // Any nonzero int reads as true; q writes 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int j() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T l() {
        // Resolves the Parcelable type with this class's class loader.
        return (T) this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String n() {
        return this.parcel.readString();
    }

    @Override
    public final void q(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public final void s(CharSequence val) {
        TextUtils.writeToParcel(val, this.parcel, 0);
    }

    @Override
    public final void t(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public final void v(Parcelable val) {
        this.parcel.writeParcelable(val, 0);
    }

    @Override
    public final void x(String val) {
        this.parcel.writeString(val);
    }
}
