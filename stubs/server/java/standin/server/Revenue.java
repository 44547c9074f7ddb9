/**
 * Backend stand-in: revenue and money. Settlement transactions (transactions.json) and their
 * totals, the legacy income records (incomes.json) and the withdrawals made from them
 * (withdrawals.json), the bank card (the account's extend_info) and the bank list (banks.json),
 * credit-sale bills (credit_bills.json) and the sales figures (sales.json).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import evtabex.luqin.com.duojin.http.DjUrl;
import static standin.server.Store.number;

/**
 * Answers the app's revenue and money calls from the in-memory Store lists rather than a live
 * ledger: each handler resolves the calling account through shop() and keeps only records whose
 * member_uuid matches it. Totals are BigDecimal sums returned as strings with two decimals, and
 * lists are paged from the "rows" and "page" body fields. Only withdrawByIncome, depositCash,
 * saveExtendInfo, markEntryCredit and openCredit change stored data. No handler here ever changes
 * a withdrawal's check_status or a transaction's status. Each sale's date is its days_ago counted
 * back from the current day, so the sales figures shift as the clock moves.
 */
class Revenue implements Backend.Module {
    /** Orders placed before this date are the legacy revenue, withdrawn by hand. */
    private static final String LEGACY_DATE = "2018-05-20 00:00:00";
    private static final String[] INCOME_TYPES = {"全额", "提现", "返点", "退款", "奖励", "线下", "首付", "尾款"};
    private static final String[] CHECK_REMARKS = {"处理中", "已驳回", "提现成功"};

    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store;
        // Settlement (from 2018-05-20): totals per state, the list of one state (or all), one entry.
        b.on(DjUrl.getCount, req -> {
            String member = uuid(shop(store, req));
            JsonObject result = new JsonObject();
            result.addProperty("noCanGetCount", sum(store.list("transactions"), t -> mine(t, member) && is(t, "status", "0"), "amount"));
            result.addProperty("canGetCount", sum(store.list("transactions"), t -> mine(t, member) && is(t, "status", "1"), "amount"));
            result.addProperty("getCount", sum(store.list("transactions"), t -> mine(t, member) && is(t, "status", "2"), "amount"));
            return result;
        });
        b.on(DjUrl.transList1, req -> {
            String member = uuid(shop(store, req));
            String status = req.str("status");
            JsonArray rows = new JsonArray();
            for (JsonObject t : filter(store.list("transactions"), t -> mine(t, member) && (status.isEmpty() || is(t, "status", status)))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"uuid", "status", "type", "amount", "goods_name", "transaction_id",
                        "transaction_date", "predict_date", "order_source"}) {
                    row.add(key, t.get(key));
                }
                rows.add(row);
            }
            return page(rows, "trans_list", "pageInfo", req);
        });
        b.on(DjUrl.getTrans, req -> {
            JsonObject t = owned(store.find("transactions", "uuid", req.str("transaction_uuid")), shop(store, req), "该流水不存在");
            JsonObject pay = new JsonObject();
            pay.add("transactionId", t.get("transaction_id"));
            pay.add("transactionDate", t.get("transaction_date"));
            pay.add("status", t.get("status"));
            pay.add("type", t.get("type"));
            pay.add("amount", t.get("amount"));
            pay.add("commissionAmount", t.get("commission_amount"));
            pay.add("orderAmount", t.get("order_amount"));
            pay.add("orderId", t.get("order_id"));
            pay.add("orderCreateDate", t.get("order_create_date"));
            pay.add("orderSource", t.get("order_source"));
            pay.add("goodsName", t.get("goods_name"));
            pay.add("predictDate", t.get("predict_date"));
            JsonObject result = new JsonObject();
            result.add("payTrans", pay);
            if (t.has("withdraw")) {
                JsonObject w = t.getAsJsonObject("withdraw");
                JsonObject withdraw = new JsonObject();
                withdraw.add("bank", w.get("bank"));
                withdraw.add("withdrawDate", w.get("withdraw_date"));
                withdraw.add("transList", w.get("orders"));
                result.add("withdrawTrans", withdraw);
            }
            return result;
        });

        // Legacy revenue: balance, income records (all, or those that can be withdrawn), withdrawals.
        b.on(DjUrl.getTransBalance, req -> {
            String member = uuid(shop(store, req));
            String can = sum(store.list("incomes"), i -> mine(i, member) && withdrawable(i), "totalAmount");
            JsonObject result = new JsonObject();
            result.addProperty("withdrawCan", can);
            result.addProperty("withdrawCannot", sum(store.list("incomes"), i -> mine(i, member) && is(i, "state", "0"), "totalAmount"));
            result.addProperty("withdrawHas", sum(store.list("withdrawals"), w -> mine(w, member) && !is(w, "check_status", "1"), "amount"));
            result.addProperty("isShow", new BigDecimal(can).signum() > 0 ? "1" : "0");
            result.addProperty("date", LEGACY_DATE);
            return result;
        });
        b.on(DjUrl.transList16, req -> {
            String member = uuid(shop(store, req));
            boolean onlyWithdrawable = "1".equals(req.str("type"));
            JsonArray rows = new JsonArray();
            for (JsonObject i : filter(store.list("incomes"), i -> mine(i, member) && (!onlyWithdrawable || withdrawable(i)))) {
                JsonObject row = i.deepCopy();
                row.remove("member_uuid");
                row.remove("state");
                row.remove("orderUuid");
                rows.add(row);
            }
            return page(rows, "aggregateList", "pageInfo", req);
        });
        // The instalment payments of the legacy income records, newest order first.
        b.on(DjUrl.transList, req -> {
            String member = uuid(shop(store, req));
            String instalment = req.str("is_instalment");
            JsonArray rows = new JsonArray();
            for (JsonObject i : filter(store.list("incomes"), i -> mine(i, member) && (instalment.isEmpty() || is(i, "isInstalment", instalment)))) {
                for (JsonElement e : i.getAsJsonArray("transList")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.add("orderId", i.get("orderId"));
                    row.add("isInstalment", i.get("isInstalment"));
                    rows.add(row);
                }
            }
            return page(rows, "transList", "pageInfo", req);
        });
        b.on(DjUrl.withdrawByIncome, req -> {
            JsonObject account = shop(store, req);
            String member = uuid(account);
            JsonElement ids = req.json().get("tran_uuids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return Reply.fail("请选择提现期数");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject income = store.find("incomes", "withdrawUuid", id.getAsString());
                if (income == null || !mine(income, member) || !withdrawable(income)) {
                    return Reply.fail("该笔收入不可提现");
                }
                chosen.add(income);
            }
            String card = text(account.getAsJsonObject("extend_info"), "bank_card");
            if (card.isEmpty()) {
                return Reply.fail("请先设置提现银行卡");
            }
            String toAccount = text(account.getAsJsonObject("extend_info"), "bank_name") + "(" + card.substring(Math.max(0, card.length() - 4)) + ")";
            String now = Store.now();
            for (JsonObject income : chosen) {
                income.addProperty("withdrawn", true);
                JsonObject w = new JsonObject();
                w.addProperty("uuid", store.newId("wd"));
                w.addProperty("member_uuid", member);
                w.addProperty("check_status", "0");
                w.add("orderId", income.get("orderId"));
                w.add("orderUuid", income.get("orderUuid"));
                w.add("amount", income.get("totalAmount"));
                w.addProperty("createDate", now);
                w.add("isInstalment", income.get("isInstalment"));
                w.addProperty("tranId", store.newId("TX"));
                w.add("checkRemark", JsonNull.INSTANCE);
                JsonArray incomeList = new JsonArray();
                for (JsonElement e : income.getAsJsonArray("transList")) {
                    JsonObject pay = e.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    line.addProperty("incomeType", INCOME_TYPES[Integer.parseInt(pay.get("type").getAsString())]);
                    line.add("amount", pay.get("amount"));
                    line.addProperty("toAccount", toAccount);
                    incomeList.add(line);
                }
                w.add("incomeList", incomeList);
                store.list("withdrawals").add(w);
            }
            return flag(true);
        });
        // The earnest money (deposit) withdrawal: it comes off the account's deposit.
        b.on(DjUrl.depositCash, req -> {
            JsonObject account = shop(store, req);
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.str("amount"));
            } catch (NumberFormatException e) {
                return Reply.fail("请输入提现金额");
            }
            BigDecimal deposit = new BigDecimal(account.get("deposit_amount").getAsString());
            if (amount.signum() <= 0 || amount.compareTo(deposit) > 0) {
                return Reply.fail("提现金额超出保证金余额");
            }
            account.addProperty("deposit_amount", deposit.subtract(amount).setScale(2).toString());
            // The withdrawal shows in the deposit records (type "3").
            JsonObject record = new JsonObject();
            record.addProperty("uuid", store.newId("d"));
            record.addProperty("member_uuid", uuid(account));
            record.addProperty("depositId", store.newId("BZ"));
            record.addProperty("amount", amount.setScale(2).toString());
            record.addProperty("depositType", "3");
            record.addProperty("createDate", Store.now());
            store.obj("deposits").getAsJsonArray("records").add(record);
            return flag(true);
        });
        b.on(DjUrl.getWithdrawList, req -> {
            String member = uuid(shop(store, req));
            String check = req.str("check_status");
            JsonArray rows = new JsonArray();
            List<JsonObject> found = filter(store.list("withdrawals"), w -> mine(w, member) && is(w, "check_status", check));
            // Newest first.
            for (int i = found.size() - 1; i >= 0; i--) {
                JsonObject w = found.get(i);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"uuid", "orderId", "amount", "createDate", "isInstalment"}) {
                    row.add(key, w.get(key));
                }
                rows.add(row);
            }
            return page(rows, "transList", "pageInfo", req);
        });
        b.on(DjUrl.getWithdrawDetail, req -> {
            JsonObject w = owned(store.find("withdrawals", "uuid", req.str("transaction_uuid")), shop(store, req), "该提现记录不存在");
            JsonObject result = new JsonObject();
            for (String key : new String[]{"amount", "orderId", "orderUuid", "tranId", "createDate", "incomeList"}) {
                result.add(key, w.get(key));
            }
            result.addProperty("statusRemark", CHECK_REMARKS[Integer.parseInt(w.get("check_status").getAsString())]);
            result.add("checkReamrk", w.get("checkRemark"));
            return result;
        });

        // The withdrawal bank card: the list of banks, and saving the card with the SMS code.
        b.on(DjUrl.findBankList, req -> {
            JsonObject result = new JsonObject();
            result.add("bank_list", store.list("banks").deepCopy());
            return result;
        });
        b.on(DjUrl.saveExtendInfo, req -> {
            JsonObject account = shop(store, req);
            JsonObject body = req.json();
            if (!store.checkCode(req.str("bank_mobile"), req.str("mobile_code"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject extend = account.getAsJsonObject("extend_info");
            for (String key : new String[]{"real_name", "card_id", "bank_name", "bank_branch", "bank_card", "bank_mobile"}) {
                extend.add(key, body.get(key));
            }
            return flag(true);
        });

        // Credit sale: entering and opening it, the totals, the bills and one bill.
        b.on(DjUrl.markEntryCredit, req -> {
            shop(store, req).getAsJsonObject("member_info").addProperty("is_enter_credit", "1");
            return flag(true);
        });
        b.on(DjUrl.openCredit, req -> {
            JsonObject info = shop(store, req).getAsJsonObject("member_info");
            if (!"0".equals(text(info, "can_credit"))) {
                return Reply.fail("您的账户暂时不支持赊销");
            }
            info.addProperty("can_credit", "1");
            return flag(true);
        });
        b.on(DjUrl.getCreditCount, req -> {
            String member = uuid(shop(store, req));
            JsonObject result = new JsonObject();
            result.add("creditCountInfo", creditCount(filter(store.list("credit_bills"), c -> mine(c, member))));
            return result;
        });
        b.on(DjUrl.getCreditBillList, req -> {
            String member = uuid(shop(store, req));
            // "0": bills with periods still to collect; "1": bills with periods collected.
            String wanted = "0".equals(req.str("type")) ? "0" : "1";
            JsonArray rows = new JsonArray();
            for (JsonObject c : filter(store.list("credit_bills"), c -> mine(c, member) && hasPeriod(c, wanted))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"uuid", "bill_id", "status", "goods_info"}) {
                    row.add(key, c.get(key));
                }
                row.add("creditCountInfo", creditCount(Collections.singletonList(c)));
                rows.add(row);
            }
            return page(rows, "credit_bill_list", "pageInfo", req);
        });
        b.on(DjUrl.getCreditBillDetail, req -> {
            JsonObject c = owned(store.find("credit_bills", "uuid", req.str("credit_bill_uuid")), shop(store, req), "该账单不存在");
            JsonObject info = new JsonObject();
            for (String key : new String[]{"bill_id", "order_id", "status", "goods_info"}) {
                info.add(key, c.get(key));
            }
            info.add("creditCountInfo", creditCount(Collections.singletonList(c)));
            JsonObject result = new JsonObject();
            result.add("credit_bill_info", info);
            result.add("detail_list", c.get("detail_list"));
            return result;
        });

        // Sales statistics between two dates (yyyy-MM-dd, both included), by kind of order.
        b.on(DjUrl.getSellAnalysis, req -> {
            String member = uuid(shop(store, req));
            LocalDate begin;
            LocalDate end;
            try {
                begin = LocalDate.parse(req.str("begin_date"));
                end = LocalDate.parse(req.str("end_date"));
            } catch (RuntimeException e) {
                return Reply.fail("日期格式错误");
            }
            LocalDate today = LocalDate.now();
            List<JsonObject> sold = filter(store.list("sales"), s -> {
                LocalDate day = today.minusDays(s.get("days_ago").getAsInt());
                return mine(s, member) && !day.isBefore(begin) && !day.isAfter(end);
            });
            JsonObject result = new JsonObject();
            figures(result, "total", sold, s -> true);
            figures(result, "instal", sold, s -> is(s, "kind", "instal"));
            figures(result, "normal", sold, s -> !is(s, "kind", "instal"));
            figures(result, "normal_online", sold, s -> is(s, "kind", "online"));
            figures(result, "normal_offline", sold, s -> is(s, "kind", "offline"));
            return result;
        });
    }

    /** The shop's today and all-time sales (getPersonalInfo's analysis_data), from the same sales as getSellAnalysis. */
    static JsonObject analysis(Store store, String member) {
        JsonObject figures = new JsonObject();
        figures.addProperty("history_income", sum(store.list("sales"), s -> mine(s, member), "amount"));
        figures.addProperty("today_income", sum(store.list("sales"), s -> mine(s, member) && s.get("days_ago").getAsInt() == 0, "amount"));
        return figures;
    }

    private static void figures(JsonObject result, String prefix, List<JsonObject> sold, Predicate<JsonObject> kind) {
        JsonArray some = new JsonArray();
        for (JsonObject s : sold) {
            if (kind.test(s)) {
                some.add(s);
            }
        }
        result.addProperty(prefix + "_amount", sum(some, s -> true, "amount"));
        result.addProperty(prefix + "_count", some.size());
    }

    /** Principal and income of the bills' periods: all, still to collect ("0"), collected. */
    private static JsonObject creditCount(List<JsonObject> bills) {
        JsonArray periods = new JsonArray();
        for (JsonObject c : bills) {
            periods.addAll(c.getAsJsonArray("detail_list"));
        }
        JsonObject count = new JsonObject();
        count.addProperty("creditInstalmentTotal", sum(periods, p -> true, "amount_instalment"));
        count.addProperty("creditIncomeTotal", sum(periods, p -> true, "amount_income"));
        count.addProperty("creditWaitInstalmentTotal", sum(periods, p -> is(p, "status", "0"), "amount_instalment"));
        count.addProperty("creditWaitIncomeTotal", sum(periods, p -> is(p, "status", "0"), "amount_income"));
        count.addProperty("creditGetInstalmentTotal", sum(periods, p -> !is(p, "status", "0"), "amount_instalment"));
        count.addProperty("creditGetIncomeTotal", sum(periods, p -> !is(p, "status", "0"), "amount_income"));
        return count;
    }

    private static boolean hasPeriod(JsonObject bill, String status) {
        for (JsonElement e : bill.getAsJsonArray("detail_list")) {
            if (is(e.getAsJsonObject(), "status", "0") == "0".equals(status)) {
                return true;
            }
        }
        return false;
    }

    /** An income record that can be withdrawn and has not been. */
    private static boolean withdrawable(JsonObject income) {
        return is(income, "state", "1") && !income.has("withdrawn");
    }

    /** One page of rows ("rows" a page, from "page"), with its page info. */
    private static JsonObject page(JsonArray all, String listKey, String pageKey, Req req) {
        int rows = number(req.str("rows"), 10);
        int page = number(req.str("page"), 1);
        int pages = Math.max(1, (all.size() + rows - 1) / rows);
        JsonArray some = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            some.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("currentPage", page);
        info.addProperty("totalPage", pages);
        JsonObject result = new JsonObject();
        result.add(listKey, some);
        result.add(pageKey, info);
        return result;
    }

    /** The shop (member account) the caller acts for: itself, or a clerk's owner. */
    static JsonObject shop(Store store, Req req) {
        JsonObject account = req.member();
        return account.has("member_uuid") ? store.find("accounts", "uuid", Profile.shopOf(account)) : account;
    }

    static JsonObject flag(boolean flag) {
        JsonObject result = new JsonObject();
        result.addProperty("flag", flag);
        return result;
    }

    /** The record, if it belongs to the account; otherwise the call is refused. */
    private static JsonObject owned(JsonObject record, JsonObject account, String missing) {
        if (record == null || !mine(record, uuid(account))) {
            throw new Reply.Failure(missing);
        }
        return record;
    }

    private static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String sum(JsonArray array, Predicate<JsonObject> keep, String key) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonObject o : filter(array, keep)) {
            total = total.add(new BigDecimal(o.get(key).getAsString()));
        }
        return total.setScale(2).toString();
    }

    static String uuid(JsonObject account) {
        return account.get("uuid").getAsString();
    }

    static boolean mine(JsonObject record, String member) {
        return is(record, "member_uuid", member);
    }

    static boolean is(JsonObject o, String key, String value) {
        return value.equals(text(o, key));
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
