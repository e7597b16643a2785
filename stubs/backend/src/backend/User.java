/*
 * Stand-in for the app's REST server (建筑爸爸 API): a user account of the in-memory store.
 * Field names follow the app's data/UserInfo bean; password holds MD5(password) as the app sends it.
 */
package backend;

import com.google.gson.JsonObject;

final class User {
    int id;
    String phone;
    /** MD5 hex of the password as the app sends it; null while the user has set none. */
    String password;
    String username;
    String nickname;
    String head_img;
    /** "0" 女, "1" 男. */
    String sex;
    String info;
    String province_id;
    String city_id;
    /** The certification request (data/UserInfo.ActionBean), null when never applied. */
    JsonObject action;
    String registration_id;
    String created_at;

    boolean hasPassword() {
        return password != null && !password.isEmpty();
    }

    /** Shown name: nickname, else username. */
    String displayName() {
        return nickname != null && !nickname.isEmpty() ? nickname : username;
    }

    /** The data of data/UserInfo. */
    JsonObject toInfo(Store store) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("username", username);
        o.addProperty("nickname", nickname == null ? "" : nickname);
        o.addProperty("phone", phone);
        o.addProperty("head_img", head_img == null ? "" : head_img);
        o.addProperty("sex", sex == null ? "1" : sex);
        o.addProperty("info", info == null ? "" : info);
        o.addProperty("province_id", province_id == null ? "" : province_id);
        o.addProperty("province_name", store.regionName(province_id));
        o.addProperty("city_id", city_id == null ? "" : city_id);
        o.addProperty("city_name", store.regionName(city_id));
        o.add("action", action == null ? null : action.deepCopy());
        return o;
    }
}
