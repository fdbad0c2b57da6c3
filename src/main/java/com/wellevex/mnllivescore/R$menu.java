/*
 * Two menu-resource ids, 2131689472 and 2131689473, for MenuInflater.inflate.
 */
package com.wellevex.mnllivescore;

public final class R$menu {
    public static final int home = 2131689472;
    public static final int match__detail__view = 2131689473;
}
