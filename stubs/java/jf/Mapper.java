// Stand-in name for datatransport's Transformer (com.google.android.datatransport.Transformer) as the
// app code names it (jf.Mapper): turns an event payload into what the transport sends.
package jf;

public interface Mapper extends com.google.android.datatransport.Transformer {
}
