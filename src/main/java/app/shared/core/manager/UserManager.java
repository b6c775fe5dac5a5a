package app.shared.core.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lg.sweetjujubeopera.bean.UserInfo;
import com.lg.sweetjujubeopera.utlis.MmkvManager;

/**
 * Keeps the signed-in user across starts, as JSON in MMKV. Logging out stores an empty UserInfo,
 * so getUserInfo never returns null.
 */
public class UserManager {
    private static final String KEY_USER_INFO = "sp_key_user_info";
    private static UserManager instance;
    private final Gson gson = new Gson();
    private UserInfo userInfo = new UserInfo();

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored user back; needs MmkvManager set up first.
     */
    public static void init(Context context) {
        UserInfo stored = null;
        String json = MmkvManager.getString(KEY_USER_INFO);
        if (!TextUtils.isEmpty(json)) {
            try {
                stored = getInstance().gson.fromJson(json, UserInfo.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        getInstance().userInfo = stored != null ? stored : new UserInfo();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        MmkvManager.put(KEY_USER_INFO, gson.toJson(userInfo));
    }

    public void saveUserInfo(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public void saveUser(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userInfo.getUserId());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Level reported with analytics events: "login" for a signed-in user, "visitor" otherwise.
     */
    public Object getUserLevel() {
        return isLoggedIn() ? "login" : "visitor";
    }
}
