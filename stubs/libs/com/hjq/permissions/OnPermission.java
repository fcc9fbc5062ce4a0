// Small stand-in for XXPermissions' OnPermission (com.hjq.permissions, old 9.x API); the library is not served.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions granted; all: whether every requested one was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: whether one was refused for good (no more prompt). */
    void noPermission(List<String> denied, boolean never);
}
