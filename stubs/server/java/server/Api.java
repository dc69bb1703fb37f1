// Replacement for the app's server, written for this project's tests and runs: the endpoints (paths
// relative to /api/, as in the app's ApiConstants) and the state changes they make.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Server.Fail;
import server.Server.Handler;
import server.Server.Req;
import server.State.Bill;
import server.State.Car;
import server.State.CarModel;
import server.State.InvoiceApply;
import server.State.Node;
import server.State.Notice;
import server.State.Order;
import server.State.Org;
import server.State.Receivable;
import server.State.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

class Api {
    static final String[] STATUS = {"", "待指派", "待审批", "待取车", "用车中", "用车结束", "已拒绝", "已撤销", "拒绝指派"};
    static final int PAGE = 10;
    private final State st;
    private final Random random = new Random();

    Api(State st) {
        this.st = st;
    }

    void register(Map<String, Handler> m) {
        // user
        m.put("web/customer/login", this::login);
        m.put("web/customer/sendVerificationCode", this::sendCode);
        m.put("web/customer/checkVeCodeIsValid", this::checkCode);
        m.put("web/customer/updatePassWord", this::updatePassword);
        m.put("app/work/getUserInfo", r -> member(user(r.need("userId", "缺少用户id"))));
        m.put("app/work/updateUser", r -> {
            user(r.need("userId", "缺少用户id")).userPhoto = r.p("userPhoto");
            return null;
        });
        m.put("app/upload/files", this::upload);
        // home, organisation, dictionaries
        m.put("web/home/appWorkTaskStat", this::homeStat);
        m.put("app/work/queryAppOrgUserData", this::orgLevel);
        m.put("app/work/appRentPeersData", this::orgLevel);
        m.put("web/plOrder/listSysDictRideType", r -> st.rideTypes);
        m.put("web/car/listCarModel", r -> st.carModels);
        m.put("web/car/searchCarByCarPlate", this::searchPlate);
        m.put("app/work/queryAssignCarData", this::freeCars);
        // orders and tasks
        m.put("web/plOrder/getActivityData", this::process);
        m.put("web/plOrder/vehicleUseApply", this::apply);
        m.put("web/plOrder/getWebPersonOrderInfo", this::orderInfo);
        m.put("web/pltask/queryAppDealtTaskData", this::tasks);
        m.put("web/pltask/dealtTaskApproval", this::approve);
        m.put("web/pltask/refuseAssign", this::refuseAssign);
        m.put("web/pltask/dealtTaskAssign", this::assign);
        m.put("web/pltask/pickCar", this::pick);
        m.put("web/pltask/dealtTaskEnd", this::end);
        m.put("web/pltask/revokeOrder", this::revoke);
        // notices
        m.put("web/notice/queryCompanyNoticeData", this::notices);
        m.put("web/notice/getCompanyNoticeInfo", this::noticeInfo);
        // files and static data
        m.put("app/work/getLdyBusinessLicence", r -> r.base + "files/" + st.licence);
        m.put("app/work/getLdyPlatformAgreement", r -> {
            String f = st.agreements.get(String.valueOf(r.i("type", 0)));
            if (f == null) throw new Fail("协议类型错误");
            return r.base + "files/" + f;
        });
        m.put("checkForUpdate/checkForUpdate", this::update);
        // finance
        m.put("web/finance/queryWebFinanceData", this::bills);
        m.put("web/finance/getFinanceInfo", this::billInfo);
        m.put("web/finance/financeBillConfirm", this::billConfirm);
        m.put("web/finance/queryAppReceivablesData", this::receivables);
        m.put("web/finance/getInvoiceData", this::invoiceData);
        m.put("web/finance/submitApplyInvoiceData.do", this::submitInvoice);
        m.put("web/finance/queryInvoiceApplyData", this::invoiceRecords);
        m.put("web/finance/getInvoiceDetail", this::invoiceDetail);
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Millis of "yyyy-MM-dd HH:mm" (seconds, if present, are ignored); -1 if unreadable. */
    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** Duration text as the app writes it, e.g. "9小时30分". */
    static String duration(long from, long to) {
        long min = Math.max(0, (to - from) / 60000), h = min / 60, m = min % 60;
        return (h > 0 ? h + "小时" : "") + (m > 0 || h == 0 ? m + "分" : "");
    }

    static String money(double d) {
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private User user(String id) {
        User u = st.users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The acting user: the userId parameter, else the token's user. */
    private User actor(Req r, String key) {
        return r.p(key).isEmpty() ? r.caller : user(r.p(key));
    }

    private Order order(Req r) {
        Order o = st.orders.get(r.need("id", "缺少订单id"));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static void require(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    /** The node is dealt with by u: its status, remark and time. */
    private static void dealt(Node n, int status, String content, User u) {
        n.status = status;
        n.content = content;
        n.approveTime = now();
        n.nodesId = u.id;
        n.nodesName = u.name;
    }

    /** The approval node becomes the order's current one. */
    private static void current(Order o, Node n) {
        n.status = 1;
        o.approvalId = n.nodesId.split(",")[0];
        o.approveId = String.valueOf(n.id);
    }

    /** The order waits for its car: status 1, the 指派 node current. */
    private static void toAssignment(Order o) {
        o.orderStatus = 1;
        Node n = o.node("指派", -1);
        if (n != null) n.status = 1;
    }

    private static JsonObject tree(Object o, String... drop) {
        JsonObject j = Server.GSON.toJsonTree(o).getAsJsonObject();
        for (String d : drop) j.remove(d);
        return j;
    }

    /** One page (pageNo from 1, size 10) of the list; an empty list past the end. */
    private static <T> List<T> page(Req r, List<T> all) {
        int from = (Math.max(1, r.i("pageNo", 1)) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static JsonObject pageOf(Req r, String listKey, List<?> all) {
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", all.size());
        o.add(listKey, Server.GSON.toJsonTree(page(r, all)));
        return o;
    }

    // ---------------------------------------------------------------- user

    JsonObject member(User u) {
        Org org = st.org(u.orgId), root = st.rootOrg();
        JsonObject j = tree(u, "password");
        j.addProperty("customerName", st.customer.customerName);
        j.addProperty("orgName", org != null ? org.name : "");
        j.addProperty("userOrgParentId", root != null ? root.id : "");
        return j;
    }

    private Object login(Req r) {
        String mobile = r.need("mobile", "请输入账号或手机号");
        User u;
        if (r.i("type", 2) == 1) {
            u = st.userByTel(mobile);
            require(u != null, "该手机号未注册");
            String code = st.codes.get(mobile);
            require(code != null && code.equals(r.p("veCode")), "验证码错误");
            st.codes.remove(mobile);
        } else {
            u = st.userByLogin(mobile);
            require(u != null, "账号不存在");
            require(u.password.equals(r.p("passWord")), "密码错误");
        }
        require(u.status == 1, "账号已被禁用");
        u.timeLogin = now();
        if (u.token == null) u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        return member(u);
    }

    private Object sendCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        require(st.userByTel(mobile) != null, "该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        st.codes.put(mobile, code);
        // The code is only printed to the console; no text message is sent to the phone.
        System.out.println("[sms] code for " + mobile + ": " + code);
        return null;
    }

    private Object checkCode(Req r) {
        String phone = r.need("mobilePhone", "请输入手机号");
        String code = st.codes.get(phone);
        require(code != null && code.equals(r.p("veCode")), "验证码错误");
        st.verified.add(phone);
        return null;
    }

    private Object updatePassword(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String pwd = r.need("newPassword", "请输入新密码");
        User u = st.userByTel(phone);
        require(u != null, "该手机号未注册");
        require(st.verified.remove(phone), "请先验证手机号");
        st.codes.remove(phone);
        u.password = pwd;
        return null;
    }

    private Object upload(Req r) {
        require(!r.fileData.isEmpty(), "请选择文件");
        String first = null;
        for (int i = 0; i < r.fileData.size(); i++) {
            String fn = r.fileNames.get(i)[0], ct = r.fileNames.get(i)[1];
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ct.contains("png") ? ".png" : ".jpg";
            String name = "upload" + st.nextId() + ext;
            st.files.put(name, r.fileData.get(i));
            if (first == null) first = r.base + "files/" + name;
        }
        return first;
    }

    private Object update(Req r) {
        JsonObject u = st.update.deepCopy();
        String file = u.get("update_url").getAsString();
        u.addProperty("update_url", r.base + "files/" + file);
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(st.files.get(file))) sb.append(String.format("%02x", b));
            u.addProperty("md5", sb.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return u;
    }

    // ---------------------------------------------------------------- home, organisation, cars

    private Object homeStat(Req r) {
        User u = actor(r, "userId");
        JsonObject task = new JsonObject();
        task.addProperty("assignCount", taskList(u, 2, 1).size());
        task.addProperty("approveCount", taskList(u, 1, 1).size());
        task.addProperty("copyCount", taskList(u, 3, 0).size());
        JsonObject o = new JsonObject();
        o.add("appTaskVo", task);
        for (Order ord : sorted(x -> u.id.equals(x.applyId) && x.orderStatus >= 1 && x.orderStatus <= 4)) {
            JsonObject car = new JsonObject();
            car.addProperty("carPlate", ord.carPlate);
            car.addProperty("status", ord.orderStatus);
            car.addProperty("orderId", ord.id);
            car.addProperty("personOrderId", ord.personOrderId);
            o.add("appUseCarVo", car);
            break;
        }
        return o;
    }

    /** One level of the organisation: the child departments (status 1) then the people (status 2). */
    private Object orgLevel(Req r) {
        if (r.i("pageNo", 1) > 1) return new ArrayList<>();
        Org root = st.rootOrg();
        String at = r.p("orgUserId").isEmpty() ? root.id : r.p("orgUserId");
        List<JsonObject> rows = new ArrayList<>();
        for (Org o : st.orgs) {
            if (!at.equals(o.parentId)) continue;
            JsonObject j = new JsonObject();
            j.addProperty("orgUserId", o.id);
            j.addProperty("name", o.name);
            j.addProperty("status", 1);
            rows.add(j);
        }
        for (User u : st.users.values()) {
            if (!at.equals(u.orgId)) continue;
            JsonObject j = new JsonObject();
            j.addProperty("orgUserId", u.id);
            j.addProperty("name", u.name);
            j.addProperty("position", u.position);
            j.addProperty("userPhoto", u.userPhoto);
            j.addProperty("status", 2);
            rows.add(j);
        }
        return rows;
    }

    private Object searchPlate(Req r) {
        String key = r.p("carPlate").toUpperCase();
        List<String> plates = new ArrayList<>();
        for (Car c : st.cars) if (c.carPlate.toUpperCase().contains(key)) plates.add(c.carPlate);
        return plates;
    }

    /** Free cars in [sTime, eTime] grouped by model (only the given carModelId when sent). */
    private Object freeCars(Req r) {
        String s = r.p("sTime"), e = r.p("eTime"), model = r.p("carModelId");
        require(time(s) >= 0 && time(e) >= 0, "用车时间有误");
        List<JsonObject> groups = new ArrayList<>();
        for (CarModel m : st.carModels) {
            if (!model.isEmpty() && !model.equals(m.carModelId)) continue;
            JsonArray plates = new JsonArray();
            for (Car c : st.cars) {
                if (!c.carModelId.equals(m.carModelId) || !st.carFree(c, s, e, null)) continue;
                JsonObject p = new JsonObject();
                p.addProperty("carPlate", c.carPlate);
                plates.add(p);
            }
            if (plates.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("carModelName", m.carModelName);
            g.addProperty("carCount", String.valueOf(plates.size()));
            g.add("listPlate", plates);
            groups.add(g);
        }
        return groups;
    }

    // ---------------------------------------------------------------- orders

    private Object process(Req r) {
        if (r.p("businessId").isEmpty()) return st.process;
        Order o = st.orders.get(r.p("businessId"));
        require(o != null, "订单不存在");
        return o.nodes;
    }

    private Object apply(Req r) {
        User u = user(r.p("userId").isEmpty() ? r.need("applyId", "缺少申请人") : r.p("userId"));
        String s = r.need("rentCarSTime", "请选择用车时间"), e = r.need("rentCarETime", "请选择还车时间");
        require(time(s) >= 0 && time(e) >= 0, "用车时间格式有误");
        require(time(s) < time(e), "还车时间须晚于用车时间");
        CarModel m = st.model(r.need("modelId", "请选择车型"));
        require(m != null, "车型不存在");
        require(!r.p("useReason").isEmpty(), "请输入用车原因");
        require(!st.process.isEmpty(), "审批流程未配置");
        Order o = new Order();
        o.id = st.nextId();
        o.personOrderId = "P" + o.id;
        o.instanceId = "I" + o.id;
        o.createTime = now();
        o.approvalNo = "YC" + o.createTime.substring(0, 10).replace("-", "") + o.id;
        o.customerId = u.customerId;
        o.applyId = u.id;
        o.applyName = r.p("applyName").isEmpty() ? u.name : r.p("applyName");
        o.applyPhone = r.p("applyPhone").isEmpty() ? u.tel : r.p("applyPhone");
        Org org = st.org(r.p("orgId").isEmpty() ? u.orgId : r.p("orgId"));
        o.orgName = r.p("orgName").isEmpty() ? (org != null ? org.name : "") : r.p("orgName");
        o.carModelId = m.carModelId;
        o.modelName = r.p("modelName").isEmpty() ? m.carModelName : r.p("modelName");
        o.depatchCarTime = s;
        o.returnCarTime = e;
        o.estimateTime = duration(time(s), time(e));
        String to = r.p("destinationAddress").replace(",", " → ");
        o.rideAddress = r.p("depatchAddress") + (to.isEmpty() ? "" : " → " + to);
        o.rideUserCount = r.i("rideCount", 1);
        o.colleagueUser = r.p("colleagueUser");
        o.colleagueId = r.p("colleagueId");
        o.isDriver = r.i("isDriver", -1);
        o.useReason = r.p("useReason");
        // process nodes: a start node, then the template's, the first approval being current
        Node start = new Node();
        start.id = ++st.seq;
        start.processName = "发起";
        start.nodesId = u.id;
        start.nodesName = o.applyName;
        start.status = 3;
        start.approveTime = o.createTime;
        o.nodes.add(start);
        boolean approval = false;
        for (Node t : st.process) {
            Node n = Server.GSON.fromJson(Server.GSON.toJson(t), Node.class);
            n.id = ++st.seq;
            if ("审批".equals(n.processName) && !approval) {
                approval = true;
                current(o, n);
            } else if ("抄送".equals(n.processName)) {
                if (r.params.containsKey("nodeCopyId")) {
                    n.nodesId = r.p("nodeCopyId");
                    n.nodesName = r.p("nodeCopyName");
                }
                n.status = 3;
                n.approveTime = o.createTime;
                for (String id : n.nodesId.split(",")) if (st.users.containsKey(id.trim())) o.copies.put(id.trim(), 0);
            } else {
                n.status = 0;
            }
            o.nodes.add(n);
        }
        if (approval) o.orderStatus = 2;
        else toAssignment(o);
        st.orders.put(o.id, o);
        return null;
    }

    private JsonObject row(Order o) {
        JsonObject j = tree(o, "nodes", "copies");
        j.addProperty("statusStr", o.orderStatus > 0 && o.orderStatus < STATUS.length ? STATUS[o.orderStatus] : "");
        j.addProperty("isRead", 1);
        j.addProperty("dealStatus", 0);
        return j;
    }

    private Object orderInfo(Req r) {
        Order o = order(r);
        if ("1".equals(r.p("copyView")) && r.caller != null && o.copies.containsKey(r.caller.id)) o.copies.put(r.caller.id, 1);
        return row(o);
    }

    private List<Order> sorted(Predicate<Order> p) {
        List<Order> l = new ArrayList<>();
        for (Order o : st.orders.values()) if (p.test(o)) l.add(o);
        l.sort((a, b) -> Long.compare(Long.parseLong(b.id.replaceAll("\\D", "")), Long.parseLong(a.id.replaceAll("\\D", ""))));
        return l;
    }

    private boolean dispatcher(User u, Order o) {
        Node n = o.node("指派", -1);
        return n != null && n.has(u.id) || u.can("task_assign");
    }

    /**
     * The user's rows for searchType 1 approvals / 2 assignments (dealt 1 pending, 2 done), 3 copies
     * (dealt 0 unread, else all), 4 own applications.
     */
    private List<JsonObject> taskList(User u, int searchType, int dealt) {
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : sorted(x -> x.customerId.equals(u.customerId))) {
            JsonObject j = row(o);
            if (searchType == 1) {
                Node cur = o.node("审批", 1);
                if (dealt == 1 && (o.orderStatus != 2 || cur == null || !cur.has(u.id))) continue;
                if (dealt != 1) {
                    Node done = null;
                    for (Node n : o.nodes) if ("审批".equals(n.processName) && n.has(u.id) && (n.status == 2 || n.status == 3)) done = n;
                    if (done == null) continue;
                    j.addProperty("dealStatus", done.status == 3 ? 1 : 2);
                    j.addProperty("dealContant", done.content);
                }
            } else if (searchType == 2) {
                if (dealt == 1 ? o.orderStatus != 1 || !dispatcher(u, o) : !u.id.equals(o.assignId)) continue;
            } else if (searchType == 3) {
                Integer read = o.copies.get(u.id);
                if (read == null || dealt == 0 && read != 0) continue;
                j.addProperty("isRead", read);
            } else if (!u.id.equals(o.applyId)) {
                continue;
            }
            rows.add(j);
        }
        return rows;
    }

    private Object tasks(Req r) {
        User u = actor(r, "userId");
        int type = r.i("searchType", 4);
        int dealt = type == 3 ? r.i("isRead", r.i("dealtStatus", 2)) : r.i("dealtStatus", 1);
        return pageOf(r, "listWebOrder", taskList(u, type, dealt));
    }

    private Object approve(Req r) {
        Order o = order(r);
        User u = actor(r, "userId");
        require(o.orderStatus == 2, "订单状态已变更");
        Node cur = o.node("审批", 1);
        require(cur != null && cur.has(u.id), "您不是当前审批人");
        int deal = r.i("dealStatus", 0);
        require(deal == 1 || deal == 2, "审批结果有误");
        dealt(cur, deal == 1 ? 3 : 2, r.p("dealContant"), u);
        if (deal == 2) {
            o.orderStatus = 6;
            return null;
        }
        Node next = o.node("审批", 0);
        if (next != null) current(o, next);
        else toAssignment(o);
        return null;
    }

    /** The acting dispatcher (assignId, else the token's user) of an order that waits for its car. */
    private User assigner(Req r, Order o) {
        User u = actor(r, "assignId");
        require(o.orderStatus == 1, "订单状态已变更");
        require(dispatcher(u, o), "您没有指派权限");
        return u;
    }

    private Object refuseAssign(Req r) {
        Order o = order(r);
        User u = assigner(r, o);
        Node n = o.node("指派", -1);
        if (n != null) dealt(n, 4, r.p("dealContant"), u);
        o.assignId = u.id;
        o.orderStatus = 8;
        return null;
    }

    private Object assign(Req r) {
        Order o = order(r);
        User u = assigner(r, o);
        Car c = st.carByPlate(r.need("carPlate", "请选择车牌号"));
        require(c != null, "车辆不存在");
        require(c.carModelId.equals(o.carModelId), "车型与申请不符");
        require(st.carFree(c, o.depatchCarTime, o.returnCarTime, o), "该车辆在用车时段内已被占用");
        o.carPlate = c.carPlate;
        o.assignId = u.id;
        o.orderStatus = 3;
        Node n = o.node("指派", -1);
        if (n != null) dealt(n, 3, c.carPlate, u);
        return null;
    }

    private Object pick(Req r) {
        Order o = order(r);
        User u = actor(r, "userId");
        require(o.orderStatus == 3, "订单状态已变更");
        require(u.id.equals(o.applyId) || u.can("task_pick"), "您没有取车权限");
        o.orderStatus = 4;
        o.actualPickTime = now();
        return null;
    }

    private Object end(Req r) {
        Order o = order(r);
        User u = actor(r, "userId");
        require(o.orderStatus == 4, "订单状态已变更");
        require(u.id.equals(o.applyId) || u.can("task_useEnd"), "您没有还车权限");
        o.orderStatus = 5;
        o.actualReturnTime = now();
        o.actualTime = duration(time(o.actualPickTime), time(o.actualReturnTime));
        o.remark = r.p("content");
        o.carPic = r.p("carPic");
        return null;
    }

    private Object revoke(Req r) {
        Order o = order(r);
        User u = actor(r, "userId");
        require(u.id.equals(o.applyId), "只有申请人可以撤销");
        require(o.orderStatus >= 1 && o.orderStatus <= 3, "订单状态已变更，无法撤销");
        for (Node n : o.nodes) if (n.status == 1) {
            n.status = 4;
            n.content = "已撤销";
        }
        o.orderStatus = 7;
        return null;
    }

    // ---------------------------------------------------------------- notices

    private JsonObject notice(Notice n, User u) {
        JsonObject j = tree(n, "readBy");
        j.addProperty("isRead", u != null && n.readBy.contains(u.id) ? 1 : 0);
        return j;
    }

    private Object notices(Req r) {
        String read = r.p("isRead");
        List<JsonObject> rows = new ArrayList<>();
        List<Notice> all = new ArrayList<>(st.notices.values());
        all.sort((a, b) -> b.publishTime.compareTo(a.publishTime));
        for (Notice n : all) {
            if (n.publishStatus != 1 && n.publishStatus != 4) continue;
            JsonObject j = notice(n, r.caller);
            if (!read.isEmpty() && j.get("isRead").getAsInt() != r.i("isRead", 0)) continue;
            rows.add(j);
        }
        return pageOf(r, "listCompanyNotice", rows);
    }

    private Object noticeInfo(Req r) {
        Notice n = st.notices.get(r.need("id", "缺少公告id"));
        require(n != null, "公告不存在");
        n.readBy.add(r.caller.id);
        return notice(n, r.caller);
    }

    // ---------------------------------------------------------------- bills

    private Bill bill(String id) {
        for (Bill b : st.bills.values()) if (b.monthlyBillsId.equals(id) || b.billNumber.equals(id)) return b;
        throw new Fail("账单不存在");
    }

    private Object bills(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Bill b : st.bills.values()) rows.add(tree(b, "monthlyBillsDetailsList"));
        return pageOf(r, "listMonthlyBills", rows);
    }

    private Object billInfo(Req r) {
        Bill b = bill(r.p("monthlyBillsId").isEmpty() ? r.need("billNumber", "缺少账单编号") : r.p("monthlyBillsId"));
        JsonObject o = new JsonObject();
        o.add("tMonthlyBills", tree(b, "monthlyBillsDetailsList"));
        o.add("monthlyBillsDetailsList", b.monthlyBillsDetailsList);
        return o;
    }

    private Object billConfirm(Req r) {
        Bill b = bill(r.need("billNumber", "缺少账单编号"));
        require(b.customerConfirmation == 0, "账单已确认");
        b.customerConfirmation = 1;
        return null;
    }

    // ---------------------------------------------------------------- invoices

    private Object receivables(Req r) {
        String key = r.p("contractNo");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Receivable x : st.receivables) {
            if (!x.invoiceable() || !x.contractNo.contains(key)) continue;
            JsonObject g = groups.get(x.contractNo);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("contractNo", x.contractNo);
                g.addProperty("customerId", x.customerId);
                g.addProperty("billNos", "");
                g.add("listReceivables", new JsonArray());
                groups.put(x.contractNo, g);
            }
            String nos = g.get("billNos").getAsString();
            g.addProperty("billNos", nos.isEmpty() ? x.billNo : nos + "," + x.billNo);
            g.getAsJsonArray("listReceivables").add(Server.GSON.toJsonTree(x));
        }
        return new ArrayList<>(groups.values());
    }

    private List<Receivable> receivables(String billNos) {
        List<String> nos = Arrays.asList(billNos.split(","));
        List<Receivable> l = new ArrayList<>();
        for (Receivable x : st.receivables) if (nos.contains(x.billNo)) l.add(x);
        return l;
    }

    private JsonObject invoice(JsonObject rise, List<Receivable> items) {
        JsonObject o = new JsonObject();
        rise.addProperty("carCount", String.valueOf(items.size()));
        o.add("invoiceRise", rise);
        o.add("listInvoiceRecord", Server.GSON.toJsonTree(items));
        return o;
    }

    private Object invoiceData(Req r) {
        return invoice(st.customer.invoiceRise.deepCopy(), receivables(r.p("billNo")));
    }

    private Object submitInvoice(Req r) {
        String nos = r.need("billNo", "请选择要开票的车辆");
        List<Receivable> items = receivables(nos);
        require(items.size() == nos.split(",").length, "开票明细不存在");
        double sum = 0;
        for (Receivable x : items) {
            require(x.invoiceable(), "所选明细已申请开票");
            sum += x.amountNotInvoiced;
        }
        User u = actor(r, "userId");
        InvoiceApply a = new InvoiceApply();
        a.invoiceApplyId = a.applyId = st.nextId();
        a.applyTime = now();
        a.customerId = r.p("customerId").isEmpty() ? u.customerId : r.p("customerId");
        a.userId = u.id;
        a.applyInvoiceTitle = r.p("invoiceRiseName").isEmpty() ? st.customer.invoiceRise.get("invoiceRiseName").getAsString() : r.p("invoiceRiseName");
        a.applyInvoiceTaxNo = r.p("taxpayerIdentificationNumber").isEmpty() ? st.customer.invoiceRise.get("taxpayerIdentificationNumber").getAsString() : r.p("taxpayerIdentificationNumber");
        a.invoiceType = r.i("invoiceType", st.customer.invoiceRise.get("invoiceType").getAsInt());
        a.applyInvoiceAmount = money(sum);
        a.relatedContracts = r.p("contractNo").isEmpty() ? items.get(0).contractNo : r.p("contractNo");
        a.billNos = nos;
        for (Receivable x : items) {
            x.billingStatus = "2";
            x.invoicedAmount = money(x.amountNotInvoiced);
            x.amountNotInvoiced = 0;
        }
        st.invoices.put(a.invoiceApplyId, a);
        return null;
    }

    private Object invoiceRecords(Req r) {
        List<InvoiceApply> all = new ArrayList<>(st.invoices.values());
        all.sort((a, b) -> b.applyTime.compareTo(a.applyTime));
        List<JsonObject> rows = new ArrayList<>();
        for (InvoiceApply a : all) rows.add(tree(a, "userId", "billNos"));
        return pageOf(r, "applyEntityList", rows);
    }

    private Object invoiceDetail(Req r) {
        InvoiceApply a = st.invoices.get(r.p("applyId"));
        if (a == null) a = st.invoices.get(r.p("billNo"));
        require(a != null, "开票记录不存在");
        JsonObject rise = st.customer.invoiceRise.deepCopy();
        rise.addProperty("applyTime", a.applyTime);
        rise.addProperty("applyInvoiceAmount", a.applyInvoiceAmount);
        rise.addProperty("invoiceType", a.invoiceType);
        rise.addProperty("invoiceRiseName", a.applyInvoiceTitle);
        rise.addProperty("taxpayerIdentificationNumber", a.applyInvoiceTaxNo);
        JsonObject o = invoice(rise, receivables(a.billNos));
        // an application's rows show the amount it asked for (the app shows amountNotInvoiced)
        for (JsonElement e : o.getAsJsonArray("listInvoiceRecord")) {
            e.getAsJsonObject().addProperty("amountNotInvoiced", Double.parseDouble(e.getAsJsonObject().get("invoicedAmount").getAsString()));
        }
        return o;
    }
}
