// Stand-in for Minecraft's DamageType (class_8110): read from data/<ns>/damage_type/*.json.
package net.minecraft;

public record class_8110(String msgId, float exhaustion, String scaling) {
    public static class_8110 fromJson(com.google.gson.JsonObject json) {
        // Defaults missing fields, where Minecraft rejects the file.
        String msg = json.has("message_id") ? json.get("message_id").getAsString() : "generic";
        float ex = json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0f;
        String scaling = json.has("scaling") ? json.get("scaling").getAsString() : "never";
        return new class_8110(msg, ex, scaling);
    }
}
