// Stands in for EasyPermissions' pub.devrel.easypermissions.AfterPermissionGranted (not served):
// marks a method meant to run once the permissions of the request code are granted (this
// stand-in runs none: the one marked method takes a parameter).
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
