// Stand-in for EasyPermissions (support-era): splits a permission result into granted/denied lists for the receivers.
package pub.devrel.easypermissions;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        // EasyPermissions also runs receivers' @AfterPermissionGranted methods when nothing is
        // denied; this stub only calls the two callbacks.
        for (Object r : receivers) {
            if (!(r instanceof PermissionCallbacks)) continue;
            PermissionCallbacks c = (PermissionCallbacks) r;
            if (!granted.isEmpty()) c.onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) c.onPermissionsDenied(requestCode, denied);
        }
    }
}
