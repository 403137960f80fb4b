package dorvonia;

import b.a.a.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration request carrying the fixed account and application codes plus the device ID.
 */
final class RegisterUserRequest extends b.a.a.a.m
{
    RegisterUserRequest(int method, String link, r.b_2<String> afterResponse,
                        r.a_2 voidOnErrorResponse)
    {
        super(method, link, afterResponse, voidOnErrorResponse);
    }

    /**
     * deviceId is read each time this runs, so the map holds whatever AppManager.deviceId is at
     * that moment.
     */
    @Override
    protected Map<String, String> l()
    {
        Map<String, String> params = new HashMap<>();
        params.put("fcmRegId", "");
        params.put("accountCode", "YOUR_ACCOUNT_CODE");
        params.put("applicationCode", "YOUR_APPLICATION_CODE");
        params.put("deviceId", AppManager.deviceId);
        return params;
    }
}
