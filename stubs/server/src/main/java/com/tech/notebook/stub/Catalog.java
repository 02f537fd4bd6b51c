// Stand-in for the app backend's catalogue (book covers, shop sticker tabs and packs, templates, VIP prices,
// remote config and version): read from catalog.json beside this class.
package com.tech.notebook.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class Catalog {
    final String text;
    final JsonObject root;
    final List<String> courseImages = new ArrayList<>();

    Catalog() {
        byte[] b = ObjectStore.resource("catalog.json");
        if (b == null) throw new IllegalStateException("catalog.json missing");
        text = new String(b, StandardCharsets.UTF_8);
        root = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("ai_course_images")) courseImages.add(e.getAsString());
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(name)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    JsonObject find(String name, int id) {
        for (JsonObject o : list(name)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }
}
