/** Backend stand-in: uploads (DjUrl.proUpload, proVideoUpload) and serving what was uploaded. */
package standin.server;

import com.google.gson.JsonObject;

import evtabex.luqin.com.duojin.http.DjUrl;

class Files implements Backend.Module {
    static final String BASE = "https://api." + Backend.DOMAIN;

    @Override
    public void register(Backend b) {
        Backend.Handler upload = req -> {
            String ext = "video".equals(req.query("ctype")) ? "mp4" : "jpg";
            String url = BASE + b.store.putFile(req.bytes, ext);
            // The upload reply carries the URL beside the envelope's fields.
            JsonObject reply = Backend.envelope("0", "success", null);
            reply.addProperty("imgUrl", url);
            return Reply.json(reply);
        };
        b.on(DjUrl.proUpload, upload);
        b.on(DjUrl.proVideoUpload, upload);
    }

    /** Serves an uploaded file, or 404. */
    static Reply serve(Backend b, String path) {
        byte[] bytes = b.store.file(path);
        return bytes == null ? Reply.status(404) : Reply.bytes(path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", bytes);
    }
}
