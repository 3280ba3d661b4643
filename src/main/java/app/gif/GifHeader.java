/*
 * Result of GifDecoder.parseHeader: screen size, colour tables, listed frames and count, plus
 * currentFrame being built and a status that is nonzero after any read error.
 */
package app.gif;

import java.util.ArrayList;

public final class GifHeader {
   public GifFrame currentFrame;
   public int width;
   public int height;
   public boolean hasGlobalColorTable;
   public int globalColorTableSize;
   public int backgroundIndex;
   public int backgroundColor;
   public int[] globalColorTable = null;
   public int status = 0;
   public int frameCount = 0;
   public final ArrayList frames = new ArrayList<>();
}
