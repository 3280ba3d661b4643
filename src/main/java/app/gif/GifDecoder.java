/*
 * Walks a GIF held in a ByteBuffer and fills a GifHeader with the screen size, colour tables, the
 * frame list and each frame's geometry, timing, transparency and data offset, without decoding any
 * pixels. The buffer's position is the shared cursor for every helper. header.status is the shared
 * error flag: read, readBlock and readColorTable set it, and parseHeader's loop and steps stop on
 * it. Both buffer and header must be assigned before parseHeader is called.
 */
package app.gif;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GifDecoder {
   public ByteBuffer buffer;
   /**
    * Length of the last sub-block read by readBlock. A size byte is at most 255, so the 256-byte
    * block always fits it.
    */
   public int blockSize = 0;
   public final byte[] block = new byte[256];
   public GifHeader header;

   public final GifHeader parseHeader() {
      if(this.buffer == null) {
         throw new IllegalStateException("You must call setData() before parseHeader()");
      }
      // A header already in error is returned as is, without reading.
      if(this.hasError()) {
         return this.header;
      }

      StringBuilder signature = new StringBuilder();
      for(int i = 0; i < 6; ++i) {
         signature.append((char)this.read());
      }

      // A bad signature skips both the descriptor and the block loop, so the header comes back
      // with status 1.
      if(!signature.toString().startsWith("GIF")) {
         this.header.status = 1;
      } else {
         // logical screen descriptor
         this.header.width = this.readShort();
         this.header.height = this.readShort();
         // Bit 7 is the global-table flag, and the low three bits n give 2^(n+1) entries: 7 gives
         // 256 and 0 gives 2.
         int packed = this.read();
         this.header.hasGlobalColorTable = (packed & 0x80) != 0;
         this.header.globalColorTableSize = (int)Math.pow(2.0, (packed & 7) + 1);
         this.header.backgroundIndex = this.read();
         GifHeader current = this.header;
         // pixel aspect ratio, not used
         this.read();
         Objects.requireNonNull(current);
         if(this.header.hasGlobalColorTable && !this.hasError()) {
            this.header.globalColorTable = this.readColorTable(this.header.globalColorTableSize);
            if(this.header.globalColorTable != null) {
               // Tables are always 256 long, so any index from 0 to 255 is in range; entries
               // beyond a smaller table read 0.
               this.header.backgroundColor = this.header.globalColorTable[this.header.backgroundIndex];
            }
         }
      }

      if(!this.hasError()) {
         boolean done = false;
         // The loop stops at the trailer or as soon as any read sets an error.
         while(!done && !this.hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
            int code = this.read();
            if(code == 44) {
               // image descriptor
               if(this.header.currentFrame == null) {
                  // A graphic control extension creates currentFrame ahead of its image, so these
                  // image fields land in that same frame. A new frame is made here only when none
                  // exists.
                  this.header.currentFrame = new GifFrame();
               }
               this.header.currentFrame.x = this.readShort();
               this.header.currentFrame.y = this.readShort();
               this.header.currentFrame.width = this.readShort();
               this.header.currentFrame.height = this.readShort();
               int packed = this.read();
               int localTableFlag = (packed & 0x80) != 0 ? 1 : 0;
               int localTableSize = (int)Math.pow(2.0, (packed & 7) + 1);
               GifFrame frame = this.header.currentFrame;
               frame.interlaced = (packed & 0x40) != 0;
               if(localTableFlag != 0) {
                  frame.localColorTable = this.readColorTable(localTableSize);
               } else {
                  frame.localColorTable = null;
               }
               // Records the offset of the LZW code-size byte before the read below consumes it.
               this.header.currentFrame.dataStart = this.buffer.position();
               // LZW minimum code size
               this.read();
               // Jumps over the image data sub-blocks without decoding them.
               this.skip();
               // A frame is counted and listed only if reading it raised no error.
               if(!this.hasError()) {
                  this.header.frameCount++;
                  this.header.frames.add(this.header.currentFrame);
               }
            } else if(code == 33) {
               // extension block
               int label = this.read();
               if(label == 249) {
                  // graphic control extension
                  this.header.currentFrame = new GifFrame();
                  // Block-size byte, not used.
                  this.read();
                  int packed = this.read();
                  GifFrame frame = this.header.currentFrame;
                  // Bits 2 to 4 give the disposal: packed 0x08 gives 2, and 0 is stored as 1.
                  frame.disposal = (packed & 0x1c) >> 2;
                  if(frame.disposal == 0) {
                     frame.disposal = 1;
                  }
                  frame.hasTransparency = (packed & 1) != 0;
                  int delay = this.readShort();
                  if(delay < 2) {
                     delay = 10;
                  }
                  // Values under 2 become 10 before scaling, so 0 gives 100 and 5 gives 50.
                  frame.delay = delay * 10;
                  frame.transparentIndex = this.read();
                  // Block terminator.
                  this.read();
               } else if(label == 255) {
                  // application extension
                  this.readBlock();
                  StringBuilder application = new StringBuilder();
                  for(int i = 0; i < 11; ++i) {
                     application.append((char)this.block[i]);
                  }
                  // Its sub-blocks are consumed until a zero-length one or an error, and none of
                  // their data is stored.
                  if(application.toString().equals("NETSCAPE2.0")) {
                     do {
                        this.readBlock();
                        if(this.block[0] == 1) {
                           Objects.requireNonNull(this.header);
                        }
                     } while(this.blockSize > 0 && !this.hasError());
                  } else {
                     this.skip();
                  }
               } else {
                  this.skip();
               }
            } else if(code == 59) {
               // trailer
               done = true;
            } else {
               // Any unknown block code is an error and ends the loop.
               this.header.status = 1;
            }
         }

         if(this.header.frameCount < 0) {
            this.header.status = 1;
         }
      }

      // Returned even on error, so callers must check status.
      return this.header;
   }

   /**
    * Yields an unsigned 0 to 255. At the end of the buffer it sets status and returns 0, so a loop
    * that calls it stops on the next error check.
    */
   public final int read() {
      int value;
      try {
         value = this.buffer.get() & 255;
      } catch (Exception e) {
         this.header.status = 1;
         value = 0;
      }

      return value;
   }

   /**
    * Packs each RGB triple as opaque ARGB (bytes 12 34 56 give 0xFF123456) into a 256-slot table.
    * On underflow it returns null and sets status.
    */
   public final int[] readColorTable(int colorCount) {
      byte[] rgb = new byte[colorCount * 3];
      int[] table = null;

      try {
         this.buffer.get(rgb);
         table = new int[256];
         int offset = 0;
         for(int i = 0; i < colorCount; ++i) {
            int green = offset + 1;
            int red = rgb[offset] & 255;
            int blue = green + 1;
            table[i] = red << 16 | 0xff000000 | (rgb[green] & 255) << 8 | rgb[blue] & 255;
            offset = blue + 1;
         }
      } catch (BufferUnderflowException e) {
         this.header.status = 1;
      }

      return table;
   }

   /**
    * Follows size-prefixed sub-blocks until a zero size, clamping each jump at the buffer limit.
    * At the end of the buffer read returns 0, which also stops it.
    */
   public final void skip() {
      int size;
      do {
         size = this.read();
         int position = Math.min(this.buffer.position() + size, this.buffer.limit());
         ((Buffer)this.buffer).position(position);
      } while(size > 0);
   }

   public final boolean hasError() {
      return this.header.status != 0;
   }

   /**
    * Copies one sub-block into block, with blockSize set to its size byte. A size of 0 leaves
    * block unchanged, and an underflow sets status.
    */
   public final void readBlock() {
      if((this.blockSize = this.read()) > 0) {
         int count = 0;
         try {
            while(true) {
               int size = this.blockSize;
               if(count >= size) {
                  return;
               }
               int remaining = size - count;
               this.buffer.get(this.block, count, remaining);
               count += remaining;
            }
         } catch (Exception e) {
            this.header.status = 1;
         }
      }
   }

   /**
    * Reads two bytes in the buffer's byte order. Unlike read it does not catch underflow, so a
    * truncated buffer throws out of parseHeader.
    */
   public final int readShort() {
      return this.buffer.getShort();
   }
}
