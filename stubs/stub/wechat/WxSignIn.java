/*
 * Stand-in for WeChat sign-in where WeChat can't answer (no WeChat app on the device, no WeChat
 * OAuth server here): answers an auth request of the open SDK with what WeChat would hand back
 * once the user agrees: the account's openid and unionid, an access token and the profile.
 * The account is the device's: made on its first sign-in and kept, so the same device signs in
 * as the same WeChat user.
 */
package stub.wechat;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Unlike WeChat, which gives the app only a code that a server trades for a token and ties openid
 * to the WeChat user, this stub returns the token itself and ties openid to the device.
 */
public final class WxSignIn {

    /** The auth result: ids, token and profile. */
    public static final class Auth {
        public final String openid;
        public final String unionid;
        public final String accessToken;
        public final String expiresIn;
        public final String nickname;

        Auth(String openid, String unionid, String accessToken, String expiresIn, String nickname) {
            this.openid = openid;
            this.unionid = unionid;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.nickname = nickname;
        }
    }

    private WxSignIn() {}

    /** Answers {@code req} for the app {@code appId}; a request without the user-info scope is refused. */
    public static Auth authorize(Context context, String appId, SendAuth.Req req) {
        if (appId == null || appId.isEmpty() || req == null || req.scope == null
                || !req.scope.contains("snsapi_userinfo")) {
            throw new IllegalArgumentException("WeChat refused the auth request");
        }
        SharedPreferences account = context.getSharedPreferences("wx_signin_" + appId, Context.MODE_PRIVATE);
        String openid = account.getString("openid", null);
        if (openid == null) {
            openid = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
            account.edit().putString("openid", openid)
                    .putString("unionid", "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 27))
                    .commit();
        }
        return new Auth(openid, account.getString("unionid", ""),
                UUID.randomUUID().toString().replace("-", ""), "7200", "微信用户" + openid.substring(openid.length() - 4));
    }
}
