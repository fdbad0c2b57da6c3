/*
 * Three XML-resource ids, 2131034112 to 2131034114, read through Resources.getXml.
 */
package com.wellevex.mnllivescore;

public final class R$xml {
    public static final int authenticator = 2131034112;
    public static final int global_tracker = 2131034113;
    public static final int syncadapter = 2131034114;
}
