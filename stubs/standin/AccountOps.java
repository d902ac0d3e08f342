// Part of the stand-in of the app's server: login, profile, pay password, bank cards, withdrawals, account records, coupons.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static standin.StandInServer.*;

final class AccountOps {
    private AccountOps() {
    }

    static void register(StandInServer s) {
        // ---- users/login.ashx
        // GetMobile: keys chosen for the missing ApiService.sendMobileRequest: mobile, code (picture code), platform.
        s.op("users/login.ashx", "GetMobile", false, r -> {
            String phone = r.get("mobile", "phone");
            if (!isPhone(phone)) return env(108, "手机号格式不正确");
            String issued = s.captchas.get(phone);
            if (issued == null) return env(-1, "请先获取图形验证码");
            if (!issued.equalsIgnoreCase(r.get("code", "imgcode", "vcode", "checkcode"))) return env(-1, "图形验证码错误");
            s.captchas.remove(phone);
            s.sendSms(phone);
            return env(1, "验证码已发送");
        });
        // GetMobileVC: mobile (+ platform), as the legacy twin getCheckCode sends it.
        s.op("users/login.ashx", "GetMobileVC", false, r -> {
            String phone = r.get("mobile", "phone");
            if (!isPhone(phone)) return env(108, "手机号格式不正确");
            s.sendSms(phone);
            return env(1, "验证码已发送");
        });
        s.op("users/login.ashx", "LoginByMobileVCApp", false, r -> {
            String phone = r.get("mobile", "phone");
            if (!isPhone(phone)) return env(108, "手机号格式不正确");
            if (!s.useSms(phone, r.get("code"))) return env(0, "验证码错误，请重新输入");
            JsonObject user = userByPhone(s, phone);
            if (user == null) {
                user = o("Id", s.newId(), "Phone", phone, "UserName", "用户" + phone.substring(7), "RealName", "",
                        "IdCard", "", "Available", 0, "PayPW", "", "Photo", "", "UserType", 1,
                        "FirstTiedAmount", 5, "FirstTiedAmountmsg", "首次绑卡奖励", "Tokens", new JsonArray(),
                        "Cards", new JsonArray(), "InvitationMobile", r.get("InvitationMobile"));
                s.table("users").add(user);
            }
            String token = s.newToken(i(user, "Id"));
            user.getAsJsonArray("Tokens").add(j(token));
            return env(1, token);
        });

        // ---- Users/Center.ashx
        s.op("users/center.ashx", "GetBasicData", true, r -> {
            JsonObject u = r.user;
            JsonArray rooms = new JsonArray();
            for (JsonObject a : s.where("agreements", "UserId", i(u, "Id"))) {
                JsonObject room = s.find("rooms", "Id", i(a, "RoomId"));
                JsonObject type = s.find("roomTypes", "Id", i(room, "TypeId"));
                rooms.add(o("RoomId", i(a, "RoomId"), "RNo", s(room, "RNo"), "TypeName", s(type, "Name"),
                        "RoomName", s(a, "RoomName"), "AgreementId", i(a, "Id")));
            }
            JsonObject data = pick(u, "UserName", "RealName", "Photo", "UserType", "FirstTiedAmount", "FirstTiedAmountmsg");
            data.addProperty("Phone", s(u, "Phone"));
            data.addProperty("IdCard", s(u, "IdCard"));
            data.addProperty("Available", money(d(u, "Available")));
            data.addProperty("IsHavePW", s(u, "PayPW").isEmpty() ? 0 : 1);
            data.addProperty("IsTiedCard", card(u, 1) == null ? 0 : 1);
            data.add("Roomlist", rooms);
            return ok("", data);
        });
        s.op("users/center.ashx", "UploadHeadPhoto", true, r -> {
            if (r.upload == null || r.upload.length == 0) return fail("请选择图片");
            String path = "files/head/" + i(r.user, "Id") + "-" + s.newId() + ".png";
            s.files.put(path, r.upload);
            r.user.addProperty("Photo", "{base}" + path);
            return env(1, "头像上传成功");
        });
        // CheckVerifyCode: keys chosen mobile, code (as the login call names them).
        s.op("users/center.ashx", "CheckVerifyCode", true, r -> {
            String phone = r.get("mobile", "phone");
            if (phone.isEmpty()) phone = s(r.user, "Phone");
            if (!phone.equals(s(r.user, "Phone"))) return env(0, "手机号与账户不一致");
            if (!s.useSms(phone, r.get("code", "validateCode"))) return env(0, "输入的验证码有误，请重新输入");
            r.user.addProperty("PwGrant", true);
            return env(1, "验证成功");
        });
        // CheckIdCard: keys chosen idcard, name (the app passes the ID number first, then the real name).
        s.op("users/center.ashx", "CheckIdCard", true, r -> {
            String name = r.get("name", "realName", "userName");
            String id = r.get("idcard", "idNo", "cardNo", "code");
            if (name.isEmpty()) return env(0, "请输入真实姓名");
            if (!id.matches("\\d{15}|\\d{17}[\\dxX]")) return env(0, "身份证号格式不正确，请重新输入");
            if (s(r.user, "RealName").isEmpty()) { // first check binds the identity to the account
                r.user.addProperty("RealName", name);
                r.user.addProperty("IdCard", id.toUpperCase());
            } else if (!s(r.user, "RealName").equals(name) || !s(r.user, "IdCard").equalsIgnoreCase(id)) {
                return env(0, "姓名与身份证不匹配，请检查后输入");
            }
            return env(1, "验证成功");
        });
        s.op("users/center.ashx", "SetExtractPW", true, r -> {
            String pw = r.get("ExtractPW");
            if (!pw.matches("[0-9a-fA-F]{32}")) return env(0, "支付密码格式不正确");
            if (!s(r.user, "PayPW").isEmpty() && !b(r.user, "PwGrant")) return env(0, "请先验证身份");
            r.user.addProperty("PayPW", pw.toLowerCase());
            r.user.addProperty("PwGrant", false);
            return env(1, "支付密码设置成功");
        });
        s.op("users/center.ashx", "CheckPassword", true, r -> {
            String check = checkPayPassword(r.user, r.get("ExtractPW"));
            if (check != null) return env(0, check);
            r.user.addProperty("PwGrant", true);
            return env(1, "密码正确");
        });

        // ---- users/AccountRecordStatistics.ashx
        s.op("users/accountrecordstatistics.ashx", "GetAccountRecordStatistics", true, r -> {
            List<JsonObject> mine = s.where("accountRecords", "UserId", i(r.user, "Id"));
            Collections.reverse(mine);
            if (!"0".equals(r.get("IsPage"))) mine = page(mine, r.getInt("StartNumber"), r.getInt("pageSize", "pSize"));
            JsonArray out = new JsonArray();
            for (JsonObject a : mine) out.add(pick(a, "ARTypeIDName", "ARCTimeString", "Amount", "ARState"));
            return ok("", out);
        });

        // ---- Users/AccountIntegral.ashx
        s.op("users/accountintegral.ashx", "GetUserIntegralArticleInfo", true, r -> coupons(s, r));

        // ---- Users/UserTiedcardInfo.ashx
        s.op("users/usertiedcardinfo.ashx", "GetUserWhetherTiedcard", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.user.getAsJsonArray("Cards")) {
                JsonObject c = pick(e.getAsJsonObject(), "Id", "BankCardType", "BankName", "BankCardNo", "Colour", "Imgurl");
                c.addProperty("IsUnbundling", unbundling(r.user, e.getAsJsonObject()));
                out.add(c);
            }
            return ok("", out);
        });
        s.op("users/usertiedcardinfo.ashx", "CancelTiedCard", true, r -> {
            JsonObject c = card(r.user, r.getInt("banktype"));
            if (c == null) return env(0, "未查询到用户绑卡记录");
            if ("1".equals(unbundling(r.user, c))) return env(0, "该卡暂不支持解绑");
            removeCard(r.user, i(c, "BankCardType"));
            return env(1, "解绑成功");
        });
        // validateAndCacheCardInfo: key chosen cardNo (no legacy twin).
        s.op("users/usertiedcardinfo.ashx", "validateAndCacheCardInfo", true, r -> {
            String no = r.get("cardNo", "bankCardNo", "cardno");
            JsonObject bank = bankOf(s, no);
            if (bank == null || !no.matches("\\d{12,19}")) return env(0, "银行卡号不正确，请重新输入");
            r.user.addProperty("LastCardNo", no);
            return ok("", o("Code", i(bank, "Id"), "Name", s(bank, "BankName"), "Imgurl", s(bank, "Imgurl")));
        });
        s.op("users/usertiedcardinfo.ashx", "AddTiedCardV2", true, r -> {
            String no = r.get("bankCardNo");
            int type = r.getInt("bankCardType") == 2 ? 2 : 1;
            JsonObject bank = r.getInt("bankCode") > 0 ? s.find("banks", "Id", r.getInt("bankCode")) : bankOf(s, no);
            String name = r.get("realName");
            String id = r.get("idNo");
            String mobile = r.get("mobileNo");
            if (!no.matches("\\d{12,19}") || bank == null) return env(0, "银行卡号不正确，请重新输入");
            if (name.isEmpty()) return env(0, "银行卡姓名不正确，请重新输入");
            if (!id.matches("\\d{15}|\\d{17}[\\dxX]")) return env(0, "身份证号不正确，请重新输入");
            if (!isPhone(mobile)) return env(0, "手机号不正确，请重新输入");
            if (!s(r.user, "RealName").isEmpty()
                    && (!s(r.user, "RealName").equals(name) || !s(r.user, "IdCard").equalsIgnoreCase(id))) {
                return env(0, "身份信息不匹配或预留手机号不正确");
            }
            if (type == 2 && (!r.get("cvv2").matches("\\d{3}") || r.get("validThru").isEmpty())) {
                return env(0, "信用卡有效期或CVV2不正确");
            }
            r.user.add("PendingCard", o("BankCardType", type, "BankCode", i(bank, "Id"), "BankName", s(bank, "BankName"),
                    "BankCardNo", no, "Colour", s(bank, "Colour"), "Imgurl", s(bank, "Imgurl"), "IsUnbundling", "0",
                    "Mobile", mobile, "RealName", name, "IdCard", id.toUpperCase()));
            s.sendSms(mobile);
            return env(1, "验证码已发送");
        });
        s.op("users/usertiedcardinfo.ashx", "ReacquireTiedCard", true, r -> {
            JsonObject p = r.user.has("PendingCard") ? r.user.getAsJsonObject("PendingCard") : null;
            if (p == null) return env(0, "未查询到用户的绑卡申请信息");
            s.sendSms(s(p, "Mobile"));
            return env(1, "验证码已发送");
        });
        s.op("users/usertiedcardinfo.ashx", "CompleteTiedCard", true, r -> {
            JsonObject p = r.user.has("PendingCard") ? r.user.getAsJsonObject("PendingCard") : null;
            if (p == null) return env(0, "未查询到用户的绑卡申请信息");
            if (!s.useSms(s(p, "Mobile"), r.get("validateCode"))) return env(0, "验证码不正确，请重新输入");
            r.user.remove("PendingCard");
            removeCard(r.user, i(p, "BankCardType"));
            JsonObject c = pick(p, "BankCardType", "BankCode", "BankName", "BankCardNo", "Colour", "Imgurl", "IsUnbundling", "Mobile");
            c.addProperty("Id", s.newId());
            r.user.getAsJsonArray("Cards").add(c);
            if (s(r.user, "RealName").isEmpty()) {
                r.user.addProperty("RealName", s(p, "RealName"));
                r.user.addProperty("IdCard", s(p, "IdCard"));
            }
            if (i(c, "BankCardType") == 1 && i(r.user, "FirstTiedAmount") > 0 && !b(r.user, "FirstTiedDone")) {
                r.user.addProperty("FirstTiedDone", true);
                addRecord(s, r.user, "绑卡奖励", i(r.user, "FirstTiedAmount"));
            }
            return env(1, "绑卡成功");
        });

        // ---- Pay/withdraw.ashx
        s.op("pay/withdraw.ashx", "GetUserWithdrawCard", true, r -> {
            JsonArray out = new JsonArray();
            JsonObject c = card(r.user, 1);
            if (c != null) out.add(pick(c, "Id", "BankCardNo", "BankName", "Imgurl"));
            return ok("", out);
        });
        s.op("pay/withdraw.ashx", "AddUserapplication", true, r -> {
            double amount = money(r.getDouble("amount"));
            double fee = money(r.getDouble("fee"));
            JsonObject c = card(r.user, 1);
            if (c == null) return withdrawFail(-2, "请先绑卡");
            String check = checkPayPassword(r.user, r.get("paypass"));
            if (check != null) return withdrawFail(-3, check);
            if (amount <= fee || amount > 5000000) return withdrawFail(-99, "提现金额不正确");
            if (amount > d(r.user, "Available")) return withdrawFail(-2, "账户余额不足");
            addRecord(s, r.user, "提现", -amount);
            s.table("withdrawals").add(o("Id", s.newId(), "UserId", i(r.user, "Id"), "Amount", amount, "Fee", fee,
                    "BankCardNo", s(c, "BankCardNo"), "CTimeStr", now(), "StateStr", "处理中"));
            return ok("提现申请已提交", j("提现申请已提交"));
        });
        s.op("pay/withdraw.ashx", "WithdrawApplicationRecor", true, r -> {
            List<JsonObject> mine = s.where("withdrawals", "UserId", i(r.user, "Id"));
            Collections.reverse(mine);
            if (!"0".equals(r.get("IsPage"))) mine = page(mine, r.getInt("StartNumber"), r.getInt("pSize", "pageSize"));
            JsonArray out = new JsonArray();
            for (JsonObject w : mine) out.add(pick(w, "Id", "Amount", "CTimeStr", "StateStr"));
            return ok("", out);
        });
    }

    private static JsonObject withdrawFail(int code, String message) {
        JsonObject o = env(code, message);
        o.addProperty("Data", message);
        return o;
    }

    static JsonObject userByPhone(StandInServer s, String phone) {
        for (JsonElement e : s.table("users")) {
            if (phone.equals(s(e.getAsJsonObject(), "Phone"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Null when the MD5 the app sent is the user's pay password, else the message to show. */
    static String checkPayPassword(JsonObject user, String md5) {
        if (s(user, "PayPW").isEmpty()) return "请先设置支付密码";
        if (!s(user, "PayPW").equalsIgnoreCase(md5)) return "支付密码错误，请重新输入";
        return null;
    }

    /** Balance change plus its line in the account records: ARState 2 income, 1 expense, Amount unsigned. */
    static void addRecord(StandInServer s, JsonObject user, String typeName, double amount) {
        user.addProperty("Available", money(d(user, "Available") + amount));
        s.table("accountRecords").add(o("UserId", i(user, "Id"), "ARTypeIDName", typeName,
                "ARCTimeString", now(), "Amount", money(Math.abs(amount)), "ARState", amount < 0 ? 1 : 2));
    }

    static JsonObject card(JsonObject user, int type) {
        for (JsonElement e : user.getAsJsonArray("Cards")) {
            if (i(e.getAsJsonObject(), "BankCardType") == type) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject cardById(JsonObject user, int id) {
        for (JsonElement e : user.getAsJsonArray("Cards")) {
            if (i(e.getAsJsonObject(), "Id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A card's IsUnbundling: "1" (no unbinding) for the debit card while a credit card is bound, else as stored. */
    private static String unbundling(JsonObject user, JsonObject card) {
        return i(card, "BankCardType") == 1 && card(user, 2) != null ? "1" : s(card, "IsUnbundling");
    }

    private static void removeCard(JsonObject user, int type) {
        JsonArray cards = user.getAsJsonArray("Cards");
        for (int k = cards.size() - 1; k >= 0; k--) {
            if (i(cards.get(k).getAsJsonObject(), "BankCardType") == type) cards.remove(k);
        }
    }

    /** The bank whose debit or credit card-number prefix the number starts with. */
    static JsonObject bankOf(StandInServer s, String cardNo) {
        for (JsonElement e : s.table("banks")) {
            JsonObject bank = e.getAsJsonObject();
            for (String list : new String[]{"Debit", "Credit"}) {
                for (JsonElement prefix : bank.getAsJsonArray(list)) {
                    if (!cardNo.isEmpty() && cardNo.startsWith(prefix.getAsString())) return bank;
                }
            }
        }
        return null;
    }

    static JsonArray bankList(StandInServer s, boolean credit) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.getAsJsonArray(credit ? "Credit" : "Debit").size() > 0) out.add(pick(bank, "Id", "BankName", "Imgurl"));
        }
        return out;
    }

    /** State shown to the app: an unused coupon past its Etime counts as expired (2). */
    static int couponState(JsonObject c) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return i(c, "state") == 0 && s(c, "Etime").compareTo(today) < 0 ? 2 : i(c, "state");
    }

    /** An unused coupon of the user for the category whose minimum the amount reaches; else null. */
    static JsonObject usableCoupon(StandInServer s, JsonObject user, int id, int category, double amount) {
        JsonObject c = s.find("coupons", "ID", id);
        if (c == null || i(c, "UserId") != i(user, "Id") || couponState(c) != 0 || i(c, "category") != category) return null;
        return amount + 0.001 < i(c, "MinimumConsumption") ? null : c;
    }

    private static JsonObject coupons(StandInServer s, Req r) {
        int state = r.getInt("state");
        int category = r.getInt("category");
        boolean min = "1".equals(r.get("HaveMinimum"));
        double minimum = r.getDouble("Minimum");
        List<JsonObject> match = new ArrayList<>();
        int unused = 0;
        for (JsonObject c : s.where("coupons", "UserId", i(r.user, "Id"))) {
            if (category > 0 && i(c, "category") != category) continue;
            if (couponState(c) == 0) unused++;
            if (couponState(c) != state || (min && i(c, "MinimumConsumption") > minimum)) continue;
            match.add(c);
        }
        if ("1".equals(r.get("Sorting"))) match.sort((a, b) -> i(b, "ArticleValue") - i(a, "ArticleValue"));
        int size = r.getInt("pagesize", "pageSize");
        List<JsonObject> shown = page(match, (Math.max(1, r.getInt("page")) - 1) * (size <= 0 ? 10 : size), size);
        JsonArray list = new JsonArray();
        for (JsonObject c : shown) {
            JsonObject item = pick(c, "ID", "Name", "ArticleValue", "category", "MinimumConsumption", "Stime", "Etime", "Ctime", "Utime");
            item.addProperty("state", couponState(c));
            item.addProperty("type", 1);
            item.addProperty("IntegralArticleInfotype", 1);
            item.addProperty("userid", i(c, "UserId"));
            list.add(item);
        }
        return ok("", o("num", match.size(), "Mnum", state == 0 ? match.size() : unused, "list", list));
    }
}
