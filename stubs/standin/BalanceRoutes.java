// Stand-in for the app's API server (that server can't be had): endpoints for the balance, bound accounts and withdrawals.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The shop's balance and its bound Alipay (accountPlatform 1) and WeChat (2) accounts (balance in
 * data.json). An SMS code is made for a phone and kept in balance.codes; binding takes the code of
 * the logged-in admin's phone (adminStr6) once. A withdrawal goes to a bound account, lowers the
 * balance and is kept in balance.withdrawals.
 */
final class BalanceRoutes {
    private static final String[] PLATFORM = {null, "alipay", "wechat"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private BalanceRoutes() {
    }

    static void register(ApiServer api) {
        api.get("/sm-bingingacc/querymoneyaccountinfo", r -> {
            JsonObject data = new JsonObject();
            for (String k : new String[]{"balance", "alipayAccount", "alipayName", "wechatAccount", "wechatName"}) {
                data.add(k, balance().get(k));
            }
            return ApiServer.ok(data);
        });
        api.get("/tmy/sendKaptcha", r -> {
            String phone = r.param("phoneNumber", "");
            if (!phone.matches("1\\d{10}")) {
                return ApiServer.fail(0, "手机号码格式不正确");
            }
            // Only stores a random six-digit code under the phone in balance.codes; no SMS is sent
            // here, although the answer says the code was sent.
            balance().getAsJsonObject("codes").addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return ApiServer.ok(null, "验证码已发送");
        });
        api.post("/sm-bingingacc/bingingaccount", BalanceRoutes::bind);
        api.post("/sm-bingingacc/relievebingingaccount", r -> {
            String p = platform(r);
            if (p == null) {
                return ApiServer.fail(0, "账号类型不正确");
            } else if (balance().get(p + "Account").getAsString().isEmpty()) {
                return ApiServer.fail(0, "该账号未绑定");
            }
            balance().addProperty(p + "Account", "");
            balance().addProperty(p + "Name", "");
            return ApiServer.ok(null, "解除绑定成功");
        });
        api.post("/withdrawals/do", BalanceRoutes::withdraw);
    }

    private static Object bind(ApiServer.Req r) {
        String p = platform(r);
        JsonElement code = balance().getAsJsonObject("codes").get(r.admin.get("adminStr6").getAsString());
        if (p == null) {
            return ApiServer.fail(0, "账号类型不正确");
        } else if (r.param("accountNum", "").isEmpty() || r.param("accountUserName", "").isEmpty()) {
            return ApiServer.fail(0, "请输入账号和真实姓名");
        } else if (!balance().get(p + "Account").getAsString().isEmpty()) {
            return ApiServer.fail(0, "该类型已绑定账号，请先解除绑定");
        } else if (code == null) {
            return ApiServer.fail(0, "请先获取验证码");
        } else if (!code.getAsString().equals(r.param("confirmationCode"))) {
            return ApiServer.fail(0, "验证码错误");
        }
        balance().getAsJsonObject("codes").remove(r.admin.get("adminStr6").getAsString());
        balance().addProperty(p + "Account", r.param("accountNum"));
        balance().addProperty(p + "Name", r.param("accountUserName"));
        return ApiServer.ok(null, "绑定成功");
    }

    private static Object withdraw(ApiServer.Req r) {
        String p = platform(r);
        BigDecimal money;
        try {
            money = new BigDecimal(r.param("withDrawalsMoney", "").trim());
        } catch (NumberFormatException e) {
            return ApiServer.fail(0, "提现金额格式不正确");
        }
        BigDecimal left = new BigDecimal(balance().get("balance").getAsString()).subtract(money);
        if (p == null || balance().get(p + "Account").getAsString().isEmpty()) {
            return ApiServer.fail(0, "请先绑定提现账号");
        } else if (money.signum() <= 0 || money.scale() > 2) {
            return ApiServer.fail(0, "提现金额须大于0且最多两位小数");
        } else if (left.signum() < 0) {
            return ApiServer.fail(0, "余额不足");
        }
        // The withdrawal only lowers the stored balance and records the request in
        // balance.withdrawals; nothing is paid out to the bound account.
        balance().addProperty("balance", left.setScale(2).toPlainString());
        JsonObject w = new JsonObject();
        w.addProperty("accountPlatform", r.intParam("accountPlatform", 0));
        w.addProperty("account", balance().get(p + "Account").getAsString());
        w.addProperty("withDrawalsMoney", money.toPlainString());
        w.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        balance().getAsJsonArray("withdrawals").add(w);
        return ApiServer.ok(w, "提现申请已提交");
    }

    /** "alipay" for accountPlatform 1, "wechat" for 2, else null. */
    private static String platform(ApiServer.Req r) {
        int i = r.intParam("accountPlatform", 0);
        return i == 1 || i == 2 ? PLATFORM[i] : null;
    }

    private static JsonObject balance() {
        return StandIns.section("balance");
    }
}
