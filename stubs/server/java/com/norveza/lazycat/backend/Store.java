// A small working replacement of the app's backend and CDN, which can't be had here: the state it
// keeps (users with hashed passwords, tokens, profiles, feedback, files, backups, orders), in memory
// and, when a directory is given, in <dir>/state.json with the file bytes under <dir>/blobs/.
package com.norveza.lazycat.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    public static final class User {
        public String userId, account, nickname, avatar = "", salt, passwordHash;
        public int vipLevel;
        public long vipExpire;
        public boolean wechatBound, qqBound, privateBeta;
        public long createTime;
        /** When a deletion was asked for: the moment the account goes; null when none is pending. */
        public Long deleteDeadline;
        /** End of the user's coupon (ms); 0 when none. */
        public long couponExpire;
    }

    public static final class Feedback {
        public long id;
        public String userId, description;
        public List<String> images;
        public long createTime;
    }

    public static final class StoredFile {
        public long id;
        public String userId, path, blob, hash, contentType;
        public long size, createTime;
        /** Put through the Qiniu form upload (public at http://cdn.example/<path>), not file/upload. */
        public boolean qiniu;
    }

    public static final class Backup {
        public String blob;
        public long size, createTime;
    }

    public static final class Order {
        public String orderNo, userId, payFrom, deviceType, status;
        public int packageId, payType;
        public double amount;
        public long createTime;
    }

    public static final class SyncEntry {
        public String userId, addList, deleteList;
        public long createTime;
    }

    public static final class VipPackage {
        public int id, period;
        public String title, description, description2;
        public double price;
        public Double couponPrice;

        VipPackage(int id, String title, double price, Double couponPrice, String description, String description2, int period) {
            this.id = id; this.title = title; this.price = price; this.couponPrice = couponPrice;
            this.description = description; this.description2 = description2; this.period = period;
        }
    }

    static final class Data {
        long nextId = 1, nextUserId = 100001;
        String secret;
        Map<String, User> users = new LinkedHashMap<>();          // by userId
        Map<String, String> tokens = new HashMap<>();             // login-token -> userId
        List<Feedback> feedback = new ArrayList<>();
        Map<String, StoredFile> files = new LinkedHashMap<>();    // by path (Qiniu key)
        Map<String, Backup> backups = new HashMap<>();            // by userId
        List<Order> orders = new ArrayList<>();
        List<SyncEntry> sync = new ArrayList<>();
        Map<String, List<String>> syncLinks = new HashMap<>();    // by userId
        List<VipPackage> packages = new ArrayList<>(List.of(
                new VipPackage(1, "月度会员", 12, 9.0, "原价¥18", null, 31),
                new VipPackage(2, "年度会员", 48, 38.0, "原价¥98", "推荐", 365),
                new VipPackage(3, "终身会员", 98, 88.0, "原价¥198", null, 36500)));
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    static final SecureRandom RANDOM = new SecureRandom();

    final Data d;
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Path dir;

    Store(Path dir) {
        this.dir = dir;
        Data loaded = null;
        if (dir != null) {
            try {
                Files.createDirectories(dir.resolve("blobs"));
                Path state = dir.resolve("state.json");
                if (Files.exists(state)) loaded = GSON.fromJson(Files.readString(state), Data.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        d = loaded != null ? loaded : new Data();
        if (d.secret == null) d.secret = randomHex(20);
        save();
    }

    synchronized void save() {
        if (dir == null) return;
        try {
            Path tmp = dir.resolve("state.json.tmp");
            Files.writeString(tmp, GSON.toJson(d));
            Files.move(tmp, dir.resolve("state.json"), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String putBlob(byte[] bytes) {
        String id = randomHex(16);
        blobs.put(id, bytes);
        if (dir != null) {
            try {
                Files.write(dir.resolve("blobs").resolve(id), bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return id;
    }

    byte[] blob(String id) {
        if (id == null) return null;
        return blobs.computeIfAbsent(id, k -> {
            if (dir == null) return null;
            try {
                Path p = dir.resolve("blobs").resolve(k);
                return Files.exists(p) ? Files.readAllBytes(p) : null;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    void dropBlob(String id) {
        if (id == null) return;
        blobs.remove(id);
        if (dir != null) {
            try {
                Files.deleteIfExists(dir.resolve("blobs").resolve(id));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    User userByAccount(String account) {
        for (User u : d.users.values()) if (u.account.equals(account)) return u;
        return null;
    }

    long nextId() {
        return d.nextId++;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hashPassword(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
