// Part of the stand-in of the app's server: buildings, room types, rooms, bookings, viewings, agreements, services, stewards, activities, versions.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static standin.StandInServer.*;

final class RoomOps {
    private RoomOps() {
    }

    static final int[] LEASE_MONTHS = {1, 3, 6, 12};

    /** True when the text is a date (yyyy-MM-dd...) after today. */
    private static boolean later(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    static void register(StandInServer s) {
        // ---- room/Floor.ashx, room/roomtypes.ashx, room/room.ashx, Room/PhotoInfo.ashx (public)
        s.op("room/floor.ashx", "getAllFloorInfo", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("buildings")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject item = pick(b, "Id", "Name", "No", "MapPoint", "CityName", "AreaName", "Address", "AreaDescription",
                        "AboutDescription", "TrafficDescription", "Photo", "ShowPrice", "Service", "FloorDescription",
                        "AvailableDate", "linkphone", "VRUrl");
                int total = 0, free = 0, types = 0;
                for (JsonObject t : s.where("roomTypes", "FloorId", i(b, "Id"))) {
                    types++;
                    for (JsonObject room : s.where("rooms", "TypeId", i(t, "Id"))) {
                        total++;
                        if (i(room, "State") == 0) free++;
                    }
                }
                item.addProperty("TypesTotal", types);
                item.addProperty("RoomTotal", total);
                item.addProperty("RNum", free);
                item.addProperty("TNum", types);
                // 0 full, 1 rooms free from a later date, 2 rooms free now (拎包入住)
                item.addProperty("StateForWap", free == 0 ? 0 : later(s(b, "AvailableDate")) ? 1 : 2);
                item.addProperty("State", 1);
                out.add(item);
            }
            return okList("", out);
        });
        s.op("room/roomtypes.ashx", "getRoomTypesByFid", false, r -> {
            JsonObject b = s.find("buildings", "Id", r.getInt("fid"));
            if (b == null) return fail("楼盘不存在");
            JsonArray out = new JsonArray();
            for (JsonObject t : s.where("roomTypes", "FloorId", i(b, "Id"))) {
                JsonObject item = pick(t, "Id", "FloorId", "Name", "RoomPrice", "Photo", "Goods", "PaymentType", "Orientation",
                        "AreaDescription", "AboutDescription", "TrafficDescription", "ServiceDescription", "VRUrl", "Style");
                item.addProperty("FloorName", s(b, "Name"));
                item.addProperty("Address", s(b, "Address"));
                item.addProperty("CityName", s(b, "CityName"));
                item.addProperty("AreaName", s(b, "AreaName"));
                item.addProperty("Amount", s.where("rooms", "TypeId", i(t, "Id")).size());
                item.addProperty("RAmount", freeRooms(s, i(t, "Id")).size());
                item.addProperty("StateForWap", freeRooms(s, i(t, "Id")).isEmpty() ? 0 : 1);
                out.add(item);
            }
            return okList("", out);
        });
        s.op("room/room.ashx", "getRoomByTypeId", false, r -> {
            JsonObject t = s.find("roomTypes", "Id", r.getInt("typeId"));
            if (t == null) return fail("房型不存在");
            JsonObject b = s.find("buildings", "Id", i(t, "FloorId"));
            JsonObject item = pick(t, "Size", "Orientation", "RProperty", "ServiceMoney", "AreaDescription", "AboutDescription",
                    "TrafficDescription", "ServiceDescription");
            item.addProperty("Id", i(t, "Id"));
            item.addProperty("TypesId", i(t, "Id"));
            item.addProperty("FloorId", i(t, "FloorId"));
            item.addProperty("Name", s(t, "Name"));
            item.addProperty("TypesName", s(t, "Name"));
            item.addProperty("FloorName", s(b, "Name"));
            item.addProperty("FloorAddress", s(b, "Address"));
            item.addProperty("CityName", s(b, "CityName"));
            item.addProperty("RentMoney", d(t, "RoomPrice"));
            item.addProperty("GoodsMoney", 0);
            int show = i(t, "ShowStateByApp"); // 2 hides 预定, 3 hides 看房, 4 both
            if (freeRooms(s, i(t, "Id")).isEmpty()) show = show == 3 || show == 4 ? 4 : 2;
            item.addProperty("ShowStateByApp", show);
            JsonArray out = new JsonArray();
            out.add(item);
            return ok("", out);
        });
        s.op("room/photoinfo.ashx", "getRTypePhotoByTId", false, r -> {
            JsonObject t = s.find("roomTypes", "Id", r.getInt("typeId"));
            if (t == null) return fail("房型不存在");
            JsonArray out = new JsonArray();
            int order = 0;
            for (JsonElement p : t.getAsJsonArray("Photos")) {
                out.add(o("Id", i(t, "Id") * 100 + order, "PhotoClass", 2, "TargetId", i(t, "Id"), "PhotoName1", p.getAsString(),
                        "PhotoAddress", "/Photo/RoomTypes/" + p.getAsString(), "PhotoType", "jpg", "Order", order, "IsDefault", order++ == 0));
            }
            return ok("", out);
        });

        // ---- Roombook/roombook.ashx (RoomBook/RoomBook.ashx)
        s.op("roombook/roombook.ashx", "GetRoomSForReserve", false, r -> {
            List<JsonObject> free = freeRooms(s, r.getInt("roomtypeid"));
            if (free.isEmpty()) return fail("该房型暂无可预订房间");
            JsonObject floors = new JsonObject();
            for (JsonObject room : free) {
                if (!floors.has(s(room, "Storey"))) floors.add(s(room, "Storey"), new JsonArray());
                floors.getAsJsonArray(s(room, "Storey")).add(o("RNo", s(room, "RNo"), "id", s(room, "Id")));
            }
            return ok("", floors);
        });
        s.op("roombook/roombook.ashx", "GetRoomInfoForReserve", false, r -> {
            JsonObject t = s.find("roomTypes", "Id", r.getInt("roomtypeid"));
            if (t == null) return fail("房型不存在");
            JsonArray list = new JsonArray();
            list.add(o("Id", i(t, "Id"), "Name", s(t, "Name"), "Photo", s(t, "Photo"), "Zujin", d(t, "RoomPrice"),
                    "ZujinString", String.format("%.2f元/月", d(t, "RoomPrice")), "Fuwufei", d(t, "ServiceMoney"),
                    "FenQiLilv", d(t, "FenQiLilv"), "Deposit", d(t, "Deposit")));
            JsonArray out = new JsonArray();
            out.add(o("DataList", list));
            return ok("", out);
        });
        // GetRoomConfig: key chosen roomId (no legacy twin), as AddRoomBook names the room.
        s.op("roombook/roombook.ashx", "GetRoomConfig", false, r -> {
            JsonObject room = s.find("rooms", "Id", r.getInt("roomId", "id", "rid"));
            if (room == null) return fail("房间不存在");
            JsonObject t = s.find("roomTypes", "Id", i(room, "TypeId"));
            JsonArray types = new JsonArray();
            if (s(t, "PaymentType").contains("1")) types.add(o("Id", 1, "Text", "全款"));
            if (s(t, "PaymentType").contains("2")) types.add(o("Id", 2, "Text", "分期"));
            JsonArray times = new JsonArray();
            for (int m : LEASE_MONTHS) times.add(o("Id", String.valueOf(m), "Text", m + "个月"));
            return ok("", o("RentType", types, "RentTime", times));
        });
        s.op("roombook/roombook.ashx", "AddRoomBook", true, r -> {
            JsonObject room = s.find("rooms", "Id", r.getInt("roomId"));
            if (room == null) return fail("房间不存在");
            if (i(room, "State") != 0) return fail("该房间已被预订，请选择其他房间");
            JsonObject t = s.find("roomTypes", "Id", i(room, "TypeId"));
            int payType = r.getInt("paymenttype");
            int lease = r.getInt("leaseTime");
            if (r.get("name").isEmpty()) return fail("请输入姓名");
            if (!isPhone(r.get("phone"))) return fail("请输入正确的手机号");
            if ((payType != 1 && payType != 2) || !s(t, "PaymentType").contains(String.valueOf(payType))) return fail("请选择付款方式");
            boolean leaseOk = lease == 0;
            for (int m : LEASE_MONTHS) leaseOk |= m == lease && (payType == 1 || m > 1);
            if (!leaseOk) return fail("请选择租期");
            int bookId = s.newId();
            int willPayId = s.newId();
            double deposit = d(t, "Deposit");
            s.table("bookings").add(o("Id", bookId, "UserId", i(r.user, "Id"), "RoomId", i(room, "Id"), "State", 0,
                    "PaymentType", payType, "LeaseTime", lease == 0 ? 12 : lease, "Name", r.get("name"), "Phone", r.get("phone"),
                    "Deposit", deposit, "WillPay", willPayId, "CTime", now(), "CTimeMs", System.currentTimeMillis()));
            s.table("willPays").add(o("Id", willPayId, "BookingId", bookId, "UserId", i(r.user, "Id"), "Amount", deposit, "Paid", false));
            room.addProperty("State", 1);
            return ok("预定成功", o("Deposit", String.format("%.2f", deposit), "RoomBookId", bookId, "WillPayId", willPayId));
        });
        s.op("roombook/roombook.ashx", "getRoomBookListByUId", true, r -> {
            List<JsonObject> mine = s.where("bookings", "UserId", i(r.user, "Id"));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject bk : mine) {
                JsonObject room = s.find("rooms", "Id", i(bk, "RoomId"));
                JsonObject t = s.find("roomTypes", "Id", i(room, "TypeId"));
                out.add(o("Id", i(bk, "Id"), "WillPay", i(bk, "WillPay"), "State", i(bk, "State"), "PaymentType", i(bk, "PaymentType"),
                        "Photo", "/Photo/RoomTypes/" + s(t, "Photo"), "RNo", s(room, "RNo"), "RoomRent", d(t, "RoomPrice"),
                        "RoomTypesName", s(t, "Name"), "Deposit", d(bk, "Deposit"), "CTime", s(bk, "CTime")));
            }
            return ok("", out);
        });
        s.op("roombook/roombook.ashx", "CancelRoomBook", true, r -> {
            JsonObject bk = s.find("bookings", "Id", r.getInt("id"));
            if (bk == null || i(bk, "UserId") != i(r.user, "Id")) return fail("订单不存在");
            if (i(bk, "State") != 0) return fail("该订单当前状态不能取消");
            cancelBooking(s, bk);
            return env(1, "订单已取消");
        });
        s.op("roombook/roombook.ashx", "getRoomBookByBId", true, r -> {
            JsonObject bk = s.find("bookings", "Id", r.getInt("bId"));
            if (bk == null || i(bk, "UserId") != i(r.user, "Id")) return fail("订单不存在");
            JsonObject room = s.find("rooms", "Id", i(bk, "RoomId"));
            JsonObject t = s.find("roomTypes", "Id", i(room, "TypeId"));
            JsonObject b = s.find("buildings", "Id", i(t, "FloorId"));
            double rent = d(t, "RoomPrice"), service = d(t, "ServiceMoney");
            double month = rent + service + (i(bk, "PaymentType") == 2 ? rent * d(t, "FenQiLilv") : 0);
            JsonArray out = new JsonArray();
            out.add(o("Id", i(bk, "Id"), "State", i(bk, "State"), "PaymentType", i(bk, "PaymentType"),
                    "MonthOfMoney", String.format("%.2f", month), "YearOfMoney", String.format("%.2f", month * i(bk, "LeaseTime")),
                    "FloorName", s(b, "Name"), "RUnit", s(room, "RUnit"), "RNo", s(room, "RNo"),
                    "RoomRentString", String.format("%.2f元/月", rent), "ServiceMoney", service, "YaJin", rent,
                    "Deposit", d(bk, "Deposit"), "LeaseTime", i(bk, "LeaseTime")));
            return ok("", out);
        });

        // ---- RoomLook/RoomLook.ashx
        s.op("roomlook/roomlook.ashx", "AddRoomLookByTypesid", true, r -> {
            JsonObject t = s.find("roomTypes", "Id", r.getInt("typesid"));
            if (t == null) return fail("房型不存在");
            if (r.get("name").isEmpty()) return fail("请输入姓名");
            if (!isPhone(r.get("mobile"))) return fail("请输入正确的手机号");
            s.table("roomLooks").add(o("Id", s.newId(), "UserId", i(r.user, "Id"), "TypesId", i(t, "Id"),
                    "Name", r.get("name"), "Mobile", r.get("mobile"), "CTime", now()));
            return env(1, "预约成功，管家会在72小时内联系您");
        });

        // ---- RoomAgreement/RoomAgreement.ashx, RoomBack/RoomBack.ashx
        s.op("roomagreement/roomagreement.ashx", "GetRoomAgreements", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.where("agreements", "UserId", i(r.user, "Id"))) {
                out.add(pick(a, "Id", "RoomNo", "RoomId", "RoomName", "RentTime"));
            }
            return ok("", out);
        });
        s.op("roomback/roomback.ashx", "Save", true, r -> {
            JsonObject a = s.find("agreements", "Id", r.getInt("agreementid"));
            if (a == null || i(a, "UserId") != i(r.user, "Id")) return fail("合同不存在");
            int reason = r.getInt("backreason");
            if (!java.util.Arrays.asList(1, 2, 3, 4, 5, 88, 99).contains(reason)) return fail("请选择退房原因");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            try {
                if (!day.parse(r.get("btime")).after(new Date())) return fail("退房日期须晚于今天");
            } catch (ParseException e) {
                return fail("请选择退房日期");
            }
            for (JsonObject back : s.where("roomBacks", "AgreementId", i(a, "Id"))) {
                if (i(back, "State") == 0) return fail("您已提交过退房申请，请等待处理");
            }
            s.table("roomBacks").add(o("Id", s.newId(), "AgreementId", i(a, "Id"), "BackReason", reason,
                    "BackRemark", r.get("backremark"), "BTime", r.get("btime"), "State", 0, "CTime", now()));
            return env(1, "退房申请已提交");
        });

        // ---- RoomService/RoomService.ashx (typeid: 1 维修, 2 保洁, 3 换房, 4 投诉 — names from seed serviceTypes)
        s.op("roomservice/roomservice.ashx", "AddRoomService", true, r -> {
            JsonObject a = agreementForRoom(s, r.user, r.getInt("roomid"));
            if (a == null) return fail("您还没有入住的房间");
            String remark = r.get("remark");
            if (remark.isEmpty()) return fail("请填写服务内容");
            if (remark.length() > 150) return fail("内容不能超过150字");
            int type = r.getInt("typeid");
            JsonObject names = s.db.getAsJsonObject("serviceTypes");
            String typeName = names.has(String.valueOf(type)) ? names.get(String.valueOf(type)).getAsString() : "其他";
            int id = s.newId();
            s.table("roomServices").add(o("Id", id, "UserId", i(r.user, "Id"), "RoomId", i(a, "RoomId"), "TypeId", type,
                    "TypeName", typeName, "No", "FW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                    "Remark", remark, "State", 1, "StateName", "待处理", "CtimeString", now(), "IntAmount", 0, "Comment", ""));
            s.log("ROOMSERVICE " + id + " " + type + " " + i(a, "RoomId"));
            return env(1, "提交成功");
        });
        s.op("roomservice/roomservice.ashx", "GetRoomServiceList", true, r -> {
            List<JsonObject> mine = s.where("roomServices", "UserId", i(r.user, "Id"));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject sv : mine) {
                out.add(pick(sv, "Id", "No", "TypeId", "TypeName", "State", "StateName", "CtimeString", "IntAmount", "Remark"));
            }
            return okList("", out);
        });
        s.op("roomservice/roomservice.ashx", "LoadEvaluatePage", true, r -> {
            JsonObject sv = s.find("roomServices", "Id", r.getInt("RoomServiceId"));
            if (sv == null || i(sv, "UserId") != i(r.user, "Id")) return fail("服务记录不存在");
            JsonObject steward = stewardFor(s, i(sv, "RoomId"));
            JsonObject data = pick(sv, "Id", "No", "TypeName", "IntAmount", "Comment", "State");
            data.addProperty("Name", s(steward, "Name"));
            data.addProperty("Photo", s(steward, "Photo"));
            return ok("", data);
        });
        s.op("roomservice/roomservice.ashx", "AddEvaluate", true, r -> {
            JsonObject sv = s.find("roomServices", "Id", r.getInt("RoomServiceId"));
            if (sv == null || i(sv, "UserId") != i(r.user, "Id")) return fail("服务记录不存在");
            if (i(sv, "State") != 2) return fail("服务完成后才能评价");
            if (i(sv, "IntAmount") != 0) return fail("您已评价过该服务");
            int stars = r.getInt("IntAmount");
            if (stars < 1 || stars > 5) return fail("请选择评分");
            sv.addProperty("IntAmount", stars);
            sv.addProperty("Comment", r.get("Comment"));
            return env(1, "评价成功");
        });

        // ---- HouseKeeper, Activity, Version
        s.op("housekeeper/housekeeper.ashx", "GetHouseKeeper", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.where("agreements", "UserId", i(r.user, "Id"))) {
                JsonObject st = stewardFor(s, i(a, "RoomId"));
                if (st != null && !out.contains(st)) out.add(st);
            }
            return okList("", out);
        });
        s.op("activity/activitylist.ashx", "GetActivityList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("activities")) {
                out.add(pick(e.getAsJsonObject(), "Id", "ActivityName", "Url", "SmallPicUrl", "STime", "ETime"));
            }
            return okList("", out);
        });
        s.op("version/userversion.ashx", "GetVersionPath", false, r -> {
            JsonObject v = s.db.getAsJsonObject("version");
            if (r.getInt("VersionCode") >= i(v, "VersionCode")) return ok("已是最新版本", o("UrlPath", "", "IsForcedUpdate", 0));
            return ok("发现新版本", pick(v, "VersionCode", "VersionName", "UrlPath", "IsForcedUpdate", "Content"));
        });
        s.op("version/userversion.ashx", "GetVersionPatch", false, r -> {
            JsonObject p = s.db.getAsJsonObject("patch");
            if (!s(p, "VersionName").equals(r.get("VersionName"))) return ok("无补丁", o("UrlPath", ""));
            return ok("", pick(p, "VersionName", "UrlPath"));
        });
    }

    static List<JsonObject> freeRooms(StandInServer s, int typeId) {
        List<JsonObject> free = s.where("rooms", "TypeId", typeId);
        free.removeIf(room -> i(room, "State") != 0);
        return free;
    }

    static void cancelBooking(StandInServer s, JsonObject bk) {
        bk.addProperty("State", 2);
        JsonObject room = s.find("rooms", "Id", i(bk, "RoomId"));
        if (room != null) room.addProperty("State", 0);
    }

    /** The user's agreement for the room (the room must be rented by the user), else null. */
    static JsonObject agreementForRoom(StandInServer s, JsonObject user, int roomId) {
        for (JsonObject a : s.where("agreements", "UserId", i(user, "Id"))) {
            if (i(a, "RoomId") == roomId) return a;
        }
        return null;
    }

    static JsonObject stewardFor(StandInServer s, int roomId) {
        JsonObject room = s.find("rooms", "Id", roomId);
        JsonObject t = room == null ? null : s.find("roomTypes", "Id", i(room, "TypeId"));
        return t == null ? null : s.find("stewards", "FloorId", i(t, "FloorId"));
    }
}
