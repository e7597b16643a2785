/*
 * Stand-in for the app's REST server (建筑爸爸 API): registration, login and the user's own data
 * (data/HttpNetaddress myGetPhone, myGetCode, myVerifyCode, myRUUser, myActionpwd, myPass, myLogOut,
 * myUserInfo, myUserIndex, myChangeUserInfo).
 *
 * The flows of fragment/mine/fragment/userlogin:
 *  - PhoneNumberFragment asks getphone: login_type "1" not registered, "2" registered with a password,
 *    "3" registered without a password.
 *  - GetCodeFragment asks for a code (code_type "1" register, "2" login / reset password), checks it with
 *    judge/code (sending code_type as login_type), then either logs in by code (pass, login_type "2")
 *    or goes on to SetPasswordFragment.
 *  - SetPasswordFragment registers (register/user, answers data.atn, a token) when login_type is "1",
 *    then sets MD5(password) with actionpwd (X-Authorization = atn, or none when resetting: the code
 *    authorizes it) and logs in by password (pass, login_type "1").
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class AuthApi implements Router.Group {
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    private static final Pattern MD5 = Pattern.compile("^[0-9a-fA-F]{32}$");

    private final Store store;

    AuthApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/auth/register/phone/getphone", this::getPhone);
        r.post("api/auth/register/phone/code", this::getCode);
        r.post("api/auth/register/judge/code", this::verifyCode);
        r.post("api/auth/register/user", this::registerUser);
        r.post("api/auth/register/phone/actionpwd", this::setPassword);
        r.post("api/auth/login/pass", this::login);
        r.post("api/auth/logout", this::logout);
        r.get("api/user/userinfo", this::userInfo);
        r.get("api/user/userindex", this::userIndex);
        r.post("api/user/changeuserinfo", this::changeUserInfo);
    }

    private static String phone(Request req) {
        String phone = req.param("phone");
        if (phone == null) {
            throw ApiError.invalid("手机号码不能为空");
        }
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.invalid("手机号码不正确");
        }
        return phone;
    }

    /** myGetPhone: is the phone registered, and does it have a password. */
    private Reply getPhone(Request req) {
        User u = store.userByPhone(phone(req));
        JsonObject data = new JsonObject();
        data.addProperty("login_type", u == null ? "1" : u.hasPassword() ? "2" : "3");
        return Reply.ok(u == null ? "手机号未注册" : "手机号已注册", data);
    }

    /** myGetCode: issues a code for the phone (kept by the store; tests read it with Backend.lastCode). */
    private Reply getCode(Request req) {
        String phone = phone(req);
        String codeType = req.param("code_type");
        User u = store.userByPhone(phone);
        if ("1".equals(codeType) && u != null) {
            throw ApiError.invalid("该手机号已注册，请直接登录");
        }
        if ("2".equals(codeType) && u == null) {
            throw ApiError.invalid("该手机号未注册");
        }
        store.issueCode(phone, codeType);
        return Reply.ok("验证码发送成功");
    }

    /** myVerifyCode: checks the code (login_type carries the code_type it was asked for). */
    private Reply verifyCode(Request req) {
        String phone = phone(req);
        store.checkCode(phone, req.param("code"), req.param("login_type"));
        return Reply.ok("验证码校验成功");
    }

    /** myRUUser: creates the user from a register code; data.atn is the new user's token. */
    private Reply registerUser(Request req) {
        String phone = phone(req);
        if (store.userByPhone(phone) != null) {
            throw ApiError.invalid("该手机号已注册，请直接登录");
        }
        store.checkCode(phone, req.param("code"), "1");
        User u = store.createUser(phone);
        u.registration_id = req.param("registration_id");
        JsonObject data = new JsonObject();
        data.addProperty("atn", store.issueToken(u));
        return Reply.ok("注册成功", data);
    }

    /**
     * myActionpwd: sets MD5(password). Allowed with a valid code for the phone, or with the token of that
     * very user (the atn of registration); an unknown token without a valid code answers 5006.
     */
    private Reply setPassword(Request req) {
        String phone = phone(req);
        User u = store.userByPhone(phone);
        if (u == null) {
            throw ApiError.invalid("该手机号未注册");
        }
        String password = req.param("password");
        if (password == null) {
            throw ApiError.invalid("请设置密码");
        }
        if (!MD5.matcher(password).matches()) {
            throw ApiError.invalid("密码格式不正确");
        }
        String code = req.param("code");
        boolean byCode = store.codeValid(phone, code);
        if (!byCode) {
            User owner = store.userForToken(req.token());
            if (owner == null) {
                if (req.token() != null) {
                    throw ApiError.tokenExpired();
                }
                store.checkCode(phone, code, null);
            } else if (owner.id != u.id) {
                throw new ApiError(403, "403", "无权修改该账号的密码");
            }
        }
        u.password = password.toLowerCase();
        store.consumeCode(phone);
        return Reply.ok("密码设置成功");
    }

    /** myPass: login_type "1" by MD5(password), "2" by SMS code; answers data.Pass with a new token. */
    private Reply login(Request req) {
        String phone = phone(req);
        String loginType = req.param("login_type");
        User u = store.userByPhone(phone);
        if (u == null) {
            throw ApiError.invalid("该手机号未注册");
        }
        if ("1".equals(loginType)) {
            String password = req.param("password");
            if (password == null) {
                throw ApiError.invalid("密码不能为空");
            }
            if (!u.hasPassword()) {
                throw ApiError.invalid("该账号未设置密码，请使用验证码登录");
            }
            if (!u.password.equalsIgnoreCase(password)) {
                throw ApiError.invalid("密码错误");
            }
        } else if ("2".equals(loginType)) {
            store.checkCode(phone, req.param("code"), "2");
            store.consumeCode(phone);
        } else {
            throw ApiError.invalid("登录方式不正确");
        }
        String registrationId = req.param("registration_id");
        if (registrationId != null) {
            u.registration_id = registrationId;
        }
        JsonObject data = new JsonObject();
        data.addProperty("phone", u.phone);
        data.addProperty("token", store.issueToken(u));
        return Reply.ok("登录成功", data);
    }

    /** myLogOut: the token stops working. */
    private Reply logout(Request req) {
        store.requireUser(req);
        store.revokeToken(req.token());
        return Reply.ok("退出成功");
    }

    /** myUserInfo: the logged-in user (data/UserInfo). */
    private Reply userInfo(Request req) {
        User u = store.requireUser(req);
        return Reply.ok("获取成功", u.toInfo(store));
    }

    /**
     * myUserIndex: counts of the 我的 page, computed from the store: fans and follows ("follows":
     * {user_id, follow_id}), likes received on the user's posts, the user's posts; is_recruit 1 when the
     * user's certification has passed.
     */
    private Reply userIndex(Request req) {
        User u = store.requireUser(req);
        int follow = 0;
        int fans = 0;
        for (JsonElement e : store.array("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (Json.integer(f, "user_id", -1) == u.id) {
                follow++;
            }
            if (Json.integer(f, "follow_id", -1) == u.id) {
                fans++;
            }
        }
        int posts = 0;
        int likes = 0;
        for (JsonElement e : store.array("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.integer(p, "user_id", -1) == u.id) {
                posts++;
                likes += Json.arr(p, "likes").size();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("bfollow", fans);
        data.addProperty("follow", follow);
        data.addProperty("workers_circle", likes);
        data.addProperty("circle_count", posts);
        data.addProperty("is_recruit", u.action != null && Json.integer(u.action, "status", 0) == 1 ? 1 : 0);
        return Reply.ok("获取成功", data);
    }

    /** myChangeUserInfo: stores every field the app sends (it sends all of them on each save). */
    private Reply changeUserInfo(Request req) {
        User u = store.requireUser(req);
        String nickname = req.raw("nickname");
        if (nickname != null && nickname.trim().length() > 20) {
            throw ApiError.invalid("昵称不能超过20个字");
        }
        String sex = req.param("sex");
        if (sex != null && !"0".equals(sex) && !"1".equals(sex)) {
            throw ApiError.invalid("性别不正确");
        }
        String info = req.raw("info");
        if (info != null && info.length() > 200) {
            throw ApiError.invalid("简介不能超过200个字");
        }
        String provinceId = req.has("province_id") ? regionId(req.param("province_id")) : null;
        String cityId = req.has("city_id") ? regionId(req.param("city_id")) : null;
        if (provinceId != null && !provinceId.isEmpty() && store.region(provinceId) == null) {
            throw ApiError.invalid("所选省份不存在");
        }
        if (cityId != null && !cityId.isEmpty()) {
            String of = store.provinceOf(cityId);
            String p = provinceId != null ? provinceId : u.province_id;
            if (of == null || (p != null && !p.isEmpty() && !of.equals(p))) {
                throw ApiError.invalid("所选城市不存在");
            }
        }
        if (req.has("head_img")) {
            u.head_img = blankToEmpty(req.param("head_img"));
        }
        if (nickname != null) {
            u.nickname = nickname.trim();
        }
        if (sex != null) {
            u.sex = sex;
        }
        if (info != null) {
            u.info = info.trim();
        }
        if (provinceId != null) {
            u.province_id = provinceId;
        }
        if (cityId != null) {
            u.city_id = cityId;
        }
        return Reply.ok("修改成功", u.toInfo(store));
    }

    private static String blankToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** A region id as stored: "" for none (the pickers' 全国/无 entry has id 0). */
    private static String regionId(String s) {
        return s == null || "0".equals(s) ? "" : s;
    }
}
