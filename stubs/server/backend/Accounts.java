// Stand-in back end: accounts, login tokens, settings, version and help (the app's account jobs).
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

public final class Accounts {
    private Accounts() {
    }

    static void register(StandInServer s) {
    }

    /** A new account of a carrier organisation (orgType 3). */
    public static JsonObject newUser(Tables db, String mobile, String password) {
        JsonObject org = db.insert("org", Json.obj("orgName", "承运商" + mobile.substring(mobile.length() - 4), "orgType", 3));
        return db.insert("user", Json.obj("mobile", mobile, "password", password, "orgId", org.get("id").getAsLong(), "orgType", 3));
    }

    /** Hands the user a fresh token, as a login does. */
    public static String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        return token;
    }
}
