/*
 * One raw-resource id, opened as a stream with Resources.openRawResource.
 */
package com.wellevex.mnllivescore;

public final class R$raw {
    public static final int gtm_analytics = 2131099648;
}
