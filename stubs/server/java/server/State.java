// Replacement for the app's server, written for this project's tests and runs: the in-memory state
// (seeded from stubs/server/data/seed.json) that the endpoints in Api work on. Tests read it directly.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class State {
    public static class Customer {
        public String customerName;
        public JsonObject invoiceRise; // InvoiceDetailBean.InvoiceRise fields
    }

    public static class Org {
        public String id, parentId, name;
    }

    public static class User {
        public String id, account, tel, password, name, customerId, orgId, position;
        public String userPhoto = "", token, timeLogin;
        public int status = 1;
        public Map<String, String> authData = new LinkedHashMap<>();

        public boolean can(String flag) {
            String v = authData.get(flag);
            return v != null && !v.isEmpty();
        }
    }

    public static class CarModel {
        public String carModelId, carModelName;
    }

    public static class Car {
        public String carPlate, carModelId;
    }

    /** ProcessNodeBean. status: 0 not reached, 1 current, 2 rejected, 3 done, 4 refused/revoked. */
    public static class Node {
        public int id, nodeOrder, allowOptional, status;
        public String processName, nodesId = "", nodesName = "", content = "", approveTime = "";

        public boolean has(String userId) {
            for (String s : nodesId.split(",")) if (s.trim().equals(userId)) return true;
            return false;
        }
    }

    /** An application; the fields bear MystartBean's names. orderStatus: 1 待指派 .. 8 拒绝指派. */
    public static class Order {
        public String id, personOrderId, instanceId, approvalNo, customerId;
        public String applyId, applyName, applyPhone, orgName;
        public String carModelId, modelName, carPlate;
        public String depatchCarTime, returnCarTime, estimateTime, rideAddress;
        public int rideUserCount, isDriver = -1, orderStatus;
        public String colleagueUser, colleagueId, useReason, createTime;
        public String approvalId, approveId, assignId;
        public String actualPickTime, actualReturnTime, actualTime, remark, carPic;
        public List<Node> nodes = new ArrayList<>();
        /** copy recipient user id -> isRead (0 unread, 1 read) */
        public Map<String, Integer> copies = new LinkedHashMap<>();

        public Node node(String processName, int status) {
            for (Node n : nodes) if (n.processName.equals(processName) && (status < 0 || n.status == status)) return n;
            return null;
        }
    }

    /** NoticeBean fields; isRead is computed per caller from readBy. */
    public static class Notice {
        public String noticeId, noticeTitle, noticeContent, publishTime;
        public int publishStatus;
        public Set<String> readBy = new TreeSet<>();
    }

    /** BillChildBean fields plus the detail groups (BillDetailBean.monthlyBillsDetailsList). */
    public static class Bill {
        public String monthlyBillsId, billNumber, billingPeriodFrom, billingPeriodEnd, billGenerationTime, totalReceivables;
        public int customerConfirmation;
        public JsonArray monthlyBillsDetailsList;
    }

    /** ApplyInvoiceDListBean.ListReceivables. billingStatus "1" 待申请 "2" 已申请 "3" 已开票 "4" 部分开票. */
    public static class Receivable {
        public String contractNo, customerId, billNo, billingStatus, invoicedAmount, remark, carPlateNo, businessDate, lessorName;
        public double amountNotInvoiced;

        /** Still to be invoiced: 待申请 or 部分开票, with an amount left. */
        public boolean invoiceable() {
            return ("1".equals(billingStatus) || "4".equals(billingStatus)) && amountNotInvoiced > 0;
        }
    }

    /** InvoiceRecordBean fields plus who applied and the receivables covered (billNos, comma list). */
    public static class InvoiceApply {
        public String invoiceApplyId, applyTime, applyInvoiceTitle, applyInvoiceAmount, relatedContracts, applyInvoiceTaxNo;
        public String applyId, customerId, userId, billNos;
        public int invoiceType;
    }

    public Customer customer;
    public List<Org> orgs = new ArrayList<>();
    public Map<String, User> users = new LinkedHashMap<>();
    public List<CarModel> carModels = new ArrayList<>();
    public List<Car> cars = new ArrayList<>();
    public JsonArray rideTypes;
    public List<Node> process = new ArrayList<>();
    public Map<String, Order> orders = new LinkedHashMap<>();
    public Map<String, Notice> notices = new LinkedHashMap<>();
    public Map<String, Bill> bills = new LinkedHashMap<>();
    public List<Receivable> receivables = new ArrayList<>();
    public Map<String, InvoiceApply> invoices = new LinkedHashMap<>();
    public JsonObject update;
    /** agreement type ("1" privacy, "2" service) -> file name under files/ */
    public Map<String, String> agreements = new LinkedHashMap<>();
    public String licence;
    /** files served at /api/files/NAME: the data files plus uploads */
    public Map<String, byte[]> files = new LinkedHashMap<>();
    /** last SMS code per phone, and phones whose code was checked (for a password reset) */
    public Map<String, String> codes = new LinkedHashMap<>();
    public Set<String> verified = new TreeSet<>();
    public int seq = 10000;

    private static class Seed {
        Customer customer;
        List<Org> orgs;
        List<User> users;
        List<CarModel> carModels;
        List<Car> cars;
        JsonArray rideTypes;
        List<Node> process;
        List<Order> orders;
        List<Notice> notices;
        List<Bill> bills;
        List<Receivable> receivables;
        List<InvoiceApply> invoices;
        JsonObject update;
        Map<String, String> agreements;
        String licence;
    }

    static State load(File dir) throws Exception {
        Seed s = new Gson().fromJson(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8), Seed.class);
        State st = new State();
        st.customer = s.customer;
        st.orgs = s.orgs;
        for (User u : s.users) st.users.put(u.id, u);
        st.carModels = s.carModels;
        st.cars = s.cars;
        st.rideTypes = s.rideTypes;
        st.process = s.process;
        for (Order o : s.orders) st.orders.put(o.id, o);
        for (Notice n : s.notices) st.notices.put(n.noticeId, n);
        for (Bill b : s.bills) st.bills.put(b.monthlyBillsId, b);
        st.receivables = s.receivables;
        for (InvoiceApply i : s.invoices) st.invoices.put(i.invoiceApplyId, i);
        st.update = s.update;
        st.agreements = s.agreements;
        st.licence = s.licence;
        for (File f : dir.listFiles()) if (!f.getName().equals("seed.json")) st.files.put(f.getName(), Files.readAllBytes(f.toPath()));
        return st;
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    public User userByLogin(String accountOrPhone) {
        for (User u : users.values()) if (accountOrPhone.equals(u.account) || accountOrPhone.equals(u.tel)) return u;
        return null;
    }

    public User userByTel(String tel) {
        for (User u : users.values()) if (tel.equals(u.tel)) return u;
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public Org org(String id) {
        for (Org o : orgs) if (o.id.equals(id)) return o;
        return null;
    }

    public Org rootOrg() {
        for (Org o : orgs) if (o.parentId == null || o.parentId.isEmpty()) return o;
        return null;
    }

    public CarModel model(String id) {
        for (CarModel m : carModels) if (m.carModelId.equals(id)) return m;
        return null;
    }

    public Car carByPlate(String plate) {
        for (Car c : cars) if (c.carPlate.equals(plate)) return c;
        return null;
    }

    /** A car is busy when an order other than {@code except} holds it at status 3 or 4 over an overlapping window. */
    public boolean carFree(Car car, String start, String end, Order except) {
        long s = Api.time(start), e = Api.time(end);
        for (Order o : orders.values()) {
            if (o == except || !car.carPlate.equals(o.carPlate) || (o.orderStatus != 3 && o.orderStatus != 4)) continue;
            if (s < Api.time(o.returnCarTime) && Api.time(o.depatchCarTime) < e) return false;
        }
        return true;
    }
}
