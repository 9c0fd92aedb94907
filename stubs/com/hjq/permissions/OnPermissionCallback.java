/*
 * Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions): the outcome of
 * XXPermissions.request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the granted ones
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied ones
     * @param never       whether the user chose not to be asked again for one of them
     */
    void onDenied(List<String> permissions, boolean never);
}
