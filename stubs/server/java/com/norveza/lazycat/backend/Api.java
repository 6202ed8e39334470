// A small working replacement of the app's backend and CDN, which can't be had here: the backend
// endpoints under HttpConfig.baseUrl. Each answers the app's envelope {code: 200 on success,
// message, data} from what Store holds; the caller is known by the "login-token" header.
package com.norveza.lazycat.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Api {
    private static final long DAY = 24L * 3600 * 1000;
    private static final int DELETE_AFTER_DAYS = 7;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Set<String> ENDPOINTS = Set.of(
            "user/login", "user/loginByWechat", "user/loginByQQ", "user/getInfo", "user/updateUserInfo",
            "user/deleteAccount", "user/cancelDeleteAccount", "user/advice",
            "file/getOSSToken", "file/getBucketAddress", "file/upload", "file/getUserFile", "file/deleteById",
            "syncData/getBackupInfo", "syncData/backup", "syncData/getBackup", "syncData/downloadData",
            "syncData/uploadData", "syncData/getNewVersionDataLink", "syncData/updateNewVersionDataLink",
            "vip/getVipPackage", "vip/getCouponExpire", "vip/createVipOrder");

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final BackendServer server;
    private final Store store;
    private final Qiniu qiniu;

    Api(BackendServer server, Store store, Qiniu qiniu) {
        this.server = server;
        this.store = store;
        this.qiniu = qiniu;
    }

    boolean has(String endpoint) {
        return ENDPOINTS.contains(endpoint);
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    BackendServer.Resp handle(String endpoint, BackendServer.Req r) {
        try {
            Object data;
            synchronized (store) {
                data = call(endpoint, r);
            }
            if (data instanceof BackendServer.Resp) return (BackendServer.Resp) data;
            return BackendServer.Resp.json(200, envelope(200, "success", data));
        } catch (ApiError e) {
            return BackendServer.Resp.json(e.code == 404 ? 404 : 200, envelope(e.code, e.getMessage(), null));
        }
    }

    private Object call(String endpoint, BackendServer.Req r) {
        switch (endpoint) {
            case "user/login": return login(r);
            case "user/loginByWechat": throw new ApiError(403, "微信登录验证失败，请重试");
            case "user/loginByQQ": throw new ApiError(403, "QQ登录验证失败，请重试");
            case "user/getInfo": return getInfo(r);
            case "user/updateUserInfo": return updateUserInfo(r);
            case "user/deleteAccount": return deleteAccount(r);
            case "user/cancelDeleteAccount": return cancelDeleteAccount(r);
            case "user/advice": return advice(r);
            case "file/getOSSToken": return qiniu.makeToken(requireUser(r).userId);
            case "file/getBucketAddress": requireUser(r); return server.bucketAddress;
            case "file/upload": return upload(r);
            case "file/getUserFile": return userFiles(r);
            case "file/deleteById": return deleteFile(r);
            case "syncData/getBackupInfo": return backupInfo(r);
            case "syncData/backup": return backup(r);
            case "syncData/getBackup": return getBackup(r);
            case "syncData/downloadData": return downloadData(r);
            case "syncData/uploadData": return uploadData(r);
            case "syncData/getNewVersionDataLink": return syncLinks(r);
            case "syncData/updateNewVersionDataLink": return addSyncLink(r);
            case "vip/getVipPackage": return packages(r);
            case "vip/getCouponExpire": return couponSeconds(currentUser(r));
            case "vip/createVipOrder": return createOrder(r);
            default: throw new ApiError(404, "接口不存在");
        }
    }

    // ---- user/* ----

    /** Email sign-in; a first sign-in with an address registers it (the app has no other way to an account). */
    private String login(BackendServer.Req r) {
        String account = param(r, "username").trim().toLowerCase(Locale.ROOT);
        String password = param(r, "password");
        if (account.isEmpty() || password.isEmpty()) throw new ApiError(400, "邮箱和密码不能为空");
        if (!EMAIL.matcher(account).matches()) throw new ApiError(400, "邮箱格式不正确");
        Store.User u = store.userByAccount(account);
        if (u != null && gone(u)) {
            purge(u);
            u = null;
        }
        if (u == null) {
            u = new Store.User();
            u.userId = String.valueOf(store.d.nextUserId++);
            u.account = account;
            u.nickname = "用户" + u.userId;
            u.salt = Store.randomHex(16);
            u.passwordHash = Store.hashPassword(u.salt, password);
            u.createTime = server.now();
            store.d.users.put(u.userId, u);
        } else if (!MessageDigest.isEqual(u.passwordHash.getBytes(StandardCharsets.UTF_8),
                Store.hashPassword(u.salt, password).getBytes(StandardCharsets.UTF_8))) {
            throw new ApiError(400, "密码错误");
        }
        String token = Store.randomHex(24);
        store.d.tokens.put(token, u.userId);
        store.save();
        return token;
    }

    private Map<String, Object> getInfo(BackendServer.Req r) {
        Store.User u = currentUser(r);
        if (u == null) throw new ApiError(401, "登录已过期，请重新登录");
        Map<String, Object> json = userJson(u);
        // Past its deletion date the account goes now; this last answer carries the negative count.
        if (gone(u)) purge(u);
        return json;
    }

    private Map<String, Object> updateUserInfo(BackendServer.Req r) {
        Store.User u = requireUser(r);
        if (r.params.containsKey("wechatCode")) throw new ApiError(403, "无法验证微信授权，绑定失败");
        if (r.params.containsKey("qqCode")) throw new ApiError(403, "无法验证QQ授权，绑定失败");
        String nickname = r.params.get("nickname");
        String avatar = r.params.get("avatar");
        if (nickname == null && avatar == null) throw new ApiError(400, "没有要修改的内容");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty()) throw new ApiError(400, "昵称不能为空");
            if (nickname.codePointCount(0, nickname.length()) > 30) throw new ApiError(400, "昵称不能超过30个字");
        }
        if (avatar != null && avatar.isBlank()) throw new ApiError(400, "头像地址不能为空");
        if (nickname != null) u.nickname = nickname;
        if (avatar != null) u.avatar = avatar.trim();
        store.save();
        return userJson(u);
    }

    private boolean deleteAccount(BackendServer.Req r) {
        Store.User u = requireUser(r);
        if (u.deleteDeadline == null) {
            u.deleteDeadline = server.now() + DELETE_AFTER_DAYS * DAY;
            store.save();
        }
        return true;
    }

    private boolean cancelDeleteAccount(BackendServer.Req r) {
        Store.User u = requireUser(r);
        if (u.deleteDeadline == null) return false;
        u.deleteDeadline = null;
        store.save();
        return true;
    }

    private boolean advice(BackendServer.Req r) {
        Store.User u = currentUser(r);
        String description = param(r, "description").trim();
        if (description.isEmpty()) throw new ApiError(400, "请填写反馈内容");
        List<String> images = new ArrayList<>();
        JsonElement given = BackendServer.obj(r.json).get("images");
        try {
            if (given == null && r.params.containsKey("images")) given = JsonParser.parseString(r.params.get("images"));
            // The app sends the list as a JSON string inside the JSON body.
            if (given != null && given.isJsonPrimitive()) given = JsonParser.parseString(given.getAsString());
            if (given != null && !given.isJsonNull()) {
                for (JsonElement e : given.getAsJsonArray()) if (!e.isJsonNull()) images.add(e.getAsString());
            }
        } catch (RuntimeException e) {
            throw new ApiError(400, "图片列表格式错误");
        }
        Store.Feedback f = new Store.Feedback();
        f.id = store.nextId();
        f.userId = u == null ? null : u.userId;
        f.description = description;
        f.images = images;
        f.createTime = server.now();
        store.d.feedback.add(f);
        store.save();
        return true;
    }

    Map<String, Object> userJson(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("account", u.account);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("vipLevel", u.vipLevel);
        m.put("vipExpire", u.vipExpire);
        m.put("wechatBound", u.wechatBound);
        m.put("qqBound", u.qqBound);
        m.put("privateBeta", u.privateBeta);
        m.put("createTime", u.createTime);
        long size = 0;
        for (Store.StoredFile f : store.d.files.values()) if (u.userId.equals(f.userId)) size += f.size;
        Store.Backup b = store.d.backups.get(u.userId);
        m.put("cloudStorageSize", size + (b == null ? 0 : b.size));
        if (u.deleteDeadline != null) {
            long left = u.deleteDeadline - server.now();
            // Whole days left, rounded up (7 right after the request); below 0 once the day has passed.
            m.put("deleteAccountRemain", left > 0 ? (int) ((left + DAY - 1) / DAY) : (int) (-1 - (-left) / DAY));
        }
        return m;
    }

    // ---- file/* ----

    /** The file server's upload (file/upload at the base URL or at http://<bucket>:8081/): stores dirPath/name, answers its link. */
    private String upload(BackendServer.Req r) {
        Store.User u = requireUser(r);
        BackendServer.Part part = r.files.get("file");
        if (part == null) throw new ApiError(400, "请选择文件");
        StringBuilder path = new StringBuilder();
        for (String seg : r.params.getOrDefault("dirPath", u.userId).split("/")) {
            if (seg.isEmpty() || seg.equals(".")) continue;
            if (seg.equals("..")) throw new ApiError(400, "目录不合法");
            path.append(seg).append('/');
        }
        String name = part.filename == null || part.filename.isBlank() ? "file" : part.filename.replaceAll(".*[/\\\\]", "");
        path.append(name);
        Store.StoredFile f = store.d.files.get(path.toString());
        if (f != null && !u.userId.equals(f.userId)) throw new ApiError(403, "文件已存在");
        if (f == null) {
            f = new Store.StoredFile();
            f.id = store.nextId();
            f.userId = u.userId;
            f.path = path.toString();
            store.d.files.put(f.path, f);
        } else {
            store.dropBlob(f.blob);
        }
        f.blob = store.putBlob(part.data);
        f.size = part.data.length;
        f.hash = Qiniu.etag(part.data);
        f.contentType = Qiniu.guessType(name);
        f.createTime = server.now();
        store.save();
        StringBuilder link = new StringBuilder("http://").append(r.hostHeader).append('/');
        for (String seg : f.path.split("/")) link.append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20")).append('/');
        return link.substring(0, link.length() - 1);
    }

    /** The user's file/upload files, by page (1-based, as the app's first request and AttachmentDao count) and size. */
    private List<Map<String, Object>> userFiles(BackendServer.Req r) {
        Store.User u = requireUser(r);
        int page = intParam(r, "page", 1), size = intParam(r, "size", 20);
        if (page < 1 || size <= 0) throw new ApiError(400, "分页参数错误");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.StoredFile f : store.d.files.values()) {
            if (f.qiniu || !u.userId.equals(f.userId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("path", f.path);
            m.put("size", f.size);
            all.add(m);
        }
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private boolean deleteFile(BackendServer.Req r) {
        Store.User u = requireUser(r);
        long id = longParam(r, "id", -1);
        for (Store.StoredFile f : store.d.files.values()) {
            if (f.id == id && !f.qiniu && u.userId.equals(f.userId)) {
                store.d.files.remove(f.path);
                store.dropBlob(f.blob);
                store.save();
                return true;
            }
        }
        throw new ApiError(400, "文件不存在");
    }

    // ---- syncData/* ----

    private Map<String, Object> backupInfo(BackendServer.Req r) {
        Store.Backup b = store.d.backups.get(requireUser(r).userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createTime", b == null ? 0L : b.createTime);
        m.put("size", b == null ? 0L : b.size);
        return m;
    }

    private boolean backup(BackendServer.Req r) {
        Store.User u = requireUser(r);
        BackendServer.Part part = r.files.get("file");
        if (part == null || part.data.length == 0) throw new ApiError(400, "备份文件为空");
        Store.Backup old = store.d.backups.get(u.userId);
        Store.Backup b = new Store.Backup();
        b.blob = store.putBlob(part.data);
        b.size = part.data.length;
        b.createTime = server.now();
        store.d.backups.put(u.userId, b);
        if (old != null) store.dropBlob(old.blob);
        store.save();
        return true;
    }

    /** The last backup's bytes, as they were sent (no envelope). */
    private Object getBackup(BackendServer.Req r) {
        Store.Backup b = store.d.backups.get(requireUser(r).userId);
        byte[] data = b == null ? null : store.blob(b.blob);
        if (data == null) throw new ApiError(404, "暂无备份");
        BackendServer.Resp resp = new BackendServer.Resp(200, "application/zip", data);
        resp.headers.put("Content-Disposition", "attachment; filename=\"backup.zip\"");
        return resp;
    }

    /** Change sets sent by syncData/uploadData after the given time (ms). */
    private List<Map<String, String>> downloadData(BackendServer.Req r) {
        Store.User u = requireUser(r);
        long time = longParam(r, "time", 0);
        List<Map<String, String>> out = new ArrayList<>();
        for (Store.SyncEntry e : store.d.sync) {
            if (!u.userId.equals(e.userId) || e.createTime <= time) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("addList", e.addList);
            m.put("deleteList", e.deleteList);
            out.add(m);
        }
        return out;
    }

    private boolean uploadData(BackendServer.Req r) {
        Store.User u = requireUser(r);
        JsonObject body = BackendServer.obj(r.json);
        JsonElement add = body.get("add"), delete = body.get("delete");
        if ((add != null && !add.isJsonArray()) || (delete != null && !delete.isJsonArray())) throw new ApiError(400, "数据格式错误");
        Store.SyncEntry e = new Store.SyncEntry();
        e.userId = u.userId;
        e.addList = (add == null ? new JsonArray() : add).toString();
        e.deleteList = (delete == null ? new JsonArray() : delete).toString();
        e.createTime = server.now();
        store.d.sync.add(e);
        store.save();
        return true;
    }

    private List<String> syncLinks(BackendServer.Req r) {
        List<String> links = store.d.syncLinks.getOrDefault(requireUser(r).userId, List.of());
        int version = Math.max(0, Math.min(links.size(), intParam(r, "version", 0)));
        return new ArrayList<>(links.subList(version, links.size()));
    }

    private int addSyncLink(BackendServer.Req r) {
        Store.User u = requireUser(r);
        String link = param(r, "link").trim();
        if (link.isEmpty()) throw new ApiError(400, "链接不能为空");
        List<String> links = store.d.syncLinks.computeIfAbsent(u.userId, k -> new ArrayList<>());
        links.add(link);
        store.save();
        return links.size();
    }

    // ---- vip/* ----

    private List<Map<String, Object>> packages(BackendServer.Req r) {
        boolean coupon = couponSeconds(currentUser(r)) > 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.VipPackage p : store.d.packages) {
            boolean discounted = coupon && p.couponPrice != null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("title", p.title);
            m.put("price", discounted ? p.couponPrice : p.price);
            m.put("description", p.description);
            m.put("description2", discounted ? "券后价" : p.description2);
            m.put("period", p.period);
            out.add(m);
        }
        return out;
    }

    private int couponSeconds(Store.User u) {
        if (u == null) return 0;
        return (int) Math.max(0, (u.couponExpire - server.now()) / 1000);
    }

    /** Records an unpaid order and answers the order info for the pay SDK; nothing here ever marks it paid. */
    private String createOrder(BackendServer.Req r) {
        Store.User u = requireUser(r);
        int payType = intParam(r, "payType", 0);
        if (payType != 1 && payType != 2) throw new ApiError(400, "支付类型异常");
        int packageId = intParam(r, "packageId", -1);
        Store.VipPackage p = null;
        for (Store.VipPackage x : store.d.packages) if (x.id == packageId) p = x;
        if (p == null) throw new ApiError(400, "套餐不存在");
        double amount = couponSeconds(u) > 0 && p.couponPrice != null ? p.couponPrice : p.price;
        long now = server.now();
        Store.Order o = new Store.Order();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now)) + String.format(Locale.ROOT, "%06d", store.nextId());
        o.userId = u.userId;
        o.packageId = p.id;
        o.payType = payType;
        o.payFrom = r.params.get("payFrom");
        o.deviceType = r.params.get("deviceType");
        o.amount = amount;
        o.status = "WAIT_PAY";
        o.createTime = now;
        store.d.orders.add(o);
        store.save();
        String money = String.format(Locale.ROOT, "%.2f", amount);
        if (payType == 1) {
            // Alipay's app-pay order string. It carries no merchant signature: there is no merchant key here.
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderNo);
            biz.addProperty("total_amount", money);
            biz.addProperty("subject", p.title);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            biz.addProperty("timeout_express", "30m");
            SimpleDateFormat ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            ts.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Map<String, String> q = new LinkedHashMap<>();
            q.put("app_id", "YOUR_ALIPAY_APP_ID");
            q.put("biz_content", biz.toString());
            q.put("charset", "utf-8");
            q.put("method", "alipay.trade.app.pay");
            q.put("sign_type", "RSA2");
            q.put("timestamp", ts.format(new Date(now)));
            q.put("version", "1.0");
            StringBuilder sb = new StringBuilder();
            q.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
            return sb.toString();
        }
        // WeChat Pay: the fields the app puts in its PayReq; signed with this server's own key, which WeChat can't accept.
        String nonce = Store.randomHex(16);
        String timeStamp = String.valueOf(now / 1000);
        String prepayId = "wx" + o.orderNo;
        String toSign = "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=YOUR_WECHAT_PARTNER_ID&prepayid="
                + prepayId + "&timestamp=" + timeStamp;
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("prepayId", prepayId);
        pay.put("nonceStr", nonce);
        pay.put("timeStamp", timeStamp);
        pay.put("sign", hmacSha256(toSign).toUpperCase(Locale.ROOT));
        return BackendServer.GSON.toJson(pay);
    }

    // ---- helpers ----

    private Store.User currentUser(BackendServer.Req r) {
        String token = r.header("login-token");
        String id = token == null || token.isBlank() ? null : store.d.tokens.get(token.trim());
        return id == null ? null : store.d.users.get(id);
    }

    private Store.User requireUser(BackendServer.Req r) {
        Store.User u = currentUser(r);
        if (u == null) throw new ApiError(401, "请先登录");
        if (gone(u)) {
            purge(u);
            throw new ApiError(401, "账号已注销");
        }
        return u;
    }

    private boolean gone(Store.User u) {
        return u.deleteDeadline != null && u.deleteDeadline <= server.now();
    }

    /** Deletes the account and its data: tokens, files, backup, sync data; its feedback stays without the user id. */
    private void purge(Store.User u) {
        store.d.users.remove(u.userId);
        store.d.tokens.values().removeIf(u.userId::equals);
        store.d.files.values().removeIf(f -> {
            if (!u.userId.equals(f.userId)) return false;
            store.dropBlob(f.blob);
            return true;
        });
        Store.Backup b = store.d.backups.remove(u.userId);
        if (b != null) store.dropBlob(b.blob);
        store.d.sync.removeIf(e -> u.userId.equals(e.userId));
        store.d.syncLinks.remove(u.userId);
        for (Store.Feedback f : store.d.feedback) if (u.userId.equals(f.userId)) f.userId = null;
        store.save();
    }

    private static String param(BackendServer.Req r, String name) {
        String v = r.params.get(name);
        return v == null ? "" : v;
    }

    private static int intParam(BackendServer.Req r, String name, int def) {
        return (int) longParam(r, name, def);
    }

    private static long longParam(BackendServer.Req r, String name, long def) {
        String v = r.params.get(name);
        if (v == null || v.isBlank()) return def;
        try {
            return v.contains(".") ? (long) Double.parseDouble(v.trim()) : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数" + name + "格式错误");
        }
    }

    private String hmacSha256(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(store.d.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
