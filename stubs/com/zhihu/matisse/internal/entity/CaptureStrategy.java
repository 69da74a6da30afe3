// Stands in for Matisse's com.zhihu.matisse.internal.entity.CaptureStrategy (not served): where a
// photo taken in the picker goes (the public Pictures folder or the app's own) and the authority
// of the app's FileProvider that shares it with the camera.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
