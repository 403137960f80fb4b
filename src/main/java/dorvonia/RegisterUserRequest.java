/*
 * POST request to the registration endpoint whose form body carries fcmRegId, fixed account and
 * application codes, and AppManager.deviceId. Volley calls getParams when it builds the body, so
 * deviceId must be set before the request is queued, as registerDevice does.
 */
package dorvonia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RegisterUserRequest extends StringRequest
{
    RegisterUserRequest(int method, String link, Response.Listener<String> responseListener,
                        Response.ErrorListener errorListener)
    {
        super(method, link, responseListener, errorListener);
    }

    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("fcmRegId", "");
        params.put("accountCode", "YOUR_ACCOUNT_CODE");
        params.put("applicationCode", "YOUR_APPLICATION_CODE");
        params.put("deviceId", AppManager.deviceId);
        return params;
    }
}
