/*
 * Keys a remote media session caller by its MediaSessionManager.RemoteUserInfo, either built from
 * package name, pid and uid or taken as given. Equality and hash both come from that info, so two
 * keys for the same caller match in hash-based collections.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUserKey implements KeyHolder {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        userInfo = RemoteUserInfos.create(pid, uid, packageName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoteUserKey)) return false;

        RemoteUserKey that = (RemoteUserKey) other;

        return userInfo.equals(that.userInfo);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(userInfo);
    }

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
