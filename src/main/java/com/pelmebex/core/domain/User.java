/*
 * Holds the signed-in account and moves it between a server JSON reply, the private "config"
 * SharedPreferences, Android parcels and the WebView cookie store. parse builds a User from a
 * login reply and sets an sid cookie, saveLoginInfo persists selected fields, and tryLoginUser
 * rebuilds a User from those preferences and makes it the current user. The static
 * sCurrentUserLogin is the shared login state, which logOut resets together with the preferences
 * and cookies. The nested info, profile, id and VIP objects travel with the User through
 * writeToParcel and the Parcel constructor.
 */
package com.pelmebex.core.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.pelmebex.common.DoubleBallApplication;

import org.json.JSONObject;

import unnamed.ModelParcelableCreator;
import unnamed.UrlBuilder;

public class User implements Parcelable {

    public static final Creator<User> CREATOR = new ModelParcelableCreator((byte) 3);

    /**
     * Process-wide current user; null means nobody is logged in, which is what isCurrentUserLogin
     * tests. In this class only tryLoginUser assigns it and only logOut clears it.
     */
    public static User sCurrentUserLogin;
    public String id = "";
    public String name = "";
    public String token = "";
    public String icon = "";
    public String sessionId = "";
    public int state;
    public boolean hasPassword = false;
    public boolean hasAttend = false;
    private UserInfo userInfo;
    private UserProfile userProfile;
    private UserIdno userIdno;
    private UserVIP userVIP;

    public User() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; parcel data carries no keys, so
     * adding or reordering a field on one side without the other shifts every later read. Booleans
     * travel as one byte, with nonzero meaning true.
     */
    public User(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.token = parcel.readString();
        this.icon = parcel.readString();
        this.sessionId = parcel.readString();
        this.state = parcel.readInt();
        this.hasPassword = parcel.readByte() != 0;
        this.hasAttend = parcel.readByte() != 0;
        this.userInfo = parcel.readParcelable(UserInfo.class.getClassLoader());
        this.userProfile = parcel.readParcelable(UserProfile.class.getClassLoader());
        this.userIdno = parcel.readParcelable(UserIdno.class.getClassLoader());
        this.userVIP = parcel.readParcelable(UserVIP.class.getClassLoader());
    }

    public static User getCurrentUser() {
        return sCurrentUserLogin;
    }

    public static boolean isCurrentUserLogin() {
        return getCurrentUser() != null;
    }

    public static void logOut(Context context) {
        // Clears every key in "config", not only the login ones, which also drops the saved
        // "state", so the next parse takes state from the server again. commit writes
        // synchronously before the in-memory user is dropped.
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        sCurrentUserLogin = null;
        // Removes every WebView cookie, including the sid cookie set by parse and tryLoginUser.
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Builds a User from a login reply but neither makes it current nor saves it; saveLoginInfo
     * and tryLoginUser do those steps. A missing "id_no" or "vip" object yields a
     * default-constructed UserIdno or UserVIP rather than null.
     */
    public static User parse(JSONObject object) {
        User user = new User();
        UserVIP userVIP;
        UserIdno userIdno;
        SharedPreferences sharedPreferences;
        JSONObject profileObject = object.optJSONObject("profile");
        UserProfile userProfile = UserProfile.parse(profileObject);
        JSONObject userObject = object.optJSONObject("user");
        UserInfo userInfo = UserInfo.parse(userObject);
        JSONObject idnoObject = object.optJSONObject("id_no");
        if (idnoObject == null) {
            userIdno = new UserIdno();
        } else {
            int idnoState = idnoObject.optInt("state");
            String realName = idnoObject.optString("realname");
            String idNo = idnoObject.optString("id_no");
            String msg = idnoObject.optString("msg");
            String reason = idnoObject.optString("reason");
            // Keys missing inside the object arrive as optInt's 0 and optString's empty string.
            userIdno = new UserIdno(0);
            userIdno.status = idnoState;
            userIdno.realName = realName;
            userIdno.idNumber = idNo;
            userIdno.msg = msg;
            userIdno.remark = reason;
        }
        JSONObject vipObject = object.optJSONObject("vip");
        if (vipObject == null) {
            userVIP = new UserVIP();
        } else {
            int createTime = vipObject.optInt("create_time");
            int expireTime = vipObject.optInt("expire_time");
            int vipId = vipObject.optInt("id");
            int level = vipObject.optInt("level");
            int status = vipObject.optInt("status");
            int vipUserId = vipObject.optInt("user_id");
            userVIP = new UserVIP(0);
            userVIP.startTime = createTime;
            userVIP.endTime = expireTime;
            userVIP.id = vipId;
            userVIP.level = level;
            userVIP.status = status;
            userVIP.userId = vipUserId;
        }
        user.userVIP = userVIP;
        user.userIdno = userIdno;
        user.userProfile = userProfile;
        user.userInfo = userInfo;
        user.sessionId = object.optString("sid");
        // Reads preferences through DoubleBallApplication.instance instead of a passed Context, so
        // that instance must be set before parse runs.
        sharedPreferences = DoubleBallApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        // State is set only when the reply has a "user" object; otherwise it stays 0. The value -1
        // marks that nothing was saved: with a stored 2 the result is 2 whatever the server sends,
        // and with nothing stored and no "state" key the result is 1.
        if (object.optJSONObject("user") != null) {
            // a locally stored state takes precedence over the server's
            int storedState = sharedPreferences.getInt("state", -1);
            if (-1 != storedState)
                user.state = storedState;
            else
                user.state = object.optJSONObject("user").optInt("state", 1);
        }
        user.token = object.optString("token");
        user.hasPassword = object.optBoolean("has_password");
        // The top-level id, name and icon are copied from the nested UserInfo, so id is the
        // decimal string of userInfo.userId; for example, 42 becomes "42".
        user.icon = userInfo.icon;
        user.name = userInfo.name;
        user.id = String.valueOf(userInfo.userId);
        user.hasAttend = object.optBoolean("attend", false);
        // Sets the cookie "sid=<sessionId>" on the URL that UrlBuilder.build returns for a single
        // empty part. A reply without "sid" gives the cookie "sid=" with an empty value.
        CookieManager cookieManager = CookieManager.getInstance();
        String[] urlParts = new String[1];
        urlParts[0] = "";
        cookieManager.setCookie(UrlBuilder.build(urlParts),
                "sid=" + user.sessionId);
        return user;
    }

    /**
     * Builds a partial User from a follower entry, setting only id, name and icon; a null entry
     * yields a User with empty fields instead of null.
     */
    public static User parseFromMyFans(JSONObject object) {
        User user = new User();
        if (object == null)
            return user;
        user.id = object.optString("follower_id", "");
        user.name = object.optString("follower_name", "");
        user.icon = object.optString("follower_icon", "");
        return user;
    }

    /**
     * Same shape as parseFromMyFans but for the followed side; id comes from "user_id" while name
     * and icon use the "followed_" keys.
     */
    public static User parseFromMyLikes(JSONObject object) {
        User user = new User();
        if (object == null)
            return user;
        user.id = object.optString("user_id", "");
        user.name = object.optString("followed_name", "");
        user.icon = object.optString("followed_icon", "");
        return user;
    }

    /**
     * Persists the fields tryLoginUser needs to restore a session; user.userInfo and
     * user.userProfile must be non-null or this throws NullPointerException. Id-number, VIP,
     * attendance and the other profile values are not written, so a restored User lacks them. The
     * saved state then overrides the server value in later parse calls.
     */
    public static void saveLoginInfo(Context context, User user) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("name", user.userInfo.name);
        editor.putString("icon", user.userInfo.icon);
        editor.putString("id", String.valueOf(user.userInfo.userId));
        editor.putInt("v_tag", user.userInfo.vTag);
        editor.putString("phone", user.userProfile.phone);
        editor.putString("sid", user.sessionId);
        editor.putInt("state", user.state);
        editor.putString("token", user.token);
        editor.putBoolean("haspass", user.hasPassword);
        editor.commit();
    }

    /**
     * Restores the session saved by saveLoginInfo. It returns null unless both "id" and "sid" are
     * non-empty; otherwise it builds a User, makes it current and sets the sid cookie again. Of
     * the profile keys read below, saveLoginInfo writes only phone.
     */
    public static User tryLoginUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("id", null);
        String sessionId = sharedPreferences.getString("sid", null);
        User user = null;
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(sessionId)) {
                return user;
            }
            user = new User();
            int fans_count = sharedPreferences.getInt("fans_count", 0);
            int user_id = sharedPreferences.getInt("user_id", 0);
            String description = sharedPreferences.getString("description", "");
            int follow_count = sharedPreferences.getInt("follow_count", 0);
            String label = sharedPreferences.getString("label", "");
            String phone = sharedPreferences.getString("phone", "");
            int ups = sharedPreferences.getInt("ups", 0);
            UserProfile userProfile = new UserProfile(fans_count, user_id, description, follow_count, label, phone, ups);
            int v_tag = sharedPreferences.getInt("v_tag", 0);
            long createTime = sharedPreferences.getLong("create_time", 0);
            // parseInt succeeds here because saveLoginInfo stores id as String.valueOf of an int;
            // a non-numeric stored value would throw NumberFormatException.
            int storedId = Integer.parseInt(sharedPreferences.getString("id", "0"));
            String icon = sharedPreferences.getString("icon", "");
            String name = sharedPreferences.getString("name", "");
            boolean isFollowed = sharedPreferences.getBoolean("isFollowed", false);
            boolean isUpped = sharedPreferences.getBoolean("isUpped", false);
            UserInfo userInfo = new UserInfo(0);
            userInfo.vTag = v_tag;
            userInfo.createTime = createTime;
            userInfo.userId = storedId;
            userInfo.icon = icon;
            userInfo.name = name;
            userInfo.isFollowed = isFollowed;
            userInfo.isUpped = isUpped;
            user.userProfile = userProfile;
            user.userInfo = userInfo;
            user.icon = userInfo.icon;
            user.name = userInfo.name;
            user.id = String.valueOf(userInfo.userId);
            user.sessionId = sharedPreferences.getString("sid", "");
            // Defaults to 1 when no state was saved, the same fallback parse uses for a missing
            // server state.
            user.state = sharedPreferences.getInt("state", 1);
            user.token = sharedPreferences.getString("token", "");
            user.hasPassword = sharedPreferences.getBoolean("haspass", false);
            // This is the only place in the class that publishes a current user; the cookie step
            // below repeats the one in parse.
            sCurrentUserLogin = user;
            CookieManager cookieManager = CookieManager.getInstance();
            String[] urlParts = new String[1];
            urlParts[0] = "";
            cookieManager.setCookie(UrlBuilder.build(urlParts), "sid=" + user.sessionId);
        }
        return user;
    }

    public int describeContents() {
        return 0;
    }

    public UserIdno getUserIdno() {
        return this.userIdno;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public UserProfile getUserProfile() {
        return this.userProfile;
    }

    public UserVIP getUserVIP() {
        return this.userVIP;
    }

    public String toString() {
        return "User{id='" + this.id + '\'' + ", name='" + this.name + '\'' + ", token='" + this.token
                + '\'' + ", icon='" + this.icon + '\'' + ", sessionId='" + this.sessionId + '\''
                + ", hasPassword=" + this.hasPassword + ", userInfo=" + this.userInfo + ", userProfile="
                + this.userProfile + '}';
    }

    /**
     * The write order is the parcel layout read back by the Parcel constructor. Nested objects go
     * through writeParcelable, which also records their class so they can be read back with a
     * class loader.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.token);
        parcel.writeString(this.icon);
        parcel.writeString(this.sessionId);
        parcel.writeInt(this.state);
        parcel.writeByte((byte) (this.hasPassword ? 1 : 0));
        parcel.writeByte((byte) (this.hasAttend ? 1 : 0));
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeParcelable(this.userProfile, flags);
        parcel.writeParcelable(this.userIdno, flags);
        parcel.writeParcelable(this.userVIP, flags);
    }
}
