// A small working replacement of the app's backend and CDN, which can't be had here: the Qiniu
// object-storage part. file/getOSSToken hands out upload tokens in Qiniu's form
// (accessKey:sign:base64(putPolicy)); the served Qiniu SDK posts to its up host a multipart form
// (token, key, crc32, file) at "/", or for files over 4 MB mkblk/bput/mkfile with
// "Authorization: UpToken <token>"; this class checks the token and stores the bytes, answering
// {"hash","key"} as Qiniu does. The stored objects are served back at http://cdn.example/<key>.
package com.norveza.lazycat.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves Qiniu's form upload, its resumable mkblk/bput/mkfile calls and its zone query from this
 * one server, storing each object through Store under the put policy's scope. Of the put policy it
 * reads only scope, deadline and endUser, so fields the real service honours, such as returnBody,
 * saveKey, insertOnly or fsizeLimit, have no effect here. Each finished upload answers only hash
 * and key.
 */
final class Qiniu {
    static final String ACCESS_KEY = "lazycat-local";
    static final String BUCKET = "lazycat";
    private static final int BLOCK = 4 * 1024 * 1024;

    private final BackendServer server;
    private final Store store;
    /** Blocks of resumable uploads in progress, by ctx. */
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();

    Qiniu(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private static final class QiniuError extends Exception {
        final int status;

        QiniuError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    String makeToken(String userId) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", server.now() / 1000 + 3600);
        policy.addProperty("endUser", userId);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(hmacSha1(encoded)) + ":" + encoded;
    }

    /** Checks a token as Qiniu does and gives back its put policy. */
    private JsonObject verify(String token) throws QiniuError {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY)
                || !MessageDigest.isEqual(parts[1].getBytes(StandardCharsets.US_ASCII),
                        b64(hmacSha1(parts[2])).getBytes(StandardCharsets.US_ASCII))) {
            throw new QiniuError(401, "bad token");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < server.now() / 1000) throw new QiniuError(401, "expired token");
        return policy;
    }

    /** Handles a request addressed to the up host (or uc's zone query); null when it is none of them. */
    BackendServer.Resp handle(BackendServer.Req r) {
        String p = r.path;
        try {
            if (r.method.equals("POST") && p.isEmpty()) return formUpload(r);
            if (r.method.equals("POST") && p.startsWith("mkblk/")) return mkblk(r);
            if (r.method.equals("POST") && p.startsWith("bput/")) return bput(r);
            if (r.method.equals("POST") && p.startsWith("mkfile/")) return mkfile(r);
            if (r.method.equals("GET") && p.equals("v2/query")) return zoneQuery(r);
        } catch (QiniuError e) {
            return json(e.status, Map.of("error", e.getMessage()));
        } catch (RuntimeException e) {
            return json(400, Map.of("error", "bad request: " + e.getMessage()));
        }
        return null;
    }

    private BackendServer.Resp formUpload(BackendServer.Req r) throws QiniuError {
        JsonObject policy = verify(r.params.get("token"));
        BackendServer.Part file = r.files.get("file");
        if (file == null) throw new QiniuError(400, "file is empty");
        String crc = r.params.get("crc32");
        if (crc != null && !crc.isEmpty() && Long.parseLong(crc) != crc32(file.data, 0, file.data.length)) {
            throw new QiniuError(406, "crc32 not match");
        }
        String type = file.contentType == null || file.contentType.equals("application/octet-stream") ? null : file.contentType;
        return save(policy, r.params.get("key"), file.data, type);
    }

    private BackendServer.Resp mkblk(BackendServer.Req r) throws QiniuError {
        verify(upToken(r));
        int blockSize = Integer.parseInt(r.path.substring("mkblk/".length()));
        if (blockSize <= 0 || blockSize > BLOCK || r.body.length > blockSize) throw new QiniuError(400, "invalid block size");
        String ctx = Store.randomHex(16);
        ByteArrayOutputStream out = new ByteArrayOutputStream(blockSize);
        out.writeBytes(r.body);
        blocks.put(ctx, out);
        return chunkAnswer(r, ctx, out.size(), r.body);
    }

    private BackendServer.Resp bput(BackendServer.Req r) throws QiniuError {
        verify(upToken(r));
        String[] seg = r.path.split("/");
        ByteArrayOutputStream out = blocks.get(seg[1]);
        if (out == null) throw new QiniuError(701, "invalid ctx");
        if (Long.parseLong(seg[2]) != out.size()) throw new QiniuError(701, "offset not match");
        if (out.size() + r.body.length > BLOCK) throw new QiniuError(400, "block too large");
        out.writeBytes(r.body);
        return chunkAnswer(r, seg[1], out.size(), r.body);
    }

    private BackendServer.Resp mkfile(BackendServer.Req r) throws QiniuError {
        JsonObject policy = verify(upToken(r));
        String[] seg = r.path.split("/");
        long fsize = Long.parseLong(seg[1]);
        String key = null, mime = null;
        for (int i = 2; i + 1 < seg.length; i += 2) {
            String v = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
            if (seg[i].equals("key")) key = v;
            if (seg[i].equals("mimeType")) mime = v;
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        String ctxList = new String(r.body, StandardCharsets.UTF_8).trim();
        for (String ctx : ctxList.isEmpty() ? new String[0] : ctxList.split(",")) {
            ByteArrayOutputStream block = blocks.get(ctx.trim());
            if (block == null) throw new QiniuError(701, "invalid ctx");
            all.writeBytes(block.toByteArray());
        }
        if (all.size() != fsize) throw new QiniuError(400, "file size not match");
        for (String ctx : ctxList.split(",")) blocks.remove(ctx.trim());
        return save(policy, key, all.toByteArray(), "application/octet-stream".equals(mime) ? null : mime);
    }

    /** The zone query of the SDK (uc.qbox.me/v2/query, reached through the proxy): this server is the up host of every zone. */
    private BackendServer.Resp zoneQuery(BackendServer.Req r) {
        Map<String, Object> hosts = Map.of("main", new String[]{"127.0.0.1:" + server.port()}, "backup", new String[0]);
        Map<String, Object> up = new LinkedHashMap<>();
        for (String k : new String[]{"acc", "src", "old_acc", "old_src"}) up.put(k, hosts);
        return json(200, Map.of("ttl", 86400, "up", up));
    }

    private BackendServer.Resp save(JsonObject policy, String key, byte[] data, String contentType) throws QiniuError {
        String scope = policy.get("scope").getAsString();
        String hash = etag(data);
        if (key == null) key = hash;
        if (!scope.equals(BUCKET) && !scope.equals(BUCKET + ":" + key)) throw new QiniuError(403, "key doesn't match with scope");
        synchronized (store) {
            Store.StoredFile old = store.d.files.get(key);
            // As Qiniu: an existing key is kept unless the token names it (scope bucket:key) or the bytes are the same.
            if (old != null && !old.hash.equals(hash) && !scope.equals(BUCKET + ":" + key)) throw new QiniuError(614, "file exists");
            if (old == null || !old.hash.equals(hash)) {
                if (old != null) store.dropBlob(old.blob);
                Store.StoredFile f = new Store.StoredFile();
                f.id = store.nextId();
                f.userId = policy.has("endUser") ? policy.get("endUser").getAsString() : null;
                f.path = key;
                f.blob = store.putBlob(data);
                f.hash = hash;
                f.size = data.length;
                f.contentType = contentType != null ? contentType : guessType(key);
                f.createTime = server.now();
                f.qiniu = true;
                store.d.files.put(key, f);
                store.save();
            }
        }
        return json(200, Map.of("hash", hash, "key", key));
    }

    private BackendServer.Resp chunkAnswer(BackendServer.Req r, String ctx, int offset, byte[] chunk) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ctx", ctx);
        m.put("checksum", b64(sha1(chunk)));
        m.put("crc32", crc32(chunk, 0, chunk.length));
        m.put("offset", offset);
        m.put("host", "http://" + r.hostHeader);
        // expired_at is only reported. A block stays in the blocks map until mkfile consumes it,
        // however late that is, whereas Qiniu no longer accepts a ctx after its expiry.
        m.put("expired_at", server.now() / 1000 + 86400);
        return json(200, m);
    }

    private static String upToken(BackendServer.Req r) {
        String auth = r.header("Authorization");
        return auth != null && auth.startsWith("UpToken ") ? auth.substring(8).trim() : null;
    }

    private static BackendServer.Resp json(int status, Object body) {
        BackendServer.Resp resp = BackendServer.Resp.json(status, body);
        resp.headers.put("X-Reqid", Store.randomHex(8));
        return resp;
    }

    static String guessType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t != null ? t : "application/octet-stream";
    }

    /** Qiniu's etag: 0x16 + sha1 for up to 4 MB, else 0x96 + sha1 of the blocks' sha1s. */
    static String etag(byte[] data) {
        byte[] out;
        if (data.length <= BLOCK) {
            out = concat((byte) 0x16, sha1(data));
        } else {
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += BLOCK) {
                byte[] part = java.util.Arrays.copyOfRange(data, off, Math.min(data.length, off + BLOCK));
                sums.writeBytes(sha1(part));
            }
            out = concat((byte) 0x96, sha1(sums.toByteArray()));
        }
        return b64(out);
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    static long crc32(byte[] b, int off, int len) {
        CRC32 crc = new CRC32();
        crc.update(b, off, len);
        return crc.getValue();
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmacSha1(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(store.d.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }
}
