// Part of the stand-in of the app's server: deposit/WeChat/balance payments, repayment, meter and recharge, laundry.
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

final class PayOps {
    private PayOps() {
    }

    private static final long BOOKING_PAY_MS = 30 * 60 * 1000L;

    static void register(StandInServer s) {
        for (JsonElement e : s.table("machines")) { // machines the seed has busy for other tenants
            JsonObject m = e.getAsJsonObject();
            if (i(m, "BusyMinutes") > 0) m.addProperty("EndMs", System.currentTimeMillis() + i(m, "BusyMinutes") * 60000L);
        }

        // ---- Pay/Pay.ashx
        s.op("pay/pay.ashx", "CheckPay", true, r -> {
            JsonObject wp = own(s, "willPays", "Id", r.getInt("id"), r.user);
            if (wp == null) return fail("订单不存在");
            if (b(wp, "Paid")) return fail("该订单已支付");
            if (i(s.find("bookings", "Id", i(wp, "BookingId")), "State") != 0) return fail("订单已取消");
            return env(1, "订单待支付");
        });
        s.op("pay/pay.ashx", "GetPaySuccess", true, r -> {
            JsonObject wp = own(s, "willPays", "Id", r.getInt("willpayid"), r.user);
            if (wp == null || i(wp, "BookingId") != r.getInt("roombookid")) return fail("订单不存在");
            if (!b(wp, "Paid")) return fail("支付结果确认中，请稍后查看");
            return ok("支付成功", j(o("No", s(wp, "No"), "PayAmount", String.format("%.2f", d(wp, "Amount")),
                    "PayTime", s(wp, "PayTime")).toString()));
        });
        s.op("pay/pay.ashx", "CutPay", true, r -> {
            String check = AccountOps.checkPayPassword(r.user, r.get("ExtractPW"));
            if (r.getInt("type") == 12) {
                JsonObject rc = own(s, "recharges", "Id", r.getInt("rechargeid"), r.user);
                if (rc == null || b(rc, "Paid")) return fail("充值订单不存在或已支付");
                if (!s(s.find("rooms", "Id", i(rc, "RoomId")), "MeterCode").equals(r.get("metercode"))) return fail("电表信息不正确");
                if (!r.get("amount").isEmpty() && Math.abs(r.getDouble("amount") - d(rc, "Amount")) > 0.005) return fail("支付金额不正确");
                if (check != null) return fail(check);
                if (d(r.user, "Available") + 0.0001 < d(rc, "Amount")) return fail("当前余额不足");
                AccountOps.addRecord(s, r.user, "电费充值", -d(rc, "Amount"));
                applyRecharge(s, rc);
                return env(1, "支付成功");
            }
            if (r.getInt("type") == 13) {
                JsonObject lo = own(s, "laundryOrders", "lid", r.getInt("LaundryRechargeId"), r.user);
                if (lo == null || b(lo, "Paid") || i(lo, "luid") != r.getInt("LaundryUseRechargeId")) return fail("洗衣订单不存在或已支付");
                if (check != null) return fail(check);
                if (d(r.user, "Available") + 0.0001 < d(lo, "Price")) return fail("当前余额不足");
                if (running(s.find("machines", "Id", i(lo, "MachineId")))) return fail("洗衣机正在使用中");
                if (d(lo, "Price") > 0) AccountOps.addRecord(s, r.user, "洗衣消费", -d(lo, "Price"));
                startLaundry(s, lo);
                return env(1, "支付成功");
            }
            return fail("不支持的支付类型");
        });
        s.op("pay/pay.ashx", "RepaymentSuccessByPeriods", true, r -> {
            JsonObject pr = own(s, "payRecords", "payrecordid", r.getInt("payrecordid"), r.user);
            if (pr == null || i(pr, "PayType") != 1003) return fail("还款记录不存在");
            if (b(pr, "Paid")) return fail("该账单已支付");
            if (!s.useSms(s(pr, "Phone"), r.get("validateCode"))) return fail("验证码不正确，请重新输入");
            markRecordPaid(s, pr);
            return env(1, "支付成功");
        });
        s.op("pay/pay.ashx", "GetRepaymentStatus", true, r -> {
            JsonObject pr = own(s, "payRecords", "payrecordid", r.getInt("payrecordid"), r.user);
            if (pr == null) return fail("还款记录不存在");
            JsonObject out = env(1, b(pr, "Paid") ? "支付成功" : "支付处理中");
            out.addProperty("Data", b(pr, "Paid") ? 1 : 0);
            return out;
        });

        // ---- WeiXin/WeiXin.ashx: a prepay order; nothing is paid until wechatPaid(prepayId)
        s.op("weixin/weixin.ashx", "GetPayParams", true, r -> {
            int type = r.getInt("type");
            JsonObject target;
            double amount;
            if (type == 10) {
                target = own(s, "willPays", "Id", r.getInt("willpayid"), r.user);
                if (target == null || i(target, "BookingId") != r.getInt("roombookid")) return fail("订单不存在");
                if (b(target, "Paid") || i(s.find("bookings", "Id", i(target, "BookingId")), "State") != 0) return fail("订单已支付或已取消");
                amount = d(target, "Amount");
            } else if (type == 11) {
                target = own(s, "payRecords", "payrecordid", r.getInt("payrecordid"), r.user);
                if (target == null || b(target, "Paid")) return fail("还款记录不存在或已支付");
                if (Math.abs(r.getDouble("amount") - d(target, "Amount")) > 0.005) return fail("支付金额不正确");
                amount = d(target, "Amount");
            } else if (type == 12) {
                target = own(s, "recharges", "Id", r.getInt("rechargeid"), r.user);
                if (target == null || b(target, "Paid")) return fail("充值订单不存在或已支付");
                if (!s(s.find("rooms", "Id", i(target, "RoomId")), "MeterCode").equals(r.get("metercode"))) return fail("电表信息不正确");
                amount = d(target, "Amount");
            } else if (type == 13) {
                target = own(s, "laundryOrders", "lid", r.getInt("LaundryRechargeId"), r.user);
                if (target == null || b(target, "Paid") || i(target, "luid") != r.getInt("LaundryUseRechargeId")) return fail("洗衣订单不存在或已支付");
                amount = d(target, "Price");
            } else {
                return fail("不支持的支付类型");
            }
            String id = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId();
            s.prepays.put(id, o("PrepayId", id, "Type", type, "Target", target, "UserId", i(r.user, "Id"), "Amount", amount, "Paid", false));
            s.log("PREPAY " + id + " " + type + " " + String.format("%.2f", amount));
            String nonce = md5(id + System.nanoTime());
            JsonObject params = o("prepay_id", id, "nonce_str", nonce, "sign", md5("prepay_id=" + id + "&nonce_str=" + nonce).toUpperCase());
            return ok("", j(params.toString()));
        });

        // ---- PayRecord/PayRecord.ashx, Repayment/Repayment.ashx
        s.op("payrecord/payrecord.ashx", "AddPayRecordByPeriods", true, r -> addPayRecord(s, r));
        s.op("payrecord/payrecord.ashx", "GetRepaymentverificationcode", true, r -> {
            JsonObject pr = own(s, "payRecords", "payrecordid", r.getInt("payrecordid"), r.user);
            if (pr == null || i(pr, "PayType") != 1003) return fail("还款记录不存在");
            if (b(pr, "Paid")) return fail("该账单已支付");
            s.sendSms(s(pr, "Phone"));
            return env(1, "验证码已发送");
        });
        Op repayments = r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.where("agreements", "UserId", i(r.user, "Id"))) {
                JsonObject item = pick(a, "RoomId", "RoomName", "RentTime", "SFTstatus", "QingkeQuan");
                item.addProperty("Ptime", dueDays(a));
                item.addProperty("Photo", "{base}Photo/RoomTypes/" + s(a, "Photo"));
                item.addProperty("AgreementId", s(a, "Id"));
                item.add("RepaymentData", a.getAsJsonArray("Periods"));
                out.add(item);
            }
            return ok("", out);
        };
        s.op("repayment/repayment.ashx", "GetRepaymentList", true, repayments);
        s.op("repayment/repayment.ashx", "getRepaymentByUId", true, repayments);

        // ---- LockAndMeter/Ajax.ashx
        s.op("lockandmeter/ajax.ashx", "GetMeterInfo", true, r -> {
            if (!r.get("RoomId").isEmpty()) {
                JsonObject room = myRoom(s, r.user, r.getInt("RoomId"));
                if (room == null) return fail("您还没有入住该房间");
                return ok("", o("RoomId", i(room, "Id"), "RoomName", roomName(s, room), "MeterBlance", money(d(room, "MeterBlance")),
                        "MeterCode", s(room, "MeterCode")));
            }
            JsonArray rooms = new JsonArray();
            for (JsonObject a : s.where("agreements", "UserId", i(r.user, "Id"))) {
                rooms.add(o("RoomId", s(a, "RoomId"), "RoomName", s(a, "RoomName")));
            }
            if (rooms.size() == 0) return fail("您还没有入住的房间");
            if (rooms.size() == 1) return ok("", j(rooms.get(0).toString()));
            JsonObject out = env(1000, "");
            out.add("DataList", rooms);
            return out;
        });
        s.op("lockandmeter/ajax.ashx", "MeterRecharge", true, r -> {
            JsonObject room = myRoom(s, r.user, r.getInt("roomId"));
            if (room == null) return fail("您还没有入住该房间");
            return ok("", j(s(room, "MeterCode")));
        });
        s.op("lockandmeter/ajax.ashx", "LockSetPassWord", true, r -> {
            JsonObject room = myRoom(s, r.user, r.getInt("roomId"));
            if (room == null) return fail("您还没有入住该房间");
            if (!r.get("password").matches("\\d{6}")) return fail("门锁密码须为6位数字");
            room.addProperty("LockPassword", r.get("password"));
            return env(1, "门锁密码设置成功");
        });
        s.op("lockandmeter/ajax.ashx", "GetDayOfMeterList", true, r -> {
            JsonObject room = myRoom(s, r.user, r.getInt("roomid"));
            if (room == null) return fail("您还没有入住该房间");
            List<JsonObject> days = new ArrayList<>();
            for (JsonElement e : room.getAsJsonArray("Days")) days.add(e.getAsJsonObject());
            Collections.reverse(days);
            JsonArray out = new JsonArray();
            for (JsonObject day : page(days, r.getInt("StartNumber"), 10)) {
                JsonObject item = pick(day, "Available", "Ctime");
                item.addProperty("GroupByDate", s(day, "Ctime").substring(0, 10));
                item.addProperty("RoomName", roomName(s, room));
                out.add(item);
            }
            return ok("", out);
        });

        // ---- Recharge/Recharge.ashx
        s.op("recharge/recharge.ashx", "SaveRecharge", true, r -> {
            JsonObject room = myRoom(s, r.user, r.getInt("RoomId"));
            if (room == null) return fail("您还没有入住该房间");
            double amount = money(r.getDouble("amount"));
            if (amount <= 0 || amount > 9999) return fail("充值金额不正确");
            int couponId = r.getInt("UserIntegralArticleInfoID");
            JsonObject c = s.find("coupons", "ID", couponId); // amount is what is paid: the minimum counts the coupon too
            JsonObject coupon = couponId == 0 ? null : AccountOps.usableCoupon(s, r.user, couponId, 2, amount + i(c, "ArticleValue"));
            if (couponId != 0 && coupon == null) return fail("该卡劵不可使用");
            int id = s.newId();
            s.table("recharges").add(o("Id", id, "UserId", i(r.user, "Id"), "RoomId", i(room, "Id"), "Amount", amount,
                    "CouponId", couponId, "CouponValue", i(coupon, "ArticleValue"), "Paid", false, "CTime", now()));
            JsonObject out = env(1, "");
            out.addProperty("Data", id);
            return out;
        });
        s.op("recharge/recharge.ashx", "GetRechargeList", true, r -> {
            JsonObject room = myRoom(s, r.user, r.getInt("roomId"));
            if (room == null) return fail("您还没有入住该房间");
            List<JsonObject> paid = s.where("recharges", "RoomId", i(room, "Id"));
            paid.removeIf(rc -> !b(rc, "Paid"));
            Collections.reverse(paid);
            JsonArray out = new JsonArray();
            for (JsonObject rc : page(paid, r.getInt("StartNumber"), 10)) {
                out.add(o("Amount", d(rc, "Amount"), "CTime", s(rc, "CTime"), "RoomName", roomName(s, room)));
            }
            return ok("", out);
        });

        // ---- Laundry/Laundry.ashx
        s.op("laundry/laundry.ashx", "GetFloorList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("laundryFloors")) {
                JsonObject f = pick(e.getAsJsonObject(), "id", "Name", "MapPoint", "ismoren");
                f.addProperty("lacount", s.where("machines", "FloorInfoID", i(f, "id")).size());
                out.add(f);
            }
            return ok("", out);
        });
        s.op("laundry/laundry.ashx", "GetAllbyFloor", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("machines", "FloorInfoID", r.getInt("flid"))) out.add(machineView(s, m, r.user));
            return ok("", out);
        });
        s.op("laundry/laundry.ashx", "GetLaundryById", false, r -> {
            JsonObject m = s.find("machines", "Id", r.getInt("kId"));
            return m == null ? fail("未找到该洗衣机") : ok("", machineView(s, m, r.user));
        });
        s.op("laundry/laundry.ashx", "GetAllbyAgreement", true, r -> { // the washers of the buildings the tenant rents in
            JsonArray out = new JsonArray();
            for (JsonObject a : s.where("agreements", "UserId", i(r.user, "Id"))) {
                int building = i(s.find("roomTypes", "Id", i(s.find("rooms", "Id", i(a, "RoomId")), "TypeId")), "FloorId");
                for (JsonObject f : s.where("laundryFloors", "BuildingId", building)) {
                    for (JsonObject m : s.where("machines", "FloorInfoID", i(f, "id"))) out.add(machineView(s, m, r.user));
                }
            }
            return ok("", out);
        });
        s.op("laundry/laundry.ashx", "GetFeesList", false, r -> {
            int laid = r.getInt("laid");
            JsonObject m = s.find("machines", "Id", laid);
            if (laid != 0 && m == null) return fail("未找到该洗衣机");
            if (m != null && i(m, "IsEnabled") != 1) return fail("洗衣机故障，请换一台");
            if (running(m)) return fail("洗衣机正在使用中");
            JsonArray out = new JsonArray();
            for (JsonObject p : programs(s, laid)) {
                JsonObject item = pick(p, "Id", "Name", "amount", "ForeignAmount", "maOptioncode", "Workingtime", "Ctime");
                item.addProperty("LaundryId", laid);
                out.add(item);
            }
            return ok("", out);
        });
        s.op("laundry/laundry.ashx", "AddLaundryRecharge", true, r -> {
            JsonObject m = s.find("machines", "Id", r.getInt("laid"));
            if (m == null) return fail("未找到该洗衣机");
            if (i(m, "IsEnabled") != 1) return fail("洗衣机故障，请换一台");
            if (running(m)) return fail("洗衣机正在使用中");
            if (myMachine(s, r.user) != null) return fail("您有正在使用的洗衣机");
            JsonObject program = null;
            for (JsonObject p : programs(s, i(m, "Id"))) if (i(p, "maOptioncode") == r.getInt("mocode")) program = p;
            if (program == null) return fail("请选择洗衣模式");
            double price = d(program, "amount") != 0 ? d(program, "amount") : d(program, "ForeignAmount");
            int couponId = r.getInt("UserIntegralArticleInfo", "UserIntegralArticleInfoID");
            if (couponId != 0) {
                JsonObject coupon = AccountOps.usableCoupon(s, r.user, couponId, 3, price);
                if (coupon == null) return fail("该卡劵不可使用");
                price = 0; // a laundry coupon pays one wash
            }
            int lid = s.newId();
            int luid = s.newId();
            s.table("laundryOrders").add(o("lid", lid, "luid", luid, "UserId", i(r.user, "Id"), "MachineId", i(m, "Id"),
                    "Program", s(program, "Name"), "Workingtime", i(program, "Workingtime"), "Price", price,
                    "CouponId", couponId, "Paid", false, "CTime", now()));
            return ok("", o("lid", lid, "luid", luid));
        });
        s.op("laundry/laundry.ashx", "getLaundryByUserId", true, r -> {
            JsonObject m = myMachine(s, r.user);
            return m == null ? env(1, "没有正在使用的洗衣机") : ok("", machineView(s, m, r.user));
        });
        s.op("laundry/laundry.ashx", "TExcuting", true, r -> {
            JsonObject m = myMachine(s, r.user);
            if (m == null || i(m, "Id") != r.getInt("laid")) return fail("没有正在运行的洗衣机");
            m.addProperty("EndMs", 0);
            m.addProperty("Userid", 0);
            return env(1, "洗衣机已停止");
        });
    }

    /** Days from the first unpaid period's date to today: "-N" = N days left, "N" = N days overdue. */
    private static String dueDays(JsonObject agreement) {
        for (JsonElement e : agreement.getAsJsonArray("Periods")) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "State") != 0) continue;
            try {
                long due = new SimpleDateFormat("yyyy-MM-dd").parse(s(p, "PTime").substring(0, 10)).getTime();
                long days = Math.floorDiv(System.currentTimeMillis() - due, 24 * 3600 * 1000L);
                return days < 0 ? "-" + (-days) : String.valueOf(days);
            } catch (java.text.ParseException ex) {
                return "0";
            }
        }
        return "-0";
    }

    /** Unpaid deposits of bookings older than 30 minutes: the booking is cancelled, the room free again. */
    static void expireBookings(StandInServer s) {
        long now = System.currentTimeMillis();
        for (JsonElement e : s.table("bookings")) {
            JsonObject bk = e.getAsJsonObject();
            if (i(bk, "State") == 0 && bk.has("CTimeMs") && bk.get("CTimeMs").getAsLong() + BOOKING_PAY_MS < now) {
                RoomOps.cancelBooking(s, bk);
            }
        }
    }

    /** What a confirmed WeChat payment does server-side, by the prepay's type. */
    static void settlePrepay(StandInServer s, JsonObject pp) {
        JsonObject target = pp.getAsJsonObject("Target");
        switch (i(pp, "Type")) {
            case 10:
                target.addProperty("Paid", true);
                target.addProperty("No", "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + i(target, "Id"));
                target.addProperty("PayTime", now());
                s.find("bookings", "Id", i(target, "BookingId")).addProperty("State", 1); // 待支付押金
                break;
            case 11:
                markRecordPaid(s, target);
                break;
            case 12:
                applyRecharge(s, target);
                break;
            case 13:
                startLaundry(s, target);
                break;
            default:
                break;
        }
    }

    private static JsonObject addPayRecord(StandInServer s, Req r) {
        JsonObject a = s.find("agreements", "Id", r.getInt("agreementid"));
        if (a == null || i(a, "UserId") != i(r.user, "Id")) a = RoomOps.agreementForRoom(s, r.user, r.getInt("roomid"));
        if (a == null || i(a, "UserId") != i(r.user, "Id")) return fail("合同不存在");
        List<Integer> chosen = new ArrayList<>();
        for (String p : r.get("periods").split(",")) if (p.trim().matches("\\d+")) chosen.add(Integer.parseInt(p.trim()));
        if (chosen.isEmpty()) return fail("请选择还款期数");
        double amount = 0;
        JsonArray periods = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("Periods")) {
            JsonObject p = e.getAsJsonObject();
            boolean picked = chosen.remove((Integer) i(p, "Period"));
            if (i(p, "State") != 0) {
                if (picked) return fail("第" + i(p, "Period") + "期已还款");
                continue;
            }
            if (!picked && !chosen.isEmpty()) return fail("请按顺序还款");
            if (picked) {
                amount += d(p, "Amount") + d(p, "FuWuFei") + d(p, "ZuJinLIXi") + (i(p, "IsYuQi") == 1 ? d(p, "YuQiJinE") : 0);
                periods.add(j(i(p, "Period")));
            }
        }
        if (!chosen.isEmpty()) return fail("还款期数不正确");
        int couponId = r.getInt("UserIntegralArticleInfoID");
        JsonObject coupon = couponId == 0 ? null : AccountOps.usableCoupon(s, r.user, couponId, 1, amount);
        if (couponId != 0 && coupon == null) return fail("该劵不可使用");
        amount = money(amount - i(coupon, "ArticleValue"));
        int payType = r.getInt("paytype");
        String phone = "";
        if (payType == 1003) {
            JsonObject card = AccountOps.cardById(r.user, r.getInt("UserTiedcardInfoID"));
            if (card == null) return fail("请先绑定银行卡");
            phone = s(card, "Mobile");
        } else if (payType != 0) {
            return fail("不支持的支付方式");
        }
        int id = s.newId();
        s.table("payRecords").add(o("payrecordid", id, "UserId", i(r.user, "Id"), "AgreementId", i(a, "Id"), "Periods", periods,
                "Amount", amount, "CouponId", couponId, "PayType", payType, "Phone", phone, "Paid", false, "CTime", now()));
        if (payType == 1003) s.sendSms(phone);
        return ok("", o("payrecordid", id, "amount", amount));
    }

    private static void markRecordPaid(StandInServer s, JsonObject pr) {
        JsonObject a = s.find("agreements", "Id", i(pr, "AgreementId"));
        for (JsonElement e : a.getAsJsonArray("Periods")) {
            JsonObject p = e.getAsJsonObject();
            if (pr.getAsJsonArray("Periods").contains(j(i(p, "Period")))) {
                p.addProperty("State", 1);
                p.addProperty("IsYuQi", 0);
                p.addProperty("IsCurrent", "0");
            }
        }
        useCoupon(s, i(pr, "CouponId"));
        pr.addProperty("Paid", true);
        pr.addProperty("PayTime", now());
    }

    private static void applyRecharge(StandInServer s, JsonObject rc) {
        JsonObject room = s.find("rooms", "Id", i(rc, "RoomId"));
        room.addProperty("MeterBlance", money(d(room, "MeterBlance") + d(rc, "Amount") + i(rc, "CouponValue")));
        useCoupon(s, i(rc, "CouponId"));
        rc.addProperty("Paid", true);
        rc.addProperty("CTime", now());
    }

    private static void startLaundry(StandInServer s, JsonObject lo) {
        JsonObject m = s.find("machines", "Id", i(lo, "MachineId"));
        m.addProperty("Userid", i(lo, "UserId"));
        m.addProperty("Program", s(lo, "Program"));
        m.addProperty("EndMs", System.currentTimeMillis() + i(lo, "Workingtime") * 60000L);
        useCoupon(s, i(lo, "CouponId"));
        lo.addProperty("Paid", true);
    }

    private static void useCoupon(StandInServer s, int couponId) {
        JsonObject c = couponId == 0 ? null : s.find("coupons", "ID", couponId);
        if (c == null) return;
        c.addProperty("state", 1);
        c.addProperty("Utime", now());
    }

    /** A row of the table by key that belongs to the user, else null. */
    private static JsonObject own(StandInServer s, String table, String key, int id, JsonObject user) {
        JsonObject row = s.find(table, key, id);
        return row != null && i(row, "UserId") == i(user, "Id") ? row : null;
    }

    private static JsonObject myRoom(StandInServer s, JsonObject user, int roomId) {
        return RoomOps.agreementForRoom(s, user, roomId) == null ? null : s.find("rooms", "Id", roomId);
    }

    static String roomName(StandInServer s, JsonObject room) {
        for (JsonElement e : s.table("agreements")) {
            if (i(e.getAsJsonObject(), "RoomId") == i(room, "Id")) return s(e.getAsJsonObject(), "RoomName");
        }
        return s(room, "RUnit") + s(room, "RNo");
    }

    private static boolean running(JsonObject m) {
        return m != null && m.has("EndMs") && m.get("EndMs").getAsLong() > System.currentTimeMillis();
    }

    private static JsonObject myMachine(StandInServer s, JsonObject user) {
        for (JsonObject m : s.where("machines", "Userid", i(user, "Id"))) if (running(m)) return m;
        return null;
    }

    private static List<JsonObject> programs(StandInServer s, int laid) {
        List<JsonObject> own = s.where("washPrograms", "LaundryId", laid);
        return laid != 0 && !own.isEmpty() ? own : s.where("washPrograms", "LaundryId", 0);
    }

    private static JsonObject machineView(StandInServer s, JsonObject m, JsonObject user) {
        boolean busy = running(m);
        int option = i(m, "IsEnabled") != 1 ? 0 : busy ? 2 : 1;
        JsonObject floor = s.find("laundryFloors", "id", i(m, "FloorInfoID"));
        JsonObject v = pick(m, "Id", "machineName", "machinecode", "Address", "FNum", "IsEnabled", "FloorInfoID");
        v.addProperty("FloorInfoName", s(floor, "Name"));
        v.addProperty("Userid", busy ? i(m, "Userid") : 0);
        v.addProperty("State", busy ? 1 : 0);
        v.addProperty("Statestr", busy ? "启动" : "");
        v.addProperty("machineOptioncode", option);
        v.addProperty("machineOptioncodestr", busy && user != null && i(m, "Userid") == i(user, "Id")
                ? s(m, "Program") : new String[]{"故障", "空闲", "占用"}[option]);
        v.addProperty("RemainingTime", busy ? (int) ((m.get("EndMs").getAsLong() - System.currentTimeMillis()) / 1000) : 0); // seconds
        v.addProperty("Isqueue", 0);
        v.addProperty("Iscurrentuse", busy && (user == null || i(m, "Userid") != i(user, "Id")) ? 1 : 0); // 0: mine (WashAdapter)
        v.addProperty("ExNum", 0);
        v.addProperty("IsInRoom", 0);
        return v;
    }
}
