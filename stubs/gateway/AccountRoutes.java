// Replacement for the bee app's backend gateway (the app's real gateway can't be had): account
// routes (backend-api.md §1 and §6): login, guest login, session check, logout, image captcha, SMS
// code, password reset/change, WeChat binding, seller permission, dealer certification, signing.
package gateway;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Collections;

import gateway.GatewayServer.Auth;
import gateway.GatewayServer.Req;
import gateway.GatewayServer.Res;
import gateway.GatewayState.Company;
import gateway.GatewayState.Session;
import gateway.GatewayState.User;

import static gateway.GatewayServer.empty;
import static gateway.GatewayServer.fail;
import static gateway.GatewayServer.json;
import static gateway.GatewayServer.envelope;
import static gateway.GatewayServer.newToken;
import static gateway.GatewayServer.o;
import static gateway.GatewayServer.ok;
import static gateway.GatewayServer.route;
import static gateway.GatewayServer.state;
import static gateway.GatewayServer.str;

/**
 * Adds the account routes to GatewayServer's route table; their handlers read and change the
 * shared GatewayState and answer in the success/data/message envelope, where a business error is
 * HTTP 200 with success false. Password reset needs calls in order. cda/imageCode stores a captcha
 * under a new key. cda/sendVerificationCode removes that key on its first use, even when the code
 * is wrong, and stores a six-digit SMS code under the trimmed phone. cda/changePwd then accepts
 * that code and drops it only once the password is set. loginData builds the same login answer for
 * user and guest sessions.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register() {
        route("POST", "m/loginForApp", Auth.NONE, AccountRoutes::login);
        route("POST", "m/loginAsGuest", Auth.NONE, AccountRoutes::guestLogin);
        route("GET", "uc/membership/CheckUserLoggedin/{}", Auth.NONE, AccountRoutes::checkLoggedIn);
        route("GET", "uc/membership/logout/{}", Auth.TOKEN, AccountRoutes::logout);
        route("GET", "cda/imageCode", Auth.NONE, AccountRoutes::imageCode);
        route("POST", "cda/sendVerificationCode", Auth.NONE, AccountRoutes::sendSmsCode);
        route("POST", "cda/changePwd", Auth.NONE, AccountRoutes::resetPassword);
        route("POST", "c/carDealer/changeUserPassword", Auth.NONE, AccountRoutes::changePassword);
        route("GET", "wx/unbindByUsername", Auth.NONE, AccountRoutes::unbindWechat);
        route("GET", "c/app/currentUserBindWechat", Auth.TOKEN, r -> ok(r.user().wechatBound && !r.user().guest));
        route("GET", "c/carDealer/getPermission", Auth.TOKEN, r -> ok(o("seller", r.user().seller, "isSeller", r.user().seller)));
        route("POST", "cda/registerCarDealer", Auth.NONE, AccountRoutes::register);
        route("GET", "c/carDealer/getRegisterCarDealer", Auth.TOKEN, r -> ok(r.user().company.cert));
        route("GET", "s/appSaleInspect/my-signState", Auth.TOKEN, r -> ok(o("signState", r.user().company.signState,
                "serviceSignState", r.user().company.serviceSignState)));
        route("POST", "c/mySigning/signing/{}", Auth.MEMBER, AccountRoutes::signing);
        route("GET", "c/app/checkupdate", Auth.NONE, r -> ok(state.appRelease));
    }

    static JsonObject loginData(Session s) {
        User u = s.user;
        Company c = u.company;
        return o("authToken", s.token, "env", u.env, "roles", Collections.singletonList(o("name", u.role)),
                "buyer", u.buyer, "isBuyer", u.buyer, "seller", u.seller, "isSeller", u.seller,
                "customerRole", u.customerRole, "localCustomerName", c.name, "localCustomerId", c.id,
                "departmentId", c.departmentId, "companyId", c.id, "companyName", c.name,
                "displayName", c.cert != null ? c.cert.get("name").getAsString() : c.name,
                "username", u.username, "userId", u.userId, "phone", u.phone);
    }

    private static Res login(Req r) {
        String username = str(r.obj(), "username");
        String password = str(r.obj(), "password");
        if (empty(username) || empty(password)) {
            return fail("请输入用户名和密码");
        }
        User u = state.userByLogin(username.trim());
        if (u == null || !u.password.equals(password)) {
            return fail("用户名或密码错误");
        }
        return ok(loginData(state.newSession(u)), "登录成功");
    }

    private static Res guestLogin(Req r) {
        return ok(loginData(state.newSession(state.guest)), "登录成功");
    }

    private static Res checkLoggedIn(Req r) {
        boolean valid = state.sessions.containsKey(r.param(0));
        return json(200, envelope(valid, null, valid ? "已登录" : "登录已失效"));
    }

    private static Res logout(Req r) {
        state.sessions.remove(r.param(0));
        state.sessions.remove(r.session.token);
        return ok(null, "已退出登录");
    }

    private static Res imageCode(Req r) {
        String key = newToken();
        String code = Pictures.randomDigits(4);
        state.captchas.put(key, code);
        return ok(o("imageBase64", Base64.getEncoder().encodeToString(Pictures.captcha(code)), "key", key));
    }

    private static Res sendSmsCode(Req r) {
        String key = str(r.obj(), "key");
        String code = str(r.obj(), "code");
        String phone = str(r.obj(), "phone");
        String expected = key == null ? null : state.captchas.remove(key);
        if (expected == null) {
            return fail("图形验证码已失效,请重新获取");
        }
        if (code == null || !expected.equalsIgnoreCase(code.trim())) {
            return fail("图形验证码错误");
        }
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String sms = Pictures.randomDigits(6);
        state.smsCodes.put(phone.trim(), sms);
        System.out.println("SMS code for " + phone.trim() + ": " + sms);
        return ok(null, "验证码已发送");
    }

    private static Res resetPassword(Req r) {
        JsonObject b = r.obj();
        String phone = str(b, "phone");
        String code = str(b, "code");
        String newPassword = str(b, "newPassword");
        String expected = phone == null ? null : state.smsCodes.get(phone.trim());
        if (expected == null || code == null || !expected.equals(code.trim())) {
            return fail("短信验证码错误");
        }
        if (empty(newPassword)) {
            return fail("请输入新密码");
        }
        if (!newPassword.equals(str(b, "confirmPassword"))) {
            return fail("两次输入的密码不一致");
        }
        User u = state.userByLogin(phone.trim());
        if (u == null) {
            return fail("该手机号未注册");
        }
        u.password = newPassword;
        state.smsCodes.remove(phone.trim());
        return ok(null, "密码重置成功");
    }

    private static Res changePassword(Req r) {
        JsonObject b = r.obj();
        User u = state.userByLogin(str(b, "loginInfo"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(str(b, "password"))) {
            return fail("原密码错误");
        }
        String newPassword = str(b, "newPassword");
        if (empty(newPassword)) {
            return fail("请输入新密码");
        }
        if (!newPassword.equals(str(b, "confirmPassword"))) {
            return fail("两次输入的密码不一致");
        }
        u.password = newPassword;
        return ok(null, "密码修改成功");
    }

    private static Res unbindWechat(Req r) {
        User u = state.userByLogin(r.query.get("username"));
        if (u == null) {
            return fail("用户不存在");
        }
        u.wechatBound = false;
        return ok(null, "已解除微信绑定");
    }

    /**
     * Certification application: upserts the company's record in state 1 (受理中). An application from
     * a guest session makes a new company with a login for the phone it binds (the seeded password).
     */
    private static Res register(Req r) {
        JsonObject b = r.obj();
        String clientId = !empty(str(b, "clientId")) ? str(b, "clientId") : r.header("clientId");
        Company c = clientId == null ? null : state.companies.get(clientId);
        if (c == null) {
            return fail("企业信息不存在,请重新登录");
        }
        if (empty(str(b, "name")) || empty(str(b, "phone"))) {
            return fail("企业名称和绑定手机号不能为空");
        }
        if (c == state.guest.company) {
            String phone = str(b, "phone").trim();
            if (state.userByLogin(phone) != null) {
                return fail("该手机号已注册");
            }
            c = state.company(state.nextId("C"), str(b, "name"), state.nextId("D"), str(b, "businessAddress"), 0, 0, 0, 0);
            state.user(state.nextId("U"), phone, phone, "车商", "uat", c, false, false, 3);
        }
        JsonObject record = b.deepCopy();
        record.addProperty("id", c.cert != null ? c.cert.get("id").getAsString() : "R" + c.id.substring(1));
        record.addProperty("clientId", c.id);
        record.addProperty("huiguoVerify", 1);
        record.add("huiguoVerifyFailReason", null);
        c.cert = record;
        return ok(null, "提交成功,请等待审核");
    }

    private static Res signing(Req r) {
        Company c = r.user().company;
        if ("2".equals(r.param(0))) {
            c.serviceSignState = 1;
        } else if ("1".equals(r.param(0))) {
            c.signState = 1;
        } else {
            return fail("签约类型错误");
        }
        return ok(null, "签约申请已提交");
    }
}
