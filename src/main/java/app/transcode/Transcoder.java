package app.transcode;

import td.g_2;

import vd.u_2;

/**
 * Turns a resource of type Z into a resource of type R.
 */
public interface Transcoder<Z, R> {
    u_2<R> transcode(u_2<Z> toTranscode, g_2 options);
}
