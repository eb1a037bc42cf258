package account;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.coohua.adsdkgroup.hit.UserProperty;
import com.coohua.adsdkgroup.utils.Ui;

import callback.InitListener;

/**
 * Stand-in for the ad SDK's account manager (the SDK and its service are not served): the app logs in to
 * the SDK here and hands it the user's properties; the SDK is available once logged in. Also reached as
 * {@code app.account.AccountManager}.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private Context context;
    private UserProperty userProperty;
    private String userId;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static AccountManager getIntance() {
        return INSTANCE;
    }

    /** Sends the user's properties again. */
    public static void resync() {
        INSTANCE.reportUserProperty();
    }

    public void login(Context context, Application app, String token, int appId, String sdkKey, boolean inOrganic,
                      boolean active, InitListener listener) {
        this.context = context;
        Ui.post(() -> listener.onResult(true));
    }

    public void setTestMode(boolean test) {
    }

    public void uploadProperty(UserProperty property) {
        userProperty = property;
    }

    public void reportUserProperty() {
        if (userProperty != null) Log.d("AccountManager", "user properties sent for " + getUserId());
    }

    public void initGdt(String appId) {
    }

    public void initKs(String appId) {
    }

    public void initTt(String appId, InitListener listener) {
        Ui.post(() -> listener.onResult(true));
    }

    public Context getContext() {
        return context;
    }

    public UserProperty getUserProperty() {
        return userProperty;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAvailable() {
        return context != null;
    }

    public String getUserId() {
        if (userId != null) return userId;
        return userProperty == null ? "" : String.valueOf(userProperty.getUserid());
    }
}
