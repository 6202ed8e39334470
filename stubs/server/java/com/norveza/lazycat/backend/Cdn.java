// A small working replacement of the app's backend and CDN, which can't be had here: the static CDN
// files the app fetches by absolute http URLs (cdn.app.example/appVersion.json and market.json,
// cdn.app-host.example/appVersion.json, the agreement pages on cdn.app.example and
// cdn.vendor.example). They are looked up by path whatever the host; a file <dir>/cdn/<path> in the
// server's directory, or putStatic, replaces one.
package com.norveza.lazycat.backend;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Cdn {
    static final class Content {
        final byte[] bytes;
        final String type;

        Content(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Map<String, Content> files = new ConcurrentHashMap<>();
    private final Path dir;

    Cdn(Path dir) {
        this.dir = dir;
        setAppVersion("1.0.0", 1, "当前版本");
        setMarket(false, false);
        String user = page("懒猫清单用户协议",
                "<p>本协议是您与懒猫清单服务之间关于使用本应用及其账号服务的约定。</p>"
                + "<h3>一、账号</h3><p>您可以使用邮箱和密码登录；首次以某个邮箱登录时即以该邮箱注册账号。请妥善保管密码。"
                + "您可在“设置”中申请注销账号，7天内可撤销，期满后账号及其云端数据（头像、备份、上传的文件）将被删除。</p>"
                + "<h3>二、服务内容</h3><p>待办清单、番茄计时和统计在本机运行；登录后可修改昵称与头像、提交意见反馈，会员可将数据备份到云端并恢复。</p>"
                + "<h3>三、使用规范</h3><p>请勿上传违法违规内容，请勿干扰服务的正常运行。</p>"
                + "<h3>四、其他</h3><p>隐私相关内容见《隐私政策》，会员相关内容见《会员服务协议》。</p>");
        String vip = page("懒猫清单会员服务协议",
                "<p>会员服务为付费的增值服务，开通后可使用云端备份与恢复等会员功能，并解除每日创建数量限制。</p>"
                + "<h3>一、开通</h3><p>会员可通过支付宝或微信支付开通，以支付完成并由服务确认为准；未完成支付的订单不会开通会员。</p>"
                + "<h3>二、期限</h3><p>会员期限以所购套餐为准，到期后会员功能停止，已有数据仍保留在本机。</p>"
                + "<h3>三、退款</h3><p>虚拟服务开通后一般不予退款，法律另有规定的除外。</p>");
        String privacy = page("隐私政策",
                "<p>我们重视您的隐私。本政策说明我们处理哪些信息以及如何处理。</p>"
                + "<h3>一、我们收集的信息</h3><ul><li>账号：邮箱、密码（仅保存加盐哈希值）、昵称、头像；</li>"
                + "<li>您主动提交的意见反馈及其图片；</li><li>您主动上传的数据备份和附件。</li></ul>"
                + "<p>清单、计时和统计数据保存在您的设备上，除非您主动备份，不会上传。</p>"
                + "<h3>二、信息的使用</h3><p>以上信息仅用于提供登录、资料展示、反馈处理和备份恢复功能。</p>"
                + "<h3>三、信息的删除</h3><p>注销账号期满后，我们删除您的账号信息、备份和上传的文件。</p>"
                + "<h3>四、第三方</h3><p>我们使用的第三方服务见《第三方共享清单》。</p>");
        String thirdParty = page("第三方共享清单",
                "<table border=\"1\" cellpadding=\"4\"><tr><th>第三方</th><th>用途</th><th>涉及信息</th></tr>"
                + "<tr><td>腾讯 Bugly</td><td>崩溃日志上报（同意隐私政策后启用）</td><td>设备型号、系统版本、崩溃堆栈</td></tr>"
                + "<tr><td>微信开放平台 SDK</td><td>微信登录、微信支付</td><td>微信授权码、订单信息</td></tr>"
                + "<tr><td>QQ 互联 SDK</td><td>QQ 登录</td><td>QQ 授权信息</td></tr>"
                + "<tr><td>支付宝 SDK</td><td>支付宝支付</td><td>订单信息</td></tr>"
                + "<tr><td>七牛云存储 SDK</td><td>上传头像和反馈图片</td><td>您选择上传的图片</td></tr></table>");
        putStatic("懒猫清单用户协议.html", html(user));
        putStatic("懒猫清单会员服务协议.html", html(vip));
        putStatic("vip_service_agreement.html", html(vip));
        putStatic("隐私政策.html", html(privacy));
        putStatic("第三方共享清单.html", html(thirdParty));
    }

    void setAppVersion(String versionName, int versionCode, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("versionName", versionName);
        o.addProperty("versionCode", versionCode);
        o.addProperty("description", description);
        putStatic("appVersion.json", new Content(o.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
    }

    void setMarket(boolean registerFreeVip, boolean renewalVipDiscount) {
        JsonObject o = new JsonObject();
        o.addProperty("registerFreeVip", registerFreeVip);
        o.addProperty("renewalVipDiscount", renewalVipDiscount);
        putStatic("market.json", new Content(o.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
    }

    void putStatic(String path, Content content) {
        files.put(path.startsWith("/") ? path.substring(1) : path, content);
    }

    /** The file at this (decoded, no leading slash) path, the directory's copy first; null when none. */
    Content get(String path) {
        if (dir != null && !path.isEmpty()) {
            Path base = dir.resolve("cdn").normalize();
            Path p = base.resolve(path).normalize();
            try {
                if (p.startsWith(base) && Files.isRegularFile(p)) {
                    return new Content(Files.readAllBytes(p), Qiniu.guessType(p.getFileName().toString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return files.get(path);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head>"
                + "<body style=\"padding:12px;line-height:1.6\"><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static Content html(String text) {
        return new Content(text.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
