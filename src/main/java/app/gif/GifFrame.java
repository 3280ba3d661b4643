package app.gif;

/**
 * One frame of a GIF as GifDecoder reads it: its place and size in the image, its own colour
 * table, how it is disposed of, its delay and where its image data starts.
 */
public final class GifFrame {
   public int x;
   public int y;
   public int width;
   public int height;
   public boolean interlaced;
   /** 1 = leave in place, 2 = restore to background, 3 = restore to previous. */
   public int disposal;
   public boolean hasTransparency;
   public int transparentIndex;
   /** Delay before the next frame, in milliseconds. */
   public int delay;
   /** Position of the frame's image data in the buffer. */
   public int dataStart;
   /** The frame's own colour table, or null when it uses the global one. */
   public int[] localColorTable;
}
