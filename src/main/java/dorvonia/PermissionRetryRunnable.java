/*
 * Delayed task posted by the splash screen after a denial. When run, it asks again for the same
 * permissions with the same request code, so the result returns to onRequestPermissionsResult.
 */
package dorvonia;

class PermissionRetryRunnable implements Runnable
{
    final OldMen_FaceApp_Palladium_SplashActivity activity;
    final String[] permissions;
    final int requestCode;

    PermissionRetryRunnable(OldMen_FaceApp_Palladium_SplashActivity activity, String[] permissions,
                            int requestCode)
    {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void run()
    {
        activity.requestPermissions(permissions, requestCode);
    }
}
